/*
 * Once PermissionHelper grants the permission, this dials the contact through
 * ContactDetailActivity.dialPhone. A refusal does nothing.
 */
package com.brirerel.huejieoa.activity;

import app.common.util.PermissionHelper;

class ContactPhonePermissionCallback implements PermissionHelper.PermissionCallback {
  final ContactDetailActivity activity;

  ContactPhonePermissionCallback(ContactDetailActivity target) {
    activity = target;
  }

  @Override
  public void onGranted() {
    activity.dialPhone();
  }

  @Override
  public void onCancel() {
    // Empty
  }
}
