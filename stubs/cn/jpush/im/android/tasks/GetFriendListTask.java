// Stands in for the JMessage IM SDK (not served): fetch of the signed-in user's friends, answered from the local store.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class GetFriendListTask extends AbstractTask {
    public GetFriendListTask(BasicCallback callback, boolean runInBackground) {
        super(callback, runInBackground);
    }

    @Override
    protected void answer() {
        List<UserInfo> out = new ArrayList<>();
        List<UserInfo> all = UserInfoManager.getAllUserInfos();
        if (all != null) {
            for (UserInfo user : all) {
                if (user.isFriend()) {
                    out.add(user);
                }
            }
        }
        reply(0, "", out);
    }
}
