// Stands in for the JMessage IM SDK (not served): blacklist protocol messages (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.network.protocol;

public final class BlacklistProtos {
    private BlacklistProtos() {
    }

    public static final class BlacklistProto {
        long uid;

        public long getUid() {
            return uid;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final BlacklistProto m = new BlacklistProto();

            public Builder setUid(long v) {
                m.uid = v;
                return this;
            }

            public BlacklistProto build() {
                return m;
            }
        }
    }
}
