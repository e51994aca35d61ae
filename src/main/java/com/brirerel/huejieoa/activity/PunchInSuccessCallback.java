/*
 * Runs when the clock-in dialog is confirmed. It marks the sb row of CheckInHandler's activity as
 * an off-site (外勤) punch stamped with the current time, shows the related sb and xb sections, and
 * swaps which row accepts taps.
 */
package com.brirerel.huejieoa.activity;

import android.widget.LinearLayout;

import com.brirerel.huejieoa.R;

import app.ui.dialog.ClockInDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

class PunchInSuccessCallback implements ClockInDialog.ClockInCallback {
    final CheckInHandler holder;

    PunchInSuccessCallback(CheckInHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.activity.tv_sb_dkzt.setBackgroundResource(R.drawable.shape_green_wq);
        holder.activity.tv_sb_dkzt.setText("外勤");
        holder.activity.ll_sb_xx.setVisibility(LinearLayout.VISIBLE);
        holder.activity.ll_sb_dkzt.setVisibility(LinearLayout.VISIBLE);
        holder.activity.ll_sb_dkcg.setVisibility(LinearLayout.GONE);
        holder.activity.ll_xb_dkcg.setVisibility(LinearLayout.VISIBLE);
        // The HH:mm pattern gives a 24-hour time, so a punch at 2:05 pm reads "打卡时间14:05".
        holder.activity.tv_sb_dksj.setText("打卡时间" + new SimpleDateFormat("HH:mm").format(new Date()));
        holder.activity.tv_xb_bg.setBackgroundResource(R.drawable.shape_kq_zc);
        // Blocks another tap on rl_sb while making rl_xb tappable.
        holder.activity.rl_sb.setEnabled(false);
        holder.activity.rl_xb.setEnabled(true);
    }
}
