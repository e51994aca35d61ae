// Stands in for the JMessage IM SDK (not served): image helpers.
package cn.jpush.im.android.util;

import android.graphics.BitmapFactory;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** The power-of-two sample size that keeps both sides of the image at least {@code reqSize}. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqSize) {
        int sampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        while (width / (sampleSize * 2) >= reqSize && height / (sampleSize * 2) >= reqSize) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
