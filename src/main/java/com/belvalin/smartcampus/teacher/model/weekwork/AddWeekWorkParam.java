package com.belvalin.smartcampus.teacher.model.weekwork;

/**
 * Request body type of weekWork/weekWorkSave. No present screen builds or sends it (the screen
 * that adds a work item is missing), so it declares no members.
 */
public class AddWeekWorkParam {
}
