/*
 * Turns one page of the approval-list response into Approve items and appends them to the
 * fragment's list. It then refreshes the adapter, the empty placeholder and the recycler view's
 * paging state. The server's "records" value is the full total and decides whether more pages can
 * be loaded.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Approve;

import app.http.JsonUtils;
import app.http.JsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class ApproveListCallback extends JsonCallback {
    final ApproveFragment fragment;

    ApproveListCallback(ApproveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A missing "list" gives null, so no rows are added, but the page counter still advances
        // below.
        JSONArray array = JsonUtils.optJSONArray(json, "list");
        int total = JsonUtils.getInt(json, "records");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Approve approve = new Approve();
                JSONObject item = JsonUtils.getJSONObjectAt(array, i);
                approve.MFI_DataID = JsonUtils.getString(item, "MFI_DataID");
                approve.SFU_Name = JsonUtils.getString(item, "SFU_Name");
                approve.MWF_Name = JsonUtils.getString(item, "MWF_Name");
                approve.MFL_Title = JsonUtils.getString(item, "MFL_Title");
                approve.MIN_GetTime = JsonUtils.getString(item, "MIN_GetTime");
                approve.MFL_ID = JsonUtils.getString(item, "MFL_ID");
                approve.MWF_Code = JsonUtils.getString(item, "MWF_Code");
                approve.SFU_PhotoData = JsonUtils.getString(item, "SFU_PhotoData");
                approve.SFU_Sex = JsonUtils.getString(item, "SFU_Sex");
                // Rows are appended, not replaced, so earlier pages stay in place.
                fragment.approves.add(approve);
            }
        }
        fragment.adapter.notifyDataSetChanged();
        if (fragment.approves.isEmpty()) {
            fragment.empty_layout.setVisibility(View.VISIBLE);
        } else {
            fragment.empty_layout.setVisibility(View.GONE);
        }
        // Example: total 25 with pages of 10. After two pages the size is 20, so load-more stays
        // on. The third page brings the size to 25 and marks no more.
        fragment.page++;
        fragment.recycleView.setNoMore(fragment.approves.size() >= total);
        fragment.recycleView.setLoadMoreEnabled(fragment.approves.size() < total);
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "ApproveFragment::onBefore");

    }

    @Override
    public void onFinish() {
        LogUtils.e("Loading", "ApproveFragment::onComplete");
    }
}
