package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.activity.callback.TravelExpenseCallback;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import e.m.a.j.b_2;

/**
 * Builds one request per call against ApiUrls.getServerIp(). The server action goes in "do", and
 * every request carries the token from DepartmentUtils.getToken(), fetched again on each call. The
 * Activity given at construction is attached to every request.
 */
public class TravelCostApi implements CostApi {
    private Activity activity;

    public TravelCostApi(Activity activity) {
        this.activity = activity;
    }

    public void deleteDailyCost(String fc_id, TravelExpenseCallback callback) {//日常费用申请删除
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "deleteDailyCost", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        // FC_ID is passed through as given; a null or empty id is not checked here.
        request.a("FC_ID", fc_id, new boolean[0]);
        request.a(new ExpenseActionCallback(this, callback));
    }

    public void deleteTravel(String ft_id, TravelExpenseCallback callback) {//出差费用申请删除
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "deleteTravel", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("FT_ID", ft_id, new boolean[0]);
        request.a(new ExpenseMessageCallback(this, callback));
    }

    public void getDailyCostDetail(String fc_id, TravelExpenseCallback callback) {//日常费用详情
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "getDailyCostDetail", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("FC_ID", fc_id, new boolean[0]);
        request.a(new DailyExpenseDetailCallback(this, callback));
    }

    public void getTravelReimburseDetail(String ft_id, TravelExpenseCallback callback) {//出差费用详情
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "getTravelReimburseDetail", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("FT_ID", ft_id, new boolean[0]);
        request.a(new TravelExpenseDetailCallback(this, callback));
    }

    public void getDailyCostList(int skip, int currentPage, TravelExpenseCallback callback) {//日常费用申请列表
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "getDailyCostList", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        // The list is scoped by the SFU_ID read from App.sp at call time.
        request.a("SFU_ID", App.sp.getString("SFU_ID"), new boolean[0]);
        request.a(new ExpenseParkListCallback(this, callback));
    }

    public void getTravelReimburseList(int skip, int currentPage, TravelExpenseCallback callback) {// 出差费用申请列表
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "getTravelReimburseList", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        // Same scoping as the daily-cost list: only the SFU_ID from App.sp selects the rows.
        request.a("SFU_ID", App.sp.getString("SFU_ID"), new boolean[0]);
        request.a(new ExpenseParkCallback(this, callback));
    }

    /**
     * Creates a travel claim. It shares the "TravelApplication" action with
     * updateTravelApplication, and the update differs only by also sending FT_ID.
     */
    public void addTravelApplication(String travel_applay_name, String travel_deposition_name, String travel_deposition, String travel_deposition_dept, String travel_date, String travel_time, String travel_amount, String travel_projet, String travel_projet_name, String travel_reason, String travel_meet, Double travel_money, TravelExpenseCallback callback) {
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "TravelApplication", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("SFU_ID", App.sp.getString("SFU_ID"), new boolean[0]);
        request.a("FT_Name", travel_applay_name, new boolean[0]);
        request.a("FT_User_Name", travel_deposition_name, new boolean[0]);
        request.a("FT_Dept", travel_deposition, new boolean[0]);
        request.a("FT_InDept", travel_deposition_dept, new boolean[0]);
        request.a("ft_date", travel_date, new boolean[0]);
        request.a("FT_Meeting", travel_time, new boolean[0]);
        // Spend_Total goes out exactly as the caller formatted it; only FIP_CommonPayMoney is
        // converted here.
        request.a("Spend_Total", travel_amount, new boolean[0]);
        request.a("PPI_ID", travel_projet, new boolean[0]);
        request.a("PPI_Code_Form", travel_projet_name, new boolean[0]);
        request.a("reason", travel_reason, new boolean[0]);
        request.a("meeting_type", travel_meet, new boolean[0]);
        // A null amount is sent as an empty string, not omitted. Other values use Double.toString:
        // 12.5 gives "12.5", 100.0 gives "100.0", and 12345678.0 gives "1.2345678E7".
        request.a("FIP_CommonPayMoney", travel_money == null ? "" : travel_money.toString(), new boolean[0]);
        request.a(new UpdateExpenseCallback(this, callback));
    }

