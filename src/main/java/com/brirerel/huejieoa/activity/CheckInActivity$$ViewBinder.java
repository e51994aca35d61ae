/*
 * Connects CheckInActivity to its layout. For each of its 30 bound fields it finds the required
 * view in source and stores it, casting where the field is a TextView or ImageView and storing the
 * plain View otherwise. It also attaches click listeners to five views (rl_sb, rl_xb, iv_back,
 * tv_sb_cxdw, tv_xb_cxdw), each built from this binder and the target. unbind clears the same 30
 * fields in the same order and leaves the listeners on their views.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class CheckInActivity$$ViewBinder<T extends CheckInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails for a missing id; the quoted text only names the field or
    // method that needed the view in that failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // rl_sb is both kept as a field and given the listener for rlSb, so the field and the click
    // target are the same view.
    view = finder.findRequiredView(source, R.id.rl_sb, "field 'rl_sb' and method 'rlSb'");
    target.rl_sb = view;
    view.setOnClickListener(new CheckInRlSbClickListener(this, target));
    // Fields declared as View need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.ll_sb_dkzt, "field 'll_sb_dkzt'");
    target.ll_sb_dkzt = view;
    view = finder.findRequiredView(source, R.id.ll_sb_xx, "field 'll_sb_xx'");
    target.ll_sb_xx = view;
    // The sb group of text views follows; their xb counterparts are bound from tv_xbsj onward,
    // with tv_sb_ts and tv_xb_ts placed side by side.
    view = finder.findRequiredView(source, R.id.tv_sbsj, "field 'tv_sbsj'");
    target.tv_sbsj = finder.castView(view, R.id.tv_sbsj, "field 'tv_sbsj'");
    view = finder.findRequiredView(source, R.id.tv_sb_dksj, "field 'tv_sb_dksj'");
    target.tv_sb_dksj = finder.castView(view, R.id.tv_sb_dksj, "field 'tv_sb_dksj'");
    view = finder.findRequiredView(source, R.id.tv_sb_dkzt, "field 'tv_sb_dkzt'");
    target.tv_sb_dkzt = finder.castView(view, R.id.tv_sb_dkzt, "field 'tv_sb_dkzt'");
    view = finder.findRequiredView(source, R.id.tv_sb_wz_s, "field 'tv_sb_wz_s'");
    target.tv_sb_wz_s = finder.castView(view, R.id.tv_sb_wz_s, "field 'tv_sb_wz_s'");
    view = finder.findRequiredView(source, R.id.tv_sb_wz_x, "field 'tv_sb_wz_x'");
    target.tv_sb_wz_x = finder.castView(view, R.id.tv_sb_wz_x, "field 'tv_sb_wz_x'");
    view = finder.findRequiredView(source, R.id.tv_sb_dqsj, "field 'tv_sb_dqsj'");
    target.tv_sb_dqsj = finder.castView(view, R.id.tv_sb_dqsj, "field 'tv_sb_dqsj'");
    view = finder.findRequiredView(source, R.id.tv_sb_bg, "field 'tv_sb_bg'");
    target.tv_sb_bg = finder.castView(view, R.id.tv_sb_bg, "field 'tv_sb_bg'");
    view = finder.findRequiredView(source, R.id.tv_sb_ts, "field 'tv_sb_ts'");
    target.tv_sb_ts = finder.castView(view, R.id.tv_sb_ts, "field 'tv_sb_ts'");
    view = finder.findRequiredView(source, R.id.tv_xb_ts, "field 'tv_xb_ts'");
    target.tv_xb_ts = finder.castView(view, R.id.tv_xb_ts, "field 'tv_xb_ts'");
    // iv_sb and iv_xb are the images initLocation animates, so both must be bound before it runs.
    view = finder.findRequiredView(source, R.id.iv_sb, "field 'iv_sb'");
    target.iv_sb = finder.castView(view, R.id.iv_sb, "field 'iv_sb'");
    // rl_xb mirrors rl_sb: it is kept as a field and given the listener for rlXb.
    view = finder.findRequiredView(source, R.id.rl_xb, "field 'rl_xb' and method 'rlXb'");
    target.rl_xb = view;
    view.setOnClickListener(new CheckInRlXbListener(this, target));
    // ll_sb and ll_xb are the views that rlSb and rlXb make visible.
    view = finder.findRequiredView(source, R.id.ll_sb, "field 'll_sb'");
    target.ll_sb = view;
    view = finder.findRequiredView(source, R.id.ll_xb, "field 'll_xb'");
    target.ll_xb = view;
    view = finder.findRequiredView(source, R.id.ll_xb_dkcg, "field 'll_xb_dkcg'");
    target.ll_xb_dkcg = view;
    view = finder.findRequiredView(source, R.id.ll_sb_dkcg, "field 'll_sb_dkcg'");
    target.ll_sb_dkcg = view;
    view = finder.findRequiredView(source, R.id.ll_xb_dkzt, "field 'll_xb_dkzt'");
    target.ll_xb_dkzt = view;
    view = finder.findRequiredView(source, R.id.ll_xb_xx, "field 'll_xb_xx'");
    target.ll_xb_xx = view;
    view = finder.findRequiredView(source, R.id.tv_xbsj, "field 'tv_xbsj'");
    target.tv_xbsj = finder.castView(view, R.id.tv_xbsj, "field 'tv_xbsj'");
    view = finder.findRequiredView(source, R.id.tv_xb_dksj, "field 'tv_xb_dksj'");
    target.tv_xb_dksj = finder.castView(view, R.id.tv_xb_dksj, "field 'tv_xb_dksj'");
    view = finder.findRequiredView(source, R.id.tv_xb_dkzt, "field 'tv_xb_dkzt'");
    target.tv_xb_dkzt = finder.castView(view, R.id.tv_xb_dkzt, "field 'tv_xb_dkzt'");
    view = finder.findRequiredView(source, R.id.tv_xb_wz_s, "field 'tv_xb_wz_s'");
    target.tv_xb_wz_s = finder.castView(view, R.id.tv_xb_wz_s, "field 'tv_xb_wz_s'");
    view = finder.findRequiredView(source, R.id.tv_xb_wz_x, "field 'tv_xb_wz_x'");
    target.tv_xb_wz_x = finder.castView(view, R.id.tv_xb_wz_x, "field 'tv_xb_wz_x'");
    view = finder.findRequiredView(source, R.id.tv_xb_dqsj, "field 'tv_xb_dqsj'");
    target.tv_xb_dqsj = finder.castView(view, R.id.tv_xb_dqsj, "field 'tv_xb_dqsj'");
    view = finder.findRequiredView(source, R.id.tv_xb_bg, "field 'tv_xb_bg'");
    target.tv_xb_bg = finder.castView(view, R.id.tv_xb_bg, "field 'tv_xb_bg'");
    // tv_xb_tag has no sb counterpart in this binder.
    view = finder.findRequiredView(source, R.id.tv_xb_tag, "field 'tv_xb_tag'");
    target.tv_xb_tag = finder.castView(view, R.id.tv_xb_tag, "field 'tv_xb_tag'");
    view = finder.findRequiredView(source, R.id.iv_xb, "field 'iv_xb'");
    target.iv_xb = finder.castView(view, R.id.iv_xb, "field 'iv_xb'");
    // These three views get listeners only; no field keeps them, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new CheckInBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sb_cxdw, "method 'cxdw'");
    // tv_sb_cxdw maps to cxdw and tv_xb_cxdw to scxdw; the activity opens the map screen with a
    // different request code for each.
    view.setOnClickListener(new CheckInCxdwClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_xb_cxdw, "method 'scxdw'");
    view.setOnClickListener(new CheckInScxdwClickListener(this, target));
  }

  /**
   * Only the 30 field references are dropped; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.rl_sb = null;
    target.ll_sb_dkzt = null;
    target.ll_sb_xx = null;
    target.tv_sbsj = null;
    target.tv_sb_dksj = null;
    target.tv_sb_dkzt = null;
    target.tv_sb_wz_s = null;
    target.tv_sb_wz_x = null;
    target.tv_sb_dqsj = null;
    target.tv_sb_bg = null;
    target.tv_sb_ts = null;
    target.tv_xb_ts = null;
    target.iv_sb = null;
    target.rl_xb = null;
    target.ll_sb = null;
    target.ll_xb = null;
    target.ll_xb_dkcg = null;
    target.ll_sb_dkcg = null;
    target.ll_xb_dkzt = null;
    target.ll_xb_xx = null;
    target.tv_xbsj = null;
    target.tv_xb_dksj = null;
    target.tv_xb_dkzt = null;
    target.tv_xb_wz_s = null;
    target.tv_xb_wz_x = null;
    target.tv_xb_dqsj = null;
    target.tv_xb_bg = null;
    target.tv_xb_tag = null;
    target.iv_xb = null;
  }
}
