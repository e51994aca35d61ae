// Stand-in for GalleryFinal (not served): picks images through the platform's pick intent, started
// from a headless fragment on the configured activity, copies them into the app's cache and hands
// the paths to the callback; crops a photo itself to the configured crop size.
package cn.finalteam.galleryfinal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    /** Lets the user pick up to maxSize images; their paths go to the callback. */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        if (coreConfig == null || !(coreConfig.context instanceof FragmentActivity)) {
            callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised with an activity");
            return;
        }
        if (maxSize <= 0) {
            callback.onHanlderFailure(requestCode, "no more images can be chosen");
            return;
        }
        FragmentManager manager = ((FragmentActivity) coreConfig.context).getSupportFragmentManager();
        PickFragment fragment = new PickFragment();
        fragment.setRequest(requestCode, maxSize, callback);
        manager.beginTransaction().add(fragment, PickFragment.TAG + requestCode).commitNow();
        fragment.pick();
    }

    /**
     * Crops the middle of the photo to the crop size of the function options (keeping their aspect),
     * writes it into the app's cache and hands its path to the callback.
     */
    public static void openCrop(int requestCode, String photoPath, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised");
            return;
        }
        Bitmap source = BitmapFactory.decodeFile(photoPath);
        if (source == null) {
            callback.onHanlderFailure(requestCode, "cannot read " + photoPath);
            return;
        }
        FunctionConfig function = coreConfig.functionConfig;
        int width = function != null && function.cropWidth > 0 ? function.cropWidth : Math.min(source.getWidth(), source.getHeight());
        int height = function != null && function.cropHeight > 0 ? function.cropHeight : width;
        if (function != null && function.cropSquare) {
            height = width;
        }
        double scale = Math.min((double) source.getWidth() / width, (double) source.getHeight() / height);
        int cutWidth = (int) Math.round(width * scale);
        int cutHeight = (int) Math.round(height * scale);
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - cutWidth) / 2, (source.getHeight() - cutHeight) / 2,
                cutWidth, cutHeight);
        Bitmap cropped = Bitmap.createScaledBitmap(cut, width, height, true);
        File file = new File(cacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            callback.onHanlderFailure(requestCode, e.getMessage());
            return;
        }
        List<PhotoInfo> result = new ArrayList<>();
        result.add(new PhotoInfo(file.getAbsolutePath()));
        callback.onHanlderSuccess(requestCode, result);
    }

    static File cacheDir() {
        File dir = new File(coreConfig.context.getCacheDir(), "galleryfinal");
        dir.mkdirs();
        return dir;
    }
}
