/*
 * JSON request callback for the work-submit screen that shows the loading dialog on start and
 * hides it on finish.
 */
package com.brirerel.huejieoa.activity;

import app.http.JsonCallback;

import org.json.JSONObject;

class ExecuteInfoSaveCallback extends JsonCallback {
  final WorkSubmitActivity activity;

  ExecuteInfoSaveCallback(WorkSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(JSONObject response) {
    // Success chains straight into submitWorkFlow, so this class starts the submission only after
    // this request succeeds.
    this.activity.submitWorkFlow();
  }

  @Override
  public void onStart() {
    this.activity.showLoadingDialog(null);
  }

  @Override
  public void onFinish() {
    this.activity.dismissLoadingDialog();
  }
}
