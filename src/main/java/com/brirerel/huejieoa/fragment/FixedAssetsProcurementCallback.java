/*
 * Request callback that only logs when the request starts. Its success and finish handlers leave
 * both the response and the fragment untouched, so this reply has no visible effect here.
 */
package com.brirerel.huejieoa.fragment;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;

import org.json.JSONObject;

class FixedAssetsProcurementCallback extends JsonCallback {
    final FixedAssetsProcurementFragment fragment;

    FixedAssetsProcurementCallback(FixedAssetsProcurementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "FixedAssetsProcurementFragment::onBefore");
    }

    @Override
    public void onSuccess(JSONObject json) {

    }

    @Override
    public void onFinish() {

    }
}
