/*
 * A LinearLayout row built from item_attendance that holds a text label and a checkbox, with
 * getters and setters for both. The shorter constructors pass null attributes and style 0 to the
 * three-argument one, which inflates the layout into this view and then binds the two fields.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AttendanceViewItem extends LinearLayout {

    public AttendanceViewItem(Context context) {
        this(context, null);
    }

    public AttendanceViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttendanceViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the returned view is this layout, so the bind below searches the
        // newly added children.
        View view = inflater.inflate(R.layout.item_attendance, this, true);
        // Binding runs after inflation; done earlier, the required lookups would find neither id.
        ButterKnife.bind(this,view);
    }

    @Bind(R.id.text_view_absent_type)
    TextView absentTypeName;
    @Bind(R.id.checkbox_select_absent)
    CheckBox absentCheckBox;

    public TextView getAbsentTypeName() {
        return absentTypeName;
    }

    public void setAbsentTypeName(TextView absentTypeName) {
        this.absentTypeName = absentTypeName;
    }

    public CheckBox getAbsentCheckBox() {
        return absentCheckBox;
    }

    /**
     * Replacing the field does not change which checkbox the layout shows.
     */
    public void setAbsentCheckBox(CheckBox absentCheckBox) {
        this.absentCheckBox = absentCheckBox;
    }
}
