// Stands in for the JMessage IM SDK (not served): fetch of a group's data, answered from the local store.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.conversation.GroupEntity;
import cn.jpush.im.android.database.GroupDao;
import cn.jpush.im.api.BasicCallback;

public class GetGroupInfoTask extends AbstractTask {
    private final long groupId;

    public GetGroupInfoTask(long groupId, BasicCallback callback, boolean runInBackground, boolean forceUpdate,
                            boolean notify) {
        super(callback, runInBackground);
        this.groupId = groupId;
    }

    @Override
    protected void answer() {
        GroupEntity group = GroupDao.findGroup(groupId);
        if (group == null) {
            reply(CODE_NOT_FOUND, "group not found");
        } else {
            reply(0, "", group);
        }
    }
}
