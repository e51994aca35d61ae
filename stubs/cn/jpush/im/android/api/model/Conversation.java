// Stands in for the JMessage IM SDK (not served): a conversation (public API).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.List;

public abstract class Conversation {
    protected ConversationType type;
    protected String targetId;
    protected String targetAppKey;
    protected Object targetInfo;
    protected String title;
    protected long lastMsgDate;
    protected int unReadMsgCnt;

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public long getLastMsgDate() {
        return lastMsgDate;
    }

    public abstract Object getTargetInfo();

    public abstract String getTitle();

    public abstract int getUnReadMsgCnt();

    public abstract boolean isNoDisturb();

    public abstract Message getLatestMessage();

    /** Messages from the newest back: {@code limit} of them, skipping the newest {@code offset}. */
    public abstract List<Message> getMessagesFromNewest(int offset, int limit);

    /** A new outgoing message of this conversation, stored with status created. */
    public abstract Message createSendMessage(MessageContent content);
}
