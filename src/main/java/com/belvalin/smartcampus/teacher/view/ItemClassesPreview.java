/*
 * A RelativeLayout row inflated from item_classses_preview that shows only a class name. Its inner
 * builder sets the name and appends the row to a parent, by default followed by a separator line,
 * much like the choose row but without the check image or click listener.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johnson.commonlibs.common_utils.utils.DeviceUtils;
import com.belvalin.smartcampus.teacher.R;

public class ItemClassesPreview extends RelativeLayout {

    private Context context;
    private View view;

    public ItemClassesPreview(Context context) {
        super(context);
        this.context = context;
        // With a non-null root the two-argument inflate attaches the layout here and returns this
        // row, so view is this item.
        view = LayoutInflater.from(context).inflate(R.layout.item_classses_preview, this);
        initView();
    }

    public View getView() {
        return view;
    }

    private TextView textClassesName;

    private void initView() {
        // This lookup must precede builder use, as setClassesNameText writes through the field.
        textClassesName = (TextView) view.findViewById(R.id.text_classes_name);
    }



    public ItemClassesPreviewBuilder builder(){
        return new ItemClassesPreviewBuilder();
    }

    public class ItemClassesPreviewBuilder {



        public ItemClassesPreviewBuilder setClassesNameText(String text){
            textClassesName.setText(text);
            return this;
        }

        public void appendTo(ViewGroup viewGroup) {
            // The one-argument form always adds a separator after the row.
            appendTo(viewGroup, true);
        }

        public void appendTo(ViewGroup viewGroup, boolean hasSeparate) {
            // The row is added before its separator so the line sits below it in the parent's
            // child order.
            viewGroup.addView(view);

            if (hasSeparate) {
                ImageView separate = createSeparator();
                viewGroup.addView(separate);
            }
        }

        /**
         * 制造水平的分隔线条
         */
        public ImageView createSeparator() {
            ImageView separateLine = new ImageView(getContext());
            // Width fills the parent; height and left inset come from DeviceUtils.getPx with 1 and
            // 30 for this context.
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getPx(context,1));
            lineParams.leftMargin = DeviceUtils.getPx(context, 30);

            separateLine.setLayoutParams(lineParams);
            // The color is read from this view's resources, the same line color the choose row
            // uses.
            separateLine.setBackgroundColor(getResources().getColor(R.color.line));
            return separateLine;
        }

    }

}
