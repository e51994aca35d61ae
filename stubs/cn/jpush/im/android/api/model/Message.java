// Stands in for the JMessage IM SDK (not served): a message (public API).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import java.util.List;

public abstract class Message {
    protected int id;
    protected Long serverMessageId = 0L;
    protected MessageContent content;
    protected ContentType contentType;
    protected String contentTypeName;
    protected ConversationType targetType;
    protected String targetID;
    protected String targetAppKey;
    protected Object targetInfo;
    protected MessageDirect direct;
    protected MessageStatus status = MessageStatus.created;
    protected long createTime;
    protected String fromID;
    protected String fromAppKey;
    protected String fromName;
    protected Integer fromNameMode = 0;
    protected UserInfo fromUser;
    protected MessageSendingOptions sendingOptions;
    protected List<Long> atUsers;
    protected Integer flags = 0;
    protected int read;
    protected int unreceiptCnt;
    protected long unreceiptMtime;
    protected long senderUserInfoMTime;

    public int getId() {
        return id;
    }

    public Long getServerMessageId() {
        return serverMessageId;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public String getTargetID() {
        return targetID;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFromID() {
        return fromID;
    }

    public String getFromAppKey() {
        return fromAppKey;
    }

    public String getFromName() {
        return fromName;
    }

    public Integer getFromNameMode() {
        return fromNameMode;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageSendingOptions getSendingOptions() {
        return sendingOptions;
    }

    public List<Long> getAtUsers() {
        return atUsers;
    }

    /**
     * In this stub this always gives false, whatever atUsers holds, unlike the SDK, where it tells
     * whether the message mentions the logged-in user.
     */
    public boolean isAtMe() {
        return false;
    }

    /**
     * In this stub this always gives false, unlike the SDK, where it tells whether the message
     * mentions every member of the group.
     */
    public boolean isAtAll() {
        return false;
    }

    public boolean haveRead() {
        return read != 0;
    }

    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public long getUnreceiptMtime() {
        return unreceiptMtime;
    }

    public long getSenderUserInfoMTime() {
        return senderUserInfoMTime;
    }

    public Integer getFlags() {
        return flags;
    }
}
