// Stands in for the JMessage IM SDK (not served): group protocol messages (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.network.protocol;

public final class GroupProtos {
    private GroupProtos() {
    }

    public static final class GroupProto {
        long gid;

        public long getGid() {
            return gid;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final GroupProto m = new GroupProto();

            public Builder setGid(long v) {
                m.gid = v;
                return this;
            }

            public GroupProto build() {
                return m;
            }
        }
    }
}
