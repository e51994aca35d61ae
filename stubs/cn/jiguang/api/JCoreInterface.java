// Stand-in for the JCore SDK's JCoreInterface (JCore is not served): the app key comes from the
// app's manifest meta-data JPUSH_APPKEY, the user id is made once per install and kept on the device.
package cn.jiguang.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.security.SecureRandom;

public class JCoreInterface {

    private static Context appContext;

    /** Called by JPushInterface.init. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getAppKey() {
        if (appContext == null) {
            return null;
        }
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("JPUSH_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static long getUid() {
        if (appContext == null) {
            return 0;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("jcore_state", Context.MODE_PRIVATE);
        long uid = prefs.getLong("uid", 0);
        if (uid == 0) {
            uid = 1 + (new SecureRandom().nextLong() >>> 1) % 9_999_999_999L;
            prefs.edit().putLong("uid", uid).apply();
        }
        return uid;
    }
}
