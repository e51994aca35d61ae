package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;
import android.content.Intent;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.SimpleTitle;

/**
 * Sends the approval-flow requests. Each method fires one request and hands the reply to a
 * callback that reports through ExpenseCallback.
 */
public class ApproveApi implements CostApi {

    private Activity activity;

    public ApproveApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the attachment list of one flow, keyed by MFL_ID.
     */
    public void getFlowAttachList(final String mflId, final ExpenseCallback callback) {
        e.m.a.j.b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(activity);
        request.a("do", "getFlowAttachList", new boolean[0]);
        request.a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("MFL_ID", mflId, new boolean[0]);
        request.a(new FlowAttachListCallback(this, callback));
    }

    /**
     * Loads one approval's detail. The three ids come from the given Approve, and handleType is
     * sent unchanged.
     */
    public void getProcessDetail(final Approve approve, final ExpenseCallback callback, final int handleType) {
        e.m.a.j.b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(activity);
        request.a("do", "getProcessDetail", new boolean[0]);
        request.a("SFU_ID", App.sp.getString("SFU_ID"), new boolean[0]);
        request.a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("MFI_DataID", approve.MFI_DataID, new boolean[0]);
        request.a("MFL_ID", approve.MFL_ID, new boolean[0]);
        request.a("MWF_Code", approve.MWF_Code, new boolean[0]);
        request.a("handleType", handleType, new boolean[0]);
        request.a(new ProcessDetailCallback(this, callback));
    }

    /**
     * parkId, title and intent are not sent to the server; they only travel to the callback.
     */
    public void checkAuthorizedMoney(int type, String sumMoney, String fwrId, final String parkId, final SimpleTitle title, final Intent intent, final Approve approve, final ExpenseCallback callback) {
        e.m.a.j.b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(activity);
        request.a("do", "check_authorized_money", new boolean[0]);
        request.a("SFU_ID", App.sp.getString("SFU_ID"), new boolean[0]);
        request.a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("FWR_ID", fwrId, new boolean[0]);
        // FWR_SumMoney is sent only when type is 2. For any other type the server gets FWR_ID
        // alone.
        if (type == 2) {
            request.a("FWR_SumMoney", sumMoney, new boolean[0]);
        }
        request.a(new AuthorizedMoneyCallback(this, callback, parkId, title, intent));
    }

    /**
     * 获取附件详情
     */
    public void getFlowAttachDetail(final String mflId, final String articlePlan, final ExpenseCallback callback) {
        // Unlike getFlowAttachDetailByTitle, this sends isHead as 1. articlePlan is both the
        // MFA_Title sent and the value passed to the callback.
        e.m.a.j.b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(activity);
        request.a("do", "getFlowAttachDetail", new boolean[0]);
        request.a("MFA_Title", articlePlan, new boolean[0]);
        request.a("MFL_ID", mflId, new boolean[0]);
        request.a("isHead", 1, new boolean[0]);
        request.a(new FlowAttachDetailCallback(this, articlePlan, callback, articlePlan));
    }

    /**
     * Same server action as getFlowAttachDetail but without isHead. fileName is not sent; it only
     * reaches the callback.
     */
    public void getFlowAttachDetailByTitle(final String fileName, final String mflId, final String title, final ExpenseCallback callback) {
        e.m.a.j.b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(activity);
        request.a("do", "getFlowAttachDetail", new boolean[0]);
        request.a("MFA_Title", title, new boolean[0]);
        request.a("MFL_ID", mflId, new boolean[0]);
        request.a(new FlowAttachTitleCallback(this, fileName, title, callback, fileName, title));
    }
}
