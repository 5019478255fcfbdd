package com.belvalin.smartcampus.teacher.model.weekwork;

/**
 * One address row of the (unused) plain address list.
 */
public class WeekAddressModel {

    private String address;

    public String getAddress() {
        return address;
    }
}
