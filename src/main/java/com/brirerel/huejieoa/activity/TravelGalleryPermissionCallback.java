/*
 * Permission callback for TravelExpenseActivity: when granted it opens PhotoPicker for up to 9
 * photos without a camera tile; on denial it shows a toast and, if a permission is marked
 * never-ask, also shows the system settings dialog under code 104.
 */
package com.brirerel.huejieoa.activity;

import android.widget.Toast;

import com.brirerel.huejieoa.R;
import com.brirerel.tbs.utils.LogUtils2;

import java.util.List;

import me.iwf.photopicker.PhotoPicker;

class TravelGalleryPermissionCallback implements BasePermissionActivity.PermissionCallback {
  final TravelExpenseActivity activity;

  TravelGalleryPermissionCallback(TravelExpenseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted(List<String> list) {
    LogUtils2.error("msg","权限外全部通过");
    // 打开图片选择器
    PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
    builder.setPhotoCount(9);
    builder.setShowCamera(false);
    builder.setPreviewEnabled(true);
    // The picker is started from the activity's mActivity, so its result returns there under
    // request code 233.
    builder.start(activity.mActivity, 233);

  }

  @Override
  public void onResult(List<String> granted, List<String> denied, Boolean isNeverAsk) {
// 拿到授权成功和授权失败的权限
// 是否还有不再提示的权限
    if (isNeverAsk) {
      Toast.makeText(activity.mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
      activity.showSettingsDialog(activity.getString(R.string.str_system_setting), 104);

    } else {

      Toast.makeText(activity.mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
    }
  }
}
