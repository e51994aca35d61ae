package app.common.util;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/**
 * Installs the update that VersionPresenter downloaded into the DownLoad folder of external
 * storage.
 */
public class ApkInstaller {

    /**
     * Opens the system installer for the newest .apk in the download folder.
     */
    public static void install() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/DownLoad");
        File[] files = dir.listFiles((d, name) -> name.toLowerCase().endsWith(".apk"));
        File apk = null;
        if (files != null) {
            for (File file : files) {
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
