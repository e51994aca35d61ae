/*
 * Finishes a login request sent by UserService.login and shows its progress dialog through
 * DialogCallback. On success it stores the credentials the user entered in two preference stores,
 * and then passes the RLogin data to the listener.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.blankj.utilcode.util.SPStaticUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.RLogin;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.DialogCallback;
import app.http.error.ErrorParser;
import security.crypto.PasswordCipher;
import ui.widget.ProgressDialog;

class LoginResultCallback extends DialogCallback<MyResponse<RLogin>> {
    final UserService service;
    /**
     * Holds the username and password as the user typed them. The request itself carried only the
     * lowercase MD5 of the password.
     */
    final String username;
    final String password;
    final com.brirerel.huejieoa.activity.callback.LoginCallback callback;

    LoginResultCallback(UserService service, ProgressDialog dialog,
                        String username, String password, com.brirerel.huejieoa.activity.callback.LoginCallback callback) {
        super(dialog);
        this.service = service;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<RLogin>> response) {
        super.onError(response);
        // A failed login stores nothing, and only the parsed error reaches the listener.
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<RLogin>> response) {
        // These values are written to the SPStaticUtils default store, which is a separate store
        // from App.sp below.
        SPStaticUtils.put("username", username);
        SPStaticUtils.put("password", password);
        // If PasswordCipher.encrypt throws, the exception is only printed and onLoginSuccess still
        // runs. In that case App.sp already has the new username, but New_Password keeps its
        // earlier value or stays unset.
        try {
            App.sp.put("username", username);
            // App.sp gets the password in encrypted form from PasswordCipher, using the fixed key
            // string passed here.
            App.sp.put("New_Password", PasswordCipher.encrypt(password, "YOUR_16_BYTE_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Credentials are stored before onLoginSuccess is called, so the listener can already read
        // them.
        RLogin data = response.body().getData();
        callback.onLoginSuccess(data);
    }
}
