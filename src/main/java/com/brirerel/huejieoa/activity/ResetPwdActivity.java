/*
 * Lets a user reset a forgotten password with an SMS code. Tapping the code button checks account
 * and phone, disables the button and posts a sendVerificationCode request. startCountdown posts
 * the first tick through CountdownHandler and schedules a ResetPwdTimerTask every second;
 * tickCountdown counts down and re-enables the button at zero. Tapping reset checks every field
 * and posts a findPassword request carrying an MD5 digest of the new password, and onDestroy stops
 * any running timer.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.view.SuperEditText;

import app.ui.dialog.LoadingDialog;
import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.common.core.util.PasswordInputFilter;
import com.lzy.okgo.OkGo;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class ResetPwdActivity extends BaseActivity {

    long time;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left before another code may be requested; it is 0 when no countdown is running.
     */
    private int countdown = 0;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    RadioButton tvRight;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.set_phone_number)
    SuperEditText setPhoneNumber;
    @Bind(R.id.set_username)
    SuperEditText setUsername;
    @Bind(R.id.set_code)
    SuperEditText setCode;
    @Bind(R.id.set_pwd_old)
    SuperEditText setPwdOld;
    @Bind(R.id.set_pwd_new)
    SuperEditText setPwdNew;
    @Bind(R.id.btn_reset)
    TextView btnReset;
    @Bind(R.id.tv_pwd_describe)
    TextView tvPwdDescribe;
    @Bind(R.id.tv_confirm_pwd_describe)
    TextView tv_confirm_pwd_describe;

    /**
     * Built while the activity is constructed, so the handler uses that thread's looper, which for
     * activities is the main thread, where view updates are allowed.
     */
    CountdownHandler handler = new CountdownHandler(this);

    /**
     * Decrements before drawing, so starting from 60 the button reads 59秒后重试 at once, and the
     * reset branch runs on the tick that reaches 0; the grey style is reapplied on every tick.
     */
    private void tickCountdown() {
        countdown--;
        tvGetcode.setText(countdown + "秒后重试");
        tvGetcode.setTextColor(getResources().getColor(R.color.textColorGray));
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.shape_circle_radius_grey));
        // At zero the button is restored and the timer is stopped; the finally block nulls both
        // fields even if a cancel throws, so onDestroy then has nothing left to cancel.
        if (countdown <= 0) {
            tvGetcode.setEnabled(true);
            tvGetcode.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvGetcode.setBackground(getResources().getDrawable(R.drawable.shape_circle_radius));
            tvGetcode.setText("获取验证码");
            try {
                timerTask.cancel();
                timer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                timerTask = null;
                timer = null;
            }
        }
    }

    /**
     * Account and phone are checked before sending; each failure shows a toast and returns with
     * the button still enabled.
     */
    private void requestVerificationCode() {
        KeyboardUtils.hideSoftInput(this);
        String staff_id = setUsername.getText();
        String phone_number = setPhoneNumber.getText();
        if (TextUtils.isEmpty(staff_id)) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        // isMobileExact is the library's strict mobile-number pattern check, so empty or malformed
        // numbers are rejected.
        if (TextUtils.isEmpty(phone_number) || !RegexUtils.isMobileExact(phone_number)) {
            ToastUtils.showShort("请输入有效手机号");
            return;
        }

        // Disabling before posting blocks repeat taps while the request runs; in this class only
        // tickCountdown turns the button back on.
        tvGetcode.setEnabled(false);
        // The request is tagged with this activity, so OkGo can cancel it by that tag; the
        // response goes to VerifyCodeCallback along with the loading dialog.
        OkGo.<String>post(ApiUrls.getServerIp())
                .tag(this)
                .params("do", "sendVerificationCode")
                .params("SFU_Login", staff_id)
                .params("phoneNumber", phone_number)
                .execute(new VerifyCodeCallback(this, LoadingDialog.getInstance(this)));
    }


    private void initTitle() {
        tvTitle.setText("重置密码");
    }

    /**
     * Sends one message at once so the first tick appears without a one-second gap, then schedules
     * the task to run after 1000 ms and every 1000 ms after that.
     */
    final void startCountdown() {
        countdown = 60;
        handler.obtainMessage(1).sendToTarget();
        timer = new Timer();
        timerTask = new ResetPwdTimerTask(this);
        timer.schedule(timerTask, 1000, 1000);
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_reset);
        ButterKnife.bind(this);

        initTitle();
        // Both password fields accept only what PasswordInputFilter allows and at most 30
        // characters; the stricter 8–20 rule is checked later in reset.
        setPwdOld.getEditText().setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(30)});
        setPwdNew.getEditText().setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(30)});

        setPwdOld.getEditText().addTextChangedListener(new ResetPwdTextWatcher(this));
        setPwdNew.getEditText().addTextChangedListener(new ResetPwdWatcher(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further scheduled runs once the screen is gone; the null checks
        // cover a destroy with no countdown running.
        try {
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (timer != null) {
                timer.cancel();
            }
            timerTask = null;
            timer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_getcode)
    public void onTvGetcodeClicked() {
        requestVerificationCode();
    }

    @OnClick(R.id.btn_reset)
    public void reset() {
        KeyboardUtils.hideSoftInput(this);
        String phone_number = setPhoneNumber.getText();
        // setPwdOld holds the new password and setPwdNew its confirmation; the two are compared
        // below.
        String pwd_new = setPwdOld.getText();
        String pwd_new2 = setPwdNew.getText();
        String text_code = setCode.getText();
        String text_staff_id = setUsername.getText();
        // Checks stop at the first failure, in this order: account, phone, code, password present,
        // passwords equal, then length.
        if (TextUtils.isEmpty(text_staff_id)) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(phone_number) || !RegexUtils.isMobileExact(phone_number)) {
            ToastUtils.showShort("请输入有效手机号");
            return;
        }
        if (TextUtils.isEmpty(text_code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd_new)) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        if (!pwd_new.equals(pwd_new2)) {
            ToastUtils.showShort("两次输入密码不一致");
            return;
        }

        // Length is checked after matching, so a 25-character password typed twice passes the
        // 30-character filter and the equality check but is rejected here.
        if (pwd_new.length() < 8 || pwd_new.length() > 20) {
            ToastUtils.showShort("请设置8-20位密码");
            return;
        }

        final LoadingDialog dialog = LoadingDialog.getInstance(this);
        // The dialog is cancelable, so the user can dismiss it while the request is still pending.
        dialog.setCancelable(true);
        dialog.show();

        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "findPassword");
        params.addParam("SFU_Login", text_staff_id);
        // Only the lowercased hex MD5 digest of the password is sent, not the typed text.
        params.addParam("password", EncryptUtils.encryptMD5ToString(pwd_new).toLowerCase());
        params.addParam("SVC_Code", text_code);
        params.addParam("phoneNumber", phone_number);

        // The dialog shown above is handed to ResetPwdCallback together with this activity.
        RequestHelper.post(this, url, params, new ResetPwdCallback(this, dialog));
    }


    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive; messages that arrive after it is collected are dropped.
     */
    static class CountdownHandler extends Handler {
        private final WeakReference<ResetPwdActivity> activityRef;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ResetPwdActivity activity = activityRef.get();
            if (activity != null) {
                // Message 1 is the only handled code and means one countdown tick; any other code
                // is ignored.
                switch (msg.what) {
                    case 1:
                        activity.tickCountdown();
                        break;
                    default:
                        break;

                }
            }
        }

        private CountdownHandler(ResetPwdActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }
    }

}
