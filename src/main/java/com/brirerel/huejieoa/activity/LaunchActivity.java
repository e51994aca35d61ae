/*
 * Launch screen that decides where the app goes at startup. Until the protocol_read flag is
 * stored, a non-cancelable agreement dialog comes first. Accepting it initialises the app and
 * continues to registerActionReceiver, which checks storage permission and starts the version
 * query. onVersionLoaded either shows an update dialog, whose progress arrives in onUploadResult,
 * or calls routeToNextScreen, which opens the guide, lock, login or auto-login path. Auto-login
 * reports back through the LoginCallback methods, ending in onLoginFinish for the main screen or
 * onError for the login screen.
 */
package com.brirerel.huejieoa.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.LoginCallback;
import com.brirerel.huejieoa.activity.callback.VersionCallback;
import com.brirerel.huejieoa.activity.presenter.UserService;
import com.brirerel.huejieoa.activity.presenter.VersionPresenter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.RLogin;
import com.brirerel.huejieoa.bean.Version;
import com.brirerel.huejieoa.view.AttendDialog;

import app.http.ApiUrls;
import app.common.util.AppUtils2;
import app.common.util.DepartmentUtils;
import app.common.util.FileCache;
import app.common.util.ApkInstaller;
import app.common.util.HmsPush;
import app.common.util.PermissionHelper;
import app.common.util.StatusBarUtils;

import e.k.gesture.password.PasswordMode;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.text.DecimalFormat;

