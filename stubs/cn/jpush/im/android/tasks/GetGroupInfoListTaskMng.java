// Stands in for the JMessage IM SDK (not served): the groups asked for by a batch group fetch.
package cn.jpush.im.android.tasks;

public class GetGroupInfoListTaskMng {
    /** One group of a batch fetch: its id and, once answered, its data. */
    public static class GroupEntity {
        public final long groupId;
        public cn.jpush.im.android.conversation.GroupEntity info;

        public GroupEntity(long groupId, cn.jpush.im.android.conversation.GroupEntity info) {
            this.groupId = groupId;
            this.info = info;
        }
    }
}
