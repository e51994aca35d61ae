/*
 * Keeps the approval form in step with the chosen opinion radio: each choice stores its opinion
 * text in signResult, resets the opinion field and hint, and updates the submit and tv_banjie
 * buttons.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.brirerel.huejieoa.R;

class HandlerWorkRadioListener implements RadioGroup.OnCheckedChangeListener {
  final HandlerWorkActivity activity;

  HandlerWorkRadioListener(HandlerWorkActivity activity) {
    this.activity = activity;
  }

  /**
   * Submit is hidden only when banjieType is 3; its label is 办结 at an End node, else 完成 in finish
   * state, else 提交; tv_banjie is only ever shown here, never hidden.
   */
  private void refreshSubmitButton() {
    activity.tv_submit.setVisibility(activity.banjieType == 3?View.GONE:View.VISIBLE);
    if (activity.nodeState.equals("End")) {
      activity.tv_submit.setText("办结");
    } else if (activity.btnState.equals("finish")) {
      activity.tv_submit.setText("完成");
    } else {
      activity.tv_submit.setText("提交");
    }
    if (activity.hasBanjie) {
      activity.tv_banjie.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.tv_ty:
        activity.signResult = "同意";
        activity.et_spyj.setText("同意");
        activity.et_spyj.setHint("请输入审批意见");
        refreshSubmitButton();
        break;
      case R.id.tv_bty:
        activity.signResult = "不同意";
        activity.et_spyj.setText("");
        activity.et_spyj.setHint("请输入回退原因");
        // Rejecting always shows submit labeled 回退 and hides tv_banjie, regardless of banjieType.
        activity.tv_submit.setVisibility(View.VISIBLE);
        activity.tv_submit.setText("回退");
        activity.tv_banjie.setVisibility(View.GONE);
        break;
      case R.id.tv_other:
        activity.signResult = "其他";
        activity.et_spyj.setText("");
        activity.et_spyj.setHint("");
        refreshSubmitButton();
        break;
    }
  }
}
