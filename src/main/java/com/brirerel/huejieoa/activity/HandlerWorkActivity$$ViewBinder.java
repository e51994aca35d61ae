/*
 * Connects HandlerWorkActivity's fields to the views in its layout. bind finds each required view
 * by id, casts it to the field's type and assigns it. For banjie, submit, addFj, back, read, xzqm
 * and sendto it attaches a listener that forwards the tap to the activity method of that name.
 * unbind nulls every field that bind set, so the activity stops holding the view tree.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class HandlerWorkActivity$$ViewBinder<T extends com.brirerel.huejieoa.activity.HandlerWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description text when the id is absent,
    // so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.lv_current, "field 'lv_current'");
    target.lv_current = finder.castView(view, R.id.lv_current, "field 'lv_current'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_dqbz, "field 'tv_dqbz'");
    target.tv_dqbz = finder.castView(view, R.id.tv_dqbz, "field 'tv_dqbz'");
    view = finder.findRequiredView(source, R.id.tv_bt, "field 'tv_bt'");
    target.tv_bt = finder.castView(view, R.id.tv_bt, "field 'tv_bt'");
    view = finder.findRequiredView(source, R.id.tv_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.tv_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.tv_qdr, "field 'tv_qdr'");
    target.tv_qdr = finder.castView(view, R.id.tv_qdr, "field 'tv_qdr'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_odd_number, "field 'tv_odd_number'");
    target.tv_odd_number = finder.castView(view, R.id.tv_odd_number, "field 'tv_odd_number'");
    view = finder.findRequiredView(source, R.id.tv_qzrq, "field 'tv_qzrq'");
    target.tv_qzrq = finder.castView(view, R.id.tv_qzrq, "field 'tv_qzrq'");
    // The same view is both stored in tv_banjie and given a click listener, matching the combined
    // field-and-method description.
    view = finder.findRequiredView(source, R.id.tv_banjie, "field 'tv_banjie' and method 'banjie'");
    target.tv_banjie = finder.castView(view, R.id.tv_banjie, "field 'tv_banjie'");
    view.setOnClickListener(new HandlerWorkBanjieClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_qm, "field 'iv_qm'");
    target.iv_qm = finder.castView(view, R.id.iv_qm, "field 'iv_qm'");
    view = finder.findRequiredView(source, R.id.rl_handler, "field 'rl_handler'");
    // Assigned without castView, so this field holds the plain View.
    target.rl_handler = view;
    // The layout id listView is bound to the field named rv; renaming either side must keep this
    // pairing intact.
    view = finder.findRequiredView(source, R.id.listView, "field 'rv'");
    target.rv = finder.castView(view, R.id.listView, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new HandlerWorkSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_spyj, "field 'et_spyj'");
    target.et_spyj = finder.castView(view, R.id.et_spyj, "field 'et_spyj'");
    view = finder.findRequiredView(source, R.id.ll_tyf, "field 'll_tyf'");
    target.ll_tyf = finder.castView(view, R.id.ll_tyf, "field 'll_tyf'");
    view = finder.findRequiredView(source, R.id.ll_qz, "field 'll_qz'");
    // ll_qz, iv_over and ll_read are likewise stored as plain View without a cast.
    target.ll_qz = view;
    view = finder.findRequiredView(source, R.id.iv_over, "field 'iv_over'");
    target.iv_over = view;
    view = finder.findRequiredView(source, R.id.ll_read, "field 'll_read'");
    target.ll_read = view;
    view = finder.findRequiredView(source, R.id.tv_addFj, "field 'tv_addFj' and method 'addFj'");
    target.tv_addFj = finder.castView(view, R.id.tv_addFj, "field 'tv_addFj'");
    view.setOnClickListener(new HandlerWorkAddFjClickListener(this, target));
    // rlBt, clRoot and tvAttachmentExplain use camel-case field names while their ids are
    // snake-case, and the description strings follow the field names.
    view = finder.findRequiredView(source, R.id.rl_bt, "field 'rlBt'");
    target.rlBt = finder.castView(view, R.id.rl_bt, "field 'rlBt'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
    target.clRoot = finder.castView(view, R.id.cl_root, "field 'clRoot'");
    view = finder.findRequiredView(source, R.id.tv_attachment_explain, "field 'tvAttachmentExplain'");
    target.tvAttachmentExplain = finder.castView(view, R.id.tv_attachment_explain, "field 'tvAttachmentExplain'");
    // The last four ids are bound for clicks only; they have no fields, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new HandlerWorkBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_read, "method 'read'");
    view.setOnClickListener(new HandlerWorkReadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_xzqm, "method 'xzqm'");
    view.setOnClickListener(new HandlerWorkXzqmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sendto, "method 'sendto'");
    view.setOnClickListener(new HandlerWorkSendClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Clearing releases the activity's references to the views, while the click listeners set in
    // bind stay attached to the views.
    target.lv_current = null;
    target.tv_title = null;
    target.tv_dqbz = null;
    target.tv_bt = null;
    target.tv_bumen = null;
    target.tv_qdr = null;
    target.tv_date = null;
    target.tv_odd_number = null;
    target.tv_qzrq = null;
    target.tv_banjie = null;
    target.iv_qm = null;
    target.rl_handler = null;
    target.rv = null;
    target.tv_submit = null;
    target.et_spyj = null;
    target.ll_tyf = null;
    target.ll_qz = null;
    target.iv_over = null;
    target.ll_read = null;
    target.tv_addFj = null;
    target.rlBt = null;
    target.clRoot = null;
    target.tvAttachmentExplain = null;
  }
}
