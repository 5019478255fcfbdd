/*
 * Declares an empty class with no fields or methods.
 */
package com.belvalin.smartcampus.teacher.http;

public class HttpClient {
}
