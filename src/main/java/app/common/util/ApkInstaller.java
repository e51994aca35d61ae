package app.common.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Installs the update that VersionPresenter downloaded into the DownLoad folder of external
 * storage.
 */
public class ApkInstaller {

    /**
     * Opens the system installer for the newest .apk of this app in the download folder.
     */
    public static void install() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/DownLoad");
        File[] files = dir.listFiles((d, name) -> name.toLowerCase().endsWith(".apk"));
        File apk = null;
        if (files != null) {
            PackageManager pm = Utils.getApp().getPackageManager();
            for (File file : files) {
                PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);
                if (info == null || !AppUtils.getAppPackageName().equals(info.packageName)) {
                    continue;
                }
                if (apk == null || file.lastModified() > apk.lastModified()) {
                    apk = file;
                }
            }
        }
        if (apk == null) {
            ToastUtils.showShort("安装包不存在，请重新下载");
            return;
        }
        AppUtils.installApp(apk);
    }
}
