package com.brirerel.huejieoa.fragment.model;

import android.app.Activity;

import com.brirerel.huejieoa.activity.presenter.CostApi;
import com.brirerel.huejieoa.fragment.view.PurposeCallback;

import app.common.util.DepartmentUtils;
import app.http.ApiConfig;
import e.m.a.j.a.g_2;

public class PurposeRequestPresenter implements CostApi
{
    private Activity activity;

    public PurposeRequestPresenter(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Sends getPurposeList with the current token; the result arrives through
     * PurposeRequestCallback.
     */
    public void loadPurposes(PurposeCallback callback) {
        g_2 request = e.m.a.b_2.b(ApiConfig.getServerUrl());
        request.a(activity);
        request.a("do", "getPurposeList");
        request.a("token", DepartmentUtils.getToken());

        request.a(new PurposeRequestCallback(this, callback));
    }
}
