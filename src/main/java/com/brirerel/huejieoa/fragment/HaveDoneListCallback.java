package com.brirerel.huejieoa.fragment;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;

import app.http.e_2;
import app.http.g_2;

import org.json.JSONArray;
import org.json.JSONObject;

class HaveDoneListCallback extends g_2 {
    final MessageFragment fragment;

    HaveDoneListCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void a(JSONObject json) {
        // Replaces rather than appends: the done list is cleared before parsing.
        fragment.ybApproves.clear();
        JSONArray array = e_2.a(json, "list");
        int total = e_2.d(json, "records");
        if (array != null) {
            int size = array.length();
            for (int i = 0; i < size; i++) {
                Approve approve = new Approve();
                JSONObject item = e_2.b(array, i);
                approve.MFI_DataID = e_2.f(item, "MFI_DataID");
                approve.SFU_Name = e_2.f(item, "SFU_Name");
                approve.MWF_Name = e_2.f(item, "MWF_Name");
                approve.MFL_Title = e_2.f(item, "MFL_Title");
                approve.MIN_GetTime = e_2.f(item, "MIN_GetTime");
                approve.MFL_ID = e_2.f(item, "MFL_ID");
                approve.MWF_Code = e_2.f(item, "MWF_Code");
                approve.SFU_PhotoData = e_2.f(item, "SFU_PhotoData");
                approve.SFU_Sex = e_2.f(item, "SFU_Sex");
                fragment.ybApproves.add(approve);
            }
        }
        // Shows the server's records value, e.g. 37 gives 共有37条已办流程, even if fewer rows arrived.
        fragment.tv_yb_total.setText("共有" + total + "条已办流程");
        fragment.ybAdapter.notifyDataSetChanged();
        // Caches the raw list under "haveDone"; stores null when the list is absent.
        App.sp.put("haveDone", array == null ? null : array.toString());
    }

    @Override
    public void b() {
        LogUtils.e("Loading", "MessageFramgent::onBefore");
    }

    @Override
    public void c() {

    }
}