    /**
     * Edits a daily-cost claim through the same "DailyCostApplication" action as
     * addDailyCostApplication; FC_ID is the one extra key. Unlike the travel methods, no
     * meeting_type is sent.
     */
    public void updateDailyCostApplication(String id, String name, String username, String dept, String indept, String date, String meeting, String total, String project_id, String project_name, String reason, Double payMoney, TravelExpenseCallback callback) {
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "DailyCostApplication", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("SFU_ID", App.sp.getString("SFU_ID"), new boolean[0]);
        request.a("FC_ID", id, new boolean[0]);
        request.a("FC_Name", name, new boolean[0]);
        request.a("FC_User_Name", username, new boolean[0]);
        request.a("FC_Dept", dept, new boolean[0]);
        request.a("FC_InDept", indept, new boolean[0]);
        request.a("FC_Date", date, new boolean[0]);
        request.a("FC_Meeting", meeting, new boolean[0]);
        request.a("Spend_Total", total, new boolean[0]);
        request.a("PPI_ID", project_id, new boolean[0]);
        request.a("PPI_Code_Form", project_name, new boolean[0]);
        request.a("reason", reason, new boolean[0]);
        // Same null rule as the travel methods: a null payMoney becomes "".
        request.a("FIP_CommonPayMoney", payMoney == null ? "" : payMoney.toString(), new boolean[0]);
        request.a(new SaveExpenseCallback(this, callback));
    }

    /**
     * Same keys as addTravelApplication plus FT_ID, which is sent right after SFU_ID.
     */
    public void updateTravelApplication(String travel_id, String travel_applay_name, String travel_deposition_name, String travel_deposition, String travel_deposition_dept, String travel_date, String travel_time, String travel_amount, String travel_projet, String travel_projet_name, String travel_reason, String travel_meet, Double travel_money, TravelExpenseCallback callback) {
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "TravelApplication", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("SFU_ID", App.sp.getString("SFU_ID"), new boolean[0]);
        request.a("FT_ID", travel_id, new boolean[0]);
        request.a("FT_Name", travel_applay_name, new boolean[0]);
        request.a("FT_User_Name", travel_deposition_name, new boolean[0]);
        request.a("FT_Dept", travel_deposition, new boolean[0]);
        request.a("FT_InDept", travel_deposition_dept, new boolean[0]);
        request.a("ft_date", travel_date, new boolean[0]);
        request.a("FT_Meeting", travel_time, new boolean[0]);
        request.a("Spend_Total", travel_amount, new boolean[0]);
        request.a("PPI_ID", travel_projet, new boolean[0]);
        request.a("PPI_Code_Form", travel_projet_name, new boolean[0]);
        request.a("reason", travel_reason, new boolean[0]);
        request.a("meeting_type", travel_meet, new boolean[0]);
        request.a("FIP_CommonPayMoney", travel_money == null ? "" : travel_money.toString(), new boolean[0]);
        request.a(new SubmitExpenseCallback(this, callback));
    }

    /**
     * Arguments map to the FC_ keys by position, in the same order as updateDailyCostApplication
     * minus the id. The key decides where a value lands, not the parameter name: dailyApplyReason
     * is sent as FC_User_Name.
     */
    public void addDailyCostApplication(String dailyApplyName, String dailyApplyReason, String dailyApplyPlace, String dailyApplyDeposit, String dailyApplyTime, String dailyApplyNumber, String dailyApplyDetail, String projectID, String projectCode, String description, Double payMoney, TravelExpenseCallback callback) {
        b_2 request = e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(this.activity);
        ((b_2) request.a("do", "DailyCostApplication", new boolean[0])).a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("SFU_ID", App.sp.getString("SFU_ID"), new boolean[0]);
        request.a("FC_Name", dailyApplyName, new boolean[0]);
        request.a("FC_User_Name", dailyApplyReason, new boolean[0]);
        request.a("FC_Dept", dailyApplyPlace, new boolean[0]);
        request.a("FC_InDept", dailyApplyDeposit, new boolean[0]);
        request.a("FC_Date", dailyApplyTime, new boolean[0]);
        request.a("FC_Meeting", dailyApplyNumber, new boolean[0]);
        request.a("Spend_Total", dailyApplyDetail, new boolean[0]);
        request.a("PPI_ID", projectID, new boolean[0]);
        request.a("PPI_Code_Form", projectCode, new boolean[0]);
        request.a("reason", description, new boolean[0]);
        request.a("FIP_CommonPayMoney", payMoney == null ? "" : payMoney.toString(), new boolean[0]);
        request.a(new DeleteExpenseCallback(this, callback));
    }
}
