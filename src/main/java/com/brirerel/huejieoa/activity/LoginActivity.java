/*
 * Runs the login screen. onCreate closes other activities, restores the remembered username and
 * decrypted password when remember_me is set, and wires up the checkboxes and text watchers.
 * onClick checks the input and passes it to UserService.login; the LoginCallback methods then
 * react to the service. onLoginSuccess saves the login flags and token, requests user info and
 * sets up push. onLoginStart loads departments, and onLoginFinish opens MainActivity. The order of
 * these callbacks is decided by UserService.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.LoginCallback;
import com.brirerel.huejieoa.activity.presenter.UserService;
import com.brirerel.huejieoa.app.ActivityStack;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.RLogin;
import com.brirerel.huejieoa.push.PushEventDispatcher;

import app.common.util.DepartmentUtils;
import app.common.util.HmsPush;
import app.common.util.StatusBarUtils;

import security.crypto.PasswordCipher;

import java.util.HashSet;
import java.util.Set;

public class LoginActivity extends BaseActivity implements LoginCallback {
    @Bind(R.id.et_username)
    EditText et_username;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.ctv_remember)
    CheckedTextView ctv_remember;
    @Bind(R.id.ctv_reset_pwd)
    TextView ctv_reset_pwd;
    @Bind(R.id.ctv_autologin)
    CheckedTextView ctv_autologin;
    @Bind(R.id.iv_account_clear)
    ImageView ivAccountClear;
    @Bind(R.id.iv_pwd_clear)
    ImageView ivPwdClear;
    @Bind(R.id.btn_login)
    TextView btnLogin;

    private UserService presenter;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishing the other activities first leaves this screen alone on the stack, so pressing
        // back here does not return to an earlier screen.
        ActivityStack.finishOthers(this);

        StatusBarUtils.setLightStatusBar(this, true);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        String uname = App.sp.getString("username");
        String password = "";
        // A decryption failure is only printed. password stays empty, so the password field is
        // left blank below.
        try {
            password = PasswordCipher.decrypt(App.sp.getString("New_Password"), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both conditions must hold. If remembering is off or no username is saved, both fields
        // are cleared, even when a password was stored.
        if (App.sp.getBoolean("remember_me") && !TextUtils.isEmpty(uname)) {
            et_username.setText(uname);
            ivAccountClear.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(password)) {
                et_password.setText(password);
                ivPwdClear.setVisibility(View.VISIBLE);
            } else {
                et_password.setText("");
            }
        } else {
            et_username.setText("");
            et_password.setText("");
        }

        // The boxes show the saved flags. New values are written only in onLoginSuccess, so
        // toggling them without logging in changes nothing stored.
        ctv_autologin.setChecked(App.sp.getBoolean("auto_login"));
        ctv_remember.setChecked(App.sp.getBoolean("remember_me"));

        // The box toggles only when the username field has text. Otherwise a toast is shown and
        // the box keeps its state.
        ctv_remember.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_username.getText().toString())) {
                ToastUtils.showShort("您输入的密码是空！");
            } else {
                ctv_remember.setChecked(!ctv_remember.isChecked());
            }
        });
        ctv_autologin.setOnClickListener(v -> {
            ctv_autologin.setChecked(!ctv_autologin.isChecked());
        });

        presenter = new UserService(this);

        registerActionReceiver();
    }

    private void registerActionReceiver() {
        // Both watchers are given the activity itself. They are attached after the restored text
        // was set above, so that text does not pass through them.
        et_username.addTextChangedListener(new AccountTextWatcher(LoginActivity.this));
        et_password.addTextChangedListener(new PasswordTextWatcher(LoginActivity.this));
    }

    @Override
    public void onLoginStart() {
        presenter.loadDepartments(this);
    }

    @Override
    public void onLoginFinish() {
        ToastUtils.showShort(R.string.str_login_success);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * One static counter is shared by all calls. It is incremented before each use, so the first
     * registration sends sequence 2.
     */
    public static int pushSeq = 1;

    public static void registerPush(String token) {
        JPushInterface.resumePush(App.getApp());
        Set<String> tags = new HashSet<String>();
        // Concatenating onto a string turns a null token into the text "null" instead of throwing.
        String alias = "" + token;
        tags.add("ZSnews");
        PushEventDispatcher.PushParams params = new PushEventDispatcher.PushParams();
        params.action = 2;
        params.tags = tags;
        params.alias = alias;
        pushSeq++;
        PushEventDispatcher.getInstance().handleAction(App.getApp(), pushSeq, params);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Both inputs are trimmed, so input made only of spaces counts as empty and is
                // rejected before any request is sent.
                String username = et_username.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showShort("用户名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("密码不能为空");

                    return;
                }
                presenter.login(username, password, this);
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showLong(message);
    }

    @OnClick(R.id.iv_account_clear)
    public void onIvAccountClearClicked() {
        et_username.setText("");
        ivAccountClear.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.iv_pwd_clear)
    public void onIvPwdClearClicked() {
        et_password.setText("");
        ivPwdClear.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //设置登陆按钮的初始状态
        updateLoginButton(TextUtils.isEmpty(et_password.getText().toString()) ||
                TextUtils.isEmpty(et_username.getText().toString()));
    }

    @OnClick(R.id.ctv_reset_pwd)
    public void onViewClicked() {
        startActivity(new Intent(LoginActivity.this, ResetPwdActivity.class));
    }


    /**
     * 根据输入框是否为空，改变loginButton的状态
     */
    void updateLoginButton(boolean disabled) {
        // The pressed look stands for disabled, and clickable is always set to the opposite of it.
        btnLogin.setPressed(disabled);
        btnLogin.setClickable(!disabled);
    }

    @Override
    public void onLoginSuccess(RLogin result) {
        DeviceUtils.getMacAddress();
        // The token and SFUID are both read from result.getList(), so the reply must carry that
        // object.
        token = result.getList().getToken();
        App.sp.put("remember_me", ctv_remember.isChecked());
        App.sp.put("is_login", true);
        App.sp.put("", token);
        DepartmentUtils.saveDepartment(result.getList().getSFUID());
        App.sp.put("auto_login", ctv_autologin.isChecked());

        presenter.loadUserInfo(result.getList().getSFUID(), this);
        // When HMS push is available, existing notifications are only cleared and JPush
        // registration is skipped. Otherwise the login token becomes the JPush alias through
        // registerPush.
        if (HmsPush.isAvailable()) {
            JPushInterface.clearAllNotifications(this);
        } else {
            registerPush(token);
        }
    }

}
