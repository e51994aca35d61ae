// Stand-in for PhotoPicker's preview (PhotoPicker is not served): starts PhotoPagerActivity showing
// the given photos from the given position.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {

    static final String EXTRA_PHOTOS = "photos";
    static final String EXTRA_CURRENT_ITEM = "current_item";
    static final String EXTRA_SHOW_DELETE = "show_delete";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private final Intent intent = new Intent();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int position) {
            intent.putExtra(EXTRA_CURRENT_ITEM, position);
            return this;
        }

        public PhotoPreviewBuilder setShowDeleteButton(boolean show) {
            intent.putExtra(EXTRA_SHOW_DELETE, show);
            return this;
        }

        /** On leaving, the photos still shown come back under PhotoPicker.KEY_SELECTED_PHOTOS. */
        public void start(Activity activity, int requestCode) {
            intent.setClass(activity, PhotoPagerActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
