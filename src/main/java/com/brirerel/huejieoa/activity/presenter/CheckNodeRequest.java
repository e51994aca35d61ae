/*
 * Asks the server for the check-node data of one approval, building form params through
 * RequestHelper rather than an OkGo request directly. The "list" object of the JSON reply reaches
 * the caller via WeekPlanListCallback.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import com.brirerel.huejieoa.activity.callback.JsonCallback;
import com.brirerel.huejieoa.app.App;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

public class CheckNodeRequest implements BasePresenter {

    private Activity activity;

    public CheckNodeRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * 描述：审核节点
     *
     * @param mflId 审批id
     */
    public void checkNode(String mflId, final JsonCallback callback) {
        RequestParams params = new RequestParams();
        // No token is sent here; only SFU_ID and MFL_ID identify the request.
        params.addParam("do", "check_node_btn");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("MFL_ID", mflId);
        RequestHelper.post(this, ApiUrls.getServerIp(), params, new WeekPlanListCallback(this, callback));
    }
}
