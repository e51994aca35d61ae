/*
 * Asks the server whether the current user may use reports or weekly plans. Each check posts an
 * action name and the stored SFU_ID to the address from ApiUrls.getServerIp() through
 * RequestHelper. A per-check callback class parses the reply and reports to the IndexCallback
 * passed in.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.activity.callback.IndexCallback;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

public class AuthChecker implements CostApi {
    /**
     * Only ever passed to RequestHelper.post as the request's context.
     */
    private Activity activity;

    public AuthChecker(Activity activity) {
        this.activity = activity;
    }

    public void checkReportAuth(IndexCallback callback) {
        Activity activity = this.activity;
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.put("do", "checkReportAuth");
        // SFU_ID is read from App.sp on every call, so a changed login is picked up without
        // building a new checker.
        params.put("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(activity, url, params, new ReportAuthCallback(this, callback));
    }

    /**
     * Differs from checkReportAuth only in the action name and in using WeekPlanAuthCallback,
     * which answers with onIndexChanged instead of onIndexSelected.
     */
    public void checkWeekPlanAuth(IndexCallback callback) {
        Activity activity = this.activity;
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.put("do", "checkWeekPlanAuth");
        params.put("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(activity, url, params, new WeekPlanAuthCallback(this, callback));
    }
}
