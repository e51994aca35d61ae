/*
 * Glide module that sets the sizes of the bitmap pool, the memory cache and the disk cache when
 * Glide is built.
 */
package com.brirerel.huejieoa.imageloader;

import android.content.Context;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The bitmap pool and the memory cache each get one eighth of the heap limit; with a 256
        // MB maximum, that is 32 MB each.
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        //设置内存缓存
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        //设置磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 1024 * 1024 * 100));
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
    }
}
