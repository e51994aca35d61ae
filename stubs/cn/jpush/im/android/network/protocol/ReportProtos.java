// Stands in for the JMessage IM SDK (not served): report protocol messages (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.network.protocol;

public final class ReportProtos {
    private ReportProtos() {
    }

    public static final class SdkVersionProto {
        com.google.protobuf.jpush.ByteString version;

        public com.google.protobuf.jpush.ByteString getVersion() {
            return version;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final SdkVersionProto m = new SdkVersionProto();

            public Builder setVersion(com.google.protobuf.jpush.ByteString v) {
                m.version = v;
                return this;
            }

            public SdkVersionProto build() {
                return m;
            }
        }
    }
}
