/*
 * Checks for an app update and downloads the APK. checkVersion fetches update info with a GET and
 * reports through VersionCheckCallback. Given a Version from that result, downloadUpdate validates
 * the target path, deletes any old copy, makes sure the folder exists, then starts a POST whose
 * body ApkDownloadCallback writes to disk. Both requests are tagged with the activity.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.VersionCallback;
import com.brirerel.huejieoa.bean.Version;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;

public class VersionPresenter implements CostApi {

    private Activity activity;

    public VersionPresenter(Activity activity) {
        this.activity = activity;
    }

    public void checkVersion(VersionCallback callback) {
        Request builder = OkGo.get("https://updates.example/oa/apk/update.json")
                .tag(activity);

        ((GetRequest) builder).execute(new VersionCheckCallback(this, callback));
    }

    public void downloadUpdate(Version version, VersionCallback callback) {

        // The APK goes to the DownLoad folder under external storage, named by the version's apk
        // name.
        String apkPath = Environment.getExternalStorageDirectory().getPath() + "/DownLoad";
        File dir = new File(apkPath);

        String destFileName = version.getApkName();
        File newFile = new File(apkPath + "/" + destFileName);
        // Rejects names that resolve outside the folder. With a base of /sdcard/DownLoad, an apk
        // name of ../x.apk resolves to /sdcard/x.apk and fails the prefix test, so a toast is
        // shown and nothing is downloaded.
        if (!isInsideDir(dir, newFile)) {
            ToastUtils.showShort(R.string.str_download_failed_file_not_exist);
            return;
        }
        if (newFile.exists()) {
            // An older file with the same name is removed first; the result of delete is not
            // checked.
            newFile.delete();
        }

        if (!dir.exists()) {
            if (dir.mkdirs()) {
                startDownload(version, callback, apkPath, destFileName);
            } else {
                // If mkdirs fails, no download starts and the user is asked to retry.
                ToastUtils.showLong("创建下载目录失败，请重试");
            }
        } else {
            startDownload(version, callback, apkPath, destFileName);
        }

    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // Appending the separator stops a sibling such as /sdcard/DownLoadX from passing the
            // prefix test. An IOException from resolving either path counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void startDownload(Version version, VersionCallback versionCallback, String apkPath, String destFileName) {
        Request builder = OkGo.post(version.getUrl())
                .tag(activity);

        PostRequest request = (PostRequest) builder;
        // The apk name becomes the saved file name, and destFileName, the same value, is the name
        // reported back to the view.
        request.execute(new ApkDownloadCallback(this, apkPath, version.getApkName(), versionCallback, destFileName));
    }
}
