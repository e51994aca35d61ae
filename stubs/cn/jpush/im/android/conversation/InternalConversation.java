// Stands in for the JMessage IM SDK (not served): a conversation as the SDK keeps it. Its messages are
// stored through the project's MessageDao, in the table named by setDraft (as ConversationDao sets it).
package cn.jpush.im.android.conversation;

import android.text.TextUtils;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.database.ConversationDao;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.database.DbExecutor;
import cn.jpush.im.android.database.GroupDao;
import cn.jpush.im.android.database.MessageDao;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.android.protocol.im.GroupProto;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.ArrayList;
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
    private long latestCreateTime;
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

    /** The table of this conversation's messages (ConversationDao passes it under this name). */
    public void setDraft(String msgTableName) {
        this.msgTableName = msgTableName;
    }

    public String getMsgTableName() {
        if (msgTableName == null) {
            msgTableName = ConversationDao.buildConversationKey(targetId, targetAppKey);
        }
        return msgTableName;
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

    /** Called after the last message date changed; the update time follows it. */
    public void onLastMsgDateChanged() {
        updateTime = Math.max(updateTime, lastMsgDate);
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
        this.latestCreateTime = createTime;
        if (createTime > lastMsgDate) {
            lastMsgDate = createTime;
        }
    }

    public void setLatestMessage(Message message) {
        this.latestMessage = message;
    }

    @Override
    public Message getLatestMessage() {
        if (latestMessage == null && type != null && MessageDao.tableExists(getMsgTableName())) {
            latestMessage = MessageDao.getLastMessage(getTargetInfo(), type, getMsgTableName());
        }
        return latestMessage;
    }

    @Override
    public Object getTargetInfo() {
        if (targetInfo == null) {
            if (type == ConversationType.single) {
                targetInfo = UserInfoManager.getInstance().getUserByName(targetId, targetAppKey);
            } else if (type == ConversationType.group) {
                targetInfo = GroupDao.findGroup(Long.parseLong(targetId));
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
        return ConversationManager.getInstance().setUnreadCount(type, targetId, targetAppKey, count, false);
    }

    public synchronized boolean resetUnreadCount() {
        return ConversationManager.getInstance().resetUnreadCount(type, targetId, targetAppKey);
    }

    @Override
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        ArrayList<Message> out = new ArrayList<>();
        return MessageDao.loadMessagesPage(out, "", limit, offset, getTargetInfo(), type, getMsgTableName());
    }

    @Override
    public Message createSendMessage(MessageContent content) {
        Message2 message = new Message2();
        message.setContent(content);
        message.setContentType(content.getContentType());
        message.setContentTypeName(content.getContentType().toString());
        message.setConversationType(type);
        message.setTargetID(targetId);
        message.setTargetAppKey(targetAppKey);
        message.setDirect(MessageDirect.send);
        message.setStatus(MessageStatus.created);
        message.setCreateTime(System.currentTimeMillis());
        message.setFromId(ClientInfo.getUserName());
        message.setFromAppKey(ClientInfo.getAppKey());
        message.setSendingOptions(new MessageSendingOptions());
        return addMessage(message);
    }

    /** Stores a message made on this device for a notice (not sent). */
    public Message createMessage(MessageContent content, String fromName, String fromId, String fromAppKey,
                                 long createTime, long serverMessageId, String extra) {
        Message2 message = new Message2();
        message.setContent(content);
        message.setContentType(content.getContentType());
        message.setContentTypeName(content.getContentType().toString());
        message.setConversationType(type);
        message.setTargetID(targetId);
        message.setTargetAppKey(targetAppKey);
        message.setDirect(MessageDirect.receive);
        message.setStatus(MessageStatus.receive_success);
        message.setCreateTime(createTime);
        message.setServerMessageId(serverMessageId);
        message.setFromName(fromName);
        message.setFromId(fromId);
        message.setFromAppKey(fromAppKey);
        message.setSendingOptions(new MessageSendingOptions());
        return addMessage(message);
    }

    /** Stores a message that arrived (received, or sent from another device); a received one is unread. */
    public Message saveArrivedMessage(Message2 message) {
        Message saved = addMessage(message);
        if (message.getDirect() == MessageDirect.receive) {
            ConversationManager.getInstance().setUnreadCount(type, targetId, targetAppKey, unReadMsgCnt + 1, true);
        }
        return saved;
    }

    /** Saves the message in this conversation's table and makes it the latest where it is newer. */
    protected Message addMessage(Message2 message) {
        MessageDao.saveMessage(message, getMsgTableName());
        if (message.getCreateTime() >= getLastMsgDate()) {
            ConversationManager.getInstance().updateLastMessage(type, targetId, targetAppKey, message);
        }
        return message;
    }

    /** Deletes the newest {@code count} stored messages of this conversation. */
    protected boolean removeMessages(int count) {
        String table = getMsgTableName();
        if (count <= 0 || !MessageDao.tableExists(table)) {
            return false;
        }
        return DbExecutor.delete(table, "rowid IN (SELECT rowid FROM \"" + table + "\" ORDER BY rowid DESC LIMIT ?)",
                new String[]{String.valueOf(count)});
    }

    public boolean updateMessageExtra(Message msg, String key, String value) {
        if (msg == null || msg.getContent() == null) {
            return false;
        }
        msg.getContent().setStringExtra(key, value);
        return updateMessageContent(msg, msg.getContent());
    }

    public boolean updateMessageExtra(Message msg, String key, Number value) {
        if (msg == null || msg.getContent() == null) {
            return false;
        }
        msg.getContent().setNumberExtra(key, value);
        return updateMessageContent(msg, msg.getContent());
    }

    public boolean updateMessageExtra(Message msg, String key, Boolean value) {
        if (msg == null || msg.getContent() == null) {
            return false;
        }
        msg.getContent().setBooleanExtra(key, value);
        return updateMessageContent(msg, msg.getContent());
    }

    public boolean updateMessageExtras(Message msg, Map<String, String> extras) {
        if (msg == null || msg.getContent() == null) {
            return false;
        }
        msg.getContent().setExtras(extras);
        return updateMessageContent(msg, msg.getContent());
    }

    /** With no IM server, a retract is answered at once: the message becomes a retract prompt. */
    public void retractMessage(Message msg, BasicCallback callback) {
        // Answered where a server would answer: see JMessageClient.
        cn.jpush.im.android.api.JMessageClient.retract(this, msg, callback);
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

    public Task<Void> updateReceipts(Collection<GroupProto.ReceiptEntry> receipts) {
        MessageDao.updateReceiptStatus(getMsgTableName(), receipts);
        return Task.forResult((Void) null);
    }

    public boolean updateMessageStatus(Message msg, MessageStatus status) {
        if (!setMessageStatus(msg, status)) {
            return false;
        }
        MessageDao.setStatus(getMsgTableName(), msg.getId(), status);
        return true;
    }

    public boolean updateMessageContent(Message msg, MessageContent content) {
        if (!setMessageContent(msg, content)) {
            return false;
        }
        return MessageDao.updateContentAndType(getMsgTableName(), msg.getId(), content);
    }

    public boolean updateMessageServerId(Message msg, Long serverMessageId) {
        if (!setServerMessageId(msg, serverMessageId)) {
            return false;
        }
        return MessageDao.updateServerMessageId(getMsgTableName(), msg.getId(), serverMessageId);
    }

    public boolean updateMessageCreateTime(Message msg, long createTime) {
        setMessageCreateTime(msg, createTime);
        return MessageDao.updateCreateTime(getMsgTableName(), msg.getId(), createTime);
    }

    public boolean updateMessageUnreceiptCount(Message msg, int count, long mtime) {
        if (!updateUnreceiptCount(msg, count, mtime)) {
            return false;
        }
        return MessageDao.updateUnreceipt(getMsgTableName(), msg.getServerMessageId(), count, mtime);
    }

    /** A sent message was answered: its time becomes the conversation's last message date. */
    public void updateSentMessageInfo(long serverMessageId, long createTime) {
        updateLatestMessage(serverMessageId, createTime);
    }

    public void updateLatestMessage(long serverMessageId, long createTime) {
        if (createTime >= lastMsgDate) {
            ConversationManager.getInstance().setLastMsgDate(type, targetId, targetAppKey, createTime);
        }
    }

    public void updateMembers(Set<Long> memberIds) {
        Object info = getTargetInfo();
        if (info instanceof GroupEntity) {
            ((GroupEntity) info).setMemberIds(memberIds);
        }
    }

    /** Marks the listed server messages as read by the other side. */
    public void applyReadReceipts(List<Long> serverMsgIds) {
        Message latest = getLatestMessage();
        if (latest instanceof Message2 && serverMsgIds.contains(latest.getServerMessageId())) {
            ((Message2) latest).setUnreceiptCnt(0);
        }
        for (Long id : serverMsgIds) {
            MessageDao.updateUnreceipt(getMsgTableName(), id, 0, System.currentTimeMillis());
        }
    }
}
