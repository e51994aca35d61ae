package com.brirerel.huejieoa.view;

import android.app.Activity;

import app.common.util.AlertDialogs;

/**
 * Explains how the weekly work plan is filled in; opened from the question mark on that screen.
 */
public class InstructionDialog {

    public static void showInstructionDialog(Activity activity) {
        String content = "请为本周每一天选择工作安排：本地、市外、出差或其他，可在备注中补充说明，然后提交。";
        AlertDialogs.showAlertDialog(activity, "填写说明", 0, content, "", "知道了", "", null, null, null, true);
    }
}
