package com.brirerel.huejieoa.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.R;

import app.http.e_2;
import app.http.g_2;

import org.json.JSONObject;

class FixedAssetsFlagCallback extends g_2 {
    final FixedAssetsProcurementFragment fragment;

    FixedAssetsFlagCallback(FixedAssetsProcurementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b() {
        LogUtils.e("Loading", "FixedAssetsProcurementFragment::onBefore");
    }

    @Override
    public void a(JSONObject json) {
        // The flag is read from the "list" object, not from the top level.
        JSONObject object = e_2.e(json, "list");
        int flag = e_2.d(object, "flag");
        // Flag 1 shows the section as editable, 2 shows it read-only with the saved choice, and
        // any other value hides it.
        switch (flag) {
            case 1:
                fragment.ll_cg.setVisibility(View.VISIBLE);
                fragment.rg_cg.setOnCheckedChangeListener(new ProcurementCheckedChangeListener(this));
                break;
            case 2:
                fragment.ll_cg.setVisibility(View.VISIBLE);
                fragment.rg_cg.setEnabled(false);
                fragment.rb_cg_no.setEnabled(false);
                fragment.rb_cg_yes.setEnabled(false);
                // An empty oepFinished leaves nothing checked. "Y" in either case checks yes; any
                // other value checks no.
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
    public void c() {

    }
}
