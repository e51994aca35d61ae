/*
 * Confirm-dialog handler for deleting one attachment, keeping the attachment and its list position
 * from the long press; cancel does nothing.
 */
package com.brirerel.huejieoa.activity;

import android.text.TextUtils;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.ui.dialog.ExitDialog;
import com.brirerel.huejieoa.bean.FuJian;

class HandlerWorkDeleteConfirm implements ExitDialog.ExitCallback {
  final HandlerWorkLongClickListener owner;

  final FuJian attachment;

  final int position;

  HandlerWorkDeleteConfirm(HandlerWorkLongClickListener owner, FuJian attachment,
      int position) {
    this.owner = owner;
    this.attachment = attachment;
    this.position = position;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onConfirm() {
    // With an INA_ID the file is on the server, so row removal waits for the deleteFlowAttach
    // request to succeed.
    if (!TextUtils.isEmpty(attachment.INA_ID)) {
      final String urlIp = ApiUrls.getServerIp();
      final RequestParams params = new RequestParams();
      params.addParam("do", "deleteFlowAttach");
      params.addParam("MFL_ID", owner.activity.approve.MFL_ID);
      params.addParam("MFA_Title", attachment.INA_Title);
      RequestHelper.post(this, urlIp, params, new HandlerWorkDeleteCallback(this));
    } else {
      // Without an id, a file with a local path is removed at once; with neither id nor path,
      // nothing happens.
      if (!TextUtils.isEmpty(attachment.INA_PathName)) {
        owner.activity.attachmentAdapter.remove(position);
      }
    }
  }
}
