/*
 * Image-loading contract: load a URL or a resource into an ImageView, or a resource with
 * placeholder, error image and rounding.
 */
package com.brirerel.huejieoa.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadUrl(ImageView imageView, String url);

    void loadResource(ImageView imageView, int resource);

    void loadWithPlaceholder(Context context, ImageView imageView, int resource, int radius, int border);
}
