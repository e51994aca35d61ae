// Stands in for the JMessage IM SDK (not served): a request packet and, once answered, its answer
// (status and body). With no IM server, answers are made on this machine (see JMessageClient).
package cn.jpush.im.android.message.chatroom;

import com.google.protobuf.jpush.ByteString;

public class Packet {
    private final int command;
    private final int version;
    private final long uid;
    private final String appKey;
    private Object body;
    private boolean needSync;
    public Status status = new Status(0, "");

    public Packet(int command, int version, long uid, String appKey, Object body) {
        this.command = command;
        this.version = version;
        this.uid = uid;
        this.appKey = appKey;
        this.body = body;
    }

    /** A raw-data packet. */
    public Packet(long uid, String appKey, boolean needSync, ByteString payload) {
        this(1000, 1, uid, appKey, payload);
        this.needSync = needSync;
    }

    public int getCommand() {
        return command;
    }

    public Object getBody() {
        return body;
    }

    /** Turns this packet into its answer: the status and the body the answer carries. */
    public Packet answer(int code, String message, Object answerBody) {
        this.status = new Status(code, message);
        this.body = answerBody;
        return this;
    }

    public static final class Status {
        private final int code;
        private final ByteString message;

        public Status(int code, String message) {
            this.code = code;
            this.message = ByteString.copyFromUtf8(message == null ? "" : message);
        }

        public int getCode() {
            return code;
        }

        public ByteString getMessage() {
            return message;
        }
    }
}
