package com.brirerel.huejieoa.fragment;

import com.blankj.utilcode.util.LogUtils;

import app.http.g_2;

import org.json.JSONObject;

/**
 * Only b() logs. a() and c() do nothing, so response data is discarded here.
 */
class FixedAssetsProcurementCallback extends g_2 {
    final FixedAssetsProcurementFragment fragment;

    FixedAssetsProcurementCallback(FixedAssetsProcurementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b() {
        LogUtils.e("Loading", "FixedAssetsProcurementFragment::onBefore");
    }

    @Override
    public void a(JSONObject json) {

    }

    @Override
    public void c() {

    }
}
