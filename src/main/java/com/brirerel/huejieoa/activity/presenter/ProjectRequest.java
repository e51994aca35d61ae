/*
 * Fetches one page of projects, filtered by name, with a tagged OkGo POST to the server address.
 * ProjectParkCallback unwraps the ProjectBeanPark payload and hands it to onProjectLoaded, or
 * reports an ErrorParser message.
 */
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

    public void getProject(int page, int pagesize, String ppiName, final ProjectCallback callback) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getProject");
        request.params("token", DepartmentUtils.getToken());
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("page", page);
        request.params("pagesize", pagesize);
        // The name filter goes out as PPI_Name exactly as passed, and page and pagesize are sent
        // unchanged.
        request.params("PPI_Name", ppiName);
        request.execute(new ProjectParkCallback(this, callback));

    }
}
