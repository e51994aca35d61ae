// Part of the PhotoPicker stand-in: shows the given photos (local paths or URLs) one per page, with a
// delete button when asked for, and returns the photos left under PhotoPicker.KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoPagerActivity extends Activity {

    private ArrayList<String> photos;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PhotoAdapter());
        pager.setCurrentItem(getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0));
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        if (getIntent().getBooleanExtra(PhotoPreview.EXTRA_SHOW_DELETE, true)) {
            ImageButton delete = new ImageButton(this);
            delete.setImageResource(android.R.drawable.ic_menu_delete);
            delete.setOnClickListener(v -> deleteCurrent());
            root.addView(delete, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
    }

    /**
     * Removes the current photo at once, with no confirmation and no undo, unlike PhotoPicker,
     * which asks before deleting the last photo and offers an undo. Removing the last photo here
     * also leaves the pager and returns the empty list.
     */
    private void deleteCurrent() {
        if (photos.isEmpty()) {
            return;
        }
        photos.remove(pager.getCurrentItem());
        pager.getAdapter().notifyDataSetChanged();
        if (photos.isEmpty()) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        super.onBackPressed();
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(PhotoPagerActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String photo = photos.get(position);
            if (photo.contains("://")) {
                if (ImageLoader.getInstance().isInited()) {
                    ImageLoader.getInstance().displayImage(photo, image);
                }
            } else {
                image.setImageBitmap(BitmapFactory.decodeFile(photo));
            }
            container.addView(image, new ViewGroup.LayoutParams(-1, -1));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
