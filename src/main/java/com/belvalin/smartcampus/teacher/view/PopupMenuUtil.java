/*
 * Shows a full-width popup from the fixed popup_menu layout: a button and four LinearLayout
 * entries found by id. The open and close animations work the same way as in PopupMenu. _show
 * rebuilds the views and shows the window with the button rotating open and the entries sliding up
 * with an overshoot. _rlClickAction reverses this and dismisses the window after 300 ms. Only the
 * button closes the popup; entry 3 starts the repairs list and shows a toast, and the other
 * entries do nothing when tapped. The shared instance from getInstance keeps the latest popup's
 * views in its fields.
 */
package com.belvalin.smartcampus.teacher.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.educational.reparis.RepairsListActivity;

public class PopupMenuUtil {

    private static final String TAG = "PopupMenuUtil";

    private View rootVew;
    private PopupWindow popupWindow;
    private ImageView ivBtn;
    private LinearLayout llTest1, llTest2, llTest3, llTest4;

    float[] animatorProperty = null;
    int bottom = 0;

    Toast  toast = null;

    public static PopupMenuUtil getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private void _createView(Context context) {
        rootVew = LayoutInflater.from(context).inflate(R.layout.popup_menu, null);
        popupWindow = new PopupWindow(rootVew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // Keyframes are computed once from the first context's density, as bottom, 60, -30, -30, 0
        // pixels; at density 3.0 bottom is 630.
        if (animatorProperty == null) {
            bottom = dip2px(context,210);
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        initLayout(context);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation, for example 210 dp at density
     * 1.5 gives 315.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    private void initLayout(Context context) {
        ivBtn = (ImageView) rootVew.findViewById(R.id.pop_iv_img);
        llTest1 = (LinearLayout) rootVew.findViewById(R.id.test5);
        llTest2 = (LinearLayout) rootVew.findViewById(R.id.test6);
        llTest3 = (LinearLayout) rootVew.findViewById(R.id.test7);
        llTest4 = (LinearLayout) rootVew.findViewById(R.id.test8);

        // Index 0 is the button and 1 to 4 are the entries; onClick branches on these fixed
        // numbers.
        ivBtn.setOnClickListener(new MViewClick(0,context));
        llTest1.setOnClickListener(new MViewClick(1,context));
        llTest2.setOnClickListener(new MViewClick(2,context));
        llTest3.setOnClickListener(new MViewClick(3,context));
        llTest4.setOnClickListener(new MViewClick(4,context));
    }

    private class MViewClick implements View.OnClickListener {
        public int index;
        public Context context;

        public MViewClick(int index,Context context) {
            this.index = index;
            this.context=context;
        }

        @Override
        public void onClick(View v) {
            // Entry 3 opens its activity but leaves the popup showing, because only index 0
            // reaches _rlClickAction.
            if(index == 0) {
                _rlClickAction();
            } else if(index == 3){
                if(context !=null ){
                    context.startActivity(RepairsListActivity.getStartIntent(context));
                    showToast(context, "index=" + index);
                }
            }
        }
    }

    private void showToast(Context context ,String text) {
        if(toast == null)
        {
            // The retained Toast is built on the application context rather than the passed
            // context; later calls only change its text.
            toast= Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        }
        else {
            toast.setText(text);
        }
        toast.show();
    }

    private void _openPopupWindowAction() {
        ObjectAnimator animView = ObjectAnimator.ofFloat(ivBtn, "rotation", 0F, 135F);
        animView.setDuration(200);
        animView.start();

        // The staggered durations of 200 to 500 ms make each entry arrive after the one before it.
        _startAnimation(llTest1, 200, animatorProperty);
        _startAnimation(llTest2, 300, animatorProperty);
        _startAnimation(llTest3, 400, animatorProperty);
        _startAnimation(llTest4, 500, animatorProperty);
    }

    public void _rlClickAction() {
        if (ivBtn != null) {
            ObjectAnimator animView = ObjectAnimator.ofFloat(ivBtn, "rotation", 135F, 0F);
            animView.setDuration(300);
            animView.start();

            // The durations run in reverse, so the first entry takes 500 ms to drop and the fourth
            // 200 ms.
            _closeAnimation(llTest1, 500, bottom);
            _closeAnimation(llTest2, 400, bottom);
            _closeAnimation(llTest3, 300, bottom);
            _closeAnimation(llTest4, 200, bottom);
            // The window is dismissed 300 ms later, when the button rotation ends; _close ignores
            // a window already gone.
            ivBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _close();
                }
            }, 300);
        }
    }

    public void _show(Context context, View relativeView) {
        // Dismisses any visible popup before the fields are replaced by the fresh views.
        _close();
        _createView(context);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(relativeView, Gravity.NO_GRAVITY, 0, 0);
            _openPopupWindowAction();
        }
    }

    /**
     * Clears popupWindow only when it was showing, so _isShowing returns false afterwards.
     */
    public void _close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean _isShowing() {
        if (popupWindow == null)
            return false;
        else
            return popupWindow.isShowing();
    }

    private void _closeAnimation(View view, int duration, int imgReg) {
        // Moves the view from its resting place down by imgReg pixels.
        ObjectAnimator mAnimatorTwo = ObjectAnimator.ofFloat(view, "translationY", 0F, imgReg);
        mAnimatorTwo.setDuration(duration);
        mAnimatorTwo.start();
    }

    private void _startAnimation(View view, int duration, float[] imgReg) {
        // The array is treated as evenly spaced keyframes for translationY.
        ObjectAnimator mAnimatorTwo = ObjectAnimator.ofFloat(view, "translationY", imgReg);
        mAnimatorTwo.setDuration(duration);
        mAnimatorTwo.start();
    }

    /**
     * INSTANCE is created when getInstance first loads this holder class, once per class loader.
     */
    private static class MenuUtilHolder {
        public static PopupMenuUtil INSTANCE = new PopupMenuUtil();
    }

}
