/*
 * Hands out the shared Glide-backed ImageLoader, so callers depend only on the interface.
 */
package com.brirerel.huejieoa.imageloader;

import com.brirerel.huejieoa.imageloader.glide.GlideImageLoader;

public class ImageLoaderProvider {
    public static ImageLoader getInstance() {
        return GlideImageLoader.getInstance();
    }
}
