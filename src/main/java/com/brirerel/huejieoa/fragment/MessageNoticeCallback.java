package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Notice;

import app.http.e_2;
import app.http.g_2;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageNoticeCallback extends g_2 {
    final MessageFragment fragment;

    MessageNoticeCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(JSONObject json) {
        // Cleared first, so each response replaces the notices rather than appending to them.
        fragment.notices.clear();
        JSONArray array = e_2.a(json, "list");
        int total = e_2.d(json, "records");
        if (array != null) {
            int size = array.length();
            for (int i = 0; i < size; i++) {
                Notice notice = new Notice();
                JSONObject item = e_2.b(array, i);
                notice.INN_Date = e_2.f(item, "INN_Date");
                notice.INN_Title = e_2.f(item, "INN_Title");
                notice.INN_ID = e_2.f(item, "INN_ID");
                notice.INN_Channel = e_2.f(item, "INN_Channel");
                notice.INR_Status = e_2.f(item, "INR_Status");
                notice.uniqueId = e_2.f(item, "uniqueId");
                fragment.notices.add(notice);
            }
        }
        // The badge shows the server's records count, not the number of rows parsed. A count of
        // zero hides it.
        if (total == 0) {
            fragment.tv_notice_count.setVisibility(View.GONE);
        } else {
            fragment.tv_notice_count.setVisibility(View.VISIBLE);
            fragment.tv_notice_count.setText(String.valueOf(total));
        }
        fragment.noticeAdapter.notifyDataSetChanged();
        // Caches the raw list as a string under "unread"; stores null when the response had no
        // list.
        App.sp.put("unread", array == null ? null : array.toString());
    }

    @Override
    public void b() {
        LogUtils.e("Loading", "MessageFramgent::onBefore");
    }

    /**
     * Starts the pending-approval load from this callback, after the notice handling.
     */
    @Override
    public void c() {
        fragment.loadPendingApproves();
    }
}
