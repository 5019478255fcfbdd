package com.belvalin.smartcampus.teacher.model;

/**
 * Plain response wrapper with a code, a desc and a body of any JSON type. Gson fills body with
 * whatever the server sends: a String for a JSON string (laboratory/upFile returns the file URL
 * this way), a Map for an object, a List for an array, or null.
 */
public class BaseResultModel {

    private int code;
    private String desc;
    private Object body;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public Object getBody() {
        return body;
    }
}
