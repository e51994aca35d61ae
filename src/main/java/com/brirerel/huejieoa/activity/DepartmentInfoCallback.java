/*
 * Fills DepartmentDetailActivity's contact list from a server reply. Each object in the "list"
 * array becomes a Constact, and the adapter is refreshed. onStart only logs.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Constact;

import app.http.JsonCallback;
import app.http.JsonUtils;
import app.common.base.util.PinyinUtils;

import org.json.JSONArray;
import org.json.JSONObject;

  class DepartmentInfoCallback extends JsonCallback
{
    final DepartmentDetailActivity activity;

    DepartmentInfoCallback(DepartmentDetailActivity departmentdetailactivity)
    {
        super();
        activity = departmentdetailactivity;
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        JSONArray jsonarray = JsonUtils.optJSONArray(jsonobject, "list");
        // The list is cleared before the null check, so a reply without "list" empties the screen
        // instead of keeping the old rows.
        activity.contacts.clear();
        Constact constact;
        JSONObject item;
        if (jsonarray != null)
        {
            for (int i = 0; i < jsonarray.length(); i++)
            {
                constact = new Constact();
                item = JsonUtils.getJSONObjectAt(jsonarray, i);
                // Null elements are skipped, so the list can hold fewer contacts than the array
                // length.
                if (item == null)
                {
                    continue;
                }
                constact.SFU_Name = JsonUtils.getString(item, "SFU_Name");
                constact.SFU_ID = JsonUtils.getString(item, "SFU_ID");
                constact.SFD_Name = JsonUtils.getString(item, "SFD_Name");
                constact.SF_PostName = JsonUtils.getString(item, "SF_PostName");
                constact.SFU_PhotoData = JsonUtils.getString(item, "SFU_PhotoData");
                // tag holds the upper-cased pinyin of the member's name.
                constact.tag = PinyinUtils.toPinyin(constact.SFU_Name).toUpperCase();
                constact.setSFU_Sex(JsonUtils.getString(item, "SFU_Sex"));
                activity.contacts.add(constact);
            }

        }
        // This runs after every successful reply, including an empty one, so the view always
        // matches contacts.
        activity.contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart()
    {
        LogUtils.e("Loading", "DepartmentDetailActivity::onBefore");
    }

    @Override
    public void onFinish(){}
}
