package com.belvalin.smartcampus.teacher.model;

import java.util.List;

/**
 * One area of the school location tree (repair/findAllLocation): its name and the addresses in it.
 * children is null when the server sends none.
 */
public class AddressAreaModel {

    private String text;
    private List<AddressModel> children;

    public String getText() {
        return text;
    }

    public List<AddressModel> getChildren() {
        return children;
    }
}
