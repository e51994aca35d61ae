// Part of the GalleryFinal stand-in: a headless fragment that starts the platform's image pick intent
// and turns its result into picked photo paths.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PickFragment extends Fragment {

    static final String TAG = "galleryfinal.pick.";
    private static final int PICK = 1;

    private int requestCode;
    private int maxSize;
    private GalleryFinal.OnHanlderResultCallback callback;

    void setRequest(int requestCode, int maxSize, GalleryFinal.OnHanlderResultCallback callback) {
        this.requestCode = requestCode;
        this.maxSize = maxSize;
        this.callback = callback;
    }

    void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize > 1);
        startActivityForResult(Intent.createChooser(intent, null), PICK);
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (code != PICK) {
            return;
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<PhotoInfo> photos = new ArrayList<>();
        for (Uri uri : uris) {
            // The platform picker sets no upper count, so picks past maxSize are silently dropped
            // in this stub, whereas GalleryFinal's own gallery stops selection at the limit.
            if (photos.size() >= maxSize) {
                break;
            }
            try {
                // Each picked image is returned as it is, with none of the cropping or rotation
                // steps that GalleryFinal's function settings offer.
                photos.add(new PhotoInfo(copy(uri)));
            } catch (IOException e) {
                callback.onHanlderFailure(requestCode, e.getMessage());
                return;
            }
        }
        callback.onHanlderSuccess(requestCode, photos);
    }

    /** Copies the picked image into the app's cache; a file uri is used where it lies. */
    private String copy(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(GalleryFinal.cacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
