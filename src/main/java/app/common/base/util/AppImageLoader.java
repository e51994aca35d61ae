package app.common.base.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * Draws the pictures of the photo picker (a local path or a URL) with Glide, at the size asked
 * for, with the default drawable while loading and on error.
 */
public class AppImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(activity).load(path).apply(options).into(imageView);
    }
}
