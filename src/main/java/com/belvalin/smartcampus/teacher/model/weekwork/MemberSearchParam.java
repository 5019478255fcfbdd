package com.belvalin.smartcampus.teacher.model.weekwork;

/**
 * Request body of weekWork/schoolPersonPage: a school's persons filtered by a search text, with a
 * start offset and a page length.
 */
public class MemberSearchParam {

    private int start;
    private int length;
    private String search;
    private String schoolId;

    public void setStart(int start) {
        this.start = start;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
