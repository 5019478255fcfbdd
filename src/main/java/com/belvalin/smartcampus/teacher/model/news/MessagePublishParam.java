package com.belvalin.smartcampus.teacher.model.news;

/**
 * Request body of message/publishMsg. Only ApiService names it and no present file builds
 * one, so it has no fields yet.
 */
public class MessagePublishParam {
}
