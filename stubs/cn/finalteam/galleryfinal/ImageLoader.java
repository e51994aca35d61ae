// Stand-in for GalleryFinal's image loader interface (GalleryFinal is not served): the app supplies
// one to draw pictures; the stand-in's picking goes through the platform picker and draws none.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height);
}
