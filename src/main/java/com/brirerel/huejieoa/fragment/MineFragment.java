/*
 * Profile and settings screen. After its layout is inflated it fills in the name, post, photo,
 * cache size and app version from values stored in App.sp, and each tapped row opens another
 * screen or runs an action. Clearing the cache walks the cache directory, deletes its files and
 * then measures the size again. Checking the version goes through a VersionPresenter kept in
 * updater, and its callbacks onVersionLoaded, onUploadResult and onError drive an update dialog
 * whose progress and install button are changed in place. Logout is first confirmed through an
 * ExitDialog, while requestLogout sends the sign-out request with the stored user id.
 */
package com.brirerel.huejieoa.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.EwmActivity;
import com.brirerel.huejieoa.activity.GuestSettingActivity;
import com.brirerel.huejieoa.activity.LocalFilesActivity;
import com.brirerel.huejieoa.activity.ModifyPwdActivity;
import com.brirerel.huejieoa.activity.PersonInfoActivity;
import com.brirerel.huejieoa.activity.ProtocolActivity;
import com.brirerel.huejieoa.activity.SuggestionActivity;
import com.brirerel.huejieoa.activity.callback.VersionCallback;
import com.brirerel.huejieoa.activity.presenter.VersionPresenter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Version;
import com.brirerel.huejieoa.view.AttendDialog;
import de.hdodenhof.circleimageview.CircleImageView;

