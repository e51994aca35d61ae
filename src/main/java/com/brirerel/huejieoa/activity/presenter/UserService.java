/*
 * Sends the three account requests for a login: the credential check, the user profile and the
 * department list. Each request goes to the same server address and picks the operation with the
 * "do" parameter. Each request has its own callback, which reports to a LoginCallback and writes
 * into the app's preferences.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import app.ui.dialog.LoadingDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.RDepartMentInfo;
import com.brirerel.huejieoa.bean.RLogin;
import com.brirerel.huejieoa.bean.RUserInfo;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.OkGo;

public class UserService implements CostApi {

    /**
     * Within this class the activity is used only to tag requests, so OkGo can cancel them by that
     * tag.
     */
    private Activity activity;

    public UserService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends the password as its lowercase hex MD5 digest, and sends no token. This is the only
     * request here that shows a loading dialog. The raw username and password go to
     * LoginResultCallback so they can be stored on success.
     */
    public void login(String username, String password, com.brirerel.huejieoa.activity.callback.LoginCallback callback) {
        OkGo.<MyResponse<RLogin>>post(ApiUrls.getServerIp())
                .params("do", "login")
                .params("username", username)
                .params("password", EncryptUtils.encryptMD5ToString(password).toLowerCase())
                .tag(activity)
                .execute(new LoginResultCallback(this, LoadingDialog.getInstance(activity),
                        username, password, callback));
    }

    /**
     * Takes the user id as an argument, not from App.sp, and sends it together with the current
     * token.
     */
    public void loadUserInfo(String userId, com.brirerel.huejieoa.activity.callback.LoginCallback callback) {
        OkGo.<MyResponse<RUserInfo>>post(ApiUrls.getServerIp())
                .params("do", "getUserInfo")
                .params("SFU_ID", userId)
                .params("token", DepartmentUtils.getToken())
                .tag(activity)
                .execute(new UserInfoCallback(this, callback));
    }

    /**
     * Reads SFU_ID from App.sp, so the id that this request uses is whatever value was stored
     * there last.
     */
    public void loadDepartments(com.brirerel.huejieoa.activity.callback.LoginCallback callback) {
        OkGo.<MyResponse<RDepartMentInfo>>post(ApiUrls.getServerIp())
                .params("do", "getAllDepartmentsInfo")
                .params("SFU_ID", App.sp.getString("SFU_ID"))
                .params("token", DepartmentUtils.getToken())
                .tag(activity)
                .execute(new DepartmentCallback(this, callback));
    }


}
