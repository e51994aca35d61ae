// Stand-in for the JPush SDK's message receiver base class (JPush is not served): turns a broadcast
// with JPushInterface.ACTION_RECEIVE_MESSAGE (the event in EXTRA_EVENT, the message fields as
// extras) into the callback for that event.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String event = intent.getStringExtra(JPushInterface.EXTRA_EVENT);
        if (event == null) {
            return;
        }
        switch (event) {
            case JPushInterface.EVENT_REGISTER:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.EVENT_CONNECTED:
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTED, false));
                break;
            case JPushInterface.EVENT_MESSAGE:
                if (!JPushInterface.isPushStopped(context)) {
                    onMessage(context, customMessage(intent));
                }
                break;
            case JPushInterface.EVENT_NOTIFICATION_ARRIVED:
                if (!JPushInterface.isPushStopped(context)) {
                    // The arrival only reaches this callback, and no system notification is
                    // posted, unlike the JPush SDK, which shows the notification itself.
                    onNotifyMessageArrived(context, notificationMessage(intent));
                }
                break;
            case JPushInterface.EVENT_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notificationMessage(intent));
                break;
            case JPushInterface.EVENT_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notificationMessage(intent));
                break;
            case JPushInterface.EVENT_MULTI_ACTION_CLICKED:
                onMultiActionClicked(context, intent);
                break;
            case JPushInterface.EVENT_COMMAND:
                CmdMessage cmd = new CmdMessage();
                cmd.cmd = intent.getIntExtra(JPushInterface.EXTRA_CMD, 0);
                cmd.errorCode = intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0);
                cmd.msg = intent.getStringExtra(JPushInterface.EXTRA_CMD_MSG);
                onCommandResult(context, cmd);
                break;
            case JPushInterface.EVENT_ALIAS:
                onAliasOperatorResult(context, jPushMessage(intent));
                break;
            case JPushInterface.EVENT_TAGS:
                onTagOperatorResult(context, jPushMessage(intent));
                break;
            case JPushInterface.EVENT_CHECK_TAG:
                onCheckTagOperatorResult(context, jPushMessage(intent));
                break;
            case JPushInterface.EVENT_MOBILE_NUMBER:
                onMobileNumberOperatorResult(context, jPushMessage(intent));
                break;
            case JPushInterface.EVENT_NOTIFICATION_SETTINGS:
                onNotificationSettingsCheck(context,
                        intent.getBooleanExtra(JPushInterface.EXTRA_NOTIFICATION_ON, true),
                        intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_SOURCE, 0));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notificationMessage(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    private static CustomMessage customMessage(Intent intent) {
        CustomMessage message = new CustomMessage();
        message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        message.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
        message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    private static JPushMessage jPushMessage(Intent intent) {
        String[] tags = intent.getStringArrayExtra(JPushInterface.EXTRA_TAGS);
        Set<String> tagSet = tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags));
        return new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                intent.getStringExtra(JPushInterface.EXTRA_ALIAS), tagSet,
                intent.getStringExtra(JPushInterface.EXTRA_MOBILE_NUMBER));
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
