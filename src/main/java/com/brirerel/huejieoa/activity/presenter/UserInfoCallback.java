/*
 * Handles the user-info step of a login. It caches the profile in App.sp, makes sure the download
 * folder exists, and then signals onLoginStart. DepartmentCallback is the one that ends with
 * onLoginFinish.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.RUserInfo;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.common.util.AppUtils2;
import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;

class UserInfoCallback extends ResponseConverter<MyResponse<RUserInfo>> {
    final UserService service;
    final com.brirerel.huejieoa.activity.callback.LoginCallback callback;

    UserInfoCallback(UserService service, com.brirerel.huejieoa.activity.callback.LoginCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<RUserInfo>> response) {
        super.onError(response);
        // On failure nothing is cached and onLoginStart is not called.
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<RUserInfo>> response) {
        // Only the inner ListBean is used. It is stored whole as JSON under "userInfo" and also
        // split into single keys that other code can read directly.
        RUserInfo.ListBean data = response.body().getData().getList();
        App.sp.put("userInfo", GsonUtils.toJson(data));
        App.sp.put("SFU_Name", data.getUserName());
        App.sp.put("SFU_Department", data.getDepartment());
        App.sp.put("SFD_Name", data.getSfdName());
        App.sp.put("HMH_New", data.getHmhNew());
        App.sp.put("HRT_New", data.getHrtNew());
        App.sp.put("SFU_DutyType", data.getDutyType());
        // The folder is created only when it is missing. createOrExistsDir creates any missing
        // parent directories as well.
        String downloadDir = AppUtils2.getDownloadDir();
        if (!FileUtils.isFileExists(downloadDir)) {
            FileUtils.createOrExistsDir(downloadDir);
        }
        // This runs last, so the listener can rely on the cached keys and the folder being in
        // place.
        callback.onLoginStart();
    }
}
