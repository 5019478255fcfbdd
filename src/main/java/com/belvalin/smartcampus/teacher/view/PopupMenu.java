/*
 * Shows a full-width popup whose entries are built from the quick-action keys that a jurisdiction
 * model grants, each looked up in a resource map for its icon and label. _show dismisses any
 * earlier popup, rebuilds the views, shows the window at offset 0,0 in relativeView's window and
 * plays the opening animation. In that animation the button rotates to 135 degrees while each
 * entry slides up with an overshoot. Tapping the button or any entry runs _rlClickAction, which
 * reverses the animation and dismisses the window 300 ms later. An entry tap first starts the
 * activity mapped to its key. One shared instance comes from getInstance, and its fields always
 * refer to the views of the latest popup.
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
import com.belvalin.smartcampus.teacher.model.home.HomeJurisdictionModel;
import com.belvalin.smartcampus.teacher.model.home.HomeResourceModel;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.TeacherLeaveListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.reparis.RepairsListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.message.NewNoticeSendActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WorkListActivity;

import java.util.HashMap;
import java.util.List;

public class PopupMenu {
    private static final String TAG = "PopupMenuUtil";

    private View rootVew;
    private PopupWindow popupWindow;
    private ImageView ivBtn;
    LinearLayout menuLay;

    /**
     * Keyframes for the opening slide in pixels, bottom then 60, -30, -30, 0. They are computed
     * only on the first _createView with that context's density, so later calls reuse them.
     */
    float[] animatorProperty = null;
    int bottom = 0;

    Toast toast = null;
    private List<String> teachingQuicks;

    public static PopupMenu getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private void _createView(Context context, HashMap<String, HomeResourceModel> resourceMap, HomeJurisdictionModel jurisdictionModel) {
        rootVew = LayoutInflater.from(context).inflate(R.layout.layout_popup_menu, null);
        popupWindow = new PopupWindow(rootVew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        if (animatorProperty == null) {
            // For example, at density 2.0, 210 dp gives bottom = 420, and entries start 420 px
            // below their resting place.
            bottom = dip2px(context, 210);
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        initLayout(context, resourceMap, jurisdictionModel);
    }

    /**
     * Rounds to the nearest pixel for positive values by adding 0.5 before truncation: 100 dp at
     * density 1.5 gives 150.5, which truncates to 150.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    private void initLayout(Context context, HashMap<String, HomeResourceModel> resourceMap, HomeJurisdictionModel jurisdictionModel) {
        ivBtn = (ImageView) rootVew.findViewById(R.id.pop_iv_img);
        menuLay = (LinearLayout) rootVew.findViewById(R.id.layout_menu_item);
        // Index -1 marks the button, which onClick treats as close-only.
        ivBtn.setOnClickListener(new MViewClick(-1, context));
        // Returning here leaves the menu with only the button, which still closes it.
        if (jurisdictionModel == null) return;
        teachingQuicks = jurisdictionModel.getTeachingQuick();
        if (teachingQuicks != null) {
            // i is the position in teachingQuicks, not in menuLay, so keys missing from
            // resourceMap are skipped without shifting the keys that later entries map back to.
            for (int i = 0; i < teachingQuicks.size(); i++) {
                String key = teachingQuicks.get(i);
                if (resourceMap != null && resourceMap.containsKey(key)) {
                    HomeResourceModel homeResourceModel = resourceMap.get(key);
                    MenuViewItem menuViewItem = new MenuViewItem(context);
                    menuViewItem.getRelateImg().setImageResource(homeResourceModel.getRecourceImg());
                    menuViewItem.getRelateView().setText(homeResourceModel.getRecourceName());
                    menuViewItem.setOnClickListener(new MViewClick(i,context));
                    menuLay.addView(menuViewItem);
                }
            }
        }
    }


    /**
     * Holds the entry's index into teachingQuicks and the context used to start its activity.
     */
    private class MViewClick implements View.OnClickListener {
        public int index;
        public Context context;

        public MViewClick(int index, Context context) {
            this.index = index;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // teachingQuicks is shared and reassigned by each initLayout, so the index is checked
            // against the current list. An empty list, the button's -1 or an out-of-range index
            // only closes the popup.
            if (teachingQuicks == null || teachingQuicks.size() == 0) {
                _rlClickAction();
                return;
            }
            if (index == -1) {
                _rlClickAction();
                return;
            }
            if(index>=teachingQuicks.size()) {
                _rlClickAction();
                return;
            }
            String key = teachingQuicks.get(index);
            // The String switch compares keys with equals. An unknown key starts nothing but still
            // falls through to the close below.
            switch (key) {

                case "app_t_q_send_msg":
                    if (context != null) {
                        context.startActivity(NewNoticeSendActivity.getStartIntent(context));
                    }
                    break;
                case "app_t_q_leave":
                    if (context != null) {
                        context.startActivity(TeacherLeaveListActivity.getStartIntent(context));
                    }
                    break;
                case "app_t_q_repair":
                    if (context != null) {
                        context.startActivity(RepairsListActivity.getStartIntent(context));
                    }
                    break;
                case "app_t_q_weekWork":
                    if (context != null) {
                        context.startActivity(WorkListActivity.getStartIntent(context));
                    }
                    break;
                default:
                    break;
            }
            // Every entry tap ends by closing the popup, whether or not an activity was started.
            _rlClickAction();
        }
    }

    /**
     * One Toast is reused with its text replaced, so repeated calls update the same toast; it
     * keeps the context from the first call.
     */
    private void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * Entry i slides for (i+2)*100 ms, so the first takes 200 ms and the fourth 500 ms, and later
     * entries settle later.
     */
    private void _openPopupWindowAction() {
        ObjectAnimator animView = ObjectAnimator.ofFloat(ivBtn, "rotation", 0F, 135F);
        animView.setDuration(200);
        animView.start();
        for (int i = 0; i < menuLay.getChildCount(); i++) {
            _startAnimation(menuLay.getChildAt(i), (i + 2) * 100, animatorProperty);
        }
    }

    public void _rlClickAction() {
        if (ivBtn != null) {
            // Durations count down from 500: the first item drops to bottom in 500 ms, the
            // second in 400 ms.
            int size = 6;
            ObjectAnimator animView = ObjectAnimator.ofFloat(ivBtn, "rotation", 135F, 0F);
            animView.setDuration(300);
            animView.start();
            for (int i = 0; i < menuLay.getChildCount(); i++) {
                View view = menuLay.getChildAt(i);
                size--;
                _closeAnimation(view, size * 100, bottom);
            }
            // The delayed _close does nothing if the window was already dismissed in the meantime.
            ivBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _close();
                }
            }, 300);
        }
    }

    /**
     * Closing first dismisses a popup left from an earlier call before its fields are overwritten.
     * The views are rebuilt on every call, so the entries follow the current map and model.
     */
    public void _show(Context context, View relativeView, HashMap<String, HomeResourceModel> resourceMap, HomeJurisdictionModel jurisdictionModel) {
        _close();
        _createView(context, resourceMap, jurisdictionModel);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(relativeView, Gravity.NO_GRAVITY, 0, 0);
            _openPopupWindowAction();
        }
    }

    /**
     * popupWindow is cleared only when it was showing; a window that was created but never shown
     * stays referenced.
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

    /**
     * Slides from the resting position down by imgReg pixels, which is bottom when called from
     * _rlClickAction.
     */
    private void _closeAnimation(View view, int duration, int imgReg) {
        ObjectAnimator mAnimatorTwo = ObjectAnimator.ofFloat(view, "translationY", 0F, imgReg);
        mAnimatorTwo.setDuration(duration);
        mAnimatorTwo.start();
    }

    /**
     * The array values are keyframes spread evenly over the duration: with bottom 420 the view
     * moves from 420 px below, up to 60, overshoots to -30, holds, then rests at 0.
     */
    private void _startAnimation(View view, int duration, float[] imgReg) {
        ObjectAnimator mAnimatorTwo = ObjectAnimator.ofFloat(view, "translationY", imgReg);
        mAnimatorTwo.setDuration(duration);
        mAnimatorTwo.start();
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates INSTANCE once.
     */
    private static class MenuUtilHolder {
        public static PopupMenu INSTANCE = new PopupMenu();
    }

}
