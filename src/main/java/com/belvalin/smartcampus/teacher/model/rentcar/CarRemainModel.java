package com.belvalin.smartcampus.teacher.model.rentcar;

/**
 * Reply type of safetyCarRental/getCarRemainNumOfMonth. No present screen calls that endpoint or
 * reads this reply, so it declares no members.
 */
public class CarRemainModel {
}
