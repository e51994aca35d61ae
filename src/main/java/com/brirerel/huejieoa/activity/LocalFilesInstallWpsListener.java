/*
 * Dialog button handler that asks the system to open a fixed APK download address.
 */
package com.brirerel.huejieoa.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class LocalFilesInstallWpsListener implements DialogInterface.OnClickListener {
    final LocalFilesActivity activity;

    LocalFilesInstallWpsListener(LocalFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("http://dl.op.wpscdn.cn/dl/wps/mobile/apk/moffice_10.9.1_2052_cn00563_multidex_ff55315e45.apk");
        // ACTION_VIEW with an http URI hands the link to whatever app handles such links; if none
        // exists, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.activity.startActivity(intent);
    }
}
