/*
 * A LinearLayout that inflates item_member into itself and binds one text view, exposed by a
 * getter and setter. The shorter constructors forward with null attributes and style 0 to the
 * three-argument one, which does the inflation and binding.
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

public class MemberViewItem extends LinearLayout {

    public MemberViewItem(Context context) {
        this(context, null);
    }

    public MemberViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached as children of this view so the bind finds text_view_member among
        // them.
        View view = inflater.inflate(R.layout.item_member, this, true);
        ButterKnife.bind(this,view);
    }

    @Bind(R.id.text_view_member)
    TextView memberView;

    public TextView getMemberView() {
        return memberView;
    }

    /**
     * Only the field is replaced; the view tree keeps its original text view.
     */
    public void setMemberView(TextView memberView) {
        this.memberView = memberView;
    }
}
