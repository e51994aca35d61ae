// Stands in for the JMessage IM SDK (not served): fetch of the signed-in user's blacklisted users, answered from the local store.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class GetBlackListTask extends AbstractTask {
    public GetBlackListTask(BasicCallback callback, boolean runInBackground) {
        super(callback, runInBackground);
    }

    @Override
    protected void answer() {
        List<UserInfo> out = new ArrayList<>();
        List<UserInfo> all = UserInfoManager.getAllUserInfos();
        if (all != null) {
            for (UserInfo user : all) {
                if (user.getBlacklist() == 1) {
                    out.add(user);
                }
            }
        }
        reply(0, "", out);
    }
}
