/*
 * Sets the unread-count badge on the app icon and builds the notifications that carry the count on
 * Android 8.0 and later. setBadge is the entry point: it resolves the launcher activity name,
 * clamps the count and dispatches by manufacturer name to one of the private setters. Several
 * setters fall back to updateBadge when their provider call throws. The notification manager, the
 * badge channel, the launcher class name and an async query handler are static and filled lazily
 * on first use. All calls share them.
 */
package app.common.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.GsonUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.LiuChengActivity;
import com.brirerel.huejieoa.activity.NoticeActivity;
import com.brirerel.huejieoa.activity.WorkSummaryActivity;
import com.brirerel.huejieoa.app.App;

import java.util.List;

import app.db.message.NotifyRecord;

public class BadgeUtil {
    /**
     * Created lazily by buildBadgeNotification. PostBadgeNotification uses it without a check, so
     * a notification must have been built before one is posted.
     */
    static NotificationManager notificationManager;
    private static AsyncQueryHandler queryHandler;
    /**
     * Cached result of getLauncherClassName. Once it is non-empty it is returned without another
     * lookup.
     */
    private static String launcherClassName;

    /**
     * On Android 8.0 and later the badge is a notification built with no record, so it uses the
     * default title and text. Older versions get a generic badge broadcast, and any exception
     * while sending it is swallowed.
     */
    private static void updateBadge(Context context, int count) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PostBadgeNotification(buildBadgeNotification(context, count, 0, null), count);
        } else {
            try {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", launcherClassName);
                context.sendBroadcast(intent);
            } catch (Exception e) {
            }
        }
    }

    private static void sendHtcBadge(Context context, int count) {
        try {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Tries a content provider call first. If the provider is missing and the call throws, it
     * falls back to updateBadge.
     */
    private static void setOppoBadge(Context context, int count) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", count);
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", (String) null, extras);
        } catch (Exception e) {
            updateBadge(context, count);
        }
    }

    /**
     * Looks up this package's row in the badge provider. If a row exists its count is updated;
     * otherwise a new row with package, launcher class and count is inserted. The cursor is closed
     * in finally on every path, including the fallback to updateBadge.
     */
    private static void setSamsungBadge(Context context, int count) {
        Uri mUri = Uri.parse("content://com.sec.badge/apps");
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(mUri, new String[]{"_id"}, "package"+"=?",
                    new String[]{context.getPackageName()}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getColumnIndex("_id");
                ContentValues contentValues = new ContentValues();
                contentValues.put("badgeCount", count);
                resolver.update(mUri, contentValues, "_id"+"=?", new String[]{String.valueOf(cursor.getInt(id))});
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("package", context.getPackageName());
                contentValues.put("class", launcherClassName);
                contentValues.put("badgeCount", count);
                resolver.insert(mUri, contentValues);
            }
        } catch (Exception e) {
            updateBadge(context, count);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * The handler is created once and reused, and the insert runs asynchronously. If starting the
     * insert throws, a broadcast is sent instead. In that broadcast a count of 0 sets SHOW_MESSAGE
     * to false and MESSAGE to an empty string.
     */
    private static void setSonyBadge(Context context, int count) {
        if (queryHandler == null) {
            queryHandler = new QueryHandler(context.getContentResolver());
        }

        try {
            ContentValues cv = new ContentValues();
            cv.put("badge_count", count);
            cv.put("package_name", context.getPackageName());
            cv.put("activity_name", launcherClassName);
            queryHandler.startInsert(0, null, Uri.parse("content://com.sonymobile.home.resourceprovider/badge"), cv);
        } catch (Exception e) {
            Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", (count > 0));
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClassName);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count > 0 ? count : ""));
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
            context.sendBroadcast(intent);
        }
    }


    private static void setVivoBadge(Context context, int count) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", launcherClassName);
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }

    /**
     * This setter has no exception handling, unlike setOppoBadge, so a failing provider call
     * propagates to the caller of setBadge.
     */
    private static void setZukBadge(Context context, int count) {
        Bundle extra = new Bundle();
        extra.putInt("app_badge_count", count);
        context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", (String) null, extra);
    }


    /**
     * Returns without doing anything when no launcher activity for this package is found or when
     * the manufacturer string is empty. badgeType is only passed on to the delayed updater.
     */
    public static void setBadge(Context context, int count, int badgeType) {
        if (TextUtils.isEmpty(BadgeUtil.getLauncherClassName(context))) {
            Log.e("BadgerUtil", "launcherClassName==null");
            return;
        }
        // Negative counts become positive and values above 99 are capped: -5 gives 5, and 150
        // gives 99.
        count = Math.min(Math.abs(count), 99);
        // Matching uses contains on the lower-cased name and the branches are tried in order, so
        // the first name that matches wins. Manufacturers that match none of them use the generic
        // updateBadge.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (TextUtils.isEmpty(manufacturer)) {
            return;
        }

        if (manufacturer.contains("huawei")) {
            // no badge update for Huawei

        } else if (manufacturer.contains("xiaomi")) {
            // Clears the app's push notifications now and runs the badge update one second later
            // on the calling thread's looper.
            JPushInterface.clearAllNotifications(App.getApp());
            BadgeUtil.updateBadgeDelayed(context, count, badgeType);

        } else if (manufacturer.contains("sony")) {
            setSonyBadge(context, count);

        } else if (manufacturer.contains("zuk")) {
            setZukBadge(context, count);

        } else if (manufacturer.contains("samsung")) {
            setSamsungBadge(context, count);

        } else if (manufacturer.contains("htc")) {
            sendHtcBadge(context, count);

        } else if (manufacturer.contains("vivo")) {
            setVivoBadge(context, count);

        } else if (manufacturer.contains("oppo")) {
            setOppoBadge(context, count);

        } else {
            updateBadge(context, count);

        }
    }

    /**
     * The first call also creates the notification manager and, on Android 8.0 and later, a
     * low-importance "badge" channel with badges enabled. Later calls reuse both. Without a record
     * the default title and text are used. With a record, its type picks the screen to open: "1"
     * opens LiuChengActivity with type 1, "2" opens NoticeActivity and "4" opens
     * WorkSummaryActivity. Any other type gets no content intent.
     */
    static Notification buildBadgeNotification(Context context, int count, int badgeType, NotifyRecord record) {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String channelId = "badge";
                NotificationChannel mChannel = new NotificationChannel(channelId, "badge", NotificationManager.IMPORTANCE_LOW);
                mChannel.setShowBadge(true);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        androidx.core.app.NotificationCompat.Builder mBuilder = new androidx.core.app.NotificationCompat.Builder(context, "badge");
        String type = "";
        String title = "未读消息提醒";
        String content = "您有未读消息待查看，点我查看";
        if (record != null) {
            type = record.type;
            title = record.msgTitle;
            content = record.msgContent;
        }
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        mBuilder.setSmallIcon(R.mipmap.logo);

        // The record is passed as JSON under dataStr. Its notificationId is the PendingIntent
        // request code, so different records keep separate intents, and FLAG_CANCEL_CURRENT
        // replaces an earlier intent with the same id.
        if (record!=null) {
            switch (type) {
                case "1":
                    Intent intent = new Intent(context, LiuChengActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("dataStr", GsonUtils.toJson(record));
                    PendingIntent pendingIntent =
                            PendingIntent.getActivity(
                                    context, record.notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    mBuilder.setContentIntent(pendingIntent);
                    break;
                case "2":
                    Intent intent2 = new Intent(context, NoticeActivity.class);
                    intent2.putExtra("dataStr", GsonUtils.toJson(record));
                    PendingIntent pendingIntent2 =
                            PendingIntent.getActivity(
                                    context, record.notificationId, intent2, PendingIntent.FLAG_CANCEL_CURRENT);
                    mBuilder.setContentIntent(pendingIntent2);
                    break;
                case "4":
                    Intent intent3 = new Intent(context, WorkSummaryActivity.class);
                    intent3.putExtra("dataStr", GsonUtils.toJson(record));
                    PendingIntent pendingIntent3 =
                            PendingIntent.getActivity(
                                    context, record.notificationId, intent3, PendingIntent.FLAG_CANCEL_CURRENT);
                    mBuilder.setContentIntent(pendingIntent3);
                    break;
            }
        }

        mBuilder.setBadgeIconType(1);
        // setNumber carries the clamped count for the launcher badge. Auto-cancel removes the
        // notification when it is tapped.
        mBuilder.setNumber(count);
        mBuilder.setAutoCancel(true);
        return mBuilder.build();
    }

    /**
     * Always cancels the previous badge notification under the fixed id 10 first. A count of 0
     * therefore just clears it, and a positive count replaces it instead of stacking a second one.
     */
    private static void PostBadgeNotification(Notification notification, int badgeCount) {
        notificationManager.cancel(10);
        if (badgeCount > 0) {
            notificationManager.notify(10, notification);
        }
    }

    /**
     * Sends package, launcher class and count through its own provider call, and only logs if that
     * call fails.
     */
    public static void setHuaweiBadge(Context context, int count) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcherClassName);
            extra.putInt("badgenumber", count);
            context.getContentResolver().call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            Log.e("BadgerUtil", e.getMessage());
        }
    }


    /**
     * Queries all launcher activities and takes the first whose package matches this app's,
     * compared case-insensitively. Returns null when none matches; that result is not cached, so
     * the query runs again on the next call.
     */
    public static String getLauncherClassName(Context context) {
        if (!TextUtils.isEmpty(launcherClassName)) {
            return launcherClassName;
        }
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(launchIntent, 0);
        for (ResolveInfo resolveInfo : activities) {
            if (context.getPackageName().equalsIgnoreCase(resolveInfo.activityInfo.applicationInfo.packageName)) {
                launcherClassName = resolveInfo.activityInfo.name;
                break;
            }
        }
        return launcherClassName;
    }

    private static void updateBadgeDelayed(Context context, int count, int badgeType) {
        // new Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new BadgeUpdater(context, badgeType, count), 1000);
    }
}
