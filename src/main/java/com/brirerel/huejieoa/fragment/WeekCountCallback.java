package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import app.http.e_2;
import app.http.g_2;

import org.json.JSONObject;

class WeekCountCallback extends g_2 {
    final MessageFragment fragment;

    WeekCountCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(JSONObject json) {
        int count = e_2.d(json, "count");
        String week = e_2.f(json, "week");
        // Skipped when the fragment is detached, since getActivity() then returns null.
        if (fragment.getActivity() != null) {
            // Values are read before posting, and the views are touched on the UI thread. A count
            // of zero or below hides the badge.
            this.fragment.getActivity().runOnUiThread(() -> {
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
    public void b() {
        LogUtils.e("Loading", "MessageFramgent::onBefore");
    }

    @Override
    public void c() {

    }
}
