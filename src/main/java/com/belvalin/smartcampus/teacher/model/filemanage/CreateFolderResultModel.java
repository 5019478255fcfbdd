package com.belvalin.smartcampus.teacher.model.filemanage;

/**
 * Reply of document/createFolder. Callers treat code 200 with a non-null body as success and never
 * read the body, so it is kept as whatever JSON value the server sends.
 */
public class CreateFolderResultModel {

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
