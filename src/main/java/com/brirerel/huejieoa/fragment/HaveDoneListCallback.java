/*
 * Replaces the fragment's done-approval list with the rows of the response and shows the server's
 * total in tv_yb_total. It then refreshes the adapter and caches the raw list JSON in App.sp under
 * "haveDone".
 */
package com.brirerel.huejieoa.fragment;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;

import app.http.JsonUtils;
import app.http.JsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class HaveDoneListCallback extends JsonCallback {
    final MessageFragment fragment;

    HaveDoneListCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(JSONObject json) {
        // Clearing first makes each response a full replacement, not an appended page.
        fragment.ybApproves.clear();
        JSONArray array = JsonUtils.optJSONArray(json, "list");
        // The total comes from "records", not from the number of rows parsed, so the label can
        // show more than the rows listed.
        int total = JsonUtils.getInt(json, "records");
        if (array != null) {
            int size = array.length();
            for (int i = 0; i < size; i++) {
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
                fragment.ybApproves.add(approve);
            }
        }
        // The label is built by string concatenation, which is why the SetTextI18n lint warning is
        // suppressed on this method.
        fragment.tv_yb_total.setText("共有" + total + "条已办流程");
        fragment.ybAdapter.notifyDataSetChanged();
        // When the response has no "list" array, null is stored under the key instead of JSON
        // text.
        App.sp.put("haveDone", array == null ? null : array.toString());
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "MessageFramgent::onBefore");
    }

    @Override
    public void onFinish() {

    }
}
