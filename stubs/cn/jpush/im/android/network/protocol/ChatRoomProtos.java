// Stands in for the JMessage IM SDK (not served): chat-room protocol messages (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.network.protocol;

public final class ChatRoomProtos {
    private ChatRoomProtos() {
    }

    public static final class ChatRoomMessageProto {
        long roomId;
        long msgId;
        long ctime;

        public long getRoomId() {
            return roomId;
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
            private final ChatRoomMessageProto m = new ChatRoomMessageProto();

            public Builder setRoomId(long v) {
                m.roomId = v;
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

            public ChatRoomMessageProto build() {
                return m;
            }
        }
    }
}
