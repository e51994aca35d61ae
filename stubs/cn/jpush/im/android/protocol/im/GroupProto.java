// Stands in for the JMessage IM SDK (not served): group protocol messages (plain objects; no IM server is reached).
package cn.jpush.im.android.protocol.im;

/**
 * Holds receipt entries, set once through the constructor, and exit-group requests. Their Builder
 * returns the very object it fills, not an immutable copy as protobuf builders do.
 */
public final class GroupProto {
    private GroupProto() {
    }

    /** The read-receipt state of one sent group message. */
    public static final class ReceiptEntry {
        private final long msgId;
        private final int receiptCnt;
        private final int unreceiptCount;
        private final long mtime;

        public ReceiptEntry(long msgId, int receiptCnt, int unreceiptCount, long mtime) {
            this.msgId = msgId;
            this.receiptCnt = receiptCnt;
            this.unreceiptCount = unreceiptCount;
            this.mtime = mtime;
        }

        public long getMsgId() {
            return msgId;
        }

        public long getServerMsgId() {
            return msgId;
        }

        public int getReceiptCnt() {
            return receiptCnt;
        }

        public int getUnreceiptCount() {
            return unreceiptCount;
        }

        public long getMtime() {
            return mtime;
        }
    }

    public static final class ExitGroupRequest {
        long groupId;

        public long getGroupId() {
            return groupId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ExitGroupRequest r = new ExitGroupRequest();

            public Builder setGroupId(long v) {
                r.groupId = v;
                return this;
            }

            public ExitGroupRequest build() {
                return r;
            }
        }
    }
}
