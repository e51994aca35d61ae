/*
 * Connects OfficeInfoFragment's progress bar, empty layout and LRecyclerView fields to views in
 * its layout by id. The progress bar and empty layout are stored as plain View and need no cast,
 * while recycleView is cast to LRecyclerView; unbind clears all three.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brirerel.huejieoa.R;

public class OfficeInfoFragment$$ViewBinder<T extends OfficeInfoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.progressBar = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.empty_layout = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    }

    @Override
    public void unbind(T target) {
        target.progressBar = null;
        target.recycleView = null;
        target.empty_layout = null;
    }
}
