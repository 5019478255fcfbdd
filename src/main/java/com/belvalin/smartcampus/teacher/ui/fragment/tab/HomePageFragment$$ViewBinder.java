/*
 * Copies each view the home page layout defines into the matching field of a HomePageFragment, and
 * later clears those fields again. Butter Knife runs bind when the fragment calls
 * ButterKnife.bind(this, view) and runs unbind when it calls ButterKnife.unbind(this). Each field
 * is filled in two steps: the view is looked up by its id, and then it is cast to the field's
 * declared type. The bind and unbind methods name the same fourteen fields, so a field added to
 * one must also be added to the other.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrolia.coverflowview.CoverFlowView;
import com.belvalin.smartcampus.teacher.R;

/**
 * Works on the fragment and its subclasses, and writes the package-private fields directly.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the inflated layout, and its error
        // message names the field with the quoted description.
        view = finder.findRequiredView(source, R.id.cover_flow_view, "field 'coverFlowView'");
        // castView converts the found view to the field's type, so a layout that declares a
        // different widget class for this id fails here rather than later.
        target.coverFlowView = finder.castView(view, R.id.cover_flow_view, "field 'coverFlowView'");
        view = finder.findRequiredView(source, R.id.layout_relate_educational, "field 'educationLay'");
        target.educationLay = finder.castView(view, R.id.layout_relate_educational, "field 'educationLay'");
        view = finder.findRequiredView(source, R.id.layout_student_relate, "field 'studentLay'");
        target.studentLay = finder.castView(view, R.id.layout_student_relate, "field 'studentLay'");
        view = finder.findRequiredView(source, R.id.layout_leader_service, "field 'serviceLay'");
        target.serviceLay = finder.castView(view, R.id.layout_leader_service, "field 'serviceLay'");
        view = finder.findRequiredView(source, R.id.recycler_view_relate_info, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view_relate_info, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.image_teacher_tag, "field 'teacherTagImg'");
        target.teacherTagImg = finder.castView(view, R.id.image_teacher_tag, "field 'teacherTagImg'");
        view = finder.findRequiredView(source, R.id.image_student_tag, "field 'studentTagImg'");
        target.studentTagImg = finder.castView(view, R.id.image_student_tag, "field 'studentTagImg'");
        view = finder.findRequiredView(source, R.id.image_service_tag, "field 'serviceTagImg'");
        target.serviceTagImg = finder.castView(view, R.id.image_service_tag, "field 'serviceTagImg'");
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'avatarImg'");
        target.avatarImg = finder.castView(view, R.id.img_avatar, "field 'avatarImg'");
        view = finder.findRequiredView(source, R.id.text_view_teacher_name, "field 'teacherNameView'");
        target.teacherNameView = finder.castView(view, R.id.text_view_teacher_name, "field 'teacherNameView'");
        view = finder.findRequiredView(source, R.id.text_view_school, "field 'schoolView'");
        target.schoolView = finder.castView(view, R.id.text_view_school, "field 'schoolView'");
        view = finder.findRequiredView(source, R.id.text_teacher_count, "field 'textTeacherCount'");
        target.textTeacherCount = finder.castView(view, R.id.text_teacher_count, "field 'textTeacherCount'");
        view = finder.findRequiredView(source, R.id.text_student_count, "field 'textStudentCount'");
        target.textStudentCount = finder.castView(view, R.id.text_student_count, "field 'textStudentCount'");
        view = finder.findRequiredView(source, R.id.text_server_count, "field 'textServerCount'");
        target.textServerCount = finder.castView(view, R.id.text_server_count, "field 'textServerCount'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference lets the destroyed view hierarchy be collected. It also makes
        // the fragment's asynchronous callbacks see null views and skip their UI updates.
        target.coverFlowView = null;
        target.educationLay = null;
        target.studentLay = null;
        target.serviceLay = null;
        target.recyclerView = null;
        target.teacherTagImg = null;
        target.studentTagImg = null;
        target.serviceTagImg = null;
        target.avatarImg = null;
        target.teacherNameView = null;
        target.schoolView = null;
        target.textTeacherCount = null;
        target.textStudentCount = null;
        target.textServerCount = null;
    }
}
