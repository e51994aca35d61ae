/*
 * Turns the JSON reply of the report permission check into a call on IndexCallback. Transport
 * failures and unparseable replies reach onError with the exception message. Codes 301, 302 and
 * 303 log the user out and leave the callback uncalled. Any other code is passed on through
 * onIndexSelected.
 */
package com.brirerel.huejieoa.activity.presenter;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.brirerel.huejieoa.activity.callback.IndexCallback;

import app.common.util.DepartmentUtils;
import http.callback.StringCallback;

class ReportAuthCallback extends StringCallback {
    final AuthChecker checker;
    final IndexCallback callback;

    ReportAuthCallback(AuthChecker checker, IndexCallback callback) {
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
            // getInt runs before the string checks, so a code that is not a number throws
            // JSONException and ends in onError.
            int code = jsonObject.getInt("code");
            // getString also accepts a numeric code, so 302 in the JSON becomes "302" here; quoted
            // and unquoted codes match alike.
            if ("302".equals(jsonObject.getString("code"))) {
                DepartmentUtils.logout();
            } else if ("301".equals(jsonObject.getString("code"))) {
                DepartmentUtils.logout();
            } else if ("303".equals(jsonObject.getString("code"))) {
                DepartmentUtils.logout();
            } else {
                this.callback.onIndexSelected(code);
            }
        } catch (JSONException exception) {
            this.callback.onError(exception.getMessage());
        }

    }
}
