/*
 * Declares an empty model class with no fields or methods.
 */
package com.belvalin.smartcampus.teacher.model.service;

public class SafeServiceHisModel {
}
