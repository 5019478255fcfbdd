/*
 * Lists study tours read from string-array resources instead of a server. onCreate zips the name,
 * time and place arrays by index into StudyTourModel items and shows them through
 * StudyTourListAdapter in a vertical list. The toolbar's up arrow closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.service.StudyTourListAdapter;
import com.belvalin.smartcampus.teacher.model.service.StudyTourModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 研学旅行 (the service "app_t_s_travel"): the study tours, each with its name, time and place.
 * The app asks no server for them; they are the three tours of arrays_service, one per tour
 * picture of StudyTourListAdapter.
 */
public class StudyTourActivity extends SmartBaseActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, StudyTourActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_tour);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Resources res = getResources();
        // The three arrays are read in parallel, so entry i of each describes the same tour.
        String[] names = res.getStringArray(R.array.study_tour_names);
        String[] times = res.getStringArray(R.array.study_tour_times);
        String[] locations = res.getStringArray(R.array.study_tour_locations);
        List<StudyTourModel> tours = new ArrayList<>();
        // names sets the count; times and locations must hold at least as many entries, or
        // indexing them throws. Example: three names give three models, the first built from
        // names[0], times[0] and locations[0].
        for (int i = 0; i < names.length; i++) {
            tours.add(new StudyTourModel(names[i], times[i], locations[i]));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new StudyTourListAdapter(tours));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
