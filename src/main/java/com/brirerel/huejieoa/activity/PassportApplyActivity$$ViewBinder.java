/*
 * Binds PassportApplyActivity's views by resource ID into its fields and routes clicks on four
 * views to onViewClicked, then clears those fields on unbind. bind looks up each required view in
 * source, casts it to the field's type and, for clickable ones, attaches a debouncing listener; a
 * missing view or wrong type fails with the quoted description. unbind must mirror the field list
 * so no bound view stays referenced.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class PassportApplyActivity$$ViewBinder<T extends PassportApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_sqr, "field 'tv_sqr'");
    target.tv_sqr = finder.castView(view, R.id.tv_sqr, "field 'tv_sqr'");
    // tv_sqbm is both a field and a click target, so the same looked-up view gets the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_sqbm, "field 'tv_sqbm' and method 'onViewClicked'");
    target.tv_sqbm = finder.castView(view, R.id.tv_sqbm, "field 'tv_sqbm'");
    // Each listener passes the clicked view on, and onViewClicked switches on its ID to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
    target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.tv_job_category, "field 'tvJobCategory'");
    target.tvJobCategory = finder.castView(view, R.id.tv_job_category, "field 'tvJobCategory'");
    // The layout ID tv_explain is bound to the EditText field etExplain, so field name and ID
    // differ here.
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'etExplain'");
    target.etExplain = finder.castView(view, R.id.tv_explain, "field 'etExplain'");
    view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTitle'");
    target.tvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTitle'");
    // rl_fujian and iv_back are only click targets with no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.rl_fujian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the eleven fields set in bind; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_sqr = null;
    target.tv_sqbm = null;
    target.gv_fujian = null;
    target.tv_submit = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvPost = null;
    target.tvJobCategory = null;
    target.etExplain = null;
    target.tvJobTitle = null;
  }
}
