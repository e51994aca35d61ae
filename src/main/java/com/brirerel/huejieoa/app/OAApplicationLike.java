/*
 * Acts as a Tinker application delegate that installs MultiDex and Tinker when the base context
 * attaches and sets up Bugly upgrades in onCreate. All Beta fields are set before Bugly.init. They
 * turn on auto init, upgrade checks, Wi-Fi auto download and notifications, use the logo for both
 * icons, add MainActivity to the screens allowed to show the upgrade dialog, and point downloads
 * to a public external folder.
 */
package com.brirerel.huejieoa.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

public class OAApplicationLike extends DefaultApplicationLike {
    public OAApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public static final String APP_ID="YOUR_BUGLY_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        initBugly();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    /**
     * bugly初始化
     */
    private void initBugly() {
        Beta.autoInit = true;//自动启动初始化SDK
        //自动检查更新
        Beta.autoCheckUpgrade = true;
        Beta.largeIconId = R.mipmap.logo;//升级大图标
        Beta.smallIconId = R.mipmap.logo;// 设置升级apk的小图标
        Beta.enableNotification = true;//升级通知
        Beta.autoDownloadOnWifi = true;//设置wifi情况下自动下载
        Beta.canShowUpgradeActs.add(MainActivity.class);// 设置哪些页面可以展示升级界面
        // This resolves to the OADownLoad folder under the public external storage root.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory
                ("OADownLoad");// 自定义的下载路径
        // Debug mode is on here, while App passes false.
        Bugly.init(getApplication(), APP_ID, true);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // This registers on the real Application, because this delegate is not one itself.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }


}