public class LaunchActivity extends BaseActivity
        implements LoginCallback, VersionCallback {

    /**
     * Created in registerActionReceiver and used by onLoginStart and onLoginSuccess; the
     * auto-login call itself uses a separate UserService instance.
     */
    private UserService presenter;
    private AttendDialog updateDialog;

    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };

    VersionPresenter versionPresenter;


    /**
     * Reached from onCreate or the agree button, so only after the protocol was accepted. With
     * both storage permissions granted it starts the version check now; otherwise it asks for the
     * storage group through PermissionHelper, with LaunchPermissionCallback handling the answer.
     */
    private void registerActionReceiver() {
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkAppVersion();
        } else {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！", new LaunchPermissionCallback(this), Manifest.permission_group.STORAGE);
        }
        App.sp.put("ip", ApiUrls.getPhoneUrl());
        presenter = new UserService(this);
    }

    private void showProtocolDialog(){
        View view = LayoutInflater.from(App.getApp()).inflate(R.layout.dialog_protoclo, null);
        final TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
        final TextView tv_agree = (TextView)view.findViewById(R.id.tv_agree);
        final TextView tv_refuse = (TextView)view.findViewById(R.id.tv_refuse);
        SpannableString spannableString = new SpannableString("亲爱的用户，感谢您对示例协作台一直以来的信任与支持！我们依据最新的监管要求更新了《用户服务协议和隐私政策》，请在使用前查看并同意。");//这里是TextView要显示的字符串
        // The offsets 40 and 53 are fixed character positions in the message above. Text before 40
        // and from 53 on is coloured, and 40 to 53 becomes a clickable LaunchProtocolSpan, so
        // editing the message means updating all three ranges.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LaunchProtocolSpan(this), 40, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 53, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);
        // Without LinkMovementMethod the clickable span would not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        final AttendDialog dialog = new AttendDialog(activity, 0, 0, view, R.style.TranslucentDialogTheme);
        Window window = dialog.getWindow();
        if (window != null){
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
            // Both outside touches and back are blocked, so the user must choose agree or refuse.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // App.getInstance().init() runs only after consent; storing protocol_read makes
            // onCreate skip this dialog on later launches.
            tv_agree.setOnClickListener(v -> {
                dialog.dismiss();
                App.getInstance().init();
                SPStaticUtils.put("protocol_read", true);
                registerActionReceiver();
            });
            // Refusing stores nothing, so the dialog appears again on the next launch.
            tv_refuse.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();
        }
    }

    private void routeToNextScreen() {
        String currentVersion = AppUtils2.getVersionName(App.getApp());
        // The guide flag is keyed by version name, so for version name 2.3 the key is _guide_2.3.
        // A version with no stored value, or with "false" in any letter case, opens the guide.
        String guideFlag = FileCache.getInstance(App.getApp()).getAsString("_guide_" + currentVersion);

        // 初始化引导页
        if (TextUtils.isEmpty(guideFlag) || guideFlag.equalsIgnoreCase("false")) {
            startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
            finish();
        } else {
            String username = App.sp.getString("username");
            // The value is looked up using the saved username itself as the key; any non-empty
            // value sends the user to LockActivity in VERIFY_PASSWORD mode before anything else.
            String pref = App.sp.getString(username);
            if (!TextUtils.isEmpty(pref)) {
                Intent animationLockActivity2 = new Intent(LaunchActivity.this, LockActivity.class);
                animationLockActivity2.putExtra("action", PasswordMode.VERIFY_PASSWORD);
                startActivity(animationLockActivity2);
                finish();
            } else {
                // 判断是否需要登录
                String department = DepartmentUtils.getDepartmentId();
                boolean login = App.sp.getBoolean("is_login");
                boolean autologin = App.sp.getBoolean("auto_login");
                // Auto-login needs is_login, auto_login and a stored department id; if any one is
                // missing the user goes to LoginActivity.
                if (login && autologin && !TextUtils.isEmpty(department)) {
                    String user = SPStaticUtils.getString("username");
                    String pwd = SPStaticUtils.getString("password");
                    // With both saved credentials present the login starts and this activity is
                    // not finished here; it stays until onLoginFinish or onError closes it.
                    if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
                        // 登录
                        new UserService(this).login(user, pwd, this);
                    } else {
                        startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * 检验app版本
     */
    final void checkAppVersion() {
        // The field keeps this presenter because the update button later calls downloadUpdate on
        // it; the result comes back in onVersionLoaded.
        versionPresenter = new VersionPresenter(this);
        versionPresenter.checkVersion(this);
    }

    /**
     * Finishing here removes the launch screen from the back stack once the main screen opens.
     */
    @Override
    public void onLoginFinish() {
        //跳转主页面
        startActivity(new Intent(LaunchActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Time of the last back press in the forced-update dialog. Starting at 0 makes the first press
     * always show the exit hint.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, true);
        setContentView(R.layout.activity_launch);
        // protocol_read defaults to false, so a fresh install shows the agreement dialog before
        // any permission or network work.
        if (!SPStaticUtils.getBoolean("protocol_read", false)){
            showProtocolDialog();
        } else {
            registerActionReceiver();
        }
    }

    /**
     * After the base handling, every reported error sends the user to the login screen and closes
     * this one.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Uses the presenter field, which registerActionReceiver sets.
     */
    @Override
    public void onLoginStart() {
        presenter.loadDepartments(this);
    }

    /**
     * The SFUID from the login response is stored as the department id that routeToNextScreen
     * checks on later launches; is_login is set before the user info request.
     */
    @Override
    public void onLoginSuccess(RLogin bean) {
        DepartmentUtils.saveDepartment(bean.getList().getSFUID());
        String userId = bean.getList().getSFUID();
        App.sp.put("is_login", true);
        presenter.loadUserInfo(userId, this);
        // When HmsPush reports available, existing JPush notifications are only cleared; otherwise
        // push is registered with the user's SFUID.
        if (HmsPush.isAvailable()) {
            JPushInterface.clearAllNotifications(LaunchActivity.this);
        } else {
            LoginActivity.registerPush(bean.getList().getSFUID());
        }
    }

    /**
     * Left empty; installation is offered from onUploadResult once progress reaches 100.
     */
    @Override
    public void onFileSaved(File saveFile, String url) {
    }

    /**
     * Relies on updateDialog having been built in onVersionLoaded.
     */
    @Override
    public void onUploadResult(Progress downloadInfo, String fileUrl) {
        View dialogView = updateDialog.getContentView();
        ProgressBar dialogPb = (ProgressBar) dialogView.findViewById(R.id.progressBar);
        TextView tv_update = (TextView) dialogView.findViewById(R.id.tv_update);

        // The percent is truncated while the label keeps two decimals. A fraction of 0.4567 sets
        // the bar to 45 and the text to 45.67%.
        int percent = (int) (downloadInfo.fraction * 100);
        if (dialogPb != null) {
            dialogPb.setProgress(percent);
        }
        tv_update.setText(String.format("%s%%", new DecimalFormat("0.00").format(100 * downloadInfo.fraction)));
        // At 100 the button, disabled when the download began, is enabled again. Its text changes
        // and its click now dismisses the dialog and installs.
        if (percent >= 100) {
            tv_update.setEnabled(true);
            tv_update.setText("点击安装");
            tv_update.setOnClickListener(v -> {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                    ApkInstaller.install();
                }
            });
        }
    }

    @Override
    public void onVersionLoaded(Version version) {
        // Only a strictly higher server version code triggers the dialog. Installed 12 against 13
        // shows it; 13 against 13 goes straight to routeToNextScreen.
        if (AppUtils.getAppVersionCode() < version.getVersionCode()) {
            View view = LayoutInflater.from(App.getApp()).inflate(R.layout.dialog_update, null);
            ProgressBar dialogPb = (ProgressBar) view.findViewById(R.id.progressBar);
            dialogPb.setMax(100);
            dialogPb.setProgress(0);
            if (updateDialog == null) {
                updateDialog = new AttendDialog(activity, 0, 0, view, R.style.DialogTheme);
            }
            updateDialog.setCanceledOnTouchOutside(false);
            // A limit of 1 marks a forced update: the dialog cannot be cancelled, the close icon
            // is hidden below, and back must be pressed twice to leave.
            if (version.getLimit()==1){
                updateDialog.setCancelable(false);
                updateDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    long currentTime = System.currentTimeMillis();
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // A press at 10000 ms shows the hint and records the time. Another at
                        // 11500 falls within 2000 ms and finishes, while one at 12500 shows the
                        // hint again. Returning true consumes the back key-down.
                        if ((currentTime - lastBackPressTime) < 2000) {
                            finish();
                        } else {
                            ToastUtils.showLong("再按一次返回键退出");
                            lastBackPressTime = System.currentTimeMillis();
                        }
                        return true;
                    }
                    return false;
                });
            }

            final TextView tv_update = (TextView) view.findViewById(R.id.tv_update);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            TextView tv_update_content = (TextView) view.findViewById(R.id.tv_update_content);
            tv_update_content.setText(version.getVersionInfo());
            // The button is disabled at once so repeated taps don't start more downloads. Without
            // storage permission, LaunchVersionPermission receives the version along with the
            // permission request.
            tv_update.setOnClickListener(v -> {
                tv_update.setEnabled(false);
                if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    versionPresenter.downloadUpdate(version, this);
                } else {
                    PermissionHelper.requestPermission("更新应用需要存储权限，请同意授权！", new LaunchVersionPermission(this, version), Manifest.permission_group.STORAGE);
                }
            });

            iv_close.setVisibility(version.getLimit() == 1 ? View.GONE : View.VISIBLE);
            // Closing cancels any OkGo request tagged with this activity, such as a running
            // download, and re-enables the button. It then continues to the next screen as if no
            // update existed.
            iv_close.setOnClickListener(v -> {
                tv_update.setEnabled(true);
                OkGo.getInstance().cancelTag(this);
                updateDialog.dismiss();
                routeToNextScreen();
            });
            updateDialog.show();
        } else {
            routeToNextScreen();
        }
    }
}
