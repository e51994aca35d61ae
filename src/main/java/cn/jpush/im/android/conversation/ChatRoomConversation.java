/*
 * Specialises the conversation for chat rooms, where most history and unread bookkeeping is
 * switched off: unread counters, drafts, title changes, retraction, roaming counts and message
 * removal only write an info log, returning a fixed value where one is due. Message edits (extras,
 * content, server id, status, create time, receipt counts) act directly on the Message2 object
 * after a shared precondition check labelled with an entry of STRINGS. Receipt and received-state
 * updates only reach the conversation's latest message. getTargetInfo lazily builds a
 * ChatRoomDetail and refreshes it asynchronously, feeding the result back into title and
 * announcing it on the EventBus.
 */
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.protocol.im.GroupProto;
import cn.jpush.im.android.tasks.GetChatRoomInfoTask;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatRoomConversation extends InternalConversation {
    /**
     * Log texts and precondition labels, filled once by the static block; methods index it
     * directly and some indices are shared, such as 5 for all three updateMessageExtra overloads
     * and 21 as the message prefix in two error logs.
     */
    private static final String[] STRINGS = new String[29];
    private static final String INFO_CALLBACK_TEXT;
    static final String TAG = ChatRoomConversation.class.getSimpleName();

    static {
        String[] masked = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
        };
        for (int i = 0; i < masked.length; i++) {
            // Every entry is unmasked with the same key, while INFO_CALLBACK_TEXT below uses a
            // different one.
            STRINGS[i] = unmask(masked[i], 116, 104, 37, 121, 56);
        }
        INFO_CALLBACK_TEXT = unmask("", 113, 103, 1, 117, 51);
    }

    // Stored strings are XOR-masked with a repeating five-value key
    private static String unmask(String masked, int k0, int k1, int k2, int k3, int k4) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key index cycles with the character position, so i = 7 gives pos 2 and uses k2.
            int pos = i % 5;
            int key = pos == 0 ? k0 : pos == 1 ? k1 : pos == 2 ? k2 : pos == 3 ? k3 : k4;
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    @Override
    protected final boolean removeMessages(int count) {
        // Chat rooms keep no removable history here, so the request is only logged and reported as
        // not done.
        Logger.info(TAG, STRINGS[28]);
        return false;
    }

    @Override
    public Object getTargetInfo() {
        // If the shared precondition check fails, nothing is built and the caller gets null.
        if (!CallbackUtils.checkPreconditions(STRINGS[26], null)) {
            return null;
        }

        // Only the first call, or the first after a failed fetch, starts a network request; later
        // calls return the cached detail. targetId must parse as a long, otherwise Long.parseLong
        // throws NumberFormatException.
        if (null == targetInfo) {
            ChatRoomDetail roomDetail = new ChatRoomDetail(Long.parseLong(targetId));
            // A title equal to targetId means no real name is known, so the placeholder leaves its
            // name unset.
            if (!targetId.equals(title)) {
                roomDetail.setName(title);
            }
            // The placeholder is stored before the task runs so the callback fills this same
            // object and callers already holding it see the update.
            targetInfo = roomDetail;
            new GetChatRoomInfoTask(Collections.singleton(Long.parseLong(targetId)),
                    new RequestCallback() {
                        @Override
                        public final void gotResult(int responseCode, String responseM,
                                Object result) {
                            List<ChatRoomInfo> groups = (List<ChatRoomInfo>) result;
                            // Success needs response code 0 and at least one room; only the first
                            // entry is used.
                            if (responseCode == 0 && groups.size() > 0) {
                                ChatRoomDetail detail = (ChatRoomDetail) targetInfo;
                                detail.copyFrom((ChatRoomDetail) groups.get(0));
                                // The title falls back to targetId when the fetched room has no
                                // name.
                                title = detail.getName() == null ? targetId
                                        : detail.getName();
                                EventBus.getDefault()
                                        .post(new ConversationRefreshEvent(
                                                ChatRoomConversation.this,
                                                ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED));
                            } else {
                                // Clearing the cache lets the next getTargetInfo call retry the
                                // fetch.
                                targetInfo = null;
                                Logger.warn(TAG, INFO_CALLBACK_TEXT);
                            }
                        }
                    }, false).execute();
        }
        // May return a still unfilled placeholder; completion is signalled by the
        // ConversationRefreshEvent.
        return targetInfo;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public boolean updateMessageExtra(Message msg, String key, String value) {
        if (!CallbackUtils.checkPreconditions(STRINGS[5], null)) {
            return false;
        }
        // A null message, content, key or value is logged and rejected rather than written.
        if (msg == null
                || msg.getContent() == null
                || key == null
                || value == null) {
            Logger.error(TAG, STRINGS[3] + msg + STRINGS[4] + key + STRINGS[2]
                    + value);
            return false;
        }

        ((Message2) msg).getContent().setStringExtra(key, value);
        return true;
    }

    @Override
    public boolean updateMessageExtra(Message msg, String key, Number value) {
        if (!CallbackUtils.checkPreconditions(STRINGS[5], null)) {
            return false;
        }
        if (msg == null
                || msg.getContent() == null
                || key == null
                || value == null) {
            Logger.error(TAG, STRINGS[3] + msg + STRINGS[4] + key + STRINGS[2]
                    + value);

            return false;
        }

        ((Message2) msg).getContent().setNumberExtra(key, value);
        return true;
    }

    @Override
    public boolean updateMessageExtra(Message msg, String key, Boolean value) {
        if (!CallbackUtils.checkPreconditions(STRINGS[5], null)) {
            return false;
        }
        if (msg == null
                || msg.getContent() == null
                || key == null
                || value == null) {
            Logger.error(TAG, STRINGS[3] + msg + STRINGS[4] + key + STRINGS[2]
                    + value);

            return false;
        }

        ((Message2) msg).getContent().setBooleanExtra(key, value);
        return true;
    }

    @Override
    public boolean updateMessageExtras(Message msg, Map<String, String> extras) {
        if (!CallbackUtils.checkPreconditions(STRINGS[14], null)) {
            return false;
        }
        // Null extras are rejected, but an empty map passes and is handed to setExtras as is.
        if (msg == null || msg.getContent() == null || extras == null) {
            Logger.error(TAG, STRINGS[15] + msg + STRINGS[13] + extras);

            return false;
        }

        ((Message2) msg).getContent().setExtras(extras);
        return true;
    }

    @Override
    public void retractMessage(Message msg, BasicCallback callback) {
        // Retraction is not performed for chat rooms; the call only logs.
        Logger.info(TAG, STRINGS[25]);
    }

    @Override
    public final boolean markMessagesReceived(Collection<Long> serverMsgIds) {
        if (!CallbackUtils.checkPreconditions(STRINGS[11], null)) {
            return false;
        }
        // Each id is compared only with the conversation's latest message, so ids of older
        // messages change nothing; true is returned whether or not anything matched.
        for (Long id : serverMsgIds) {
            Message2 msg = (Message2) getLatestMessage();
            if (msg != null) {
                if (id.equals(msg.getServerMessageId())) {
                    msg.setReceivedState(1);
                }
            }
        }
        return true;
    }

    @Override
    public int getUnReadMsgCnt() {
        // Chat rooms track no unread count: the getters report 0 and the setters report false
        // without changing any state.
        Logger.info(TAG, STRINGS[16]);
        return 0;
    }

    @Override
    public synchronized boolean resetUnreadCount() {
        Logger.info(TAG, STRINGS[6]);
        return false;
    }

    @Override
    public final synchronized int getUnreadCount() {
        Logger.info(TAG, STRINGS[17]);
        return 0;
    }

    @Override
    public synchronized boolean setUnReadMessageCnt(int cnt) {
        Logger.info(TAG, STRINGS[18]);
        return false;
    }

    @Override
    protected final Message addMessage(Message2 msg) {
        // Only a message at least as new as the current last message replaces it, and nothing else
        // is stored: with a last date of 1000, a message created at 1000 or later updates it, one
        // at 999 does not.
        if (msg.getCreateTime() >= getLastMsgDate()) {
            ConversationManager.getInstance().updateLastMessage(type, targetId, targetAppKey,
                    msg);
        }
        return msg;
    }

    @Override
    public final Task<Long> getRoamingCount(long beginTime, long endTime) {
        Logger.info(TAG, STRINGS[0]);
        // Without roaming history for chat rooms, an already completed task holding 0 is returned.
        return Task.forResult(0L);
    }

    @Override
    public final boolean setMessageContent(Message msg, MessageContent content) {
        if (!CallbackUtils.checkPreconditions(STRINGS[8], null)) {
            return false;
        }
        if (msg == null || content == null) {
            Logger.error(TAG,
                    STRINGS[9] + msg + STRINGS[7]
                            + content);
            return false;
        }

        Message2 m2 = (Message2) msg;
        // Content type and its name are both taken from the new content so they stay consistent
        // with it.
        m2.setContentType(content.getContentType());
        m2.setContentTypeName(content.getContentType().toString());
        m2.setContent(content);
        return true;
    }

    @Override
    public final boolean setServerMessageId(Message msg, Long id) {
        if (!CallbackUtils.checkPreconditions(STRINGS[22], null)) {
            return false;
        }
        // Server ids of 0 or below are refused.
        if (msg == null || id <= 0L) {
            Logger.error(TAG,
                    STRINGS[21] + msg + STRINGS[20]
                            + id);
            return false;
        }

        Message2 m2 = (Message2) msg;
        m2.setServerMessageId(id);
        return true;
    }

    @Override
    public final boolean setMessageStatus(Message msg, MessageStatus status) {
        if (!CallbackUtils.checkPreconditions(STRINGS[23], null)) {
            return false;
        }
        if (msg == null || status == null) {
            Logger.error(TAG,
                    STRINGS[21] + msg + STRINGS[24]
                            + status);

            return false;
        }

        Message2 m2 = (Message2) msg;
        m2.setStatus(status);
        return true;
    }

    @Override
    public final boolean setMessageCreateTime(Message msg, long createTime) {
        if (!CallbackUtils.checkPreconditions(STRINGS[12], null)) {
            return false;
        }
        ((Message2) msg).setCreateTime(createTime);
        return true;
    }

    @Override
    public final boolean updateUnreceiptCount(Message msg, int count, long mtime) {
        if (!CallbackUtils.checkPreconditions(STRINGS[10], null)) {
            return false;
        }
        Message2 m2 = (Message2) msg;
        // Only a strictly newer mtime wins: with a stored mtime of 100, mtime 120 stores the count
        // and returns true, while 100 or 90 leaves it unchanged and returns false.
        if (mtime > m2.getUnreceiptMtime()) {
            m2.setUnreceiptCnt(count);
            m2.setUnreceiptMtime(mtime);
            return true;
        }

        return false;
    }

    @Override
    public final Task<Void> updateReceipts(Collection<GroupProto.ReceiptEntry> rs) {
        // Unlike the other setters, this returns null rather than a task when the precondition
        // fails.
        if (!CallbackUtils.checkPreconditions(STRINGS[19], null)) {
            return null;
        }
        for (GroupProto.ReceiptEntry e : rs) {
            Message2 m2 = (Message2) getLatestMessage();
            // Receipt entries, like received marks, only apply to the latest message.
            if (m2 != null && e.getServerMsgId() == m2.getServerMessageId()) {
                m2.setUnreceiptCnt(e.getUnreceiptCount());
                m2.setUnreceiptMtime(e.getMtime());
            }
        }
        return Task.forResult((Void) null);
    }

    @Override
    public final void setDraft(String draft) {
        // Drafts are not kept for chat rooms; the call only logs.
        Logger.info(TAG, STRINGS[1]);
    }

    @Override
    public final void setTitle(String title) {
        // The title only changes through fetched room info in getTargetInfo; direct changes are
        // logged and ignored.
        Logger.info(TAG, STRINGS[27]);
    }

}
