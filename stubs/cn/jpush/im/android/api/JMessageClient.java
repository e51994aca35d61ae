// Stands in for the JMessage IM SDK (not served): its entry point. No IM server exists here, so the SDK
// works on this machine: the signed-in user, conversations and messages live in the local store that the
// SDK's own DAO classes (cn.jpush.im.android.database) manage; a sent message is stored, answered on this
// machine through the SDK's own send task (SendMessageTask) and so marked sent. Events go through the
// SDK's event bus to the receivers registered here (their onEvent methods).
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.Config;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.MessageNotifier;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.InternalMessage;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.database.SQLiteDatabaseHelper;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.helpers.PendingSendCache;
import cn.jpush.im.android.message.chatroom.MessageRetractTask;
import cn.jpush.im.android.message.chatroom.Packet;
import cn.jpush.im.android.message.chatroom.RequestTask;
import cn.jpush.im.android.message.chatroom.SendMessageTask;
import cn.jpush.im.android.network.protocol.ChatRoomProtos;
import cn.jpush.im.android.network.protocol.MessageProtos;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.MessageFactory;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class JMessageClient {
    private static final String SDK_VERSION = "local-1.0";
    private static final AtomicLong requestIds = new AtomicLong(System.currentTimeMillis());
    private static final AtomicLong serverMessageIds = new AtomicLong(System.currentTimeMillis());

    private JMessageClient() {
    }

    /** Starts the SDK (from the application's start). */
    public static void init(Context context) {
        Config.context = context.getApplicationContext();
        MessageNotifier.getInstance().start2();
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

    /** The IM user id of a user name: the stored one, else one made from the name. */
    private static long uidOf(String userName) {
        long stored = UserInfoManager.getUserIdByName(userName, ClientInfo.getAppKey());
        return stored != 0L ? stored : (userName.hashCode() & 0x7fffffffL) + 1L;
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
        ClientInfo.setUser(uidOf(userName), userName);
        MessageNotifier.getInstance().start2();
        CallbackUtils.doCallback(callback, 0, "");
    }

    /** The signed-in user, null when no one is signed in. */
    public static UserInfo getMyInfo() {
        long uid = ClientInfo.getUid();
        if (uid == 0L) {
            return null;
        }
        UserEntity me = UserInfoManager.getInstance().getUser(uid);
        if (me == null) {
            me = new UserEntity();
            me.setUserID(uid);
            me.setUserName(ClientInfo.getUserName());
            me.setAppKey(ClientInfo.getAppKey());
        }
        return me;
    }

    /** Signs the user out: the session and the in-memory caches go, the stored conversations stay. */
    public static void logout() {
        if (Config.context == null) {
            return;
        }
        MessageNotifier.getInstance().stop();
        ClientInfo.clearUser();
        ConversationManager.getInstance().clearAll();
        UserInfoManager.getInstance().clearCache();
        PendingSendCache.tasks.clear();
        SQLiteDatabaseHelper.reset();
    }

    public static List<Conversation> getConversationList() {
        if (!CallbackUtils.checkPreconditions("getConversationList", null)) {
            return null;
        }
        return new ArrayList<Conversation>(ConversationManager.getInstance().getConversations(true, null));
    }

    public static int getAllUnReadMsgCount() {
        if (!CallbackUtils.checkPreconditions("getAllUnReadMsgCount", null)) {
            return 0;
        }
        AtomicInteger count = new AtomicInteger();
        ConversationManager.countUnread(count);
        return count.get();
    }

    /** The single conversation with the user, made (and stored) if there is none yet. */
    public static Conversation getSingleConversation(String userName) {
        if (!CallbackUtils.checkPreconditions("getSingleConversation", null)) {
            return null;
        }
        return ConversationManager.getInstance().getOrCreateSingleConversation(userName, ClientInfo.getAppKey());
    }

    public static boolean deleteSingleConversation(String userName) {
        return ConversationManager.getInstance().deleteSingleConversation(userName, ClientInfo.getAppKey());
    }

    /** Sends a message made by Conversation.createSendMessage. */
    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    /**
     * Sends the message: its status becomes send_going; the SDK's send task then gets the answer a server
     * would give (status 0, a new server message id and time) and marks it sent. The callback (if any)
     * is told the result.
     */
    public static void sendMessage(Message message, BasicCallback callback) {
        if (message == null || !CallbackUtils.checkPreconditions("sendMessage", callback)) {
            return;
        }
        InternalConversation conversation = ConversationManager.getInstance().getOrCreateConversation(
                message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conversation == null) {
            CallbackUtils.doCallback(callback, 871300, "no conversation for the message");
            return;
        }
        CallbackUtils.setMessageSentCallback(message.getTargetID(), message.getTargetAppKey(),
                message.getTargetType(), message.getId(), callback);
        conversation.updateMessageStatus(message, MessageStatus.send_going);
        long requestId = requestIds.incrementAndGet();
        long targetUid = message.getTargetType() == ConversationType.single ? uidOf(message.getTargetID()) : 0L;
        SendMessageTask task = new SendMessageTask(targetUid, MessageFactory.toJson(message), requestId,
                ClientInfo.getUid(), message.getSendingOptions(), message);
        answer(task, requestId, sentBody(message));
    }

    private static Object sentBody(Message message) {
        long msgId = serverMessageIds.incrementAndGet();
        long ctime = System.currentTimeMillis();
        switch (message.getTargetType()) {
            case group:
                return MessageProtos.GroupMessageProto.newBuilder().setMsgId(msgId).setCtime(ctime)
                        .setReceiverCount(1).build();
            case chatroom:
                return ChatRoomProtos.ChatRoomMessageProto.newBuilder().setMsgId(msgId).setCtime(ctime).build();
            default:
                return MessageProtos.SingleMessageProto.newBuilder().setMsgId(msgId).setCtime(ctime).build();
        }
    }

    /** Retracts a sent message: it becomes a retract prompt in its conversation. */
    public static void retract(InternalConversation conversation, Message message, BasicCallback callback) {
        if (message == null || !CallbackUtils.checkPreconditions("retractMessage", callback)) {
            return;
        }
        long requestId = requestIds.incrementAndGet();
        MessageRetractTask task = new MessageRetractTask(message.getServerMessageId(), ClientInfo.getUid(),
                requestId, conversation, (InternalMessage) message);
        task.setCallback(callback);
        answer(task, requestId, null);
    }

    /** Gives the task the answer to its request, as the network layer would on an answer from the server. */
    private static void answer(RequestTask task, long requestId, Object body) {
        PendingSendCache.tasks.put(requestId, task);
        Packet packet = task.buildEnvelope(ClientInfo.getAppKey()).getPacket();
        task.dispatchResponse(packet.answer(0, "", body));
    }
}
