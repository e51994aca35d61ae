/*
 * Sends daily cost and travel cost requests: delete, detail, list, create and update. Each method
 * builds a fresh OkGo POST to ApiUrls.getServerIp() and tags it with the activity. It adds a do
 * action name and the token from DepartmentUtils, then its own fields. It then executes the
 * request with a callback class that reports to the TravelExpenseCallback. Apart from the activity
 * no state is kept between calls, so the methods may be called in any order.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.activity.callback.TravelExpenseCallback;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import com.lzy.okgo.request.PostRequest;

public class TravelCostApi implements CostApi {
    /**
     * Used only as the OkGo tag of each request.
     */
    private Activity activity;

    public TravelCostApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Deletion names the record only by FC_ID plus the token; unlike the list and save calls it
     * sends no SFU_ID.
     */
    public void deleteDailyCost(String fc_id, TravelExpenseCallback callback) {//日常费用申请删除
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        // OkGo can cancel every request carrying a given tag in one call, so requests from this
        // activity can be dropped together.
        request.tag(this.activity);
        ((PostRequest) request.params("do", "deleteDailyCost")).params("token", DepartmentUtils.getToken());
        request.params("FC_ID", fc_id);
        // execute returns at once; ExpenseActionCallback handles the reply later.
        request.execute(new ExpenseActionCallback(this, callback));
    }

    /**
     * Same shape as deleteDailyCost, keyed by FT_ID, with ExpenseMessageCallback taking the reply.
     */
    public void deleteTravel(String ft_id, TravelExpenseCallback callback) {//出差费用申请删除
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(this.activity);
        ((PostRequest) request.params("do", "deleteTravel")).params("token", DepartmentUtils.getToken());
        request.params("FT_ID", ft_id);
        request.execute(new ExpenseMessageCallback(this, callback));
    }

    /**
     * Fetches one daily cost record by FC_ID; DailyExpenseDetailCallback parses the reply.
     */
    public void getDailyCostDetail(String fc_id, TravelExpenseCallback callback) {//日常费用详情
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(this.activity);
        ((PostRequest) request.params("do", "getDailyCostDetail")).params("token", DepartmentUtils.getToken());
        request.params("FC_ID", fc_id);
        request.execute(new DailyExpenseDetailCallback(this, callback));
    }

    /**
     * Travel counterpart of getDailyCostDetail, keyed by FT_ID.
     */
    public void getTravelReimburseDetail(String ft_id, TravelExpenseCallback callback) {//出差费用详情
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(this.activity);
        ((PostRequest) request.params("do", "getTravelReimburseDetail")).params("token", DepartmentUtils.getToken());
        request.params("FT_ID", ft_id);
        request.execute(new TravelExpenseDetailCallback(this, callback));
    }

    /**
     * The list is scoped to the user by the SFU_ID read from App.sp when the call is made.
     */
    public void getDailyCostList(int skip, int currentPage, TravelExpenseCallback callback) {//日常费用申请列表
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(this.activity);
        ((PostRequest) request.params("do", "getDailyCostList")).params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.execute(new ExpenseParkListCallback(this, callback));
    }

    /**
     * Travel counterpart of getDailyCostList, with ExpenseParkCallback taking the reply.
     */
    public void getTravelReimburseList(int skip, int currentPage, TravelExpenseCallback callback) {// 出差费用申请列表
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(this.activity);
        ((PostRequest) request.params("do", "getTravelReimburseList")).params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.execute(new ExpenseParkCallback(this, callback));
    }

    /**
     * Creates a travel application. updateTravelApplication sends the same do value,
     * TravelApplication, and the same fields; the only difference is FT_ID, which this method
     * leaves out.
     */
    public void addTravelApplication(String travel_applay_name, String travel_deposition_name, String travel_deposition, String travel_deposition_dept, String travel_date, String travel_time, String travel_amount, String travel_projet, String travel_projet_name, String travel_reason, String travel_meet, Double travel_money, TravelExpenseCallback callback) {
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(this.activity);
        ((PostRequest) request.params("do", "TravelApplication")).params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("FT_Name", travel_applay_name);
        request.params("FT_User_Name", travel_deposition_name);
        request.params("FT_Dept", travel_deposition);
        request.params("FT_InDept", travel_deposition_dept);
        // This key is the lower-case ft_date, unlike the FT_ keys around it, here and in
        // updateTravelApplication alike.
        request.params("ft_date", travel_date);
        request.params("FT_Meeting", travel_time);
        request.params("Spend_Total", travel_amount);
        request.params("PPI_ID", travel_projet);
        request.params("PPI_Code_Form", travel_projet_name);
        request.params("reason", travel_reason);
        request.params("meeting_type", travel_meet);
        // A null amount is sent as an empty string; otherwise Double.toString is used, so 12.5
        // becomes "12.5" and 100 becomes "100.0".
        request.params("FIP_CommonPayMoney", travel_money == null ? "" : travel_money.toString());
        request.execute(new UpdateExpenseCallback(this, callback));
    }

    /**
     * Updates a daily cost application with the same do value and fields as
     * addDailyCostApplication, plus FC_ID naming the record to change.
     */
    public void updateDailyCostApplication(String id, String name, String username, String dept, String indept, String date, String meeting, String total, String project_id, String project_name, String reason, Double payMoney, TravelExpenseCallback callback) {
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(this.activity);
        ((PostRequest) request.params("do", "DailyCostApplication")).params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("FC_ID", id);
        request.params("FC_Name", name);
        request.params("FC_User_Name", username);
        request.params("FC_Dept", dept);
        request.params("FC_InDept", indept);
        request.params("FC_Date", date);
        request.params("FC_Meeting", meeting);
        request.params("Spend_Total", total);
        request.params("PPI_ID", project_id);
        request.params("PPI_Code_Form", project_name);
        request.params("reason", reason);
        // Same null-to-empty-string rule as the travel amount, so a missing payMoney still sends
        // the key.
        request.params("FIP_CommonPayMoney", payMoney == null ? "" : payMoney.toString());
        request.execute(new SaveExpenseCallback(this, callback));
    }

    /**
     * Update form of addTravelApplication: the same fields in the same order, plus FT_ID for the
     * record being changed.
     */
    public void updateTravelApplication(String travel_id, String travel_applay_name, String travel_deposition_name, String travel_deposition, String travel_deposition_dept, String travel_date, String travel_time, String travel_amount, String travel_projet, String travel_projet_name, String travel_reason, String travel_meet, Double travel_money, TravelExpenseCallback callback) {
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(this.activity);
        ((PostRequest) request.params("do", "TravelApplication")).params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("FT_ID", travel_id);
        request.params("FT_Name", travel_applay_name);
        request.params("FT_User_Name", travel_deposition_name);
        request.params("FT_Dept", travel_deposition);
        request.params("FT_InDept", travel_deposition_dept);
        request.params("ft_date", travel_date);
        request.params("FT_Meeting", travel_time);
        request.params("Spend_Total", travel_amount);
        request.params("PPI_ID", travel_projet);
        request.params("PPI_Code_Form", travel_projet_name);
        request.params("reason", travel_reason);
        request.params("meeting_type", travel_meet);
        request.params("FIP_CommonPayMoney", travel_money == null ? "" : travel_money.toString());
        // SubmitExpenseCallback handles the reply.
        request.execute(new SubmitExpenseCallback(this, callback));
    }

    /**
     * The arguments fill FC_Name through reason in the same order as updateDailyCostApplication's
     * name through reason. So the second argument becomes FC_User_Name, whatever it is called.
     * Leaving out FC_ID is what separates this call from an update.
     */
    public void addDailyCostApplication(String dailyApplyName, String dailyApplyReason, String dailyApplyPlace, String dailyApplyDeposit, String dailyApplyTime, String dailyApplyNumber, String dailyApplyDetail, String projectID, String projectCode, String description, Double payMoney, TravelExpenseCallback callback) {
        PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(this.activity);
        ((PostRequest) request.params("do", "DailyCostApplication")).params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("FC_Name", dailyApplyName);
        request.params("FC_User_Name", dailyApplyReason);
        request.params("FC_Dept", dailyApplyPlace);
        request.params("FC_InDept", dailyApplyDeposit);
        request.params("FC_Date", dailyApplyTime);
        request.params("FC_Meeting", dailyApplyNumber);
        request.params("Spend_Total", dailyApplyDetail);
        request.params("PPI_ID", projectID);
        request.params("PPI_Code_Form", projectCode);
        request.params("reason", description);
        request.params("FIP_CommonPayMoney", payMoney == null ? "" : payMoney.toString());
        // The reply is handled by DeleteExpenseCallback.
        request.execute(new DeleteExpenseCallback(this, callback));
    }
}
