package com.belvalin.smartcampus.teacher.model.home;

/**
 * One home function tile from account/getTeacherPermission_v2: the menu code that picks the
 * screen (e.g. "app_t_t_leave"), the shown text and the icon URL.
 */
public class HomeItemModel {

    private String code;
    private String text;
    private String iconUrl;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
