/*
 * Runs when the normal clock-out dialog is confirmed: it marks the status as normal, shows the
 * clock-out info with its punch time, and disables both punch rows.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.R;

import app.ui.dialog.ClockInDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

class CheckInPunchCallback implements ClockInDialog.ClockInCallback {
    final CheckInHandler handler;

    CheckInPunchCallback(CheckInHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        handler.activity.tv_sb_dkzt.setBackgroundResource(R.drawable.shape_green_zc);
        handler.activity.tv_sb_dkzt.setText("正常");
        handler.activity.ll_xb_xx.setVisibility(View.VISIBLE);
        handler.activity.ll_xb_dkzt.setVisibility(View.VISIBLE);
        handler.activity.ll_xb_dkcg.setVisibility(View.GONE);
        // The punch time is the device clock at the moment of confirmation, for example
        // 打卡时间18:02:45.
        handler.activity.tv_xb_dksj.setText("打卡时间" + new SimpleDateFormat("HH:mm:ss").format(new Date()));
        handler.activity.tv_xb_tag.setBackgroundResource(R.drawable.shape_green);
        // With both rows disabled, further taps on either punch do nothing.
        handler.activity.rl_sb.setEnabled(false);
        handler.activity.rl_xb.setEnabled(false);
    }
}
