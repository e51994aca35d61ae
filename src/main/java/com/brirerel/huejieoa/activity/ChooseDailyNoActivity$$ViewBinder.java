/*
 * Connects ChooseDailyNoActivity to its layout. bind stores seven views in the activity's
 * m-prefixed fields and attaches click handlers to two of them: the back icon calls onViewClicked
 * and the right-hand view calls onTvRightViewClicked. unbind sets all seven fields back to null,
 * after which the activity's progress helpers, which check mProgressBar for null, do nothing.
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
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class ChooseDailyNoActivity$$ViewBinder<T extends ChooseDailyNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Debouncing keeps a double tap from calling onViewClicked, and so finish, twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // tv_right is cast to mTvRight's RadioButton type, and castView fails if the layout's view at
    // that id is of another type.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onTvRightViewClicked'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The confirm handler is debounced the same way, so one tap returns one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvRightViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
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
    target.mRlTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mProgressBar = null;
  }
}
