/*
 * Confirming the clock-in dialog updates the handler's activity: a green 外勤 status on tv_sb_dkzt,
 * visible ll_xb_xx and ll_xb_dkzt rows, a hidden ll_xb_dkcg row and a current timestamp.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.R;

import app.ui.dialog.ClockInDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

class ClockInCallback implements ClockInDialog.ClockInCallback{
  final CheckInHandler owner;

  ClockInCallback(CheckInHandler checkInHandler) {
    this.owner = checkInHandler;
  }

  @Override
  public void onConfirm() {
    //刷新考勤状态->显示考勤区域->区域不显示考勤成功(隐藏)
    owner.activity.tv_sb_dkzt.setBackgroundResource(R.drawable.shape_green_wq);
    owner.activity.tv_sb_dkzt.setText("外勤");
    owner.activity.ll_xb_xx.setVisibility(View.VISIBLE);
    owner.activity.ll_xb_dkzt.setVisibility(View.VISIBLE);
    owner.activity.ll_xb_dkcg.setVisibility(View.GONE);
    // The stamp comes from the device clock in 24-hour HH:mm:ss form, so a tap at 2:05:09 pm shows
    // 14:05:09 after the label.
    owner.activity.tv_xb_dksj.setText("打卡时间"+new SimpleDateFormat("HH:mm:ss").format(new Date()));
    owner.activity.tv_xb_tag.setBackgroundResource(R.drawable.shape_green);
    // Both rl_sb and rl_xb stop taking clicks once the clock-in is confirmed.
    owner.activity.rl_sb.setEnabled(false);
    owner.activity.rl_xb.setEnabled(false);
  }
}
