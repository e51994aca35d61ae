/*
 * Base activity that wraps EasyPermissions so subclasses can request a set of permissions with one
 * callback. requestPermission answers at once when every permission is already held. Otherwise it
 * stores the callback and the requested array under the request code and starts a system or
 * rationale request. The EasyPermissions result methods look up both maps by that code to reply: a
 * full grant calls onGranted, and a denial calls onResult with the denied/granted split and a
 * permanent-denial flag. getResources resets the configuration to defaults on every call.
 */
package com.brirerel.huejieoa.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.brirerel.huejieoa.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BasePermissionActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
  /**
   * Requested permissions keyed by request code. The map is created on the first request and never
   * cleared, so a reused code overwrites the earlier entry.
   */
  private Map<Integer, String[]> pendingPermissions = null;

  private Map<Integer, PermissionCallback> requestCallbacks = null;

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // onGranted fires only when the granted count equals the count requested for that code.
    // Example: asking for 2 and getting 1 skips this, and that outcome reaches onPermissionsDenied
    // instead.
    if (this.requestCallbacks != null && this.requestCallbacks.containsKey(Integer.valueOf(requestCode)) &&
            this.pendingPermissions != null && this.pendingPermissions.containsKey(Integer.valueOf(requestCode)) &&
            ((String[])this.pendingPermissions.get(Integer.valueOf(requestCode))).length == perms.size())
      this.requestCallbacks.get(Integer.valueOf(requestCode)).onGranted(Arrays.asList(this.pendingPermissions.get(Integer.valueOf(requestCode))));
  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    // A fresh default Configuration replaces the current one each time resources are read, so
    // settings such as a non-default font scale are not applied.
    Configuration config = new Configuration();
    config.setToDefaults();
    resources.updateConfiguration(config, resources.getDisplayMetrics());
    return resources;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // EasyPermissions turns the raw system result into calls to onPermissionsGranted or
    // onPermissionsDenied on this activity.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  protected void requestPermission(String rationale, int requestCode, String[] permissions, PermissionCallback callback) {
    // When everything is already held, the callback runs immediately and nothing is stored in the
    // maps.
    if (EasyPermissions.hasPermissions(this, permissions)) {
      callback.onGranted(Arrays.asList(permissions));
    } else {
      if (this.requestCallbacks == null) {
        this.requestCallbacks = new HashMap<>();
      }
      this.requestCallbacks.put(Integer.valueOf(requestCode), callback);
      if (this.pendingPermissions == null) {
        this.pendingPermissions = new HashMap<>();
      }
      this.pendingPermissions.put(Integer.valueOf(requestCode), permissions);
      // With no rationale, the system request is made directly; otherwise EasyPermissions shows
      // the rationale first.
      if (TextUtils.isEmpty(rationale)) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
          simulateGrant(this, requestCode, permissions);
        } else {
          ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
      } else {
        EasyPermissions.requestPermissions(this, rationale, requestCode, permissions);
      }
    }
  }

  /**
   * Builds an EasyPermissions dialog that sends the user to the app settings. The title is a fixed
   * string, the buttons use the setting and cancel string resources, and requestCode is carried
   * back with the activity result.
   */
  protected void showSettingsDialog(String rationale, int requestCode) {
    AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
    builder.setTitle("提示");
    builder.setRationale(rationale);
    builder.setPositiveButton(getString(R.string.setting));
    builder.setNegativeButton(getString(R.string.cancel));
    builder.setRequestCode(requestCode);
    builder.build().show();
  }

  // Reports every requested permission as granted to the EasyPermissions callbacks.
  private void simulateGrant(BasePermissionActivity host, int requestCode, String[] permissions) {
    // The array starts zero-filled, and 0 equals PackageManager.PERMISSION_GRANTED, so every entry
    // reads as granted.
    int[] grantResults = new int[permissions.length];
    // Writes 0 into each slot; once the index passes the end, it dispatches the result and
    // returns.
    for (int i = 0;; i++) {
      if (i >= permissions.length) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, host);
        return;
      }
      grantResults[i] = 0;
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> denied) {
    // Acts only for codes registered through requestPermission.
    if (this.requestCallbacks != null && this.requestCallbacks.containsKey(Integer.valueOf(requestCode)) &&
            this.pendingPermissions != null && this.pendingPermissions.containsKey(Integer.valueOf(requestCode))) {
      // granted is the requested array minus the denied list. Example: requested {A,B,C} with
      // denied {B} gives granted {A,C}.
      ArrayList<String> granted = new ArrayList<>();
      for (String permission : this.pendingPermissions.get(Integer.valueOf(requestCode))) {
        if (!denied.contains(permission))
          granted.add(permission);
      }
      // The flag is true when at least one denied permission was refused with "don't ask again",
      // so only the settings screen can grant it.
      if (EasyPermissions.somePermissionPermanentlyDenied(this, denied)) {
        this.requestCallbacks.get(Integer.valueOf(requestCode)).onResult(denied, granted, Boolean.valueOf(true));
        return;
      }
      this.requestCallbacks.get(Integer.valueOf(requestCode)).onResult(denied, granted, Boolean.valueOf(false));
    }
  }

  /**
   * Reply for requestPermission: onGranted receives the full requested list, and onResult receives
   * the denied list, the granted list and the permanent-denial flag.
   */
  protected static interface PermissionCallback {
    public void onGranted(List<String> permissions);

    public void onResult(List<String> denied, List<String> granted, Boolean permanentlyDenied);
  }
}
