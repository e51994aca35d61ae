// Stands in for the JMessage IM SDK (not served): fetch of a group's members, answered from the local store.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.GroupDao;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * In this stub the notify argument is ignored, and members come only from the local store.
 */
public class GetGroupMembersTask extends AbstractTask {
    private final long groupId;

    public GetGroupMembersTask(long groupId, BasicCallback callback, boolean runInBackground, boolean notify) {
        super(callback, runInBackground);
        this.groupId = groupId;
    }

    @Override
    protected void answer() {
        Set<Long> ids = GroupDao.getMemberIds(groupId);
        if (ids == null) {
            reply(CODE_NOT_FOUND, "group not found");
            return;
        }
        List<UserEntity> users = UserInfoManager.getInstance().getUsers(new ArrayList<>(ids));
        reply(0, "", users == null ? new ArrayList<UserEntity>() : users);
    }
}
