/*
 * Builds POST requests to the one server address from ApiUrls, each naming its server action in
 * the "do" parameter. Each response goes to a per-action callback object that gets this instance
 * and the caller's ExpenseCallback. Every request is tagged with the owning activity. Three of the
 * five calls add the token from DepartmentUtils, and two also add the SFU_ID stored in App.sp. The
 * two attachment-detail calls send neither. The only state is the activity, so the calls need no
 * particular order.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;
import android.content.Intent;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.SimpleTitle;

public class ApproveApi implements CostApi {

    /**
     * Used only as the request tag, so every request sent for one screen shares that tag.
     */
    private Activity activity;

    public ApproveApi(Activity activity) {
        this.activity = activity;
    }

    public void getFlowAttachList(final String mflId, final ExpenseCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        // Tagging with the activity lets OkGo cancel this screen's requests together by tag.
        request.tag(activity);
        request.params("do", "getFlowAttachList");
        request.params("token", DepartmentUtils.getToken());
        request.params("MFL_ID", mflId);
        request.execute(new FlowAttachListCallback(this, callback));
    }

    /**
     * The three keys come straight from the Approve item and handleType is passed through
     * unchecked, so the caller must supply valid values.
     */
    public void getProcessDetail(final Approve approve, final ExpenseCallback callback, final int handleType) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getProcessDetail");
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("token", DepartmentUtils.getToken());
        request.params("MFI_DataID", approve.MFI_DataID);
        request.params("MFL_ID", approve.MFL_ID);
        request.params("MWF_Code", approve.MWF_Code);
        request.params("handleType", handleType);
        request.execute(new ProcessDetailCallback(this, callback));
    }

    /**
     * Only type 2 adds FWR_SumMoney: type 2 with sumMoney "500" sends FWR_SumMoney=500, while any
     * other type sends just FWR_ID, SFU_ID and token. parkId, title and intent are never sent;
     * they go to the callback for use with the reply.
     */
    public void checkAuthorizedMoney(int type, String sumMoney, String fwrId, final String parkId, final SimpleTitle title, final Intent intent, final Approve approve, final ExpenseCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "check_authorized_money");
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("token", DepartmentUtils.getToken());
        request.params("FWR_ID", fwrId);
        if (type == 2) {
            request.params("FWR_SumMoney", sumMoney);
        }
        request.execute(new AuthorizedMoneyCallback(this, callback, parkId, title, intent));
    }

    /**
     * 获取附件详情
     */
    public void getFlowAttachDetail(final String mflId, final String articlePlan, final ExpenseCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getFlowAttachDetail");
        request.params("MFA_Title", articlePlan);
        request.params("MFL_ID", mflId);
        // isHead is fixed at 1 here, while getFlowAttachDetailByTitle sends the same action
        // without it.
        request.params("isHead", 1);
        // articlePlan is both the MFA_Title sent and the value handed to the callback, where it
        // appears twice.
        request.execute(new FlowAttachDetailCallback(this, articlePlan, callback, articlePlan));
    }

    /**
     * Same server action as getFlowAttachDetail, but with a title chosen by the caller and no
     * isHead. fileName is never sent; it reaches only the callback, together with title.
     */
    public void getFlowAttachDetailByTitle(final String fileName, final String mflId, final String title, final ExpenseCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getFlowAttachDetail");
        request.params("MFA_Title", title);
        request.params("MFL_ID", mflId);
        request.execute(new FlowAttachTitleCallback(this, fileName, title, callback, fileName, title));
    }
}
