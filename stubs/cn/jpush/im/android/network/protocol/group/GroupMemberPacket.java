// Stands in for the JMessage IM SDK (not served): group member request (plain objects; no wire format, as no IM server is reached).
package cn.jpush.im.android.network.protocol.group;

public final class GroupMemberPacket {
    long groupId;
    int operation;
    java.util.Set<Long> userIds = new java.util.LinkedHashSet<>();

    public long getGroupId() {
        return groupId;
    }

    public int getOperation() {
        return operation;
    }

    public java.util.Set<Long> getUserIds() {
        return userIds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final GroupMemberPacket m = new GroupMemberPacket();

        public Builder setGroupId(long v) {
            m.groupId = v;
            return this;
        }

        public Builder setOperation(int v) {
            m.operation = v;
            return this;
        }

        public Builder setUserIds(java.util.Set<Long> v) {
            m.userIds = v;
            return this;
        }

        public GroupMemberPacket build() {
            return m;
        }
    }
}