import app.common.util.ApkInstaller;
import app.common.util.AppUtils2;
import app.common.util.PermissionHelper;
import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.ui.dialog.ExitDialog;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment implements VersionCallback {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.iv_pic)
    CircleImageView iv_pic;

    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_department)
    TextView tv_department;

    @Bind(R.id.tv_cache_size)
    TextView tv_cache_size;

    @Bind(R.id.tv_version)
    TextView tv_version;

    private String mParam1;
    private String mParam2;

    /**
     * Time in milliseconds of the last back press seen by the forced-update dialog; a second press
     * less than 2000 ms later ends the process.
     */
    private long lastBackPressTime = 0;

    /**
     * Replaced by each version check that finds a newer build. onUploadResult reads it to show
     * progress, so onUploadResult relies on a check having built it first.
     */
    private AttendDialog updateDialog;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call starts a new MineBackgroundThread bound to this fragment.
     */
    final void startBackgroundThread() {
        new MineBackgroundThread(this).start();
    }

    final void requestLogout() {
        FragmentActivity activity = getActivity();
        // Posts do=loginOut with the stored SFU_ID to the login URL, and the reply goes to a
        // MineLogoutCallback holding this fragment.
        String url = ApiUrls.getLoginUrl();
        RequestParams params = new RequestParams();
        params.put("do", "loginOut");
        params.put("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.request(activity, url, params, new MineLogoutCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The @Bind fields below stay null until this call, so it must come before any of them is
        // used.
        ButterKnife.bind(this, view);

        String string = App.sp.getString("userPic" + App.sp.getString("username"), "");
        try {
            // The "{}" fallback makes a missing userInfo entry give empty lookups instead of a
            // parse error. A malformed stored value jumps to the catch and leaves the remaining
            // profile views unset, but cache size and version below are still shown.
            JSONObject userInfoJson = new JSONObject(App.sp.getString("userInfo", "{}"));
            tv_name.setText(JsonUtils.getString(userInfoJson, "SFU_Name"));

            String stringValue = JsonUtils.getString(userInfoJson, "SF_PostName");
            // The literal text "null" is treated like an empty value, and either one leaves the
            // department view as the layout set it.
            if (!TextUtils.isEmpty(stringValue) && !"null".equals(stringValue)) {
                tv_department.setText(stringValue);
            }

            String base64ImageData = JsonUtils.getString(userInfoJson, "SFU_PhotoData");
            // A stored photo takes priority over the sex-based default; its Base64 text is decoded
            // to bytes and turned into a bitmap.
            if (!TextUtils.isEmpty(base64ImageData)) {
                byte[] bytes = Base64.decode(base64ImageData.getBytes(), Base64.DEFAULT);
                Bitmap bitmap = common.image.bitmap.BitmapUtils.bytesToBitmap(bytes);
                iv_pic.setImageBitmap(bitmap);
            } else {
                String sex = JsonUtils.getString(userInfoJson, "SFU_Sex");
                if (!TextUtils.isEmpty(sex)) {
                    // Two specific sex values each get their own drawable. Any other value, and an
                    // empty one in the else branch, get the same shared default.
                    switch (sex) {
                        case "女":
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558516", iv_pic);
                            break;
                        case "男":
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558514", iv_pic);
                            break;
                        default:
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558432", iv_pic);
                    }
                } else {
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558432", iv_pic);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shows the total size of the app's cache directory in its formatted, human-readable form.
        tv_cache_size.setText(AppUtils2.formatFileSize(FileUtils.getLength(getActivity().getCacheDir())));

        tv_version.setText(AppUtils.getAppVersionName());
    }

    @OnClick(R.id.tv_file_manager)
    public void fileManager() {
        startActivity(new Intent(getActivity(), LocalFilesActivity.class));
    }

    @OnClick(R.id.tv_guest)
    public void guest() {
        startActivity(new Intent(getActivity(), GuestSettingActivity.class));
    }

    @OnClick(R.id.tv_ewm)
    public void ewm() {
        startActivity(new Intent(getActivity(), EwmActivity.class));
    }

    @OnClick(R.id.tv_clean_cache)
    public void cleanCache() {
        File cacheDir = getActivity().getCacheDir();
        System.out.println(cacheDir.getAbsolutePath());
        // Only the directory's contents are touched; the cache directory itself is kept.
        if (cacheDir.exists()) {
            File[] fileArray = cacheDir.listFiles();
            for (int i = 0; i < fileArray.length; i++) {
                deleteFile(fileArray[i]);
            }
        }

        ToastUtils.showShort("缓存已清空");
        // The size is measured again instead of assumed to be zero, so anything that was not
        // deleted is still counted.
        tv_cache_size.setText(AppUtils2.formatFileSize(FileUtils.getLength(getActivity().getCacheDir())));
    }

    /**
     * Recurses into directories and deletes the files found at every depth; directories themselves
     * are only descended into, not deleted.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; ++i) {
                deleteFile(files[i]);
            }
        } else {
            file.delete();
        }
    }

    @OnClick(R.id.tv_protocol)
    public void protocol() {
        startActivity(new Intent(getActivity(), ProtocolActivity.class));
    }

    @OnClick(R.id.tv_suggestion)
    public void suggestion() {
        startActivity(new Intent(getActivity(), SuggestionActivity.class));
    }

    @OnClick(R.id.tv_checkversion)
    public void checkversion() {
        // A new presenter is made on each tap and kept in updater, because the update dialog's
        // button later calls updater.downloadUpdate.
        updater = new VersionPresenter(getActivity());
        updater.checkVersion(this);
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        ExitDialog exitDialog = new ExitDialog(getActivity());
        // Confirmation from the exit dialog is handled by a MineTokenCallback that holds this
        // fragment.
        exitDialog.setCallback(new MineTokenCallback(this));
        exitDialog.show();
    }

    @OnClick(R.id.tv_modify_pwd)
    public void modifyPwd() {
        startActivity(new Intent(getActivity(), ModifyPwdActivity.class));
    }

    @OnClick(R.id.rl_head)
    public void userInfo() {
        // Uses request code 117. onActivityResult only passes results to the superclass, so the
        // returned result changes nothing on this screen.
        startActivityForResult(new Intent(getActivity(), PersonInfoActivity.class), 117);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    VersionPresenter updater;

    @Override
    public void onFileSaved(File file, String url) {

    }

    @Override
    public void onUploadResult(com.lzy.okgo.model.Progress info, String result) {
        View view = updateDialog.getContentView();
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView tvUpdate = view.findViewById(R.id.tv_update);

        // fraction runs from 0 to 1; for example 0.4567 gives 45 for the bar and "45.67%" for the
        // label.
        int progress = (int) (info.fraction * 100);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }

        tvUpdate.setText(String.format("%s%%", new DecimalFormat("0.00").format(info.fraction * 100)));

        // Once progress reaches 100, the label becomes an install button that closes the dialog
        // and calls ApkInstaller.install.
        if (progress >= 100) {
            tvUpdate.setEnabled(true);
            tvUpdate.setText("点击安装");
            tvUpdate.setOnClickListener(v -> {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ApkInstaller.install();
            });
        }
    }

    @Override
    public void onError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void onVersionLoaded(Version version) {
        int versionCode = AppUtils.getAppVersionCode();

        // Only a strictly higher server version code opens the dialog; an equal or lower one shows
        // the already-latest toast.
        if (versionCode < version.getVersionCode()) {
            View dialogView = LayoutInflater.from(App.getApp()).inflate(R.layout.dialog_update, null);
            ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
            progressBar.setMax(100);
            progressBar.setProgress(0);

            // The dialog is built on every check so that it shows the newly inflated view.
            updateDialog = new AttendDialog(getActivity(), 0, 0, dialogView, R.style.DialogTheme);

            updateDialog.setCanceledOnTouchOutside(false);
            // Limit 1 marks a forced update: the dialog cannot be cancelled, the close icon is
            // hidden below, and the back key is handled here.
            if (version.getLimit() == 1) {
                updateDialog.setCancelable(false);
                //监听返回按钮
                updateDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                    boolean back = false;
                    long backTime = System.currentTimeMillis();
                    if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Two back presses less than 2000 ms apart end the process with
                        // System.exit; the first press only shows a hint and records its time.
                        if (backTime - lastBackPressTime < 2000) {
                            System.exit(0);
                        } else {
                            ToastUtils.showLong("再按一次返回键退出");
                            lastBackPressTime = System.currentTimeMillis();
                        }
                        // Returning true consumes every back key-down, so the forced dialog never
                        // closes by back.
                        back = true;
                    }
                    return back;
                });
            }

            TextView tvUpdate = dialogView.findViewById(R.id.tv_update);
            ImageView ivClose = dialogView.findViewById(R.id.iv_close);
            TextView tvContent = dialogView.findViewById(R.id.tv_update_content);
            tvContent.setText(version.getVersionInfo());
            tvUpdate.setOnClickListener(v -> {
                // Disabled right away so repeated taps cannot start more than one download; only
                // the close icon turns it back on.
                tvUpdate.setEnabled(false);

                // Without write storage permission, the download is handed to a
                // MineVersionGrantListener holding this version instead of starting here.
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionHelper.requestPermission("更新应用需要存储权限，请同意授权！", new MineVersionGrantListener(this, version),
                            Manifest.permission_group.STORAGE);
                } else {
                    updater.downloadUpdate(version, this);
                }
            });

            ivClose.setVisibility(version.getLimit() == 1 ? View.GONE : View.VISIBLE);
            ivClose.setOnClickListener(v -> {
                tvUpdate.setEnabled(true);
                // Cancels any OkGo requests tagged with the hosting activity before the dialog is
                // dismissed.
                com.lzy.okgo.OkGo.getInstance().cancelTag(getActivity());

                updateDialog.dismiss();
            });
            updateDialog.show();
        } else {
            ToastUtils.showLong("当前已是最新版本");
        }
    }
}
