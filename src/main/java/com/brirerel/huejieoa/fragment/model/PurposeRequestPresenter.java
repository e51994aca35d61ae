/*
 * Sends a "getPurposeList" POST with the current token to the ApiUrls server address, tagged with
 * the activity. The reply goes to a PurposeRequestCallback, which forwards it to the given
 * PurposeCallback.
 */
package com.brirerel.huejieoa.fragment.model;

import android.app.Activity;

import com.brirerel.huejieoa.activity.presenter.CostApi;
import com.brirerel.huejieoa.fragment.view.PurposeCallback;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import com.lzy.okgo.request.base.Request;

public class PurposeRequestPresenter implements CostApi
{
    private Activity activity;

    public PurposeRequestPresenter(Activity activity)
    {
        this.activity = activity;
    }

    public void loadPurposes(PurposeCallback callback) {
        Request request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getPurposeList");
        request.params("token", DepartmentUtils.getToken());

        request.execute(new PurposeRequestCallback(this, callback));
    }
}
