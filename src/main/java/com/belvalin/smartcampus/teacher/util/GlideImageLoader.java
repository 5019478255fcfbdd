/*
 * Lets the banner widget load each of its images, whatever the path object is, into an ImageView
 * through Glide.
 */
package com.belvalin.smartcampus.teacher.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 图片加载器
 * <p>
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
