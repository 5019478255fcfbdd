package com.belvalin.smartcampus.teacher.model.homework;

/**
 * Request body of teacher/homework/createHomework. Only ApiService names it and no present file
 * builds one, so it has no fields yet.
 */
public class HomeworkParam {
}
