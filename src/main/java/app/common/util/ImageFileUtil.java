/*
 * Decides whether a URL or path names an image from its extension alone. Null or empty input
 * returns false.
 */
package app.common.util;

import android.text.TextUtils;

public class ImageFileUtil {
    public static boolean isImageFile(String url){
        if(TextUtils.isEmpty(url))
            return false;
        // Matching is case-sensitive and only the listed spellings match, so ".Png" or ".BMP"
        // returns false.
        return  url.endsWith(".PNG")||
                url.endsWith(".png")||
                url.endsWith(".jpeg")||
                url.endsWith(".gif")||
                url.endsWith(".GIF")||
                url.endsWith(".jpg")||
                url.endsWith(".webp")||
                url.endsWith(".WEBP")||
                url.endsWith(".JPEG")||
                url.endsWith(".bmp");
    }
}
