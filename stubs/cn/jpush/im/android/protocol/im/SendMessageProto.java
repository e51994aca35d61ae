// Stands in for the JMessage IM SDK (not served): protocol messages of sent messages and chat rooms (plain objects; no IM server is reached).
package cn.jpush.im.android.protocol.im;

import com.google.protobuf.jpush.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class SendMessageProto {
    private SendMessageProto() {
    }

    public static final class SendMessageRequest {
        ByteString content = ByteString.EMPTY;

        public ByteString getContent() {
            return content;
        }

        public static SendMessageRequest of(ByteString content) {
            SendMessageRequest r = new SendMessageRequest();
            r.content = content;
            return r;
        }
    }

    public static final class RoomRequest {
        long roomId;
        final List<MessageProto.ReceivedMessageProto> messages = new ArrayList<>();

        public long getRoomId() {
            return roomId;
        }

        public List<MessageProto.ReceivedMessageProto> getMessages() {
            return messages;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final RoomRequest r = new RoomRequest();

            public Builder setRoomId(long v) {
                r.roomId = v;
                return this;
            }

            public RoomRequest build() {
                // Returns the builder's own object, so later setRoomId calls change it; a
                // protobuf-generated build() gives a message later builder calls leave unchanged.
                return r;
            }
        }
    }
}
