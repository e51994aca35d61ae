// Stands in for the JMessage IM SDK (not served): message protocol messages (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.network.protocol;

/**
 * Plain holders for notification, content, options, single, group and retract messages. Each
 * Builder fills one object, and build() returns that same object, so setters called after build()
 * change the message already handed out. Protobuf-generated builders differ: the messages they
 * build are immutable.
 */
public final class MessageProtos {
    private MessageProtos() {
    }

    public static final class NotificationProto {
        boolean customEnabled;
        com.google.protobuf.jpush.ByteString text;
        com.google.protobuf.jpush.ByteString title;

        public boolean getCustomEnabled() {
            return customEnabled;
        }

        /**
         * Text and title stay null until set. A protobuf-generated getter of an unset bytes field
         * gives ByteString.EMPTY instead.
         */
        public com.google.protobuf.jpush.ByteString getText() {
            return text;
        }

        public com.google.protobuf.jpush.ByteString getTitle() {
            return title;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final NotificationProto m = new NotificationProto();

            public Builder setCustomEnabled(boolean v) {
                m.customEnabled = v;
                return this;
            }

            /**
             * Accepts null, which a protobuf-generated setter rejects with a NullPointerException.
             */
            public Builder setText(com.google.protobuf.jpush.ByteString v) {
                m.text = v;
                return this;
            }

            public Builder setTitle(com.google.protobuf.jpush.ByteString v) {
                m.title = v;
                return this;
            }

            public NotificationProto build() {
                return m;
            }
        }
    }

    public static final class MessageContentProto {
        com.google.protobuf.jpush.ByteString content;
        NotificationProto notification;

        public com.google.protobuf.jpush.ByteString getContent() {
            return content;
        }

        public NotificationProto getNotification() {
            return notification;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final MessageContentProto m = new MessageContentProto();

            public Builder setContent(com.google.protobuf.jpush.ByteString v) {
                m.content = v;
                return this;
            }

            public Builder setNotification(NotificationProto.Builder v) {
                m.notification = v.build();
                return this;
            }

            public Builder setNotification(NotificationProto v) {
                m.notification = v;
                return this;
            }

            public MessageContentProto build() {
                return m;
            }
        }
    }

    public static final class MessageOptionsProto {
        boolean noOffline;
        boolean noNotification;
        boolean needReceipt;

        public boolean getNoOffline() {
            return noOffline;
        }

        public boolean getNoNotification() {
            return noNotification;
        }

        public boolean getNeedReceipt() {
            return needReceipt;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final MessageOptionsProto m = new MessageOptionsProto();

            public Builder setNoOffline(boolean v) {
                m.noOffline = v;
                return this;
            }

            public Builder setNoNotification(boolean v) {
                m.noNotification = v;
                return this;
            }

            public Builder setNeedReceipt(boolean v) {
                m.needReceipt = v;
                return this;
            }

            public MessageOptionsProto build() {
                return m;
            }
        }
    }

    public static final class SingleMessageProto {
        long targetUid;
        MessageContentProto content;
        MessageOptionsProto options;
        long msgId;
        long ctime;

        public long getTargetUid() {
            return targetUid;
        }

        /**
         * Content and options are null if never set, where protobuf-generated getters would give
         * the default instance.
         */
        public MessageContentProto getContent() {
            return content;
        }

        public MessageOptionsProto getOptions() {
            return options;
        }

        public long getMsgId() {
            return msgId;
        }

        public long getCtime() {
            return ctime;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final SingleMessageProto m = new SingleMessageProto();

            public Builder setTargetUid(long v) {
                m.targetUid = v;
                return this;
            }

            /**
             * Stores the object the passed builder fills. Because build() returns that same
             * object, later setters on the passed builder still alter this message's content.
             */
            public Builder setContent(MessageContentProto.Builder v) {
                m.content = v.build();
                return this;
            }

            public Builder setContent(MessageContentProto v) {
                m.content = v;
                return this;
            }

            public Builder setOptions(MessageOptionsProto.Builder v) {
                m.options = v.build();
                return this;
            }

            public Builder setOptions(MessageOptionsProto v) {
                m.options = v;
                return this;
            }

            public Builder setMsgId(long v) {
                m.msgId = v;
                return this;
            }

            public Builder setCtime(long v) {
                m.ctime = v;
                return this;
            }

            public SingleMessageProto build() {
                return m;
            }
        }
    }

    public static final class GroupMessageProto {
        long targetGid;
        MessageContentProto content;
        MessageOptionsProto options;
        long msgId;
        long ctime;
        int receiverCount;

        public long getTargetGid() {
            return targetGid;
        }

        public MessageContentProto getContent() {
            return content;
        }

        public MessageOptionsProto getOptions() {
            return options;
        }

        public long getMsgId() {
            return msgId;
        }

        public long getCtime() {
            return ctime;
        }

        public int getReceiverCount() {
            return receiverCount;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final GroupMessageProto m = new GroupMessageProto();

            public Builder setTargetGid(long v) {
                m.targetGid = v;
                return this;
            }

            public Builder setContent(MessageContentProto.Builder v) {
                m.content = v.build();
                return this;
            }

            public Builder setContent(MessageContentProto v) {
                m.content = v;
                return this;
            }

            public Builder setOptions(MessageOptionsProto.Builder v) {
                m.options = v.build();
                return this;
            }

            public Builder setOptions(MessageOptionsProto v) {
                m.options = v;
                return this;
            }

            public Builder setMsgId(long v) {
                m.msgId = v;
                return this;
            }

            public Builder setCtime(long v) {
                m.ctime = v;
                return this;
            }

            public Builder setReceiverCount(int v) {
                m.receiverCount = v;
                return this;
            }

            public GroupMessageProto build() {
                return m;
            }
        }
    }

    public static final class RetractMessageProto {
        long msgId;

        public long getMsgId() {
            return msgId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final RetractMessageProto m = new RetractMessageProto();

            public Builder setMsgId(long v) {
                m.msgId = v;
                return this;
            }

            public RetractMessageProto build() {
                return m;
            }
        }
    }
}
