/*
 * Reads a count and a week label from the response and shows them in tv_gzxj_count and
 * tv_gzxj_week.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonUtils;
import app.http.JsonCallback;

import org.json.JSONObject;

class WeekCountCallback extends JsonCallback {
    final MessageFragment fragment;

    WeekCountCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        int count = JsonUtils.getInt(json, "count");
        String week = JsonUtils.getString(json, "week");
        // Without an attached activity there is nothing to post to, so the update is skipped.
        if (fragment.getActivity() != null) {
            // runOnUiThread keeps the view changes on the main thread, whichever thread delivered
            // the response.
            this.fragment.getActivity().runOnUiThread(() -> {
                // A count above zero, such as 4, shows "4". Zero or less hides the badge; the week
                // text is set in both cases.
                if (count > 0) {
                    fragment.tv_gzxj_count.setText(String.valueOf(count));
                    fragment.tv_gzxj_count.setVisibility(View.VISIBLE);
                } else {
                    fragment.tv_gzxj_count.setVisibility(View.GONE);
                }
                fragment.tv_gzxj_week.setText(week);
            });
        }
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "MessageFramgent::onBefore");
    }

    @Override
    public void onFinish() {

    }
}
