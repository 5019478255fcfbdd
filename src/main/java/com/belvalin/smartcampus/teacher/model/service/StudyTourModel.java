/*
 * Holds one study tour's three display strings. They are set once in the constructor and never
 * changed, since the class has no setters.
 */
package com.belvalin.smartcampus.teacher.model.service;

/**
 * A study tour: its name, time and place, shown as text.
 */
public class StudyTourModel {

    private String tourName;
    private String tourTime;
    private String tourLocation;

    /**
     * Stores the values as given, with no checks, so null or empty strings reach the getters
     * unchanged.
     */
    public StudyTourModel(String tourName, String tourTime, String tourLocation) {
        this.tourName = tourName;
        this.tourTime = tourTime;
        this.tourLocation = tourLocation;
    }

    public String getTourName() {
        return tourName;
    }

    public String getTourTime() {
        return tourTime;
    }

    public String getTourLocation() {
        return tourLocation;
    }
}
