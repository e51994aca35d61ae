/*
 * Connects LocalFilesActivity's list, title and empty-placeholder fields to views by resource id,
 * and sends iv_back taps through a debouncing listener to back(). unbind nulls the three fields
 * that bind assigned.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brirerel.huejieoa.R;

public class LocalFilesActivity$$ViewBinder<T extends LocalFilesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (LRecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        target.empty_layout = view;
        // iv_back is looked up only for its click listener. No field holds it, so unbind does not
        // touch it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recycleView = null;
        target.tv_title = null;
        target.empty_layout = null;
    }
}
