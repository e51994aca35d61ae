/*
 * Calls MainActivity.registerActionReceiver on every click, with no debouncing, so repeated taps
 * repeat the call.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

class MainTitleClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTitleClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.registerActionReceiver();
    }
}
