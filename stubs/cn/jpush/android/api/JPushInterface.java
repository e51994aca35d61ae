// Stand-in for the JPush SDK's JPushInterface (JPush is not served and its push service is not
// reachable here). Push state (stopped, alias, tags, badge, registration id) is kept on the device in
// SharedPreferences; results are delivered as the broadcast that JPushMessageReceiver turns into its
// callbacks, so a push can also be delivered on this machine by sending that broadcast.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import cn.jiguang.api.JCoreInterface;

public class JPushInterface {

    /** The action of every broadcast to the app's JPushMessageReceiver. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /** Which callback a broadcast is for: one of the EVENT_ values. */
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_CONNECTED = "connected";
    public static final String EVENT_MESSAGE = "message";
    public static final String EVENT_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String EVENT_NOTIFICATION_OPENED = "notification_opened";
    public static final String EVENT_NOTIFICATION_DISMISSED = "notification_dismissed";
    public static final String EVENT_MULTI_ACTION_CLICKED = "multi_action_clicked";
    public static final String EVENT_COMMAND = "command";
    public static final String EVENT_ALIAS = "alias";
    public static final String EVENT_TAGS = "tags";
    public static final String EVENT_CHECK_TAG = "check_tag";
    public static final String EVENT_MOBILE_NUMBER = "mobile_number";
    public static final String EVENT_NOTIFICATION_SETTINGS = "notification_settings";

    /** Message fields carried as extras. */
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String EXTRA_MOBILE_NUMBER = "cn.jpush.android.MOBILE_NUMBER";
    public static final String EXTRA_CMD = "cn.jpush.android.CMD";
    public static final String EXTRA_CMD_MSG = "cn.jpush.android.CMD_MSG";
    public static final String EXTRA_NOTIFICATION_ON = "cn.jpush.android.NOTIFICATION_ON";
    public static final String EXTRA_NOTIFICATION_SOURCE = "cn.jpush.android.NOTIFICATION_SOURCE";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_state";
    private static boolean debugMode;

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts push: makes the registration id once per install and reports it to the receiver. */
    public static void init(Context context) {
        JCoreInterface.init(context);
        SharedPreferences prefs = prefs(context);
        String registrationId = prefs.getString("registration_id", null);
        if (registrationId == null) {
            // This registration id is a random 32-character hex string made on the device, unlike
            // the JPush SDK, where its server issues the id.
            registrationId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", registrationId).apply();
        }
        if (debugMode) {
            Log.d(TAG, "init, registration id " + registrationId);
        }
        if (!isPushStopped(context)) {
            // Both events go out at once on each init while push is not stopped, whereas the JPush
            // SDK reports them only after reaching its server.
            send(context, event(context, EVENT_REGISTER).putExtra(EXTRA_REGISTRATION_ID, registrationId));
            send(context, event(context, EVENT_CONNECTED).putExtra(EXTRA_CONNECTED, true));
        }
    }

    public static void stopPush(Context context) {
        // Only a stored flag, which JPushMessageReceiver checks before delivering messages and
        // arrived notifications, whereas the JPush SDK also stops its push connection.
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // The alias is kept locally and answered at once with error code 0, whereas the JPush SDK
        // sends it to its server and reports that server's result, which may be an error.
        prefs(context).edit().putString("alias", alias).apply();
        send(context, event(context, EVENT_ALIAS).putExtra(EXTRA_SEQUENCE, sequence).putExtra(EXTRA_ALIAS, alias)
                .putExtra(EXTRA_ERROR_CODE, 0));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        // Tags go the same way as the alias: kept locally and always reported with error code 0.
        prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
        send(context, event(context, EVENT_TAGS).putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_TAGS, tags.toArray(new String[0])).putExtra(EXTRA_ERROR_CODE, 0));
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static void setBadgeNumber(Context context, int number) {
        // The number is only stored, whereas the JPush SDK sets the launcher badge on devices that
        // support one.
        prefs(context).edit().putInt("badge", number).apply();
    }

    private static Intent event(Context context, String event) {
        return new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName()).putExtra(EXTRA_EVENT, event);
    }

    private static void send(Context context, Intent intent) {
        context.getApplicationContext().sendBroadcast(intent);
    }
}
