/*
 * Turns a raw string reply into the JSON object under data.list and hands it to onJsonResult. A
 * failed request and an unparseable reply both end with onError carrying a message, followed by
 * onFailure carrying the exception.
 */
package com.brirerel.huejieoa.activity.presenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.lzy.okgo.model.Response;

/**
 * 获取数据接口回调
 */
class ProcessDetailCallback extends ResponseConverter<String> {
    ExpenseCallback listener;
    final ApproveApi owner;

    ProcessDetailCallback(ApproveApi model, ExpenseCallback listener) {
        this.owner = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        listener.onError(ErrorParser.parse((Exception) response.getException()));
        listener.onFailure(response.getException());
    }

    @Override
    public void onSuccess(Response<String> response) {
        final String repo = response.body();
        JSONObject json;
        try {
            // Throws JSONException when the body is not JSON or has no object at data then list,
            // for example a reply whose list is an array.
            json = new JSONObject(repo).getJSONObject("data").getJSONObject("list");
            listener.onJsonResult(json);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError("数据解析失败");
            listener.onFailure(e);
        }
    }
}
