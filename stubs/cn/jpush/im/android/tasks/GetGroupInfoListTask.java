// Stands in for the JMessage IM SDK (not served): batch fetch of groups' data, answered from the local store.
package cn.jpush.im.android.tasks;

import android.content.Context;

import cn.jpush.im.android.database.GroupDao;
import cn.jpush.im.api.BasicCallback;

import java.util.Map;

public class GetGroupInfoListTask extends AbstractTask {
    private final Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups;

    public GetGroupInfoListTask(Context context, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups,
                                GetGroupInfoInBatchCallback callback, boolean runInBackground) {
        super(callback, runInBackground);
        this.groups = groups;
    }

    @Override
    protected void answer() {
        for (Map.Entry<Long, GetGroupInfoListTaskMng.GroupEntity> e : groups.entrySet()) {
            e.getValue().info = GroupDao.findGroup(e.getKey());
        }
        reply(0, "", groups);
    }

    /** The callback of a batch group fetch, with the groups by id. */
    public abstract static class GetGroupInfoInBatchCallback extends BasicCallback {
        public abstract void gotResult(int status, String desc, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups);

        @Override
        public void gotResult(int status, String desc) {
            gotResult(status, desc, (Map<Long, GetGroupInfoListTaskMng.GroupEntity>) null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void gotResult(int status, String desc, Object... results) {
            gotResult(status, desc, results.length > 0 ? (Map<Long, GetGroupInfoListTaskMng.GroupEntity>) results[0] : null);
        }
    }
}
