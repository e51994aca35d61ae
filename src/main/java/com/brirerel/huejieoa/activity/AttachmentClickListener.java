/*
 * Handles taps on the travel expense attachment list; fast repeated taps are ignored. For an
 * attachment that has a server ID while a travel expense is loaded, it makes sure the download
 * directory exists and builds the target file from the attachment title. It then hands the request
 * to TravelExpenseActivity.confirmDownload. Otherwise it opens the attachment's local path
 * directly.
 */
package com.brirerel.huejieoa.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.FuJian;

import app.common.util.AppUtils2;

import java.io.File;
import java.io.IOException;

class AttachmentClickListener implements ItemClickListener {
    final TravelExpenseActivity activity;

    AttachmentClickListener(TravelExpenseActivity travelExpenseActivity) {
        this.activity = travelExpenseActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!AppUtils2.isFastClick()) {
            // The adapter mixes item types, so only rows whose type is TYPE_ATTACH_ITEM are
            // treated as attachments; other rows fall through and do nothing.
            DataModel model = (DataModel) activity.attachAdapter.getData().get(position);
            if (model.type == DataModel.TYPE_ATTACH_ITEM) {
                FuJian fuJian = (FuJian) model.object;
                if (activity.travelExpense != null && !TextUtils.isEmpty(fuJian.INA_ID)) {
                    File dir = new File(AppUtils2.getDownloadDir());
                    if (!dir.exists()) {
                        // mkdirs is called inside the log message, so the directory is created
                        // here and the log records whether creation succeeded.
                        LogUtils.e(new StringBuilder().append("mkdir : ").append(dir.mkdirs()).toString());
                    }
                    File file = new File(AppUtils2.getDownloadDir() + "/" + fuJian.INA_Title);
                    // A title such as "../x" would resolve outside the download directory; in that
                    // case the tap ends here and no download is offered.
                    if (!isInsideDir(dir, file)) {
                        return;
                    }
                    // Any earlier file with the same title is removed before the download is
                    // offered.
                    if (file.exists()) {
                        file.delete();
                    }
                    TravelExpenseActivity travelExpenseActivity = activity;
                    TravelExpenseActivity.confirmDownload(travelExpenseActivity, dir, fuJian, file, activity.travelExpense);
                } else if (!TextUtils.isEmpty(fuJian.INA_PathName)) {
                    activity.openFile(new File(fuJian.INA_PathName));
                }
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * Canonical paths resolve ".." and symlinks before the prefix test. The trailing separator
     * keeps a sibling such as ".../Download2/a" from matching the base ".../Download". An
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


}
