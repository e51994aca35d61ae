/*
 * After the request succeeds, shows the selected contact's SFU_Name in tv_fzr and stores the same
 * name in the fragment's text field.
 */
package com.brirerel.huejieoa.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Constact;

import app.http.JsonCallback;

import org.json.JSONObject;

class TouBiaoPersonCallback extends JsonCallback {
    final TouBiaoFragment fragment;
    final Constact constact;

    TouBiaoPersonCallback(TouBiaoFragment f, Constact c) {
        this.fragment = f;
        this.constact = c;
    }

    @Override
    public void onSuccess(JSONObject array) {
        fragment.tv_fzr.setText(constact.SFU_Name);
        fragment.text = constact.SFU_Name;
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "TouBialFragment::onBefore");
    }

    @Override
    public void onFinish() {

    }
}
