package com.belvalin.smartcampus.teacher.model.statistics;

/**
 * Reply of socialActivity/statistics: social-activity counts per month, per grade, per person and
 * per activity type (levelName), in the same shape as the awards' reply.
 */
public class StatisticsActivityInfo extends StatisticsAwardInfo {
}
