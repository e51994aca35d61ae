/*
 * Handles the contact list reply for ContactFragment. The raw JSON is cached in App.sp under
 * "contact", the fragment parses it, and then the contact adapter is refreshed. onStart only logs
 * and onFinish does nothing.
 */
package com.brirerel.huejieoa.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.app.App;

import app.http.JsonCallback;

import org.json.JSONObject;

class ContactLoadCallback extends JsonCallback {
    final ContactFragment fragment;

    ContactLoadCallback(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject result) {
        App.sp.put("contact", result.toString());

        fragment.parseContacts(result);
        fragment.contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "ContactFragment::onBefore");
    }

    @Override
    public void onFinish() {
    }
}
