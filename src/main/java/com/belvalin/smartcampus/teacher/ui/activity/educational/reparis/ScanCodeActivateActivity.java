/*
 * Stands in for a scanner with a text field and an OK button. OK always returns RESULT_OK with
 * "result_type" set to 2 for blank input or 1 otherwise, plus the trimmed text in "result_string",
 * and closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.reparis;

import android.os.Bundle;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

/**
 * Reads an equipment code. There is no camera scanner here, so the code is typed; it is handed
 * back as the scanner would: "result_type" 1 with "result_string", or 2 when no code was read.
 */
public class ScanCodeActivateActivity extends SmartBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final EditText code = (EditText) findViewById(R.id.edit_code);
        findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as no code.
                String text = code.getText().toString().trim();
                Intent data = new Intent();
                // For example, " AB12 " gives type 1 with "AB12", and "   " gives type 2 with an
                // empty string.
                data.putExtra("result_type", text.isEmpty() ? 2 : 1);
                data.putExtra("result_string", text);
                // RESULT_OK is set even for an empty code, so the caller must check result_type to
                // tell a read from a non-read.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving by the up arrow never calls setResult, so the caller receives the default
        // cancelled result and no extras.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
