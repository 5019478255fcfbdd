/*
 * Shows a small dialog without a title, holding a text field for a group name and two actions.
 * After inflation ButterKnife fills the fields and both actions are routed to onClick, and onStart
 * sizes and styles the window each time the dialog becomes visible. Cancel closes the dialog.
 * Confirm checks the trimmed input and passes a non-empty name to the ClickListener the host set,
 * so setClickListener must be called before confirm can be pressed.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qiniu.android.utils.StringUtils;
import com.belvalin.smartcampus.teacher.R;

public class ModifyGroupDialog extends DialogFragment implements View.OnClickListener {
    @Bind(R.id.edit_text_group)
    EditText groupEdit;

    @Bind(R.id.text_view_cancel)
    TextView cancelView;
    @Bind(R.id.text_view_certain)
    TextView certainView;

    private ClickListener clickListener;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_modify_group, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound before initListener and any click, since both use them, and the view's
        // context is kept for the toast.
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        initListener();
    }

    private void initListener() {
        cancelView.setOnClickListener(this);
        certainView.setOnClickListener(this);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog there is no window to size or style, so the rest is skipped.
        if (getDialog() == null) {
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is three quarters of the screen width, truncated, so a 1080-pixel display gives
        // 810, and height follows the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.PopupAnimationTop);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }

        } else if (v == certainView) {
            // Input that is only whitespace trims to empty and gets the toast instead of the
            // callback, and this method leaves the dialog open in both cases.
            String etGroupName = groupEdit.getText().toString().trim();
            if (StringUtils.isNullOrEmpty(etGroupName)) {
                Toast.makeText(mContext, "群组名称不能为空!", Toast.LENGTH_SHORT).show();

            } else {
                clickListener.callBack(etGroupName);
            }
        }
    }

    public interface ClickListener {
        void callBack(String groupName);
    }
}
