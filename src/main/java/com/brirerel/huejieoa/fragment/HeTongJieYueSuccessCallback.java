/*
 * JSON request callback that logs when the request starts and, on success, prints a fixed message
 * to standard output. It neither reads the response nor touches the fragment.
 */
package com.brirerel.huejieoa.fragment;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;

import org.json.JSONObject;

class HeTongJieYueSuccessCallback extends JsonCallback {
    final HeTongJieYueFragment heTongFragment;

    HeTongJieYueSuccessCallback(HeTongJieYueFragment fragment) {
        this.heTongFragment = fragment;
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "HeTongJieyueFragment::onBefore");
    }

    @Override
    public void onSuccess(JSONObject data) {
        System.out.println("成功");
    }

    @Override
    public void onFinish() {

    }
}
