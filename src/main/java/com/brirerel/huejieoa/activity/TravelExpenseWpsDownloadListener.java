/*
 * Dialog button handler that opens a fixed installer download address through an ACTION_VIEW
 * intent, so the system chooses an app, typically a browser, to fetch it; it does not check which
 * button was pressed.
 */
package com.brirerel.huejieoa.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class TravelExpenseWpsDownloadListener implements DialogInterface.OnClickListener {
  final TravelExpenseActivity activity;

  TravelExpenseWpsDownloadListener(TravelExpenseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Uri uri = Uri.parse("https://dl.op.wpscdn.cn/dl/wps/mobile/apk/moffice_10.9.1_2052_cn00563_multidex_ff55315e45.apk");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    activity.startActivity(intent);
  }
}
