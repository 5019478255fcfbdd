/*
 * Shows the append-consumables screen. onCreate inflates the layout, binds views with ButterKnife,
 * installs the toolbar as the action bar with an up arrow, then fills the count text. Pressing the
 * up arrow closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

public class AppendConsumablesActivity extends SmartBaseActivity {


    /**
     * These fields are package-visible because the binder in this package assigns them directly.
     * They stay null until ButterKnife.bind runs.
     */
    @Bind(R.id.text_view_apppend_count)
    TextView appendCountView;
    @Bind(R.id.append_consumable_toolbar)
    Toolbar toolbar;
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, AppendConsumablesActivity.class);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_append_consumables);
        // Must come after setContentView, since binding searches the inflated layout. initView and
        // initData both read the fields it sets.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The string resource is a format pattern, and the literal 30 is passed as its argument.
        appendCountView.setText(String.format(getString(R.string.append_article_count),30));
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.low_consumables_management));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, but the item is still handed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
