package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import com.brirerel.huejieoa.activity.callback.ProjectCallback;
import com.brirerel.huejieoa.app.App;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;

public class ProjectRequest implements BasePresenter {
    private Activity activity;
    public ProjectRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * ppiName goes out under PPI_Name as given. page and pagesize are sent unchanged, with no
     * range check.
     */
    public void getProject(int page, int pagesize, String ppiName, final ProjectCallback callback) {
        e.m.a.j.b_2 request = (e.m.a.j.b_2) e.m.a.b_2.b(ApiUrls.getServerIp());
        request.a(activity);
        request.a("do", "getProject", new boolean[0]);
        request.a("token", DepartmentUtils.getToken(), new boolean[0]);
        request.a("SFU_ID", App.sp.getString("SFU_ID"), new boolean[0]);
        request.a("page", page, new boolean[0]);
        request.a("pagesize", pagesize, new boolean[0]);
        request.a("PPI_Name", ppiName, new boolean[0]);
        // The result arrives at ProjectParkCallback, which calls onProjectLoaded on success or
        // onError on failure.
        request.a(new ProjectParkCallback(this, callback));

    }
}
