/*
 * Receives X5 kernel setup events; it only logs the flag reported when view init finishes and
 * ignores core init completion.
 */
package com.brirerel.huejieoa.app;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

class X5PreInitCallback implements QbSdk.PreInitCallback {
    final App app;

    X5PreInitCallback(App app){
        this.app=app;
    }

    @Override
    public void onViewInitFinished(boolean b) {
        Log.d("app", " onViewInitFinished is " + b);
    }

    @Override
    public void onCoreInitFinished() {

    }



}
