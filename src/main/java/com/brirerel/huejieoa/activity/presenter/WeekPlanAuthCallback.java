/*
 * Turns the JSON reply of the weekly plan permission check into a call on IndexCallback. Network
 * failures and JSON that cannot be parsed go to onError. Codes 301, 302 and 303 trigger
 * DepartmentUtils.logout with no callback. Any other code reaches onIndexChanged.
 */
package com.brirerel.huejieoa.activity.presenter;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.brirerel.huejieoa.activity.callback.IndexCallback;

import app.common.util.DepartmentUtils;
import http.callback.StringCallback;

class WeekPlanAuthCallback extends StringCallback {
    final AuthChecker checker;
    final IndexCallback callback;

    WeekPlanAuthCallback(AuthChecker checker, IndexCallback callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.callback.onError(e.getMessage());
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Parsed as an int first, so a code such as "abc" throws JSONException and lands in
            // onError before any comparison.
            int code = jsonObject.getInt("code");
            if ("302".equals(jsonObject.getString("code"))) {
                DepartmentUtils.logout();
            } else if ("301".equals(jsonObject.getString("code"))) {
                DepartmentUtils.logout();
            } else if ("303".equals(jsonObject.getString("code"))) {
                DepartmentUtils.logout();
            } else {
                // Example: a reply of {"code":1} gives onIndexChanged(1), while {"code":302} logs
                // out.
                this.callback.onIndexChanged(code);
            }
        } catch (JSONException exception) {
            this.callback.onError(exception.getMessage());
        }

    }
}
