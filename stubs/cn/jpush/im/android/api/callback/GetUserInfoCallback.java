// Stands in for the JMessage IM SDK (not served): callback with one user.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public abstract class GetUserInfoCallback extends BasicCallback {
    public GetUserInfoCallback() {
    }

    public GetUserInfoCallback(boolean runInUIThread) {
        super(runInUIThread);
    }

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, (UserInfo) null);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... results) {
        gotResult(responseCode, responseMessage, results.length > 0 ? (UserInfo) results[0] : null);
    }
}
