/*
 * Wires NewsApprovalApplyActivity to its layout: bind looks up each view by id, casts it into the
 * matching field and attaches click listeners, and unbind clears those fields. Every lookup goes
 * through findRequiredView, so a layout missing any of these ids fails during bind, with the
 * quoted field or method name in the message.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class NewsApprovalApplyActivity$$ViewBinder<T extends NewsApprovalApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_sqbm is both a field and a click target, so the same view is stored and also given its
    // own listener built from this binder and the target; tv_submit below follows the same
    // pattern.
    view = finder.findRequiredView(source, R.id.tv_sqbm, "field 'tv_sqbm' and method 'onViewClicked'");
    target.tv_sqbm = finder.castView(view, R.id.tv_sqbm, "field 'tv_sqbm'");
    view.setOnClickListener(new NewsApprovalSqbmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new NewsApprovalSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sqr, "field 'tv_sqr'");
    target.tv_sqr = finder.castView(view, R.id.tv_sqr, "field 'tv_sqr'");
    view = finder.findRequiredView(source, R.id.tv_info_name, "field 'tvInfoName'");
    target.tvInfoName = finder.castView(view, R.id.tv_info_name, "field 'tvInfoName'");
    view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
    target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
    view = finder.findRequiredView(source, R.id.tv_send_department, "field 'tvSendDepartment'");
    target.tvSendDepartment = finder.castView(view, R.id.tv_send_department, "field 'tvSendDepartment'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // rl_fujian and iv_back are click targets only and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rl_fujian, "method 'onViewClicked'");
    view.setOnClickListener(new NewsApprovalFujianClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new NewsApprovalBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; listeners already set on the views stay attached.
    target.tv_title = null;
    target.tv_sqbm = null;
    target.tvSubmit = null;
    target.tv_sqr = null;
    target.tvInfoName = null;
    target.gv_fujian = null;
    target.tvSendDepartment = null;
    target.tvRemark = null;
  }
}
