/*
 * Wires the views of the student award statistics screen into the fields of StudentAwardActivity
 * and releases them again. bind looks up each view by its resource id in the given source, casts
 * it to the field's declared type and stores it on the target; unbind sets the same fields back to
 * null. The activity calls ButterKnife.bind(this) right after setContentView, so bind must run
 * after the layout is inflated and before any code reads these fields, such as initView or the
 * refresh methods.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.belvalin.smartcampus.teacher.R;

/**
 * Typed on T extends StudentAwardActivity, so the same binder also serves subclasses; it keeps no
 * state of its own and assigns the activity's fields directly, so those fields must not be
 * private.
 */
public class StudentAwardActivity$$ViewBinder<T extends StudentAwardActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups as fixed pairs. findRequiredView fetches the view for an id from source and
     * throws with the quoted field name if the layout lacks it. castView then narrows it to the
     * field's type, inferred from the assignment, and also names the field if the type does not
     * match. One missing or mistyped id therefore stops the whole bind, and later fields stay
     * unset.
     */
    @Override
    @SuppressWarnings("UnnecessaryLocalVariable")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it only carries the untyped view from each find to its cast.
        View view;
        // The quoted description is used only in error messages and mirrors the target field name.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The top filter bars: initView gives linearTime and linearDepart click listeners, which
        // open the month and department drop-downs.
        view = finder.findRequiredView(source, R.id.text_top_time, "field 'textTopTime'");
        target.textTopTime = finder.castView(view, R.id.text_top_time, "field 'textTopTime'");
        view = finder.findRequiredView(source, R.id.image_top_time, "field 'imageTopTime'");
        target.imageTopTime = finder.castView(view, R.id.image_top_time, "field 'imageTopTime'");
        view = finder.findRequiredView(source, R.id.linear_time, "field 'linearTime'");
        target.linearTime = finder.castView(view, R.id.linear_time, "field 'linearTime'");
        view = finder.findRequiredView(source, R.id.text_top_depart, "field 'textTopDepart'");
        target.textTopDepart = finder.castView(view, R.id.text_top_depart, "field 'textTopDepart'");
        view = finder.findRequiredView(source, R.id.image_top_depart, "field 'imageTopDepart'");
        target.imageTopDepart = finder.castView(view, R.id.image_top_depart, "field 'imageTopDepart'");
        view = finder.findRequiredView(source, R.id.linear_depart, "field 'linearDepart'");
        target.linearDepart = finder.castView(view, R.id.linear_depart, "field 'linearDepart'");
        // textTime shows the month label set in createTimeChoose; timeType1 to timeType5 receive
        // the per-level counts from refreshLevelName, in the order 国家级, 市级, 区级, 校级, 其他.
        view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.time_type_1, "field 'timeType1'");
        target.timeType1 = finder.castView(view, R.id.time_type_1, "field 'timeType1'");
        view = finder.findRequiredView(source, R.id.time_type_2, "field 'timeType2'");
        target.timeType2 = finder.castView(view, R.id.time_type_2, "field 'timeType2'");
        view = finder.findRequiredView(source, R.id.time_type_3, "field 'timeType3'");
        target.timeType3 = finder.castView(view, R.id.time_type_3, "field 'timeType3'");
        view = finder.findRequiredView(source, R.id.time_type_4, "field 'timeType4'");
        target.timeType4 = finder.castView(view, R.id.time_type_4, "field 'timeType4'");
        view = finder.findRequiredView(source, R.id.time_type_5, "field 'timeType5'");
        target.timeType5 = finder.castView(view, R.id.time_type_5, "field 'timeType5'");
        view = finder.findRequiredView(source, R.id.text_history, "field 'textHistory'");
        target.textHistory = finder.castView(view, R.id.text_history, "field 'textHistory'");
        // Three rank rows: textRankName, textRankName2 and textRankName3 get the sorted counts
        // from refreshRealName, and linearRank1 to linearRank3 are shown or hidden by how many
        // entries exist.
        view = finder.findRequiredView(source, R.id.text_rank, "field 'textRank'");
        target.textRank = finder.castView(view, R.id.text_rank, "field 'textRank'");
        view = finder.findRequiredView(source, R.id.image_rank_1, "field 'imageRank1'");
        target.imageRank1 = finder.castView(view, R.id.image_rank_1, "field 'imageRank1'");
        view = finder.findRequiredView(source, R.id.text_rank_1, "field 'textRank1'");
        target.textRank1 = finder.castView(view, R.id.text_rank_1, "field 'textRank1'");
        view = finder.findRequiredView(source, R.id.text_rank_name, "field 'textRankName'");
        target.textRankName = finder.castView(view, R.id.text_rank_name, "field 'textRankName'");
        view = finder.findRequiredView(source, R.id.linear_rank_1, "field 'linearRank1'");
        target.linearRank1 = finder.castView(view, R.id.linear_rank_1, "field 'linearRank1'");
        view = finder.findRequiredView(source, R.id.image_rank_2, "field 'imageRank2'");
        target.imageRank2 = finder.castView(view, R.id.image_rank_2, "field 'imageRank2'");
        view = finder.findRequiredView(source, R.id.text_rank_2, "field 'textRank2'");
        target.textRank2 = finder.castView(view, R.id.text_rank_2, "field 'textRank2'");
        view = finder.findRequiredView(source, R.id.text_rank_name_2, "field 'textRankName2'");
        target.textRankName2 = finder.castView(view, R.id.text_rank_name_2, "field 'textRankName2'");
        view = finder.findRequiredView(source, R.id.linear_rank_2, "field 'linearRank2'");
        target.linearRank2 = finder.castView(view, R.id.linear_rank_2, "field 'linearRank2'");
        view = finder.findRequiredView(source, R.id.image_rank_3, "field 'imageRank3'");
        target.imageRank3 = finder.castView(view, R.id.image_rank_3, "field 'imageRank3'");
        view = finder.findRequiredView(source, R.id.text_rank_3, "field 'textRank3'");
        target.textRank3 = finder.castView(view, R.id.text_rank_3, "field 'textRank3'");
        view = finder.findRequiredView(source, R.id.text_rank_name_3, "field 'textRankName3'");
        target.textRankName3 = finder.castView(view, R.id.text_rank_name_3, "field 'textRankName3'");
        view = finder.findRequiredView(source, R.id.linear_rank_3, "field 'linearRank3'");
        target.linearRank3 = finder.castView(view, R.id.linear_rank_3, "field 'linearRank3'");
        // Department rows fed by refreshGradeName: textDepartName1 to 3 get count and name, and
        // linearDepart1 to 3 are toggled by list size; linearDepart1 is a different view from
        // linearDepart, the filter bar bound above.
        view = finder.findRequiredView(source, R.id.text_depart, "field 'textDepart'");
        target.textDepart = finder.castView(view, R.id.text_depart, "field 'textDepart'");
        view = finder.findRequiredView(source, R.id.text_depart_index_1, "field 'textDepartIndex1'");
        target.textDepartIndex1 = finder.castView(view, R.id.text_depart_index_1, "field 'textDepartIndex1'");
        view = finder.findRequiredView(source, R.id.text_depart_name_1, "field 'textDepartName1'");
        target.textDepartName1 = finder.castView(view, R.id.text_depart_name_1, "field 'textDepartName1'");
        view = finder.findRequiredView(source, R.id.linear_depart_1, "field 'linearDepart1'");
        target.linearDepart1 = finder.castView(view, R.id.linear_depart_1, "field 'linearDepart1'");
        view = finder.findRequiredView(source, R.id.text_depart_index_2, "field 'textDepartIndex2'");
        target.textDepartIndex2 = finder.castView(view, R.id.text_depart_index_2, "field 'textDepartIndex2'");
        view = finder.findRequiredView(source, R.id.text_depart_name_2, "field 'textDepartName2'");
        target.textDepartName2 = finder.castView(view, R.id.text_depart_name_2, "field 'textDepartName2'");
        view = finder.findRequiredView(source, R.id.linear_depart_2, "field 'linearDepart2'");
        target.linearDepart2 = finder.castView(view, R.id.linear_depart_2, "field 'linearDepart2'");
        view = finder.findRequiredView(source, R.id.text_depart_index_3, "field 'textDepartIndex3'");
        target.textDepartIndex3 = finder.castView(view, R.id.text_depart_index_3, "field 'textDepartIndex3'");
        view = finder.findRequiredView(source, R.id.text_depart_name_3, "field 'textDepartName3'");
        target.textDepartName3 = finder.castView(view, R.id.text_depart_name_3, "field 'textDepartName3'");
        view = finder.findRequiredView(source, R.id.linear_depart_3, "field 'linearDepart3'");
        target.linearDepart3 = finder.castView(view, R.id.linear_depart_3, "field 'linearDepart3'");
        // line_chart is the chart that refreshLineChart fills through showChart.
        view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
        target.line_chart = finder.castView(view, R.id.line_chart, "field 'line_chart'");
        // linearType1 to linearType5 are the row containers for timeType1 to timeType5;
        // refreshLevelName hides all five and reveals only those whose level name appears in the
        // response.
        view = finder.findRequiredView(source, R.id.linear_type1, "field 'linearType1'");
        target.linearType1 = finder.castView(view, R.id.linear_type1, "field 'linearType1'");
        view = finder.findRequiredView(source, R.id.linear_type2, "field 'linearType2'");
        target.linearType2 = finder.castView(view, R.id.linear_type2, "field 'linearType2'");
        view = finder.findRequiredView(source, R.id.linear_type3, "field 'linearType3'");
        target.linearType3 = finder.castView(view, R.id.linear_type3, "field 'linearType3'");
        view = finder.findRequiredView(source, R.id.linear_type4, "field 'linearType4'");
        target.linearType4 = finder.castView(view, R.id.linear_type4, "field 'linearType4'");
        view = finder.findRequiredView(source, R.id.linear_type5, "field 'linearType5'");
        target.linearType5 = finder.castView(view, R.id.linear_type5, "field 'linearType5'");
    }

    /**
     * Clears every field assigned in bind, in the same order, so the activity stops referencing
     * the view hierarchy; after this, the activity reads null from these fields. A field added to
     * bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.textTopTime = null;
        target.imageTopTime = null;
        target.linearTime = null;
        target.textTopDepart = null;
        target.imageTopDepart = null;
        target.linearDepart = null;
        target.textTime = null;
        target.timeType1 = null;
        target.timeType2 = null;
        target.timeType3 = null;
        target.timeType4 = null;
        target.timeType5 = null;
        target.textHistory = null;
        target.textRank = null;
        target.imageRank1 = null;
        target.textRank1 = null;
        target.textRankName = null;
        target.linearRank1 = null;
        target.imageRank2 = null;
        target.textRank2 = null;
        target.textRankName2 = null;
        target.linearRank2 = null;
        target.imageRank3 = null;
        target.textRank3 = null;
        target.textRankName3 = null;
        target.linearRank3 = null;
        target.textDepart = null;
        target.textDepartIndex1 = null;
        target.textDepartName1 = null;
        target.linearDepart1 = null;
        target.textDepartIndex2 = null;
        target.textDepartName2 = null;
        target.linearDepart2 = null;
        target.textDepartIndex3 = null;
        target.textDepartName3 = null;
        target.linearDepart3 = null;
        target.line_chart = null;
        target.linearType1 = null;
        target.linearType2 = null;
        target.linearType3 = null;
        target.linearType4 = null;
        target.linearType5 = null;
    }
}
