/*
 * Long-pressing an attachment row opens a confirm dialog naming the file; its
 * HandlerWorkDeleteConfirm carries the attachment and position so the delete runs only after
 * confirmation.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.brirerel.huejieoa.bean.FuJian;

import app.ui.dialog.ExitDialog;

class HandlerWorkLongClickListener implements OnItemLongClickListener {
  final HandlerWorkActivity activity;

  HandlerWorkLongClickListener(HandlerWorkActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    final FuJian attachment = (FuJian)activity.attachments.get(position);
    ExitDialog dialog = new ExitDialog(activity);
    dialog.setTip("确定要删除文件《" + attachment.INA_Title + "》吗？");
    dialog.setCallback(new HandlerWorkDeleteConfirm(this, attachment, position));
    dialog.show();
    // Returning true marks the long press as handled.
    return true;
  }
}
