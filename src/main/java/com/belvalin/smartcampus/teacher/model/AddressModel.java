package com.belvalin.smartcampus.teacher.model;

/**
 * One address inside an AddressAreaModel: the shown name and the school address id returned to the
 * caller when it is picked.
 */
public class AddressModel {

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
