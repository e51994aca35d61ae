package com.brirerel.huejieoa.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Constact;

import app.http.g_2;

import org.json.JSONObject;

/**
 * Ignores the response body. Once called, it shows the name of the contact captured at
 * construction.
 */
class BaoHanConstactCallback extends g_2 {
    final BaoHanFragment fragment;
    final Constact constact;

    BaoHanConstactCallback(BaoHanFragment fragment, Constact constact) {
        this.fragment = fragment;
        this.constact = constact;
    }

    @Override
    public void a(JSONObject json) {
        fragment.tv_fzr.setText(constact.SFU_Name);
    }

    @Override
    public void b() {
        LogUtils.e("Loading", "BaoHanFragment::onBefore");
    }

    @Override
    public void c() {

    }
}
