/*
 * Checks the new-password pair on each edit for ResetPwdActivity. It strips spaces, compares
 * setPwdNew with setPwdOld, and shows or hides the mismatch message. It enables btnReset only when
 * both fields match, are non-empty and tvPwdDescribe is GONE.
 */
package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brirerel.huejieoa.R;

class ResetPwdWatcher implements TextWatcher {

    final ResetPwdActivity activity;

    ResetPwdWatcher(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        //是否包含空格
        if (str.contains(" ")) {
            str = str.replace(" ", "");
            activity.setPwdNew.getEditText().setText(str);
            activity.setPwdNew.getEditText().setSelection(str.length());
        } else if (!TextUtils.isEmpty(str) && !activity.setPwdNew.getText().equals(activity.setPwdOld.getText())) {//第一次密码与第二次密码是否相同
            activity.tv_confirm_pwd_describe.setVisibility(View.VISIBLE);
            activity.tv_confirm_pwd_describe.setText("两次输入密码不一致");
            activity.btnReset.setEnabled(false);  //设置是否可点击状态
            //设置按钮背景颜色
            activity.btnReset.setBackgroundColor(activity.getResources().getColor(R.color.login_btn_press));
        } else {
            // Reached on empty text or matching fields. Empty text also fails the inner check, so
            // the button ends up disabled while the message is hidden.
            int visibility = activity.tvPwdDescribe.getVisibility();

            if (activity.setPwdNew.getText().equals(activity.setPwdOld.getText()) && !TextUtils.isEmpty(activity.setPwdNew.getText()) && visibility == View.GONE) {
                activity.btnReset.setEnabled(true);  //设置是否可点击状态
                //设置按钮背景颜色
                activity.btnReset.setBackground(activity.getResources().getDrawable(R.drawable.login_button_click));
            } else {
                activity.btnReset.setEnabled(false);  //设置是否可点击状态
                //设置按钮背景颜色
                activity.btnReset.setBackgroundColor(activity.getResources().getColor(R.color.login_btn_press));
            }
            activity.tv_confirm_pwd_describe.setVisibility(View.GONE);
        }
    }
}
