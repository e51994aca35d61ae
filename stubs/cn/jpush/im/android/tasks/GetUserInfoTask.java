// Stands in for the JMessage IM SDK (not served): fetch of one user's profile, answered from the local store.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.api.BasicCallback;

/**
 * In this stub forceUpdate and notify are ignored, and the user comes only from the local store,
 * so an unknown one gets CODE_NOT_FOUND.
 */
public class GetUserInfoTask extends AbstractTask {
    private final String userName;
    private final String appKey;
    private final long uid;

    public GetUserInfoTask(String userName, String appKey, BasicCallback callback, boolean runInBackground,
                           boolean forceUpdate, boolean notify) {
        super(callback, runInBackground);
        this.userName = userName;
        this.appKey = appKey;
        this.uid = 0L;
    }

    public GetUserInfoTask(long uid, BasicCallback callback, boolean runInBackground, boolean forceUpdate,
                           boolean notify) {
        super(callback, runInBackground);
        this.userName = null;
        this.appKey = null;
        this.uid = uid;
    }

    @Override
    protected void answer() {
        UserEntity user = userName != null ? UserInfoManager.getInstance().getUserByName(userName, appKey)
                : UserInfoManager.getInstance().getUser(uid);
        if (user == null) {
            reply(CODE_NOT_FOUND, "user not found");
        } else {
            reply(0, "", user);
        }
    }
}
