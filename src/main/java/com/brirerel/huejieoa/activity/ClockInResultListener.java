/*
 * Runs when the clock-in dialog confirms. Through the CheckInHandler passed in, it reaches that
 * handler's activity and switches its views from the sb clock-in state to the xb one. The sb
 * status label gets a green background and new text, and the sb detail rows are shown. It also
 * stamps the current time, disables rl_sb and enables rl_xb.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.R;

import app.ui.dialog.ClockInDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

class ClockInResultListener
    implements ClockInDialog.ClockInCallback
{
    final CheckInHandler parent;

    ClockInResultListener(CheckInHandler checkInHandler)
    {
        parent = checkInHandler;
    }

    @Override
    public void onConfirm()
    {
        parent.activity.tv_sb_dkzt.setBackgroundResource(R.drawable.shape_green_cd);
        parent.activity.tv_sb_dkzt.setText("\u8FDF\u5230");
        parent.activity.ll_sb_xx.setVisibility(View.VISIBLE);
        parent.activity.ll_sb_dkzt.setVisibility(View.VISIBLE);
        parent.activity.ll_sb_dkcg.setVisibility(View.GONE);
        parent.activity.ll_xb_dkcg.setVisibility(View.VISIBLE);
        // The time is formatted as HH:mm:ss on a 24-hour clock, so a tap at 2:05:09 pm appends
        // 14:05:09 after the label prefix.
        parent.activity.tv_sb_dksj.setText((new StringBuilder()).append("\u6253\u5361\u65F6\u95F4").append((new SimpleDateFormat("HH:mm:ss")).format(new Date())).toString());
        parent.activity.tv_xb_bg.setBackgroundResource(R.drawable.shape_kq_zc);
        parent.activity.rl_sb.setEnabled(false);
        parent.activity.rl_xb.setEnabled(true);
    }
}
