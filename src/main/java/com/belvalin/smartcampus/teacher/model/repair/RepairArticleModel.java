package com.belvalin.smartcampus.teacher.model.repair;

/**
 * A kind of article that can be reported for repair: its id and type name.
 */
public class RepairArticleModel {

    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
