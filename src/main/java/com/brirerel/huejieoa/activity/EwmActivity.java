/*
 * Shows a QR code screen and also runs an in-app update flow as a VersionCallback. onVersionLoaded
 * compares the installed version code with the server's and builds an update dialog. That dialog's
 * button asks for storage permission before calling updater.downloadUpdate, and onUploadResult
 * drives its progress bar until it offers installation. updateDialog is shared across these
 * callbacks, so onUploadResult depends on onVersionLoaded having created it first.
 */
package com.brirerel.huejieoa.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.VersionCallback;
import com.brirerel.huejieoa.activity.presenter.VersionPresenter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Version;
import com.brirerel.huejieoa.view.AttendDialog;

import app.common.util.PermissionHelper;
import app.common.util.ApkInstaller;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.text.DecimalFormat;

public class EwmActivity extends BaseActivity implements VersionCallback {


    /**
     * 二维码
     */
    @Bind(R.id.iv_ewm)
    ImageView iv_ewm;
    /**
     * 标题
     */
    @Bind(R.id.tv_title)
    TextView tv_title;
    VersionPresenter updater;
    //升级提示消息框
    private AttendDialog updateDialog;

    /**
     * Millisecond time of the previous back press in a forced-update dialog, used for the
     * double-press exit rule. It starts at 0.
     */
    private long lastBackTime = 0;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewm);
        ButterKnife.bind(this);

        tv_title.setText("二维码");


        // Long-pressing the QR image is handled by QrCodeLongClickListener, which receives this
        // activity.
        iv_ewm.setOnLongClickListener(new QrCodeLongClickListener(this));

    }


    @Override
    public void onUploadResult(Progress info, String msg) {


        View view = updateDialog.getContentView();

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView tv_update = (TextView) view.findViewById(R.id.tv_update);

        // fraction runs from 0 to 1. For example, 0.4567 gives percent 45 for the bar, while the
        // label formats the unrounded value and reads "45.67%".
        int percent = (int) (info.fraction * 100);

        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
        tv_update.setText(String.format("%s%%", new DecimalFormat("0.00").format(info.fraction * 100)));

        // At 100% the update button, which was disabled when the download began, is re-enabled and
        // now dismisses the dialog and calls ApkInstaller.install().
        if (percent >= 100) {
            tv_update.setEnabled(true);
            tv_update.setText("点击安装");
            tv_update.setOnClickListener(clicked -> {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ApkInstaller.install();


            });
        }
    }

    @Override
    public void onVersionLoaded(Version v) {
        int versionCode = AppUtils.getAppVersionCode();

        // Only a strictly higher server version code opens the dialog. An equal or lower code just
        // shows the up-to-date toast.
        if (versionCode < v.getVersionCode()) {
            View view = LayoutInflater.from(App.getApp()).inflate(R.layout.dialog_update, null);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            progressBar.setMax(100);
            progressBar.setProgress(0);
            // A dialog left from an earlier call is dismissed before it is replaced, so the old
            // one is not left showing.
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
            updateDialog = new AttendDialog(this, 0, 0, view, R.style.DialogTheme);
            updateDialog.setCanceledOnTouchOutside(false);

            // Limit 1 makes the update mandatory: the dialog cannot be cancelled and the close
            // icon is hidden below. Back exits only when pressed twice within 2000 ms; the first
            // press shows a toast and records the time.
            if (v.getLimit() == 1) {
                updateDialog.setCancelable(false);
                updateDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    long currentTime = System.currentTimeMillis();
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if ((currentTime - lastBackTime) < 2000) {
                            System.exit(0);
                        } else {
                            ToastUtils.showLong("再按一次返回键退出");
                            lastBackTime = System.currentTimeMillis();
                        }
                        // A back key-down is consumed either way, so it never reaches the dialog's
                        // default handling. Other keys pass through.
                        return true;
                    }
                    return false;
                });
            }

            TextView tv_update = (TextView) view.findViewById(R.id.tv_update);
            ImageView close = (ImageView) view.findViewById(R.id.iv_close);
            TextView updateContent = (TextView) view.findViewById(R.id.tv_update_content);
            updateContent.setText(v.getVersionInfo());
            tv_update.setOnClickListener(updateView -> {

                // Disabled so that repeat taps do not start a second download. The close icon
                // re-enables it.
                tv_update.setEnabled(false);

                boolean grant = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // Without both storage permissions, the download waits on
                // UpdatePermissionCallback, which is given this activity and the version.
                if (!grant) {
                    String msg = "更新应用需要存储权限，请同意授权！";
                    PermissionHelper.requestPermission(msg, new UpdatePermissionCallback(this, v), Manifest.permission_group.STORAGE);

                } else {
                    updater.downloadUpdate(v, EwmActivity.this);
                }
            });

            close.setVisibility(v.getLimit() == 1 ? View.GONE : View.VISIBLE);
            close.setOnClickListener(closeView -> {
                tv_update.setEnabled(true);
                // Cancels OkGo requests tagged with this activity, which stops a running download
                // before the dialog is dismissed.
                OkGo.getInstance().cancelTag(this);
                updateDialog.dismiss();
            });
            updateDialog.show();
        } else {
            ToastUtils.showLong("当前已是最新版本");
        }
    }

    @Override
    public void onFileSaved(File apk, String msg) {

    }
}
