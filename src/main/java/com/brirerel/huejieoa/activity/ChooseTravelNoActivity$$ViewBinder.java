/*
 * Binds ChooseTravelNoActivity's title bar, list, refresh layout and progress bar from the layout
 * during ButterKnife.bind. It also attaches the back view's click listener, which calls
 * onViewClicked. unbind nulls each bound field, which the activity's null checks on mProgressBar
 * allow for.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class ChooseTravelNoActivity$$ViewBinder<T extends ChooseTravelNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back is both a field and a click target, so it is found once and reused. findRequiredView
    // fails with this description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new ChooseTravelNoClickListener(this, target));
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mRlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'"), R.id.rl_title, "field 'mRlTitle'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    // The refresh layout is bound even though the activity disables pulling in initRefresh.
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the seven fields that bind set; the click listener stays on the back view.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRlTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mProgressBar = null;
  }
}
