/*
 * Handles the string response to a notice-publishing rights check. It prints the raw response and
 * parses its integer "code". A code of 200 opens PublishNoticeActivity and 201 shows a
 * no-permission toast.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.PublishNoticeActivity;

import http.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class PublishNoticeResponseCallback extends StringCallback {
    final WorkFragment workFragment;

    PublishNoticeResponseCallback(WorkFragment fragment) {
        this.workFragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        System.out.println(response);
        try {
            JSONObject obj = new JSONObject(response);
            int code = obj.getInt("code");
            // Any other code does nothing. A body that is not JSON, or that lacks "code", raises a
            // JSONException that is only printed.
            if (code == 200) {
                workFragment.startActivity(new Intent(workFragment.getActivity
                        (), PublishNoticeActivity.class));
            } else if (code == 201) {
                ToastUtils.showLong(R.string.str_no_news_permission);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception e) {

    }
}
