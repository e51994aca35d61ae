/*
 * JSON request callback for the final work submission: it shows the loading dialog on start and,
 * on success, toasts the success string and finishes the activity with a result.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.data.holder.BooleanHolder;
import app.http.JsonCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class WorkSubmitResultCallback extends JsonCallback {
  final WorkSubmitActivity activity;

  WorkSubmitResultCallback(WorkSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(JSONObject response) {
    ToastUtils.showShort((int) R.string.str_op_success);
    this.activity.finishWithResult();
  }

  @Override
  public void onStart() {
    this.activity.showLoadingDialog(null);
  }

  @Override
  public void onFinish() {
    // Runs on every finish, success or failure, so the submit button is usable again after any
    // outcome.
    this.activity.tv_submit.setEnabled(true);
    this.activity.dismissLoadingDialog();
  }

  @Override
  public void onFailure(String error) {
    // Default failure handling runs first; then the server's already-handled message posts
    // BooleanHolder(true) on the default EventBus and closes the screen without a result.
    super.onFailure(error);
    if ("该流程已经被办理".equals(error)) {
      EventBus.getDefault().post(new BooleanHolder(true));
      this.activity.finish();
    }
  }
}
