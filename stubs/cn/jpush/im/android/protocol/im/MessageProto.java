// Stands in for the JMessage IM SDK (not served): protocol messages of received messages and sync events (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.protocol.im;

import com.google.protobuf.jpush.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holders for sync events and received messages. ContactSyncItem comes from its Builder, and
 * the content, info and received-message types come from static of() factories. build() returns
 * the very object the Builder filled, not an immutable copy as protobuf builders make.
 */
public final class MessageProto {
    private MessageProto() {
    }

    /** One sync event: a change of contacts, groups, receipts or an offline message. */
    public static final class ContactSyncItem {
        long eventId;
        int eventType;
        long fromUid;
        long fromGid;
        long gid;
        /**
         * The Builder has no setter for toUidList or for the fields from seqId on. Those getters
         * therefore always give zero, an empty list or ByteString.EMPTY.
         */
        List<Long> toUidList = new ArrayList<>();
        long ctime;
        ByteString desc = ByteString.EMPTY;
        ByteString content = ByteString.EMPTY;
        String extra = "";
        int returnCode;
        long seqId;
        long syncId;
        long version;
        long userId;
        int commandType;
        int operation;
        long contactCmd;
        ByteString payload = ByteString.EMPTY;
        List<Long> userIdList = new ArrayList<>();
        List<Long> msgIdsList = new ArrayList<>();

        public long getEventId() {
            return eventId;
        }

        public int getEventType() {
            return eventType;
        }

        public long getFromUid() {
            return fromUid;
        }

        public long getFromGid() {
            return fromGid;
        }

        public long getGid() {
            return gid;
        }

        public List<Long> getToUidList() {
            return toUidList;
        }

        public long getCtime() {
            return ctime;
        }

        public ByteString getDesc() {
            return desc;
        }

        public ByteString getContent() {
            return content;
        }

        public String getExtra() {
            return extra;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public long getSeqId() {
            return seqId;
        }

        public long getSyncId() {
            return syncId;
        }

        public long getVersion() {
            return version;
        }

        public long getUserId() {
            return userId;
        }

        public int getCommandType() {
            return commandType;
        }

        public int getOperation() {
            return operation;
        }

        public long getContactCmd() {
            return contactCmd;
        }

        public ByteString getPayload() {
            return payload;
        }

        public List<Long> getUserIdList() {
            return userIdList;
        }

        public List<Long> getMsgIdsList() {
            return msgIdsList;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ContactSyncItem item = new ContactSyncItem();

            public Builder setEventId(long v) {
                item.eventId = v;
                return this;
            }

            public Builder setEventType(int v) {
                item.eventType = v;
                return this;
            }

            public Builder setFromUid(long v) {
                item.fromUid = v;
                return this;
            }

            public Builder setFromGid(long v) {
                item.fromGid = v;
                return this;
            }

            public Builder setGid(long v) {
                item.gid = v;
                return this;
            }

            public Builder setCtime(long v) {
                item.ctime = v;
                return this;
            }

            public Builder setDesc(ByteString v) {
                item.desc = v;
                return this;
            }

            public Builder setContent(ByteString v) {
                item.content = v;
                return this;
            }

            /**
             * Accepts null, which a protobuf-generated setter rejects with a NullPointerException.
             */
            public Builder setExtra(String v) {
                item.extra = v;
                return this;
            }

            public Builder setReturnCode(int v) {
                item.returnCode = v;
                return this;
            }

            public ContactSyncItem build() {
                return item;
            }
        }
    }

    public static final class MessageContentProto {
        ByteString data = ByteString.EMPTY;

        public ByteString getData() {
            return data;
        }

        public static MessageContentProto of(ByteString data) {
            MessageContentProto p = new MessageContentProto();
            p.data = data;
            return p;
        }
    }

    public static final class MessageInfo {
        long messageId;
        int messageType;
        long targetUid;

        public long getMessageId() {
            return messageId;
        }

        public int getMessageType() {
            return messageType;
        }

        public long getTargetUid() {
            return targetUid;
        }

        public static MessageInfo of(long messageId, int messageType, long targetUid) {
            MessageInfo i = new MessageInfo();
            i.messageId = messageId;
            i.messageType = messageType;
            i.targetUid = targetUid;
            return i;
        }
    }

    public static final class ReceivedMessageProto {
        MessageInfo messageInfo;
        MessageContentProto content;

        public MessageInfo getMessageInfo() {
            return messageInfo;
        }

        public MessageContentProto getContent() {
            return content;
        }

        public static ReceivedMessageProto of(MessageInfo info, MessageContentProto content) {
            ReceivedMessageProto p = new ReceivedMessageProto();
            p.messageInfo = info;
            p.content = content;
            return p;
        }
    }
}
