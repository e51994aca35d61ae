/*
 * Loads all department info with an OkGo form POST and offers picker dialogs through an
 * ActivityPicker built from the same Activity. The department result reaches the caller's
 * DataCallback through DepartmentResponseCallback.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import com.brirerel.huejieoa.activity.callback.DataCallback;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.AllDepartment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import ui.widget.picker.view.OptionPickerDialog.ChoiceListener;

public class DepartmentPresenter implements CostApi {

    private Activity activity;

    private ActivityPicker helper;

    public DepartmentPresenter(Activity activity) {
        this.activity = activity;
        helper = new ActivityPicker(activity);
    }

    public void loadDepartments(DataCallback<AllDepartment> callback) {
        // The request is tagged with the activity, so OkGo can cancel it by that tag.
        Request builder = OkGo.post(ApiUrls.getServerIp())
                .tag(activity);

        PostRequest request = (PostRequest) builder;
        // The form sends the action name, the current token from DepartmentUtils and the SFU_ID
        // stored in App.sp.
        request.params("do", "getAllDepartmentsInfo")
                .params("token", DepartmentUtils.getToken())
                .params("SFU_ID", App.sp.getString("SFU_ID"));

        request.execute(new DepartmentResponseCallback(this, callback));
    }

    /**
     * Both bind methods only forward to the helper's showPicker.
     */
    public <T> void bindList(List<T> list, ChoiceListener<T> listener) {
        helper.showPicker(list, listener);
    }

    /**
     * Same as bindList, but also passes index to showPicker.
     */
    public <T> void bindListAt(List<T> list, int index, ChoiceListener<T> listener) {
        helper.showPicker(list, index, listener);
    }
}
