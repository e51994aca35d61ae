/*
 * Updates the views of CheckInHandler's activity once ClockInDialog confirms, moving the screen
 * from the sb clock-in state to the xb one.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.R;

import app.ui.dialog.ClockInDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

class ClockInStatusCallback implements ClockInDialog.ClockInCallback {

    private final CheckInHandler handler;

    ClockInStatusCallback(CheckInHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        // Sets the status text to 正常 on the green shape, reveals the sb info and status rows, and
        // swaps which success row is shown.
        handler.activity.tv_sb_dkzt.setBackgroundResource(R.drawable.shape_green_zc);
        handler.activity.tv_sb_dkzt.setText("正常");
        handler.activity.ll_sb_xx.setVisibility(View.VISIBLE);
        handler.activity.ll_sb_dkzt.setVisibility(View.VISIBLE);
        handler.activity.ll_sb_dkcg.setVisibility(View.GONE);
        handler.activity.ll_xb_dkcg.setVisibility(View.VISIBLE);
        // HH:mm is a 24-hour format in the device time zone, so a confirm at 2:05 pm shows
        // 打卡时间14:05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        handler.activity.tv_sb_dksj.setText("打卡时间" + sdf.format(new Date()));
        handler.activity.tv_xb_bg.setBackgroundResource(R.drawable.shape_kq_zc);
        // rl_sb stops taking clicks and rl_xb starts taking them, so the two rows are used in that
        // order.
        handler.activity.rl_sb.setEnabled(false);
        handler.activity.rl_xb.setEnabled(true);
    }
}
