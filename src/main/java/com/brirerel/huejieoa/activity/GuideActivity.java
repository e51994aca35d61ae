/*
 * Shows a four-page introductory pager before login. onCreate inflates the four pages and wires
 * the skip text and the last page's enter button. It then posts a message through a weakly held
 * handler, so the ViewPager adapter is attached on a later pass of the main loop. onResume records
 * that the guide was shown for the current version name and turns on the remember-me and
 * auto-login preferences. goToLogin opens the login screen and closes this one.
 */
package com.brirerel.huejieoa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;

import app.common.util.AppUtils2;
import app.common.util.FileCache;
import app.common.util.StatusBarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    private List<View> pageViews;
    private Context context;
    private RelativeLayout rootLayout;
    /**
     * Created by the field initializer before onCreate runs, so it is ready when initPages posts
     * to it.
     */
    private GuideHandler handler = new GuideHandler(this);
    /**
     * Only messages with this what value trigger showGuide; the handler ignores any other value.
     */
    private static final int SHOW_GUIDE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this,true);
        context = this;
        setContentView(R.layout.activity_guide);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_guide_root);
        initGuide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops a pending SHOW_GUIDE so setupViewPager never runs on a destroyed activity; the
            // null argument removes every queued callback and message.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep a finished
     * activity alive; if the activity has been collected, the message is dropped.
     */
    private static class GuideHandler extends Handler {
        private final WeakReference<GuideActivity> activityRef;

        private GuideHandler(GuideActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GuideActivity activity = activityRef.get();
            if (activity == null || msg.what != SHOW_GUIDE) return;
            activity.showGuide();
        }
    }

    private void initGuide() {
        initPages();
    }

    private void initPages() {
        pageViews = new ArrayList<>();
        // Passing rootLayout with attachToRoot set to false gives each page its layout params
        // without adding it; the pager adds the pages itself in instantiateItem.
        View page1View = LayoutInflater.from(context).inflate(R.layout.layout_guide1, rootLayout, false);
        pageViews.add(page1View);
        View page2View = LayoutInflater.from(context).inflate(R.layout.layout_guide2, rootLayout, false);
        pageViews.add(page2View);
        View page3View = LayoutInflater.from(context).inflate(R.layout.layout_guide3, rootLayout, false);
        pageViews.add(page3View);
        View page4View = LayoutInflater.from(context).inflate(R.layout.layout_guide4, rootLayout, false);
        pageViews.add(page4View);
        // tv_jump is looked up in the activity layout, while iv_enter exists only in the fourth
        // page, so it is looked up on page4View.
        findViewById(R.id.tv_jump).setOnClickListener(new GuideNextClickListener(this));
        page4View.findViewById(R.id.iv_enter).setOnClickListener(new GuideActivityClickListener(this));
        // Sent through the queue rather than called directly, so the adapter is set after onCreate
        // has returned.
        handler.obtainMessage(SHOW_GUIDE).sendToTarget();
    }

    private void showGuide() {
        setupViewPager();
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        viewPager.setAdapter(adapter);
    }

    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Always four, the size of the list filled in initPages.
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in pageViews, so swiping back re-adds the same
            // instance with its state intact.
            container.removeView(pageViews.get(position));
        }
    }

    final void goToLogin() {
        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        // Finishing removes the guide from the back stack, so pressing Back on the login screen
        // does not return here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 记录当前版本已显示过引导页
        final String version = AppUtils2.getVersionName(context);
        // The key is _guide_ followed by the version name, so each version name gets its own flag
        // and a new version name starts without one.
        FileCache.getInstance(App.getApp()).put("_guide_" + version, "true");
        // Runs on every resume, so both preferences are forced on each time the guide becomes
        // visible.
        App.sp.put("remember_me", true);
        App.sp.put("auto_login", true);
    }

}
