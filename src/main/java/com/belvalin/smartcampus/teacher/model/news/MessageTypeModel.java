package com.belvalin.smartcampus.teacher.model.news;

/**
 * Reply of message/getMsgType. Only ApiService names it and no present file reads it, so it
 * has no fields yet.
 */
public class MessageTypeModel {
}
