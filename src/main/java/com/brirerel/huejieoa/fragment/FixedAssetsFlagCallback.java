/*
 * Reads a flag from the response's "list" object and sets up the procurement radio section to
 * match. The section can be editable, read-only or hidden.
 */
package com.brirerel.huejieoa.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.R;

import app.http.JsonUtils;
import app.http.JsonCallback;

import org.json.JSONObject;

class FixedAssetsFlagCallback extends JsonCallback {
    final FixedAssetsProcurementFragment fragment;

    FixedAssetsFlagCallback(FixedAssetsProcurementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "FixedAssetsProcurementFragment::onBefore");
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONObject object = JsonUtils.getJSONObject(json, "list");
        // Flag 1 makes the group editable, flag 2 makes it read-only, and any other value hides
        // the section.
        int flag = JsonUtils.getInt(object, "flag");
        switch (flag) {
            case 1:
                fragment.ll_cg.setVisibility(View.VISIBLE);
                // Only this branch attaches a listener, so only here does the user's choice reach
                // updateStock.
                fragment.rg_cg.setOnCheckedChangeListener(new ProcurementCheckedChangeListener(this));
                break;
            case 2:
                fragment.ll_cg.setVisibility(View.VISIBLE);
                // The group and both buttons are disabled so the shown answer cannot be changed.
                fragment.rg_cg.setEnabled(false);
                fragment.rb_cg_no.setEnabled(false);
                fragment.rb_cg_yes.setEnabled(false);
                // oepFinished "Y", in any letter case, checks yes; any other non-empty value
                // checks no. An empty or null value leaves the check as it is.
                if (!TextUtils.isEmpty(fragment.oepFinished)) {
                    fragment.rg_cg.check(fragment.oepFinished.equalsIgnoreCase("Y") ?
                            R.id.rb_cg_yes : R.id.rb_cg_no);
                }
                break;
            default:
                fragment.ll_cg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFinish() {

    }
}
