// Stands in for the JMessage IM SDK (not served): chat-room request (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.network.protocol.chatroom;

public final class ChatroomPacket {
    long chatroomId;

    public long getChatroomId() {
        return chatroomId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ChatroomPacket m = new ChatroomPacket();

        public Builder setChatroomId(long v) {
            m.chatroomId = v;
            return this;
        }

        public ChatroomPacket build() {
            return m;
        }
    }
}
