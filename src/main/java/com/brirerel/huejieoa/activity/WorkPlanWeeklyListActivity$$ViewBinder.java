/*
 * Binds WorkPlanWeeklyListActivity's views by resource id: bind finds each required view in the
 * source, casts it into the matching activity field, and gives the back icon a debounced click
 * listener; unbind clears the same five fields. findRequiredView fails binding when an id is
 * missing from the layout, so the layout and this binder must stay in step.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class WorkPlanWeeklyListActivity$$ViewBinder<T extends WorkPlanWeeklyListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back icon is looked up once and used both for the mIvBack field and for the click
        // listener.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The listener holds this binder and the target, so clicks reach the activity's back
        // handling.
        view.setOnClickListener(new WorkPlanWeeklyBackClickListener2(this, target));
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listener set on the back view stays on that view.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mProgressBar = null;
    }
}
