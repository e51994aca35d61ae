/*
 * ButterKnife binder for TravelExpenseListActivity. bind finds the back icon, title, right-hand
 * button, list, refresh layout and progress bar, casts each to its field's type and stores it on
 * the activity. The back icon also gets a TravelExpenseBackListener. unbind nulls the same six
 * fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class TravelExpenseListActivity$$ViewBinder<T extends TravelExpenseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names both the field and the click method, so a missing view reports every
    // binding that needed it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Attached to the same view that was just stored, so the stored back icon and the clickable
    // one are one object.
    view.setOnClickListener(new TravelExpenseBackListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The field is declared as a RadioButton, so the view with id tv_right in this layout has to
    // be one or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mProgressBar = null;
  }
}
