/*
 * Opens the tapped notice attachment. The click first checks storage permission and asks for it
 * when missing. openFile then creates the download folder if needed and builds the target path
 * from the attachment title. It rejects any path that resolves outside that folder, deletes an old
 * copy and hands off to confirmDownload.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.brirerel.huejieoa.bean.FuJian;

import app.common.util.AppUtils2;
import app.common.util.PermissionHelper;

import java.io.File;
import java.io.IOException;

class NoticeDetailItemClickListener implements AdapterView.OnItemClickListener {

    final NoticeDetailActivity activity;

    NoticeDetailItemClickListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int p, long id) {

        boolean isGranted = PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");

        if(!isGranted){//没有存储权限
            //申请存储权限
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
            // openFile runs only from onGranted; if the user cancels, the tap has no effect.
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！", new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    openFile(p);
                }

                @Override
                public void onCancel() {

                }
            }, permissions);
        }else{
            openFile(p);
        }

    }

    final void openFile(int p){

        //文件存储路径
        File rootDir = new File(AppUtils2.getDownloadDir());
        if(!rootDir.exists()){
            LogUtils.e("mkdir : " + rootDir.mkdirs());
        }

        final FuJian fj = activity.attachments.get(p);

        File file = new File(AppUtils2.getDownloadDir() + "/" + fj.INA_Title);
        // A title with parent segments can resolve outside rootDir. Comparing canonical paths
        // catches this: a title such as '../x' yields a path that does not start with the folder
        // prefix, so nothing is opened.
        if (!isWithin(rootDir, file)) {
            LogUtils.e("invalid file name : " + fj.INA_Title);
            return;
        }
        // A file already at that path is removed before confirmDownload runs.
        if (file.exists()) {
            file.delete();
        }

        NoticeDetailActivity.confirmDownload(activity, rootDir, fj, file);
    }

    private static boolean isWithin(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator is appended so that a sibling folder such as /dl2 does not match base
            // /dl. A failure to resolve either path counts as outside.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
