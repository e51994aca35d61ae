package common.image.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers for avatars and signatures that arrive as Base64-decoded bytes.
 */
public class BitmapUtils {

    /** Decodes image bytes into a bitmap; null when the bytes hold no image. */
    public static Bitmap bytesToBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
