/*
 * Glide-backed ImageLoader shared as one lazily created instance. Each method builds
 * RequestOptions that cache both source and transformed images on disk, starts a Glide request
 * bound to a context, applies the options and loads into the view. The context comes from the
 * view, except in loadWithPlaceholder, which takes it as an argument.
 */
package com.brirerel.huejieoa.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.brirerel.huejieoa.imageloader.ImageLoader;
import com.brirerel.tbs.utils.LogUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

/**
 * Glide的 ImageLoader实现
 */

public class GlideImageLoader implements ImageLoader {
    /**
     * The holder is initialised on the first getInstance call, and JVM class initialisation makes
     * that single creation thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void loadUrl(ImageView imageView, String url) {
        // Every URL is logged at error level before it loads.
        LogUtils2.error("Glide 图片渲染地址 ：", url);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(url);

        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadResource(ImageView imageView, int resource) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Boxing to Integer selects Glide's load(Integer) overload, which treats the value as a
        // resource id.
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(Integer.valueOf(resource));

        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadWithPlaceholder(Context context, ImageView imageView, int resource, int radius, int border) {
        // Corners are always rounded by 10 px after a center crop. Here border serves as the
        // placeholder and radius as the error image.
        MultiTransformation multiTransformation =
                new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10));
        RequestOptions options = new RequestOptions()
                .placeholder(border)
                .error(radius)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(multiTransformation);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(Integer.valueOf(resource));

        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }
}
