/*
 * Replaces the fragment's notice list from the response and sets the count badge from the server's
 * total. It caches the raw list JSON under "unread", and once the request finishes it starts the
 * pending-approval load.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Notice;

import app.http.JsonUtils;
import app.http.JsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageNoticeCallback extends JsonCallback {
    final MessageFragment fragment;

    MessageNoticeCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // Cleared first, so each response fully replaces the shown notices.
        fragment.notices.clear();
        JSONArray array = JsonUtils.optJSONArray(json, "list");
        int total = JsonUtils.getInt(json, "records");
        if (array != null) {
            int size = array.length();
            for (int i = 0; i < size; i++) {
                Notice notice = new Notice();
                JSONObject item = JsonUtils.getJSONObjectAt(array, i);
                notice.INN_Date = JsonUtils.getString(item, "INN_Date");
                notice.INN_Title = JsonUtils.getString(item, "INN_Title");
                notice.INN_ID = JsonUtils.getString(item, "INN_ID");
                notice.INN_Channel = JsonUtils.getString(item, "INN_Channel");
                notice.INR_Status = JsonUtils.getString(item, "INR_Status");
                notice.uniqueId = JsonUtils.getString(item, "uniqueId");
                fragment.notices.add(notice);
            }
        }
        // A total of 0 hides the badge; any other value, such as 3, shows the text "3".
        if (total == 0) {
            fragment.tv_notice_count.setVisibility(View.GONE);
        } else {
            fragment.tv_notice_count.setVisibility(View.VISIBLE);
            fragment.tv_notice_count.setText(String.valueOf(total));
        }
        fragment.noticeAdapter.notifyDataSetChanged();
        // Null is stored when the response has no "list" array.
        App.sp.put("unread", array == null ? null : array.toString());
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "MessageFramgent::onBefore");
    }

    @Override
    public void onFinish() {
        // Starting the pending-approval load here makes it begin only after this request reports
        // finish, so the two loads run one after the other.
        fragment.loadPendingApproves();
    }
}
