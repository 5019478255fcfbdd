package com.belvalin.smartcampus.teacher.model.leave;

/**
 * A leave type (sick leave, personal leave, ...): its id and display name.
 */
public class LeaveTypeModel {

    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
