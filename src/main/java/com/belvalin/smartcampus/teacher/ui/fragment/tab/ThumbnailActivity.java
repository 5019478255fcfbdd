/*
 * Shows one picture full screen. Its URL arrives as the picUrl extra and is loaded into ivContent
 * with the inherited Glide requestManager, and a tap on the image or Back closes the screen
 * through finishAfterTransition.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

public class ThumbnailActivity extends SmartBaseActivity {


    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.toolbar_car)
    Toolbar toolbarCar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumbnail);

        // Binding must follow setContentView so that the views exist to be found.
        ButterKnife.bind(this);

        String picUrl = this.getIntent().getStringExtra("picUrl");

        requestManager.load(picUrl).into(ivContent);

        // setAllowEnterTransitionOverlap exists only from API 21, so older devices skip it; false
        // makes the enter transition wait until the exit transition has finished.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setAllowEnterTransitionOverlap(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
    }

    @OnClick(R.id.iv_content)
    public void onViewClicked() {
        this.finish();
        ActivityCompat.finishAfterTransition(this);
    }
}
