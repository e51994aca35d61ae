/*
 * Callback for a request made from BaoHanFragment. Success shows the Constact's SFU_Name in the
 * tv_fzr view, start is only logged, and finish does nothing.
 */
package com.brirerel.huejieoa.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Constact;

import app.http.JsonCallback;

import org.json.JSONObject;

class ChargeProjectCallback extends JsonCallback {
    final BaoHanFragment fragment;
    final Constact constact;

    ChargeProjectCallback(BaoHanFragment fragment, Constact constact) {
        this.fragment = fragment;
        this.constact = constact;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // The shown name comes from the Constact given at construction; the reply JSON is not
        // read.
        fragment.tv_fzr.setText(constact.SFU_Name);
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "BaoHanFragment::onBefore");
    }

    @Override
    public void onFinish() {

    }
}
