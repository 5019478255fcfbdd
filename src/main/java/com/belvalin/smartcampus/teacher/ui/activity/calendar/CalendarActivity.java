/*
 * Uses one yyyy-MM-dd format for both the incoming date and the answer, so a caller can pass back
 * the text it received. The picker's change listener finishes the screen on the first change, so a
 * single tap is the answer.
 */
package com.belvalin.smartcampus.teacher.ui.activity.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Chooses a day: opens on the "date" extra (yyyy-MM-dd; today when it is absent) and answers the
 * day tapped as the "chooseDate" extra (yyyy-MM-dd) with RESULT_OK.
 */
public class CalendarActivity extends SmartBaseActivity {

    /**
     * The fixed locale keeps the text form the same whatever the device language is.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Starts at today, which stays when the extra is empty or cannot be parsed.
        Calendar shown = Calendar.getInstance();
        String date = getIntent().getStringExtra("date");
        if (!TextUtils.isEmpty(date)) {
            try {
                shown.setTime(format.parse(date));
            } catch (ParseException e) {
                // an unreadable date leaves today shown
            }
        }
        DatePicker datePicker = findViewById(R.id.date_picker);
        // Calendar and DatePicker both count months from 0 to 11, so the month is passed through
        // without conversion.
        datePicker.init(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH),
                (view, year, month, dayOfMonth) -> {
                    Calendar chosen = Calendar.getInstance();
                    // Only year, month and day are set; the time of day left from now is dropped
                    // by the date-only format.
                    chosen.set(year, month, dayOfMonth);
                    setResult(RESULT_OK, new Intent().putExtra("chooseDate", format.format(chosen.getTime())));
                    finish();
                });
    }
}
