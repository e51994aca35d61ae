package com.brirerel.huejieoa.fragment;

import app.ui.dialog.ExitDialog;

/**
 * Exit-dialog callback: confirming calls the fragment's requestLogout, and cancelling does
 * nothing.
 */
class MineTokenCallback implements ExitDialog.ExitCallback {
  final MineFragment fragment;

  MineTokenCallback(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    fragment.requestLogout();
  }

  @Override
  public void onCancel() {

  }
}
