// Stands in for the JMessage IM SDK (not served): a change of group members.
package cn.jpush.im.android.helpers;

import java.util.Set;

public final class GroupMemberHelper {
    private GroupMemberHelper() {
    }

    public static final class Change {
        public final long groupId;
        public final int operation;
        public final Set<Long> userIds;

        public Change(long groupId, int operation, Set<Long> userIds) {
            this.groupId = groupId;
            this.operation = operation;
            this.userIds = userIds;
        }

        @Override
        public String toString() {
            return "Change{groupId=" + groupId + ", operation=" + operation + ", userIds=" + userIds + "}";
        }
    }
}
