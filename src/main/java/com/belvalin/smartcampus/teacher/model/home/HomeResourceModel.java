/*
 * Pairs an int image value with a String name for one resource entry. The int defaults to 0 and
 * the name to null until they are set.
 */
package com.belvalin.smartcampus.teacher.model.home;

public class HomeResourceModel {
    private int recourceImg;
    private String recourceName;

    public String getRecourceName() {
        return recourceName;
    }

    public void setRecourceName(String recourceName) {
        this.recourceName = recourceName;
    }

    public int getRecourceImg() {
        return recourceImg;
    }

    public void setRecourceImg(int recourceImg) {
        this.recourceImg = recourceImg;
    }
}
