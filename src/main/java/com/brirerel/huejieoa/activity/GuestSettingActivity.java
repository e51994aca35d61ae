/*
 * Lets the user set, change or clear a gesture password by launching LockActivity in the chosen
 * PasswordMode. On creation it checks whether a gesture is already stored for the current user and
 * enables only the actions that fit that state. Each action closes this screen after launching
 * LockActivity.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;

import e.k.gesture.password.PasswordMode;

public class GuestSettingActivity extends BaseActivity {
    /**
     * 页面标题
     */
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * 设置手势按钮
     */
    @Bind(R.id.tv_guest_setting)
    TextView tv_guest_setting;
    /**
     * 修改手势按钮
     */
    @Bind(R.id.tv_guest_change)
    TextView tv_guest_change;
    /**
     * 清除手势按钮
     */
    @Bind(R.id.tv_guest_clean)
    TextView tv_guest_clean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_setting);
        ButterKnife.bind(this);
        tv_title.setText("手势密码设置");
        // There are two lookups: the stored username is itself used as the key for the gesture
        // value. A non-empty result means this user already has a gesture, so only change and
        // clear stay enabled; otherwise only setting stays enabled.
        if (!TextUtils.isEmpty(App.sp.getString(App.sp.getString("username")))) {
            tv_guest_setting.setEnabled(false);
        } else {
            tv_guest_change.setEnabled(false);
            tv_guest_clean.setEnabled(false);
        }
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 开启手势密码
     */
    @OnClick(R.id.tv_guest_setting)
    public void setting() {
        startActivity(new Intent(GuestSettingActivity.this, LockActivity.class)
                .putExtra("action", PasswordMode.SETTING_PASSWORD));
        // Finishing here means that reopening this page later runs the enable check again against
        // the updated gesture state.
        finish();
    }

    /**
     * 修改手势密码
     */
    @OnClick(R.id.tv_guest_change)
    public void change() {
        startActivity(new Intent(GuestSettingActivity.this, LockActivity.class)
                .putExtra("action", PasswordMode.EDIT_PASSWORD));
        finish();
    }

    /**
     * 清除手势密码
     */
    @OnClick(R.id.tv_guest_clean)
    public void clean() {
        startActivity(new Intent(GuestSettingActivity.this, LockActivity.class)
                .putExtra("action", PasswordMode.CLEAR_PASSWORD));
        finish();
    }

}
