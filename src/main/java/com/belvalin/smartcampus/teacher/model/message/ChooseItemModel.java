package com.belvalin.smartcampus.teacher.model.message;

/**
 * A chosen message receiver shown as a chip: type (1 class, 2 group, 4 single account), the id of
 * that class, group or account, its name and an optional head picture address.
 */
public class ChooseItemModel {

    private int type;
    private String id;
    private String name;
    private String headUrl;

    public ChooseItemModel(int type, String id, String name, String headUrl) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
