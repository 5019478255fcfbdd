/*
 * Stand-in for Banner's ImageLoader (outside code that no registry serves): the app's way of
 * putting one banner image into the ImageView the banner supplies.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads the image at path (whatever was given to setImages) into the view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view one banner page shows its image in. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
