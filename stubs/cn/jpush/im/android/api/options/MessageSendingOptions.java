// Stands in for the JMessage IM SDK (not served): options of a sent message.
package cn.jpush.im.android.api.options;

/**
 * Unlike the SDK class, this stub has no setters, so each option keeps its default.
 */
public class MessageSendingOptions {
    private boolean showNotification = true;
    private boolean retainOffline = true;
    private boolean customNotificationEnabled;
    private String notificationTitle = "";
    private String notificationText = "";
    private String notificationAtPrefix = "";
    private boolean needReadReceipt;

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isRetainOffline() {
        return retainOffline;
    }

    public boolean isCustomNotficationEnabled() {
        return customNotificationEnabled;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getNotificationAtPrefix() {
        return notificationAtPrefix;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }
}
