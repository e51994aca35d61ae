/*
 * Binds four WorkSummaryActivity fields by resource id and gives the back icon, which has no
 * field, a debounced click listener; unbind nulls the four fields. Any id missing from the layout
 * fails binding.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brirerel.huejieoa.R;

public class WorkSummaryActivity$$ViewBinder<T extends WorkSummaryActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // The empty layout is kept as a plain View, so no cast is needed.
        target.empty_layout = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        // The back icon is looked up only to attach its click handler and is not stored.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new WorkSummaryBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.recycleView = null;
        target.tv_title = null;
        target.empty_layout = null;
        target.refreshLayout = null;
    }
}
