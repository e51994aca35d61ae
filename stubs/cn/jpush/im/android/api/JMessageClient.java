// Stands in for the JMessage IM SDK (not served): its entry point. No IM server exists here, so the SDK
// works on this machine: the signed-in user is kept in the client settings (ClientInfo), conversations
// and messages in the stand-in's store (ImStore), and a sent message is answered here as a server would
// answer it (a server message id and time) and so marked sent. Receivers registered here get events
// through the SDK's event bus (their onEvent methods).
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.Config;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.ImStore;
import cn.jpush.im.android.database.SQLiteDatabaseHelper;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class JMessageClient {
    private static final String SDK_VERSION = "local-1.0";
    private static final AtomicLong serverMessageIds = new AtomicLong(System.currentTimeMillis());

    private JMessageClient() {
    }

    /** Starts the SDK (from the application's start). */
    public static void init(Context context) {
        Config.context = context.getApplicationContext();
    }

    public static String getSdkVersionString() {
        return SDK_VERSION;
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }

    /** Signs the user in on this machine (there is no IM server to check a password with). */
    public static void login(String userName, String password, BasicCallback callback) {
        if (!CallbackUtils.checkInitialized("login")) {
            CallbackUtils.doCallback(callback, CallbackUtils.CODE_NOT_INITIALIZED, "the IM SDK is not started");
            return;
        }
        if (userName == null || userName.isEmpty()) {
            CallbackUtils.doCallback(callback, 871301, "user name is empty");
            return;
        }
        ClientInfo.setUser(ImStore.userId(userName, ClientInfo.getAppKey()), userName);
        CallbackUtils.doCallback(callback, 0, "");
    }

    /** The signed-in user, null when no one is signed in. */
    public static UserInfo getMyInfo() {
        long uid = ClientInfo.getUid();
        if (uid == 0L) {
            return null;
        }
        UserEntity me = new UserEntity();
        me.setUserID(uid);
        me.setUserName(ClientInfo.getUserName());
        me.setAppKey(ClientInfo.getAppKey());
        return me;
    }

    /** Signs the user out; the stored conversations stay for the next sign-in. */
    public static void logout() {
        if (Config.context == null) {
            return;
        }
        ClientInfo.clearUser();
        SQLiteDatabaseHelper.reset();
    }

    public static List<Conversation> getConversationList() {
        if (!CallbackUtils.checkPreconditions("getConversationList", null)) {
            return null;
        }
        return new ArrayList<Conversation>(ImStore.conversations(ClientInfo.getUid()));
    }

    public static int getAllUnReadMsgCount() {
        if (!CallbackUtils.checkPreconditions("getAllUnReadMsgCount", null)) {
            return 0;
        }
        int count = 0;
        for (InternalConversation conversation : ImStore.conversations(ClientInfo.getUid())) {
            if (!conversation.isNoDisturb()) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        return count;
    }

    /** The stored single conversation with the user, null if there is none. */
    public static Conversation getSingleConversation(String userName) {
        if (!CallbackUtils.checkPreconditions("getSingleConversation", null)) {
            return null;
        }
        return ImStore.findConversation(ClientInfo.getUid(), ConversationType.single, userName,
                ClientInfo.getAppKey());
    }

    /** The single conversation with the user, made (and stored) if there is none yet. */
    public static Conversation createSingleConversation(String userName) {
        if (!CallbackUtils.checkPreconditions("createSingleConversation", null)) {
            return null;
        }
        return ImStore.getOrCreateConversation(ClientInfo.getUid(), ConversationType.single, userName,
                ClientInfo.getAppKey());
    }

    /** Sends a message made by Conversation.createSendMessage. */
    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    /**
     * Sends the message. With no IM server, it is answered here: it gets a server message id and the
     * time of sending, its status becomes send_success and it becomes its conversation's latest message.
     * The callback (if any) is told the result.
     */
    public static void sendMessage(Message message, BasicCallback callback) {
        if (message == null || !CallbackUtils.checkPreconditions("sendMessage", callback)) {
            return;
        }
        InternalConversation conversation = ImStore.findConversation(ClientInfo.getUid(), message.getTargetType(),
                message.getTargetID(), message.getTargetAppKey());
        if (conversation == null) {
            CallbackUtils.doCallback(callback, 871300, "no conversation for the message");
            return;
        }
        CallbackUtils.setMessageSentCallback(message.getTargetID(), message.getTargetAppKey(),
                message.getTargetType(), message.getId(), callback);
        long ctime = System.currentTimeMillis();
        conversation.setServerMessageId(message, serverMessageIds.incrementAndGet());
        conversation.setMessageCreateTime(message, ctime);
        conversation.updateMessageStatus(message, MessageStatus.send_success);
        conversation.updateSentMessageInfo(message.getServerMessageId(), ctime);
        CallbackUtils.doMessageSentCallback(message.getTargetID(), message.getTargetAppKey(),
                message.getTargetType(), message.getId(), 0, "");
    }
}
