package com.belvalin.smartcampus.teacher.model;

/**
 * One entry of a drop-down filter list: a department from weekWork/schoolSectionList or an item
 * of the static filter lists in the assets. value is the shown text and id the value sent back.
 * type tells WorkListActivity which filter the entry belongs to (3 = department); it is set on the
 * client for departments.
 */
public class WeekWorkModel {

    private String id;
    private String value;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
