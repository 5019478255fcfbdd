/*
 * A LinearLayout that inflates item_attendance_class into itself and exposes the text view found
 * there. Each shorter constructor forwards to the three-argument one, so inflation and binding
 * happen whether the view is built in code or from XML.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AttendanceClassView extends LinearLayout {

    public AttendanceClassView(Context context) {
        this(context, null);
    }

    public AttendanceClassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttendanceClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated content becomes children of this layout and the
        // returned view is this layout, so the bind below searches those children.
        View view = inflater.inflate(R.layout.item_attendance_class, this, true);
        // Binding must follow inflation, since the required lookup needs the id to exist already.
        ButterKnife.bind(this,view);
    }

    @Bind(R.id.text_view_attendance_class)
    TextView attendanceClassView;

    public TextView getAttendanceClassView() {
        return attendanceClassView;
    }

    /**
     * Only the reference is replaced; the text view shown in the layout stays the same.
     */
    public void setAttendanceClassView(TextView attendanceClassView) {
        this.attendanceClassView = attendanceClassView;
    }
}
