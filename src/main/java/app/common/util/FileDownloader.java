package app.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Prepares a picked or taken photo for upload: on a background thread it writes a copy scaled
 * down to at most MAX_SIZE pixels a side as JPEG into the cache folder, then hands that file to
 * the listener (on the background thread). A photo that can't be decoded or written is handed on
 * as it is.
 */
public class FileDownloader {

    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    public interface OnPhotoPickedListener {
        void onPhotoPicked(File file);
    }

    public static void download(String path, OnPhotoPickedListener listener) {
        new Thread(() -> listener.onPhotoPicked(compress(new File(path)))).start();
    }

    private static File compress(File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return source;
        }
        File dir = new File(Utils.getApp().getCacheDir(), "photo");
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        if (!dir.exists() && !dir.mkdirs()) {
            return source;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return target;
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        } finally {
            bitmap.recycle();
        }
    }
}
