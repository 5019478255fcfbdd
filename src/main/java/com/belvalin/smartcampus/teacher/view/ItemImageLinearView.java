/*
 * A LinearLayout item inflated from item_image_linear that holds one image view, which its builder
 * fills with an image loaded from a URL by Glide before the item is appended to a parent. The
 * Glide request manager is taken from the constructor's context once and reused for every load.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belvalin.smartcampus.teacher.R;

public class ItemImageLinearView extends LinearLayout {

    private Context context;
    private View view;

    public ItemImageLinearView(Context context) {
        super(context);
        this.context = context;
        // Glide.with is called once here; the builder reuses this manager for each load.
        requestManager = Glide.with(context);
        view = LayoutInflater.from(context).inflate(R.layout.item_image_linear, this);
        initView();
    }

    public View getView() {
        return view;
    }

    private ImageView imageView;

    private void initView() {
        imageView = (ImageView) view.findViewById(R.id.image_view);
    }

    public ItemImageLinearBuilder builder(){
        return new ItemImageLinearBuilder();
    }


    private RequestManager requestManager;
    public class ItemImageLinearBuilder {


        public ItemImageLinearBuilder setImageViewUrl(String url) {
            // Glide loads the URL asynchronously and sets the result on imageView, so this returns
            // before the image arrives.
            requestManager
                    .load(url)
                    .into(imageView);
            return this;
        }

        public void appendTo(ViewGroup viewGroup) {
            // view is this item, since the two-argument inflate returns its root, so the whole
            // item is added.
            viewGroup.addView(view);

        }

    }

}
