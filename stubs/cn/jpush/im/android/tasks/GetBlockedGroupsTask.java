// Stands in for the JMessage IM SDK (not served): fetch of the groups whose messages are blocked, answered from the local store.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.conversation.GroupEntity;
import cn.jpush.im.android.database.GroupDao;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class GetBlockedGroupsTask extends AbstractTask {
    public GetBlockedGroupsTask(BasicCallback callback, boolean runInBackground) {
        super(callback, runInBackground);
    }

    @Override
    protected void answer() {
        List<GroupEntity> out = new ArrayList<>();
        List<Long> ids = GroupDao.getAllGroupIds();
        if (ids != null) {
            for (Long id : ids) {
                GroupEntity group = GroupDao.findGroup(id);
                if (group != null && group.isGroupBlocked() == 1) {
                    out.add(group);
                }
            }
        }
        reply(0, "", out);
    }
}
