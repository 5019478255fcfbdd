/*
 * A RelativeLayout row inflated from item_observe_view with a text and a lock image. Its inner
 * builder sets the text, picks an open or closed lock icon and appends the row to a parent. The
 * constructor runs initView after inflation, so the builder's setters can reach both fields.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

public class ItemObserveView extends RelativeLayout {

    private Context context;
    private View view;

    public ItemObserveView(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_observe_view, this);
        initView();
    }

    private void initView() {
        // Both lookups read from view, which is this row after inflation.
        imageLock = (ImageView) view.findViewById(R.id.image_lock);
        textContent = (TextView) view.findViewById(R.id.text_content);
    }

    ImageView imageLock;
    TextView textContent;

    public ImageView getImageLock() {
        return imageLock;
    }

    public View getView() {
        return view;
    }

    public ItemObserveViewBuilder builder(){
        return new ItemObserveViewBuilder();
    }

    public class ItemObserveViewBuilder {



        public ItemObserveViewBuilder setObserveContentText(String text){
            textContent.setText(text);
            return this;
        }

        /**
         * 设置锁图片
         */
        public ItemObserveViewBuilder setObserveLockImage(boolean open){
            // true shows icon_observe_open and false icon_observe_close; nothing else changes, so
            // calling again just swaps the icon.
            if (open){
                imageLock.setImageResource(R.mipmap.icon_observe_open);
            } else {
                imageLock.setImageResource(R.mipmap.icon_observe_close);
            }
            return this;
        }


        public void appendTo(ViewGroup viewGroup) {
            // Adds this row itself, as the inflate call returned it; a row already in a parent
            // must be removed first.
            viewGroup.addView(view);
        }

    }

}
