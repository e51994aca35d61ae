package com.brirerel.huejieoa.fragment.model;

import android.app.Activity;

import com.brirerel.huejieoa.activity.presenter.CostApi;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.fragment.view.ContactListCallback;

import app.common.util.DepartmentUtils;
import app.http.ApiConfig;
import e.m.a.j.a.g_2;

/**
 * Builds the contact requests. Each load call sends one request and reports through the callback
 * it is given.
 */
public class ContactRequestPresenter implements CostApi
{
    private Activity activity;

    public ContactRequestPresenter(Activity activity)
    {
        this.activity = activity;
    }

    public void loadCount(ContactListCallback callback)
    {
        g_2 request = e.m.a.b_2.b(ApiConfig.getServerUrl());
        request.a(activity);
        // The "do" value names the server action. The token is read again for every request.
        request.a("do", "getUserCount");
        request.a("token", DepartmentUtils.getToken());

        request.a(new ContactCountCallback(this, callback));
    }

    public void loadContacts(String search, ContactListCallback callback)
    {
        g_2 request = e.m.a.b_2.b(ApiConfig.getServerUrl());
        request.a(activity);
        request.a("do", "getAllUsersInfo");
        request.a("token", DepartmentUtils.getToken());
        // The stored SFU_ID is sent together with the search text, which goes out as SFU_Name.
        request.a("SFU_ID", App.sp.getString("SFU_ID"));
        request.a("SFU_Name", search);
        request.a(new ContactListRequestCallback(this, callback));
    }
}
