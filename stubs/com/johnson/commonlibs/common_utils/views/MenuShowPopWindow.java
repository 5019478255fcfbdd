/*
 * Stand-in for the commonlibs popup menu window (outside code that no registry serves): a
 * PopupWindow that initPopWindow fills with a view, an animation style and a size. It closes on a
 * touch outside it.
 */
package com.johnson.commonlibs.common_utils.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class MenuShowPopWindow extends PopupWindow {
    public MenuShowPopWindow(Context context) {
        super(context);
    }

    /** Shows content, animated with the style animStyle, at width x height (px or LayoutParams constants). */
    public void initPopWindow(View content, int animStyle, int width, int height) {
        setContentView(content);
        setWidth(width);
        setHeight(height);
        setAnimationStyle(animStyle);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
