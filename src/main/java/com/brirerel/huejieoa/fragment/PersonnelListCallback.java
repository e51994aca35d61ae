/*
 * Fills the personnel fragment's contact list from a JSON response. It builds one Constact per
 * object in the "list" array and tags each with the upper-cased pinyin of the person's name. It
 * then sorts the contacts with PinyinComparator and tells the adapter to redraw.
 */
package com.brirerel.huejieoa.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Constact;

import app.common.base.util.PinyinComparator;
import app.common.base.util.PinyinUtils;
import app.http.JsonCallback;
import app.http.JsonUtils;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class PersonnelListCallback extends JsonCallback {
    final PersonnelFragment personnelFragment;

    PersonnelListCallback(PersonnelFragment fragment) {
        this.personnelFragment = fragment;
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "PersonnelFragment::onBefore");
    }

    @Override
    public void onSuccess(JSONObject data) {
        // Clearing first means each response replaces the contacts instead of adding to them.
        personnelFragment.contacts.clear();
        JSONArray array = JsonUtils.optJSONArray(data, "list");
        // If the "list" array is missing, the contacts stay empty, but the sort and refresh still
        // run, so the screen shows an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Constact user = new Constact();
                JSONObject json = JsonUtils.getJSONObjectAt(array, i);
                // Array entries that are not objects are skipped instead of being added as blank
                // contacts.
                if (json != null) {
                    user.SFU_ID = JsonUtils.getString(json, "SFU_ID");
                    user.SFU_Name = JsonUtils.getString(json, "SFU_Name");
                    user.SFD_Name = JsonUtils.getString(json, "SFD_Name");

                    String pinyin = PinyinUtils.toPinyin(user.SFU_Name);// 汉字转拼音
                    // The tag holds the whole upper-cased string returned for the name, not just
                    // its first letter.
                    user.tag = pinyin.toUpperCase();// 将拼音全部转换为大写

                    personnelFragment.contacts.add(user);
                }
            }
        }

        Collections.sort(personnelFragment.contacts, new PinyinComparator());
        // The adapter is told to redraw only after sorting, so it draws the final order.
        personnelFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
    }
}
