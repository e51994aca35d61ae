/*
 * JSON request callback that, on success, sets the fragment's returnEnabled flag from the budget
 * id and name given at construction. It never reads the response body; start is only logged and
 * finish does nothing.
 */
package com.brirerel.huejieoa.fragment;

import android.text.TextUtils;

import app.http.JsonCallback;

import com.blankj.utilcode.util.LogUtils;

import org.json.JSONObject;

class HeTongJieYueLoadCallback extends JsonCallback {
    final HeTongJieYueFragment heTongFragment;
    final String budgetId;
    final String budgetName;

    HeTongJieYueLoadCallback(HeTongJieYueFragment fragment, String budgetId, String budgetName) {
        this.heTongFragment = fragment;
        this.budgetId = budgetId;
        this.budgetName = budgetName;
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "HeTongJieyueFragment::onBefore");
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The flag becomes true when either the id or the name is null or empty, and false only
        // when both are present.
        if(TextUtils.isEmpty(budgetId) || TextUtils.isEmpty(budgetName)){
            heTongFragment.returnEnabled = true;
        }else{
            heTongFragment.returnEnabled = false;
        }
    }

    @Override
    public void onFinish() {

    }
}
