// Stands in for the JMessage IM SDK (not served): a message as the SDK builds and stores it.
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import java.util.List;
import java.util.UUID;

public class Message2 extends InternalMessage {
    public String uuid = UUID.randomUUID().toString();
    private int receivedState;

    /** Gives the message default options where it has none yet. */
    public void prepare() {
        if (sendingOptions == null) {
            sendingOptions = new MessageSendingOptions();
        }
        if (flags == null) {
            flags = 0;
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setServerMessageId(Long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeName(String contentTypeName) {
        this.contentTypeName = contentTypeName;
    }

    public void setConversationType(ConversationType type) {
        this.targetType = type;
    }

    public void setTargetID(String targetID) {
        this.targetID = targetID;
    }

    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    /** The user or group the message belongs to; its id and app key follow from it. */
    public void setTarget(Object target) {
        this.targetInfo = target;
        if (target instanceof UserInfo) {
            targetID = ((UserInfo) target).getUserName();
            targetAppKey = ((UserInfo) target).getAppKey();
        } else if (target instanceof GroupInfo) {
            targetID = String.valueOf(((GroupInfo) target).getGroupID());
            targetAppKey = "";
        }
    }

    public void setDirect(MessageDirect direct) {
        this.direct = direct;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFromId(String fromId) {
        this.fromID = fromId;
    }

    public void setFromAppKey(String fromAppKey) {
        this.fromAppKey = fromAppKey;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setSendingOptions(MessageSendingOptions sendingOptions) {
        this.sendingOptions = sendingOptions;
    }

    public void setAtUsers(List<Long> atUsers) {
        this.atUsers = atUsers;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setReceivedState(int receivedState) {
        this.receivedState = receivedState;
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    public void setUnreceiptMtime(long unreceiptMtime) {
        this.unreceiptMtime = unreceiptMtime;
    }
}
