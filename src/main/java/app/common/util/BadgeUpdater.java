package app.common.util;

import android.app.Notification;
import android.content.Context;

/**
 * The delayed Xiaomi branch of BadgeUtil.setBadge: the launcher reads the count from a badge
 * notification, so the old one is cancelled and a new one is posted when the count is positive.
 */
class BadgeUpdater implements Runnable {
    final Context context;
    final int badgeType;
    final int count;

    BadgeUpdater(Context context, int badgeType, int count) {
        this.context = context;
        this.badgeType = badgeType;
        this.count = count;
    }

    @Override
    public void run() {
        Notification notification = BadgeUtil.buildBadgeNotification(context, count, badgeType, null);
        // The fixed id 10 is the one badge notification BadgeUtil keeps.
        BadgeUtil.notificationManager.cancel(10);
        if (count > 0) {
            BadgeUtil.notificationManager.notify(10, notification);
        }
    }
}
