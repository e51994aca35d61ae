/*
 * Handles the result of a permission request on TravelExpenseActivity. Once permissions are
 * granted, it starts the photoPicker intent for a result with request code 1. On denial it shows a
 * toast and, in one case, a prompt to open system settings.
 */
package com.brirerel.huejieoa.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.brirerel.huejieoa.R;
import com.brirerel.tbs.utils.LogUtils2;

import java.io.IOException;
import java.util.List;

class TravelCameraPermissionCallback implements BasePermissionActivity.PermissionCallback {

    final TravelExpenseActivity activity;

    TravelCameraPermissionCallback(TravelExpenseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        LogUtils2.error("msg", "权限外全部通过");
        try {
            // createIntent can throw IOException, and starting the intent can throw
            // ActivityNotFoundException when no app handles it; both are logged and nothing is
            // launched. A result comes back to the activity under request code 1.
            Intent intent = activity.photoPicker.createIntent();
            activity.startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException activityNotFoundException){
            LogUtils2.error("No Activity Found to handle Intent", activityNotFoundException.toString());
        }
    }

    @Override
    public void onResult(List<String> permissionsGranted, List<String> permissionsDenied, Boolean hasPermissionDenied) {
        // When hasPermissionDenied is true, a settings prompt with request code 104 is added; both
        // branches show the same denial toast.
        if (hasPermissionDenied) {
            Toast.makeText(activity.mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
            activity.showSettingsDialog(activity.getString(R.string.str_system_setting), 104);
        } else {
            Toast.makeText(activity.mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
        }
    }
}
