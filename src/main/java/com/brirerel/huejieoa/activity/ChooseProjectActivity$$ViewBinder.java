/*
 * Connects ChooseProjectActivity's annotated view fields and click handlers to the inflated layout
 * when ButterKnife.bind runs, and clears those fields again on unbind. bind looks up each view by
 * id in source, casts it to the field's type and stores it on target. The back, clear and cancel
 * views also get click listeners that call back into target.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class ChooseProjectActivity$$ViewBinder<T extends ChooseProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click target, so it is looked up once into the shared local
    // and reused. The description string only appears in the error ButterKnife raises if the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new ChooseProjectBackClickListener(this, target));
    // Views with no click handler are found and cast in one expression. castView fails if the
    // layout's view is not the field's declared type; for example, tv_right must be a RadioButton.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mRlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'"), R.id.rl_title, "field 'mRlTitle'");
    target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onMIvClearClicked'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view.setOnClickListener(new ChooseProjectClearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onMTvCancelClicked'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new ChooseProjectCancelClickListener(this, target));
    target.mRvProject = finder.castView(finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'"), R.id.rv_project, "field 'mRvProject'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind runs this, and it nulls each field that bind set. Afterwards the
    // activity's null checks, such as the one in hideProgress, take the null branch. The click
    // listeners stay attached to their views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRlTitle = null;
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mTvCancel = null;
    target.mRvProject = null;
    target.mRefreshLayout = null;
    target.mProgressBar = null;
  }
}
