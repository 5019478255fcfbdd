/*
 * Declares three callbacks: loading, resetRefresh, and error with a message.
 */
package com.belvalin.smartcampus.teacher.http;

public interface NetView {
    void loading();
    void resetRefresh();
    void error(String e);
}
