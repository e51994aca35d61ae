/*
 * Connects NoticeFragment's two view fields to the views in its inflated layout. bind finds each
 * view by id and casts it to the field's type, failing with the quoted field name if a view is
 * missing; unbind sets both fields back to null.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.LazyViewPager;
import com.brirerel.library.view.PagerSlidingTabStrip;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabs = null;
        target.viewPager = null;
    }
}
