/*
 * Builds and sends POST requests to the ApiUrls server address for the contact screen: one for the
 * user count and one for users filtered by a search name. Each request names its action in the
 * "do" parameter and carries the current token. Each is tagged with the activity, and its reply
 * goes to a callback object that forwards to the given ContactListCallback.
 */
package com.brirerel.huejieoa.fragment.model;

import android.app.Activity;

import com.brirerel.huejieoa.activity.presenter.CostApi;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.fragment.view.ContactListCallback;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import com.lzy.okgo.request.base.Request;

public class ContactRequestPresenter implements CostApi
{
    private Activity activity;

    public ContactRequestPresenter(Activity activity)
    {
        this.activity = activity;
    }

    public void loadCount(ContactListCallback callback)
    {
        Request request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getUserCount");
        request.params("token", DepartmentUtils.getToken());

        request.execute(new ContactCountCallback(this, callback));
    }

    public void loadContacts(String search, ContactListCallback callback)
    {
        Request request = com.lzy.okgo.OkGo.post(ApiUrls.getServerIp());
        request.tag(activity);
        request.params("do", "getAllUsersInfo");
        request.params("token", DepartmentUtils.getToken());
        // SFU_ID is read from App.sp each time this runs, so the value stored when the request is
        // built is the one sent.
        request.params("SFU_ID", App.sp.getString("SFU_ID"));
        request.params("SFU_Name", search);
        request.execute(new ContactListRequestCallback(this, callback));
    }
}
