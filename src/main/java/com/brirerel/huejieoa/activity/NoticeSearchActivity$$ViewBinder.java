/*
 * Binds the notice search layout. The tab strip, pager and search field go into their fields, and
 * the clear and cancel views call clean() and cancel() through debounced listeners. unbind sets
 * the three fields to null but leaves both click listeners on their views.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class NoticeSearchActivity$$ViewBinder<T extends com.brirerel.huejieoa.activity.NoticeSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids fails inside bind instead
        // of later.
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        // The view variable is reused for the click-only views; each listener holds target, so the
        // activity stays reachable for as long as the view keeps its listener.
        view = finder.findRequiredView(source, R.id.iv_clear, "method 'clean'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clean();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tabs = null;
        target.viewPager = null;
        target.et_search = null;
    }
}
