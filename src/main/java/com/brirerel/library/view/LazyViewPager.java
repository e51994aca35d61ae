package com.brirerel.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the tabbed screens (approvals, notices, seal forms, file browser). It works with
 * the androidx pager adapters and takes the listener types below, which are the pager's own
 * page-change callbacks.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Told when the current page changes or is being scrolled.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {

        @Override
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        @Override
        void onPageSelected(int position);

        @Override
        void onPageScrollStateChanged(int state);
    }

    /**
     * Does nothing in each callback; subclasses override the ones they need.
     */
    public static class SimpleOnPageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The same empty listener under its shorter name.
     */
    public static class SimplePageChangeListener extends SimpleOnPageChangeListener {
    }
}
