// Stands in for the JMessage IM SDK (not served): string payload (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.network.protocol.payload;

public final class StringPayload {
    com.google.protobuf.jpush.ByteString data;

    public com.google.protobuf.jpush.ByteString getData() {
        return data;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final StringPayload m = new StringPayload();

        public Builder setData(com.google.protobuf.jpush.ByteString v) {
            m.data = v;
            return this;
        }

        public StringPayload build() {
            return m;
        }
    }
}
