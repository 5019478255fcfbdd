package com.belvalin.smartcampus.teacher.model.message;

/**
 * Paging request body: start is the 1-based page number, length the page size.
 */
public class PaginationParam {

    private int start;
    private int length;

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
