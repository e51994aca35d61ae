// Stands in for the JMessage IM SDK (not served): a conversation as the SDK keeps it. Its state and
// messages are kept in the stand-in's store (ImStore) for the signed-in user.
package cn.jpush.im.android.conversation;

import android.content.ContentValues;
import android.text.TextUtils;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.database.ImStore;
import cn.jpush.im.android.protocol.im.GroupProto;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InternalConversation extends Conversation {
    private String id;
    private String msgTableName;
    private String note;
    private String extra;
    private String name;
    private String draftText;
    private String avatarPath;
    private long updateTime;
    private ContentType latestType = ContentType.text;
    private String latestText;
    private Message latestMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return id;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    public String getCacheKey() {
        return type == ConversationType.single ? targetId + File.separator + targetAppKey : targetId;
    }

    /** The name of the table of this conversation's messages (ConversationDao passes it under this name). */
    public void setDraft(String msgTableName) {
        this.msgTableName = msgTableName;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return TextUtils.isEmpty(title) ? targetId : title;
    }

    public File getAvatarFile() {
        return TextUtils.isEmpty(avatarPath) ? null : new File(avatarPath);
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setLastMsgDate(long lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }

    /** Called after the last message date changed: it is stored, and the update time follows it. */
    public void onLastMsgDateChanged() {
        updateTime = Math.max(updateTime, lastMsgDate);
        ContentValues values = new ContentValues();
        values.put("last_msg_date", lastMsgDate);
        store(values);
    }

    public void setLatestContentType(ContentType type) {
        this.latestType = type;
    }

    public void setLatestType(ContentType type) {
        this.latestType = type;
    }

    public void setLatestText(String text) {
        this.latestText = text;
    }

    public void setLatestCreateTime(long createTime) {
        if (createTime > lastMsgDate) {
            lastMsgDate = createTime;
            onLastMsgDateChanged();
        }
    }

    public void setLatestMessage(Message message) {
        this.latestMessage = message;
    }

    /** Stores changed columns of this conversation's row (when a user is signed in and the row exists). */
    private void store(ContentValues values) {
        long uid = ClientInfo.getUid();
        if (uid != 0L && type != null && targetId != null) {
            ImStore.updateConversation(uid, this, values);
        }
    }

    @Override
    public Message getLatestMessage() {
        if (latestMessage == null && ClientInfo.getUid() != 0L) {
            List<Message> newest = ImStore.messages(ClientInfo.getUid(), this, 0, 1);
            latestMessage = newest.isEmpty() ? null : newest.get(0);
        }
        return latestMessage;
    }

    /** The user (single) or group (group) the conversation is with. */
    @Override
    public Object getTargetInfo() {
        if (targetInfo == null) {
            if (type == ConversationType.single) {
                UserEntity user = new UserEntity();
                user.setUserName(targetId);
                user.setAppKey(targetAppKey);
                targetInfo = user;
            } else if (type == ConversationType.group) {
                GroupEntity group = new GroupEntity();
                group.setGroupID(Long.parseLong(targetId));
                targetInfo = group;
            }
        }
        return targetInfo;
    }

    @Override
    public boolean isNoDisturb() {
        Object info = getTargetInfo();
        if (info instanceof UserEntity) {
            return ((UserEntity) info).getNoDisturb() == 1;
        }
        if (info instanceof GroupEntity) {
            return ((GroupEntity) info).getNoDisturb() == 1;
        }
        return false;
    }

    @Override
    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public int getUnreadCount() {
        return unReadMsgCnt;
    }

    public void setUnReadMsgCnt(int count) {
        this.unReadMsgCnt = count;
    }

    public void setUnreadCount(int count) {
        this.unReadMsgCnt = count;
    }

    public boolean setUnReadMessageCnt(int count) {
        if (!CallbackUtils.checkPreconditions("setUnReadMessageCnt", null)) {
            return false;
        }
        unReadMsgCnt = count;
        ContentValues values = new ContentValues();
        values.put("unread", count);
        store(values);
        return true;
    }

    public synchronized boolean resetUnreadCount() {
        return setUnReadMessageCnt(0);
    }

    @Override
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        if (!CallbackUtils.checkPreconditions("getMessagesFromNewest", null)) {
            return null;
        }
        return ImStore.messages(ClientInfo.getUid(), this, offset, limit);
    }

    @Override
    public Message createSendMessage(MessageContent content) {
        if (!CallbackUtils.checkPreconditions("createSendMessage", null)) {
            return null;
        }
        Message2 message = newMessage(content, MessageDirect.send, MessageStatus.created, System.currentTimeMillis());
        message.setFromId(ClientInfo.getUserName());
        message.setFromAppKey(ClientInfo.getAppKey());
        return addMessage(message);
    }

    private Message2 newMessage(MessageContent content, MessageDirect direct, MessageStatus status, long createTime) {
        Message2 message = new Message2();
        message.setContent(content);
        message.setContentType(content.getContentType());
        message.setContentTypeName(content.getContentType().toString());
        message.setConversationType(type);
        message.setTargetID(targetId);
        message.setTargetAppKey(targetAppKey);
        message.setDirect(direct);
        message.setStatus(status);
        message.setCreateTime(createTime);
        message.setSendingOptions(new MessageSendingOptions());
        return message;
    }

    /** Stores a message made on this device for a notice (not sent). */
    public Message createMessage(MessageContent content, String fromName, String fromId, String fromAppKey,
                                 long createTime, long serverMessageId, String extra) {
        Message2 message = newMessage(content, MessageDirect.receive, MessageStatus.receive_success, createTime);
        message.setServerMessageId(serverMessageId);
        message.setFromName(fromName);
        message.setFromId(fromId);
        message.setFromAppKey(fromAppKey);
        return addMessage(message);
    }

    /** Stores a message that arrived (received, or sent from another device); a received one is unread. */
    public Message saveArrivedMessage(Message2 message) {
        Message saved = addMessage(message);
        if (message.getDirect() == MessageDirect.receive) {
            setUnReadMessageCnt(unReadMsgCnt + 1);
        }
        return saved;
    }

    /** Stores the message in this conversation and makes it the latest where it is newer. */
    protected Message addMessage(Message2 message) {
        ImStore.insertMessage(ClientInfo.getUid(), message);
        if (message.getCreateTime() >= getLastMsgDate()) {
            setLatestMessage(message);
            setLatestType(message.getContentType());
            setLatestCreateTime(message.getCreateTime());
        }
        return message;
    }

    /** Deletes the newest {@code count} stored messages of this conversation. */
    protected boolean removeMessages(int count) {
        latestMessage = null;
        return ImStore.deleteNewestMessages(ClientInfo.getUid(), this, count);
    }

    public boolean updateMessageExtra(Message msg, String key, String value) {
        if (msg == null || msg.getContent() == null) {
            return false;
        }
        msg.getContent().setStringExtra(key, value);
        return ImStore.updateMessage(msg);
    }

    public boolean updateMessageExtra(Message msg, String key, Number value) {
        if (msg == null || msg.getContent() == null) {
            return false;
        }
        msg.getContent().setNumberExtra(key, value);
        return ImStore.updateMessage(msg);
    }

    public boolean updateMessageExtra(Message msg, String key, Boolean value) {
        if (msg == null || msg.getContent() == null) {
            return false;
        }
        msg.getContent().setBooleanExtra(key, value);
        return ImStore.updateMessage(msg);
    }

    public boolean updateMessageExtras(Message msg, Map<String, String> extras) {
        if (msg == null || msg.getContent() == null) {
            return false;
        }
        msg.getContent().setExtras(extras);
        return ImStore.updateMessage(msg);
    }

    /**
     * Retracts a sent message; with no IM server the retract is answered at once: the message becomes
     * a retract prompt (its text, like the SDK's own retract task's, is empty).
     */
    public void retractMessage(Message msg, BasicCallback callback) {
        if (msg == null || !CallbackUtils.checkPreconditions("retractMessage", callback)) {
            return;
        }
        updateMessageContent(msg, new PromptContent("", PromptContent.PromptType.message_retract));
        CallbackUtils.doCallback(callback, 0, "");
    }

    public boolean markMessagesReceived(Collection<Long> serverMsgIds) {
        Message latest = getLatestMessage();
        for (Long id : serverMsgIds) {
            if (latest instanceof Message2 && id.equals(latest.getServerMessageId())) {
                ((Message2) latest).setReceivedState(1);
            }
        }
        return true;
    }

    /** Messages between the two times held on the server; there is none, so only the stored ones count. */
    public Task<Long> getRoamingCount(long beginTime, long endTime) {
        return Task.forResult(0L);
    }

    public boolean setMessageContent(Message msg, MessageContent content) {
        if (msg == null || content == null) {
            return false;
        }
        Message2 m = (Message2) msg;
        m.setContentType(content.getContentType());
        m.setContentTypeName(content.getContentType().toString());
        m.setContent(content);
        return true;
    }

    public boolean setServerMessageId(Message msg, Long id) {
        if (msg == null || id == null || id <= 0L) {
            return false;
        }
        ((Message2) msg).setServerMessageId(id);
        return true;
    }

    public boolean setMessageStatus(Message msg, MessageStatus status) {
        if (msg == null || status == null) {
            return false;
        }
        ((Message2) msg).setStatus(status);
        return true;
    }

    public boolean setMessageCreateTime(Message msg, long createTime) {
        ((Message2) msg).setCreateTime(createTime);
        return true;
    }

    public boolean updateUnreceiptCount(Message msg, int count, long mtime) {
        Message2 m = (Message2) msg;
        if (mtime > m.getUnreceiptMtime()) {
            m.setUnreceiptCnt(count);
            m.setUnreceiptMtime(mtime);
            return true;
        }
        return false;
    }

    /** Applies group read receipts to the latest message (the one a receipt can still change here). */
    public Task<Void> updateReceipts(Collection<GroupProto.ReceiptEntry> receipts) {
        Message latest = getLatestMessage();
        for (GroupProto.ReceiptEntry e : receipts) {
            if (latest != null && e.getServerMsgId() == latest.getServerMessageId()
                    && updateUnreceiptCount(latest, e.getUnreceiptCount(), e.getMtime())) {
                ImStore.updateMessage(latest);
            }
        }
        return Task.forResult((Void) null);
    }

    public boolean updateMessageStatus(Message msg, MessageStatus status) {
        return setMessageStatus(msg, status) && ImStore.updateMessage(msg);
    }

    public boolean updateMessageContent(Message msg, MessageContent content) {
        return setMessageContent(msg, content) && ImStore.updateMessage(msg);
    }

    public boolean updateMessageServerId(Message msg, Long serverMessageId) {
        return setServerMessageId(msg, serverMessageId) && ImStore.updateMessage(msg);
    }

    public boolean updateMessageCreateTime(Message msg, long createTime) {
        return setMessageCreateTime(msg, createTime) && ImStore.updateMessage(msg);
    }

    public boolean updateMessageUnreceiptCount(Message msg, int count, long mtime) {
        return updateUnreceiptCount(msg, count, mtime) && ImStore.updateMessage(msg);
    }

    /** A sent message was answered: its time becomes the conversation's last message date. */
    public void updateSentMessageInfo(long serverMessageId, long createTime) {
        updateLatestMessage(serverMessageId, createTime);
    }

    public void updateLatestMessage(long serverMessageId, long createTime) {
        latestMessage = null;
        setLatestCreateTime(createTime);
    }

    public void updateMembers(Set<Long> memberIds) {
        Object info = getTargetInfo();
        if (info instanceof GroupEntity) {
            ((GroupEntity) info).setMemberIds(memberIds);
        }
    }

    /** Marks the listed server messages of the latest one as read by the other side. */
    public void applyReadReceipts(List<Long> serverMsgIds) {
        Message latest = getLatestMessage();
        if (latest instanceof Message2 && serverMsgIds.contains(latest.getServerMessageId())) {
            ((Message2) latest).setUnreceiptCnt(0);
            ImStore.updateMessage(latest);
        }
    }
}
