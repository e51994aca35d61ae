/*
 * Sends a single request that marks all of the stored user's notices as read. The outcome goes to
 * a RetryCallback through NoticeReadCallback.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import com.brirerel.huejieoa.activity.callback.RetryCallback;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class NoticeService implements CostApi {

    /**
     * Within this class the activity is used only as the request tag.
     */
    private Activity activity;

    public NoticeService(Activity activity) {
        this.activity = activity;
    }

    /**
     * 将所有未读消息变为已读
     * @param callback 重试回调
     */
    public void markAllNoticesRead(RetryCallback callback) {
        // The user is taken from the SFU_ID saved in App.sp, and the token comes from
        // DepartmentUtils.
        PostRequest<MyResponse<Object>> params = OkGo.<MyResponse<Object>>post(ApiUrls.getServerIp())
                .tag(activity).
                        params("do", "changeAllNoticesStatus")
                .params("token", DepartmentUtils.getToken())
                .params("SFU_ID", App.sp.getString("SFU_ID"));
        // The request is tagged with the activity, so OkGo can cancel it by that tag when the
        // screen closes.
        params.execute(new NoticeReadCallback(this, callback));
    }
}
