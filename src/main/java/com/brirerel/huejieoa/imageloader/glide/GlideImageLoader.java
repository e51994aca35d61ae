package com.brirerel.huejieoa.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.b.q;
import com.bumptech.glide.load.d.a.g_2;
import com.bumptech.glide.load.d.a.v;
import com.bumptech.glide.load.h_2;
import com.brirerel.huejieoa.imageloader.ImageLoader;
import com.brirerel.tbs.utils.LogUtils2;

import e.e.a.c_2;
import e.e.a.e.e_2;
import e.e.a.k;

/**
 * Glide的 ImageLoader实现
 */

public class GlideImageLoader implements ImageLoader {
    /**
     * Holder idiom: INSTANCE is created on the first getInstance() call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void loadUrl(ImageView imageView, String url) {
        LogUtils2.error("Glide 图片渲染地址 ：", url);
        e_2 options = new e_2()
                .a(q.a);

        // Uses the ImageView's own context, as loadResource does.
        k<Drawable> requestBuilder = c_2.b(imageView.getContext()).a(url);

        requestBuilder.a(options);
        requestBuilder.a(imageView);
    }

    @Override
    public void loadResource(ImageView imageView, int resource) {
        e_2 options = new e_2()
                .a(q.a);

        k<Drawable> requestBuilder = c_2.b(imageView.getContext()).a(Integer.valueOf(resource));

        requestBuilder.a(options);
        requestBuilder.a(imageView);
    }

    @Override
    public void loadWithPlaceholder(Context context, ImageView imageView, int resource, int radius, int border) {
        h_2 multiTransformation =
                new h_2<>(new g_2(), new v(10));
        e_2 options = new e_2()
                .a(border)
                .b(radius)
                .a(q.a)
                .a(multiTransformation);
        // Loads through the passed context rather than the ImageView's context, unlike the other
        // two methods.
        k<Drawable> requestBuilder = c_2.b(context).a(Integer.valueOf(resource));

        requestBuilder.a(options);
        requestBuilder.a(imageView);
    }
}
