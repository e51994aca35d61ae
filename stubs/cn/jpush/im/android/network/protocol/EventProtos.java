// Stands in for the JMessage IM SDK (not served): event protocol messages (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.network.protocol;

/**
 * Plain holders for friend, client-status, user-operation, group, target and conversation events.
 * Each Builder fills one object, and build() returns that same object, so a setter called after
 * build() still changes the message already handed out. Protobuf-generated builders differ: the
 * messages they build are immutable.
 */
public final class EventProtos {
    private EventProtos() {
    }

    public static final class FriendProto {
        long uid;

        public long getUid() {
            return uid;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final FriendProto m = new FriendProto();

            public Builder setUid(long v) {
                m.uid = v;
                return this;
            }

            public FriendProto build() {
                return m;
            }
        }
    }

    public static final class ClientStatusProto {
        int flag;
        long timestamp;
        int count;

        public int getFlag() {
            return flag;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getCount() {
            return count;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ClientStatusProto m = new ClientStatusProto();

            public Builder setFlag(int v) {
                m.flag = v;
                return this;
            }

            public Builder setTimestamp(long v) {
                m.timestamp = v;
                return this;
            }

            public Builder setCount(int v) {
                m.count = v;
                return this;
            }

            public ClientStatusProto build() {
                return m;
            }
        }
    }

    public static final class UserOpProto {
        long uid;
        int opType;

        public long getUid() {
            return uid;
        }

        public int getOpType() {
            return opType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UserOpProto m = new UserOpProto();

            public Builder setUid(long v) {
                m.uid = v;
                return this;
            }

            public Builder setOpType(int v) {
                m.opType = v;
                return this;
            }

            public UserOpProto build() {
                return m;
            }
        }
    }

    public static final class GroupRefProto {
        long gid;

        public long getGid() {
            return gid;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final GroupRefProto m = new GroupRefProto();

            public Builder setGid(long v) {
                m.gid = v;
                return this;
            }

            public GroupRefProto build() {
                return m;
            }
        }
    }

    public static final class TargetRefProto {
        long targetId;

        public long getTargetId() {
            return targetId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final TargetRefProto m = new TargetRefProto();

            public Builder setTargetId(long v) {
                m.targetId = v;
                return this;
            }

            public TargetRefProto build() {
                return m;
            }
        }
    }

    public static final class ConversationProto {
        UserOpProto userOp;
        GroupRefProto groupRef;
        TargetRefProto targetRef;

        /**
         * With no setter called, these getters give null. A protobuf-generated getter of an unset
         * message field gives that type's default instance instead.
         */
        public UserOpProto getUserOp() {
            return userOp;
        }

        public GroupRefProto getGroupRef() {
            return groupRef;
        }

        public TargetRefProto getTargetRef() {
            return targetRef;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ConversationProto m = new ConversationProto();

            public Builder setUserOp(UserOpProto.Builder v) {
                m.userOp = v.build();
                return this;
            }

            public Builder setUserOp(UserOpProto v) {
                m.userOp = v;
                return this;
            }

            public Builder setGroupRef(GroupRefProto.Builder v) {
                m.groupRef = v.build();
                return this;
            }

            public Builder setGroupRef(GroupRefProto v) {
                m.groupRef = v;
                return this;
            }

            public Builder setTargetRef(TargetRefProto.Builder v) {
                m.targetRef = v.build();
                return this;
            }

            public Builder setTargetRef(TargetRefProto v) {
                m.targetRef = v;
                return this;
            }

            public ConversationProto build() {
                return m;
            }
        }
    }
}
