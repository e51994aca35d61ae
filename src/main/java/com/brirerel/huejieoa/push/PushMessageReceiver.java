/*
 * Receives JPush callbacks for the app. Tag, alias and tag-check results go to the shared
 * PushEventDispatcher before the base handler runs, and most other events are only logged. When a
 * notification arrives, its extras JSON is parsed as an Approve, stored as an unread NotifyRecord
 * through MessageDao, and then the tray is cleared or the badge is updated. When a notification is
 * opened, the same extras choose a screen by notice type, and the raw JSON is passed to that
 * screen as "dataStr".
 */
package com.brirerel.huejieoa.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.activity.NoticeDetailActivity;
import com.brirerel.huejieoa.activity.WorkSummaryActivity;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;

import app.common.util.HmsPush;
import app.db.message.MessageDao;
import app.db.message.NotifyRecord;

public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The dispatcher sees the result before the JPush base handler; tag and tag-check results
        // keep the same order.
        PushEventDispatcher.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushEventDispatcher.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e("PushMessageReceiver", "[onConnected] " + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom, non-notification messages are only logged, so they are never stored and never
        // count toward the badge.
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Mobile-number results go straight to the base handler without reaching
        // PushEventDispatcher.
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
        Log.e("PushMessageReceiver", "[onNotificationSettingsCheck] isOn:" + b + ",source:" + i);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
        // The extras are the JSON string sent with the notification; the same string is handed to
        // screens when the notification is opened.
        String msgContent = notificationMessage.notificationExtras;
        int notifyId = notificationMessage.notificationId;
        // If parsing yields null, nothing is saved, but the tray or badge step below still runs.
        Approve data = GsonUtils.fromJson(msgContent, Approve.class);
        if (data != null) {
            String noticeType = data.getNotice_Type();
            // The record is keyed on the JPush notification id, starts unread (0) and is stamped
            // with TimeUtils' current time string.
            NotifyRecord notify = new NotifyRecord(
                    notifyId,//通知id
                    noticeType,//类型
                    0,//未读
                    data.getUniqueId(),//uniqueID
                    notificationMessage.notificationTitle,//标题
                    notificationMessage.notificationContent,//内容
                    TimeUtils.getNowString()//时间
            );
            //保存通知
            MessageDao.getInstance().insert(notify);
        }
        // On a device with HMS push every JPush notification in the tray is cleared. Otherwise the app
        // badge is set to the unread count from the database, including any record just inserted,
        // cast to int.
        if (HmsPush.isAvailable()){
            JPushInterface.clearAllNotifications(context);
        }else {
            JPushInterface.setBadgeNumber(App.getApp(), (int) MessageDao.getInstance().getUnreadCount());
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    /**
     * 用户点击通知跳转逻辑
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + message);
        Log.d("PushMessageReceiver", "[MyReceiver] 用户点击打开了通知");
        String msgContent = message.notificationExtras;
        // The payload is parsed again from the notification's extras rather than read from the
        // stored record; a null result opens no screen.
        Approve data = GsonUtils.fromJson(msgContent, Approve.class);
        if (data != null) {
            String noticeType = data.getNotice_Type();
            // A null Notice_Type opens nothing, as do types other than "1",
            // "2" and "4".
            switch (noticeType == null ? "" : noticeType) {
                case "1"://集团审批的工作审批
                    // Integer.parseInt is reached only for "1", so the type passed is always 1
                    // here.
                    Intent intent = new Intent(context, HandlerWorkActivity.class)
                            .putExtra("dataStr", msgContent)
                            .putExtra("type", Integer.parseInt(noticeType));
                    // Starting an activity from this non-Activity context needs NEW_TASK;
                    // CLEAR_TOP removes activities above an existing instance of the target.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case "2"://公告通知
                    // The notice screen also gets the payload's MFL_ID as "id".
                    Intent intentDetail = new Intent(context, NoticeDetailActivity.class)
                            .putExtra("dataStr", msgContent)
                            .putExtra("id", data.getMFL_ID());
                    intentDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentDetail);
                    break;
                case "4"://工作总结
                    // The work summary screen receives only the raw JSON.
                    Intent i = new Intent(context, WorkSummaryActivity.class);
                    i.putExtra("dataStr", msgContent);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                    break;
            }
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        // The registration id is only logged here, not stored or sent.
        Log.e("PushMessageReceiver", "[onRegister] " + s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushEventDispatcher.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
