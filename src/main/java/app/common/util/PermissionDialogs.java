/*
 * Shows two permission prompts over the foreground activity through AlertDialogs. Both use the
 * system alert title and OK and Cancel buttons, and neither can be closed by the back key or an
 * outside touch. Icon 0 is never shown, because the title is non-empty.
 */
package app.common.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.brirerel.huejieoa.R;

public class PermissionDialogs {

    /**
     * OK asks the permission request to run again, and Cancel reports onCancel to the callback. A
     * null msg falls back to the default rationale string.
     */
    public static void showRationaleDialog(PermissionHelper.PermissionCallback callback, PermissionUtils.OnRationaleListener.ShouldRequest request, String msg) {
        Activity activity = ActivityUtils.getTopActivity();
        AlertDialogs.showAlertDialog(activity, activity.getString(android.R.string.dialog_alert_title), 0,
                msg == null ? activity.getResources().getString(R.string.permission_rationale_message) : msg, null,
                activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel),
                null, view -> request.again(true), view -> callback.onCancel(), false);
    }

    /**
     * OK opens the app's system settings page, and Cancel reports onCancel. Either button closes
     * the dialog.
     */
    public static void showDeniedForeverDialog(PermissionHelper.PermissionCallback callback) {
        Activity activity = ActivityUtils.getTopActivity();
        AlertDialogs.showAlertDialog(activity, activity.getString(android.R.string.dialog_alert_title), 0,
                activity.getResources().getString(R.string.permission_denied_forever_message), null,
                activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel),
                null, view -> PermissionUtils.launchAppDetailsSettings(), view -> callback.onCancel(), false);
    }
}
