package com.brirerel.huejieoa.imageloader;

import android.content.Context;

import com.bumptech.glide.load.b.a.k;
import com.bumptech.glide.load.b.b.g_2;
import com.bumptech.glide.load.b.b.j;

import e.e.a.c.c_2;
import e.e.a.d_2;
import e.e.a.i_2;

public class GlideConfiguration implements c_2 {
    @Override
    public void a(Context context, d_2 builder) {
        // One eighth of the max heap, e.g. 256 MB gives 32 MB. The same size goes to both builders
        // below. The disk size is 1024 * 1024 * 100 = 104,857,600 bytes.
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        builder.a(new k(memoryCacheSize));
        //设置内存缓存
        builder.a(new j(memoryCacheSize));
        //设置磁盘缓存
        builder.a(new g_2(context, 1024 * 1024 * 100));
    }

    @Override
    public void a(Context context, e.e.a.c_2 glide, i_2 registry) {
    }
}
