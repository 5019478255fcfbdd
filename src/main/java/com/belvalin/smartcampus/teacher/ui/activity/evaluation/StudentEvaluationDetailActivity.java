/*
 * Displays one EvaDetail received as a Parcelable intent extra by handing it to the generated
 * data-binding object, which fills the layout. getStartIntent and onCreate use the same EVA_DETAIL
 * key, so the intent should be built with getStartIntent.
 */
package com.belvalin.smartcampus.teacher.ui.activity.evaluation;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.databinding.ActivityStudentEvaluationDetailBinding;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.EvaDetail;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

/**
 * @Desc : 学情评价详情: a student's evaluation under the chosen class, subject, dimension and
 * viewpoint, with the self, parent and teacher evaluations, shown through the data-binding layout.
 */
public class StudentEvaluationDetailActivity extends SmartBaseActivity {

    /**
     * Written by getStartIntent and read by onCreate; both sides must use this same key.
     */
    private static final String EVA_DETAIL = "evaDetail";

    public static Intent getStartIntent(Context context, EvaDetail evaDetail) {
        Intent intent = new Intent(context, StudentEvaluationDetailActivity.class);
        intent.putExtra(EVA_DETAIL, evaDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStudentEvaluationDetailBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_student_evaluation_detail);
        // getParcelableExtra returns null when the extra is absent, so an intent without it hands
        // null to the binding.
        binding.setEvaDetail((EvaDetail) getIntent().getParcelableExtra(EVA_DETAIL));
    }
}
