// Stands in for the JMessage IM SDK (not served): SDK-wide settings, set when the SDK starts.
package cn.jpush.im.android;

import android.content.Context;

import cn.jpush.im.android.database.ConversationManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class Config {
    public static Context context;
    public static boolean notificationDisabled;
    /** The conversation now on screen (its key), whose messages raise no notification. */
    public static String currentChattingTarget;
    public static String moduleName = "jmessage";
    public static int moduleVersion = 1;
    private static final AtomicInteger unreadCount = new AtomicInteger();

    private Config() {
    }

    public static int getUnreadCount() {
        return unreadCount.get();
    }

    public static void addUnreadCount(int delta) {
        unreadCount.addAndGet(delta);
    }

    /** Counts the unread messages of all conversations again. */
    public static void refresh() {
        ConversationManager.countUnread(unreadCount);
    }

    /** A no-disturb setting changed: the unread total (which leaves such conversations out) is counted again. */
    public static void refreshNoDisturb() {
        refresh();
    }
}
