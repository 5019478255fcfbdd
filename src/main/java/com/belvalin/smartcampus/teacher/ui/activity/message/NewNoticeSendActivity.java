/*
 * Offers a choice of where a notice goes, holding no state of its own: each of three tappable
 * labels starts another screen. The two send options open NoticeInfoActivity and differ only in
 * the type extra they pass, and the third opens NoticeHistoryActivity. The toolbar's up arrow
 * closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.NoticeHistoryActivity;

/**
 * Where sending a notice starts: to teachers or to students (NoticeInfoActivity with its type), or
 * the history of the notices sent.
 */
public class NewNoticeSendActivity extends SmartBaseActivity implements View.OnClickListener {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, NewNoticeSendActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_notice_send);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // All three labels share this activity as listener, and onClick tells them apart by view
        // id.
        findViewById(R.id.text_to_teacher).setOnClickListener(this);
        findViewById(R.id.text_to_student).setOnClickListener(this);
        findViewById(R.id.text_history).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_to_teacher:
                // NoticeInfoActivity reads "type" to know the audience; the two cases differ only
                // in the constant passed.
                startActivity(new Intent(this, NoticeInfoActivity.class).putExtra("type", NoticeInfoActivity.TO_TEACHER));
                break;
            case R.id.text_to_student:
                startActivity(new Intent(this, NoticeInfoActivity.class).putExtra("type", NoticeInfoActivity.TO_STUDENT));
                break;
            case R.id.text_history:
                startActivity(NoticeHistoryActivity.getStartIntent(this));
                break;
        }
    }
}
