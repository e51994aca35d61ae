/*
 * Toggles whether the old, new and confirm password fields show their text, in response to a
 * compound button; all three fields always switch together to the same state.
 */
package com.brirerel.huejieoa.activity;

import android.text.InputType;
import android.widget.CompoundButton;

class ModifyPwdVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ModifyPwdActivity activity;

    ModifyPwdVisibilityListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Moves each field's cursor to the end of its current text before the input type changes.
        activity.et_old_pwd.getEditText().setSelection(activity.et_old_pwd.getText().length());
        activity.et_new_pwd.getEditText().setSelection(activity.et_new_pwd.getText().length());
        activity.et_confirm_pwd.getEditText().setSelection(activity.et_confirm_pwd.getText().length());
        // Checked selects the visible-password variation, which shows the characters; unchecked
        // selects the password variation, which masks them. Both keep TYPE_CLASS_TEXT as the input
        // class.
        if (isChecked) {
            activity.et_old_pwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.et_new_pwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.et_confirm_pwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            activity.et_old_pwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.et_new_pwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.et_confirm_pwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
