// Stands in for the JMessage IM SDK (not served): the signed-in user of this device and the client's
// settings, kept in the SDK's preferences.
package cn.jpush.im.android;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.api.JCoreInterface;

public final class ClientInfo {
    private static final String PREFS = "jmessage_client";

    private ClientInfo() {
    }

    private static SharedPreferences prefs() {
        return Config.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Context getContext() {
        return Config.context;
    }

    /** The IM user id of the signed-in user, 0 when no one is signed in. */
    public static long getUid() {
        return Config.context == null ? 0L : prefs().getLong("uid", 0L);
    }

    public static long getUserId() {
        return getUid();
    }

    public static String getUserName() {
        return Config.context == null ? null : prefs().getString("user_name", null);
    }

    public static String getAppKey() {
        return JCoreInterface.getAppKey();
    }

    /** Records the signed-in user. */
    public static void setUser(long uid, String userName) {
        prefs().edit().putLong("uid", uid).putString("user_name", userName).apply();
    }

    /** Forgets the signed-in user. */
    public static void clearUser() {
        prefs().edit().remove("uid").remove("user_name").apply();
    }

    public static int getNoDisturbGlobal() {
        return prefs().getInt("no_disturb_global", 0);
    }

    public static int getNotificationFlags() {
        return prefs().getInt("notification_flags", 7);
    }

    public static void setContactSyncFlag(int flag) {
        prefs().edit().putInt("contact_sync_flag", flag).apply();
    }

    /** Stores the global no-disturb setting answered by a settings request. */
    public static void update(int noDisturbGlobal) {
        prefs().edit().putInt("no_disturb_global", noDisturbGlobal).apply();
    }

    public static void saveReportedSdkVersion(String version) {
        prefs().edit().putString("reported_sdk_version", version).apply();
    }
}
