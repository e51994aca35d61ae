package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import com.brirerel.huejieoa.activity.callback.LeaveCallback;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.LeaveBean;
import com.brirerel.huejieoa.bean.List;
import com.brirerel.huejieoa.bean.RLeaveType;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class LeaveApi implements CostApi {

    private Activity activity;

    public LeaveApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fetch the remaining annual-leave days for a user.
     *
     * @param userId   sent as OAL_User
     * @param callback result callback
     */
    public void loadRemainderAnnual(String userId, LeaveCallback callback) {
        PostRequest params = OkGo.post(ApiUrls.getServerIp())
                .tag(activity).
                        params("do", "getRemainderAnnual")
                .params("token", DepartmentUtils.getToken())
                .params("OAL_User", userId);
        params.execute(new RemainderAnnualCallback(this, callback));
    }

    /**
     * Query the available days for the current user's planned leave.
     *
     * @param bean     the leave application being edited
     * @param callback result callback
     */
    public void loadHaveDays(LeaveBean bean, LeaveCallback callback) {
        ((PostRequest) OkGo.post(ApiUrls.getServerIp())
                .tag(activity).
                        params("do", "getHaveDays")
                .params("token", DepartmentUtils.getToken())
                .params("OAL_User", App.sp.getString("SFU_ID"))
                .params("OAL_PlanDay", bean.OAL_PlanDay))
                .execute(new HaveDaysCallback(this, callback, bean));
    }

    /**
     * List available leave types.
     *
     * @param callback result callback
     */
    public void loadLeaveTypes(LeaveCallback callback) {
        OkGo.<MyResponse<List<RLeaveType>>>post(ApiUrls.getServerIp())
                .tag(activity)
                .params("do", "getLeaveTypeList")
                .params("token", DepartmentUtils.getToken())
                .execute(new LeaveTypeCallback(this, callback));
    }
}
