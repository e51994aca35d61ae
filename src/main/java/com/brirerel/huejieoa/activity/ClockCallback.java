/*
 * Handles the punch dialog's result by switching views on the activity reached through the owning
 * CheckInHandler. onSubmit shows the xb status and detail rows, stamps tv_xb_dksj with the current
 * time and disables both rl_sb and rl_xb. onCancel hides ll_xb_dkzt, shows ll_xb_dkcg and leaves
 * ll_xb invisible.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.R;

import app.ui.dialog.PunchDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

class ClockCallback implements PunchDialog.PunchCallback {
  final CheckInHandler owner;

  ClockCallback(CheckInHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onSubmit() {
    owner.activity. tv_sb_dkzt.setBackgroundResource(R.drawable.shape_green_zt);
    owner.activity. tv_sb_dkzt.setText("");
    owner.activity. ll_xb_xx.setVisibility(View.VISIBLE);
    owner.activity. ll_xb_dkzt.setVisibility(View.VISIBLE);
    owner.activity. ll_xb_dkcg.setVisibility(View.GONE);
    owner.activity. tv_xb_dksj.setText("" + new SimpleDateFormat("").format(new Date()));

    owner.activity. tv_xb_tag.setBackgroundResource(R.drawable.shape_green);

    // 点击后，不允许再次点击    true 可以点 ， false  不能点
    owner.activity. rl_sb.setEnabled(false);
    // Both rows are disabled together, so neither can be clicked again after a submit. This class
    // never re-enables them.
    owner.activity. rl_xb.setEnabled(false);
  }

  @Override
  public void onCancel() {
    owner.activity. ll_xb_dkzt.setVisibility(View.GONE);
    owner.activity. ll_xb_dkcg.setVisibility(View.VISIBLE);

    // INVISIBLE keeps ll_xb's space in the layout, unlike the GONE used for ll_xb_dkzt above.
    owner.activity. ll_xb.setVisibility(View.INVISIBLE);
    owner.activity. ll_xb_xx.setVisibility(View.VISIBLE);
  }
}
