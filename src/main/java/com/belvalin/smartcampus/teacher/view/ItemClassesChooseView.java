/*
 * A RelativeLayout row inflated from item_classses_choose that shows a class name and an image
 * used as a check mark. Its inner builder sets the name, sets a click listener and appends the row
 * to a parent, by default followed by a thin separator line. The builder works on the row's
 * fields, so initView must have run, as the constructor ensures, before any builder call.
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

public class ItemClassesChooseView extends RelativeLayout {

    private Context context;
    private View view;

    public ItemClassesChooseView(Context context) {
        super(context);
        this.context = context;
        // The two-argument inflate with a non-null root attaches the layout here and returns this
        // row, so view is the row itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_classses_choose, this);
        // initView finds the children after inflation; the builder's setters rely on these fields.
        initView();
    }

    public View getView() {
        return view;
    }

    private TextView textClassesName;
    private ImageView checkBox;

    private void initView() {
        textClassesName = (TextView) view.findViewById(R.id.text_classes_name);
        // The cast requires the view with id radioButton to be an ImageView, although the field is
        // named checkBox.
        checkBox = (ImageView) view.findViewById(R.id.radioButton);
    }

    public TextView getTextClassesName() {
        return textClassesName;
    }

    public ImageView getCheckBox() {
        return checkBox;
    }

    public ItemClassesChooseViewBuilder builder(){
        return new ItemClassesChooseViewBuilder();
    }

    public class ItemClassesChooseViewBuilder {



        public ItemClassesChooseViewBuilder setClassesNameText(String text){
            textClassesName.setText(text);
            return this;
        }

        public ItemClassesChooseViewBuilder setClickListener(OnClickListener listener) {
            // The listener goes on view, which is this whole row, so a tap anywhere on it fires
            // the listener.
            view.setOnClickListener(listener);
            return this;
        }

        public void appendTo(ViewGroup viewGroup) {
            // The one-argument form always adds a separator after the row.
            appendTo(viewGroup, true);
        }

        public void appendTo(ViewGroup viewGroup, boolean hasSeparate) {
            viewGroup.addView(view);

            // The line is added after the row in the parent, so passing false for the last row
            // ends a list without a trailing line.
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
            // The line spans the parent's width; its height and left margin come from
            // DeviceUtils.getPx with 1 and 30 for this context, and its LinearLayout params suit a
            // LinearLayout parent.
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getPx(context,1));
            lineParams.leftMargin = DeviceUtils.getPx(context, 30);

            separateLine.setLayoutParams(lineParams);
            // The one-argument getColor reads the line color from this view's resources.
            separateLine.setBackgroundColor(getResources().getColor(R.color.line));
            return separateLine;
        }

    }

}
