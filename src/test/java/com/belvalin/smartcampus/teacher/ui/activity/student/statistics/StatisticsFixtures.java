package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.Calendar;

/** Records of this year (the statistics count the current year) and what a line chart was given. */
final class StatisticsFixtures {

    private StatisticsFixtures() {
    }

    /** Empties the array and fills it with the records (JSON objects, %y standing for the year). */
    static void replace(JsonArray records, String... rows) {
        while (records.size() > 0) {
            records.remove(0);
        }
        for (String row : rows) {
            String json = row.replace("%y", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
            records.add(new JsonParser().parse(json).getAsJsonObject());
        }
    }

    /** The y values of the chart's line, month by month. */
    static float[] line(LineChart chart) {
        if (chart.getData() == null) {
            return new float[0];
        }
        ILineDataSet set = chart.getData().getDataSets().get(0);
        float[] values = new float[set.getEntryCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = set.getEntryForIndex(i).getY();
        }
        return values;
    }
}
