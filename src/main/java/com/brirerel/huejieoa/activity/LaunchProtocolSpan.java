package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class LaunchProtocolSpan extends ClickableSpan {
    final LaunchActivity activity;

    LaunchProtocolSpan(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // A tap on the span text opens the protocol page, using the activity's activity field as
        // the Intent source.
        activity.startActivity(new Intent(activity.activity, ProtocolActivity.class));
    }
}
