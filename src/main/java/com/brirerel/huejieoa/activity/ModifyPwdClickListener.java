/*
 * On tap, hides the keyboard and checks the three password fields in order. It stops at the first
 * failing rule with a toast, and calls changePassword only when every check passes.
 */
package com.brirerel.huejieoa.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

class ModifyPwdClickListener implements View.OnClickListener {
  final ModifyPwdActivity activity;

  ModifyPwdClickListener(ModifyPwdActivity target) {
    activity = target;
  }

  @Override
  public void onClick(View view) {
    KeyboardUtils.hideSoftInput(activity);
    String oldPwd = activity.et_old_pwd.getText();
    String newPwd = activity.et_new_pwd.getText();
    String confirmPwd = activity.et_confirm_pwd.getText();
    if( TextUtils.isEmpty(oldPwd) ) {
      ToastUtils.showShort("请输入原密码");
      return;
    }
    if( TextUtils.isEmpty(newPwd) ) {
      ToastUtils.showShort("请输入新密码");
      return;
    }
    // An empty confirmation fails here, because newPwd is already known to be non-empty.
    if( !newPwd.equals(confirmPwd) ) {
      ToastUtils.showShort("两次输入的新密码不一致");
      return;
    }
    if( oldPwd.equals(newPwd) ) {
      ToastUtils.showShort("新密码与原密码不能相同");
      return;
    }
    // Accepted lengths are 8 to 19. A 7-character or 20-character password is rejected, while 8
    // characters pass.
    if( (newPwd.length() <= 7) || (newPwd.length() >= 20) ) {
      ToastUtils.showShort("新密码长度大于7小于20");
      return;
    }
    activity.changePassword(oldPwd, newPwd);
  }
}
