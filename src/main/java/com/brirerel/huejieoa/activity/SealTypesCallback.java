/*
 * Fills SealApplyUseActivity's sealTypeList from the seal type reply. Each entry of the reply's
 * "list" array becomes a CheckBean built from its SFC_Name and SFC_ID. onStart only logs and
 * onFinish does nothing.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.CheckBean;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class SealTypesCallback extends JsonCallback {
  final SealApplyUseActivity activity;

  SealTypesCallback(SealApplyUseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "SealApplyUseActivity::onBefore");
  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onSuccess(JSONObject result) {
    // A missing "list" adds nothing. Unlike SealListCallback, the list is not cleared first, so a
    // second reply appends every type again after the first ones.
    JSONArray listArray = JsonUtils.optJSONArray(result, "list");
    if (listArray != null) {
      for (int i = 0; i < listArray.length(); i++) {
        JSONObject obj = JsonUtils.getJSONObjectAt(listArray, i);
        CheckBean checkBean = new CheckBean(JsonUtils.getString(obj, "SFC_Name"),
            JsonUtils.getString(obj, "SFC_ID"));
        activity.sealTypeList.add(checkBean);
      }
    }
  }
}
