/*
 * Posts paged business-trip application queries to the server address from ApiUrls, each tagged
 * with the activity so OkGo can cancel them by that tag. The two methods send the same token,
 * stored SFU_ID, page and pagesize. They differ only in the "do" action and the callback class,
 * and both deliver the TravelNoPark payload to onTravelNoLoaded.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import com.brirerel.huejieoa.activity.callback.TravelNoCallback;
import com.brirerel.huejieoa.app.App;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;

public class BusinessApplyRequest implements BasePresenter {

    private Activity activity;

    public BusinessApplyRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * 描述：获取出差申请一页数据
     */
    public void getBusinessApplyFirstPage(int page, int pagesize, final TravelNoCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        // The "getBussinessApply1" action, with TravelNoParkListCallback, is what separates this
        // from getBusinessApplyPage.
        request.params("do", "getBussinessApply1");
        request.params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("page", page);
        request.params("pagesize", pagesize);
        request.execute(new TravelNoParkListCallback(this, callback));
    }

    /**
     * 描述：获取出差申请一页数据
     */
    public void getBusinessApplyPage(int page, int pagesize, final TravelNoCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getBussinessApply");
        request.params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("page", page);
        request.params("pagesize", pagesize);
        request.execute(new TravelNoParkCallback(this, callback));
    }
}
