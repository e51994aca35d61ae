/*
 * Loads the nodes a work item can be sent back to and fills the submit screen's picker data with
 * them. On success it relabels the two title fields for back-node selection and clears the user
 * field. It then appends one Constact per entry of the response's list array to contacts, and that
 * node's name to popupItems.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Constact;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class WorkBackNodeCallback extends JsonCallback {
    final WorkSubmitActivity activity;

    WorkBackNodeCallback(WorkSubmitActivity activity) {
        super();

        this.activity=activity;
    }

    @Override
    public void onStart() {
        // Only logs at request start; this callback shows no loading indicator.
        LogUtils.e("Loading", "WorkSubmitActivity::onBefore");
    }

    @Override
    public void onSuccess(JSONObject object) {
        // A missing list gives null and nothing is added. This method never clears popupItems or
        // contacts, so each call appends after any earlier entries.
        JSONArray data = JsonUtils.optJSONArray(object, "list");
        activity.tv_title_bm.setText("回退节点：");
        activity.tv_title_yh.setText("回退用户：");
        activity.tv_bljs.setText(R.string.str_plz_select_back_node);
        activity.tv_blyh.setText("");
        activity.tv_blyh.setHint("");

        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject node = JsonUtils.getJSONObjectAt(data, i);

                Constact contact = new Constact();
                contact.MFN_ID = JsonUtils.getString(node, "MFN_ID");
                contact.MFN_Name = JsonUtils.getString(node, "MFN_Name");
                contact.SFU_ID = JsonUtils.getString(node, "SFU_ID");
                contact.SFU_Name = JsonUtils.getString(node, "SFU_Name");

                // Both lists grow together here, so popupItems index i names the node added to
                // contacts at the same step.
                activity.popupItems.add(contact.MFN_Name);
                activity.contacts.add(contact);
            }
        }
    }

    @Override
    public void onFinish() {
    }
}
