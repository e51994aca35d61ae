package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.app.App;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;

/**
 * Builds the week-plan requests. The server address from ApiUrls and the token from
 * DepartmentUtils are read inside each method, so a changed server or token applies to the next
 * call.
 */
public class WeekPlanRequest implements BasePresenter {

    /**
     * Kept for the life of this object and passed into every request it builds.
     */
    private Activity activity;

    public WeekPlanRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * 描述：请求周计划集合
     *
     * @param page     页数
     * @param pageSize 一页数量
     */
    public void getWeekPlanList(int page, int pageSize, final WorkPlanCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getWeekPlanList");
        request.params("token", DepartmentUtils.getToken());
        // SFU_ID comes from the value stored in App.sp when the call is made, not from an
        // argument.
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        // page and pageSize go out unchanged under "page" and "pagesize". Nothing here checks
        // their range, so values such as 0 or negatives reach the server as given.
        request.params("page", page);
        request.params("pagesize", pageSize);
        // Each method hands its result to its own callback class, so list, detail, add, modify and
        // delete results are handled by different types.
        request.execute(new WorkPlanListCallback(this, callback));
    }

    /**
     * 描述：请求周计划详情
     *
     * @param weekPlanId 周计划id
     */
    public void getWeekPlanDetail(String weekPlanId, final WorkPlanCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getWeekPlanDetail");
        request.params("token", DepartmentUtils.getToken());
        // Detail and delete send only the plan id under SFW_ID, with no SFU_ID.
        request.params("SFW_ID", weekPlanId);
        request.execute(new WorkPlanDetailCallback(this, callback));
    }

    /**
     * 描述：周计划新增
     *
     * @param year      年份
     * @param week      第多少周
     * @param startDate 周 开始时间
     * @param endDate   周 结束时间
     * @param monday    周一
     * @param tuesday   周二
     * @param wednesday 周三
     * @param thursday  周四
     * @param friday    周五
     * @param saturday  周六
     * @param sunday    周日
     * @param remark    备注
     */
    public void updateWeekPlan(int year, int week,
                               String startDate, String endDate, int monday, int tuesday, int wednesday, int thursday, int friday,
                               int saturday, int sunday, String remark, final WorkPlanCallback callback) {
        // Uses the same "do" value as the modify overload. This request differs only in sending no
        // SFW_ID and in handing the result to WeekPlanAddCallback.
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "updateWeekPlan");
        request.params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("SFW_Year", year);
        request.params("SFW_Week", week);
        request.params("SFW_Startdate", startDate);
        request.params("SFW_Enddate", endDate);
        // Each day goes out as an int under its own key, Monday to Sunday, in parameter order.
        // Swapping two arguments at a call site swaps those days without any error.
        request.params("SFW_Monday", monday);
        request.params("SFW_Tuesday", tuesday);
        request.params("SFW_Wednesday", wednesday);
        request.params("SFW_Thursday", thursday);
        request.params("SFW_Friday", friday);
        request.params("SFW_Saturday", saturday);
        request.params("SFW_Sunday", sunday);
        request.params("SFW_Remark", remark);
        request.execute(new WeekPlanAddCallback(this, callback));
    }

    /**
     * 描述：修改周计录
     *
     * @param weekPlanId 周计划id
     * @param year       年份
     * @param week       第多少周
     * @param startDate  周 开始时间
     * @param endDate    周 结束时间
     * @param monday     周一
     * @param tuesday    周二
     * @param wednesday  周三
     * @param thursday   周四
     * @param friday     周五
     * @param saturday   周六
     * @param sunday     周日
     * @param remark     备注
     */
    public void updateWeekPlan(String weekPlanId, int year, int week,
                               String startDate, String endDate, int monday, int tuesday, int wednesday, int thursday,
                               int friday, int saturday, int sunday, String remark,
                               final WorkPlanCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "updateWeekPlan");
        request.params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        // SFW_ID is the only field this request has beyond the add overload's fields.
        request.params("SFW_ID", weekPlanId);
        request.params("SFW_Year", year);
        request.params("SFW_Week", week);
        request.params("SFW_Startdate", startDate);
        request.params("SFW_Enddate", endDate);
        request.params("SFW_Monday", monday);
        request.params("SFW_Tuesday", tuesday);
        request.params("SFW_Wednesday", wednesday);
        request.params("SFW_Thursday", thursday);
        request.params("SFW_Friday", friday);
        request.params("SFW_Saturday", saturday);
        request.params("SFW_Sunday", sunday);
        request.params("SFW_Remark", remark);
        // The result goes to StringResultCallback here and to WeekPlanAddCallback in the add
        // overload, although both send the same "do" value.
        request.execute(new StringResultCallback(this, callback));
    }

    /**
     * 描述：删除周计划
     *
     * @param weekPlanId 周计划id
     */
    public void deleteWeekPlan(String weekPlanId, final WorkPlanCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "deleteWeekPlan");
        request.params("token", DepartmentUtils.getToken());
        request.params("SFW_ID", weekPlanId);
        request.execute(new StringResponseCallback(this, callback));
    }
}
