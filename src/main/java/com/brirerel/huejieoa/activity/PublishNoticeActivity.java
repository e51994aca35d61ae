/*
 * Lets the user compose and publish a notice with a title, body, channel, photos and file
 * attachments. onCreate binds the views, configures GalleryFinal for picking photos and fills the
 * author, department and date labels from the stored userInfo JSON. Photos arrive through the
 * GalleryFinal callback with code 104, files from FilesActivity with 103, and the channel from
 * PinDaoChooseActivity with 105. publish posts the text fields as a publicNotice request.
 * uploadAttachment sends files one per call; it reads noticeId and attachIndex but does not set
 * either.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.adapter.PhotoAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.MyPhoto;
import com.brirerel.library.view.AllShowGridView;

import app.ui.dialog.LoadingDialog;
import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.common.util.DepartmentUtils;
import app.common.util.PermissionHelper;
import app.common.base.util.AppImageLoader;
import app.model.InfoBean;
import http.HttpClient;
import http.builder.HttpRequestBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishNoticeActivity extends BaseActivity implements GalleryFinal.OnHanlderResultCallback {
    @Bind(R.id.gv_pic)
    AllShowGridView gv_pic;
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;

    @Bind(R.id.tv_zgr)
    TextView tv_zgr;
    @Bind(R.id.tv_fbbm)
    TextView tv_fbbm;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_xzpd)
    TextView tv_xzpd;

    @Bind(R.id.et_title)
    EditText et_title;
    @Bind(R.id.et_content)
    EditText et_content;

    /**
     * Created at the end of onCreate. publish shows it, and nothing in this class dismisses it.
     */
    LoadingDialog loadingDialog;
    /**
     * Read from SFU_Department in userInfo and sent as SFD_ID on publish; it stays null if
     * userInfo fails to parse.
     */
    private String departmentId;
    private int pageIndex = 0;

    private PhotoAdapter picAdapter;
    /**
     * Picked photos in the order they were picked; choose_pic caps the total at 20.
     */
    ArrayList<MyPhoto> photos = new ArrayList<>();
    AttachmentAdapter attachAdapter;
    /**
     * Files returned by FilesActivity. Each InfoBean's name becomes the upload file name, and its
     * budget is used as the file path.
     */
    List<InfoBean> attachments = new ArrayList<>();
    /**
     * Index of the next attachment that uploadAttachment sends; this class only reads it.
     */
    int attachIndex = 0;
    /**
     * Sent as INN_ID with every upload; nothing in this class assigns it.
     */
    String noticeId;
    boolean isEditable,isSubmitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_notice);
        ButterKnife.bind(this);
        initGallery();
        initViews();
        loadingDialog = LoadingDialog.getInstance(this);
    }

    /**
     * Configures GalleryFinal for this screen. The title bar is themed; camera, crop, edit and
     * preview are off; the function config allows up to 9 picks. GalleryFinal.init is static and
     * must run before choose_pic opens the gallery.
     */
    private void initGallery() {
        ThemeConfig.Builder builder = new ThemeConfig.Builder();
        builder.setTitleBarBgColor(getResources().getColor(R.color.colorPrimary));
        builder.setTitleBarTextColor(getResources().getColor(R.color.colorAccent));
        builder.setIconBack(R.mipmap.pic_back);
        builder.setIconFolderArrow(R.mipmap.pic_arrow_down);

        builder.setCheckSelectedColor(ContextCompat.getColor(this, android.R.color.black));

        ThemeConfig theme = builder.build();

        cn.finalteam.galleryfinal.FunctionConfig.Builder functionBuilder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        functionBuilder.setEnableEdit(false);
        functionBuilder.setEnableRotate(false);
        functionBuilder.setEnableCrop(false);
        functionBuilder.setEnablePreview(false);
        functionBuilder.setEnableCamera(false);
        functionBuilder.setMutiSelectMaxSize(9);
        functionBuilder.setForceCrop(false);
        functionBuilder.setCropSquare(false);
        functionBuilder.setCropWidth(320);
        functionBuilder.setCropHeight(480);
        functionBuilder.setCropSquare(false);

        FunctionConfig functionConfig = functionBuilder.build();
        AppImageLoader imageLoader = new AppImageLoader();     //使用AppImageLoader初始化GalleryFinal

        cn.finalteam.galleryfinal.CoreConfig.Builder coreBuilder = new cn.finalteam.galleryfinal.CoreConfig.Builder(this, imageLoader, theme);
        coreBuilder.setNoAnimcation(true);
        coreBuilder.setFunctionConfig(functionConfig);
        cn.finalteam.galleryfinal.CoreConfig core = coreBuilder.build();
        // Called from onCreate, so each new instance of this screen sets the gallery configuration
        // again.
        GalleryFinal.init(core);
    }

    private void initViews() {
        tv_title.setText("发公告");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发布");
        try {
            // A missing userInfo entry falls back to "{}", so only malformed JSON reaches the
            // catch, which leaves the labels and departmentId unset.
            JSONObject obj = new JSONObject(App.sp.getString("userInfo", "{}"));
            tv_zgr.setText(JsonUtils.getString(obj, "SFU_Name"));
            tv_fbbm.setText(JsonUtils.getString(obj, "SFD_Name"));
            // Today's date in yyyy-MM-dd form; publish later sends this label text as INN_Date.
            tv_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
            departmentId = JsonUtils.getString(obj, "SFU_Department");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        picAdapter = new PhotoAdapter(this, photos);
        gv_pic.setAdapter(picAdapter);

        attachAdapter = new AttachmentAdapter(this, attachments);
        gv_fujian.setAdapter(attachAdapter);
        // The adapter shows the same attachments list object, so appending to it and then calling
        // notifyDataSetChanged updates the grid.
        attachAdapter.setDeleteListener(new OnItemRemoveListener(this));
    }

    /**
     * Uploads the file attachments[attachIndex] for noticeId, its name as the file name and its
     * budget as the file path; the call for the last file (the only call when there is none) also
     * carries every photo, after the file.
     */
    final void uploadAttachment() {//上传附件

        // Each call builds a new request to the server root with do=uploadAttach. The INN_Date
        // sent is today's date, formatted again here, not the tv_time label.
        HttpRequestBuilder builder = HttpClient.newParams();
        builder.url(ApiUrls.getServerIp());
        builder.addParam("do", "uploadAttach");// 上传附件
        builder.addParam("INN_User", App.sp.getString("SFU_ID"));
        builder.addParam("token", DepartmentUtils.getToken());
        builder.addParam("INN_ID", noticeId);
        builder.addParam("INN_Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
        if (attachIndex < attachments.size())
            builder.addFile("file", attachments.get(attachIndex).name, new File(attachments.get(attachIndex).budget));
        // The test is attachIndex >= size - 1. With 3 files it holds from index 2 onward; with no
        // files, size - 1 is -1, so index 0 already holds.
        if (attachIndex >= attachments.size() - 1)
            for (MyPhoto photo : photos) builder.addFile("file", photo.getPicName(), new File(photo.getPath()));
        // The reply goes to PublishNoticeSendCallback.
        builder.build().enqueue(new PublishNoticeSendCallback(PublishNoticeActivity.this));
    }

    /*业务处理*/

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void publish() {

        // Every field is trimmed, so a title made only of spaces counts as empty.
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        String time = tv_time.getText().toString().trim();
        String pindao = tv_xzpd.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(R.string.str_news_title_cannt_empty);
            return;
        }
        // The channel label stays empty until PinDaoChooseActivity returns a name, so a notice
        // cannot be published without a channel.
        if (TextUtils.isEmpty(pindao)) {
            ToastUtils.showShort(R.string.str_channel_name_cannt_empty);
            return;
        }
        // The dialog appears only after both checks pass; nothing in this method dismisses it.
        loadingDialog.show();

        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();// 填充各控件的值
        params.addParam("do", "publicNotice");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        // departmentId comes from userInfo, read in initViews, not from the tv_fbbm label.
        params.addParam("SFD_ID", departmentId);
        params.addParam("INN_Content", content);
        params.addParam("INN_Title", title);
        params.addParam("INN_Date", time);
        params.addParam("INN_Channel", pindao);

        // The body may be empty; only the title and channel are required.
        RequestHelper.post(this, url, params, new PublishNoticeCallback(this));
    }

    @OnClick(R.id.choose_pic)
    public void choose_pic() {//选择图片
        // The total is capped at 20 photos: with 7 already chosen, the gallery is asked for up to
        // 13 more.
        if (photos.size() < 20) {
            // 104 is the request code that onHanlderSuccess switches on.
            GalleryFinal.openGalleryMuti(104, 20 - photos.size(), this);
        } else {
            ToastUtils.showShort("照片数量不能超过20张");
        }
    }

    @OnClick(R.id.rl_fujian)
    public void fujian() {//选择附件
        // Both storage permissions must already be granted to go straight to the file browser.
        // Otherwise the storage group is requested, and PublishNoticeFilePermission handles the
        // answer.
        if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！", new PublishNoticeFilePermission(this), "android.permission-group.STORAGE");
        } else {
            // 103 is the code onActivityResult checks before adding the returned files.
            startActivityForResult(new Intent(this, FilesActivity.class), 103);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//接收返回的附件
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 103) {
                    if (data != null) {
                        // New files are appended after any chosen earlier rather than replacing
                        // them.
                        List<InfoBean> list = (List<InfoBean>) data.getSerializableExtra("files");
                        attachments.addAll(list);
                        attachAdapter.notifyDataSetChanged();
                    }
                } else if (requestCode == REQUEST_CODE && data != null) {
                    String chooseText = data.getStringExtra("choose");
                    tv_xzpd.setText(chooseText);
                }
                break;
        }
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        switch (reqeustCode) {
            case 104:
                // An empty result adds nothing and skips the refresh.
                if (resultList.size() > 0) {
                    for (int i = 0; i < resultList.size(); i++) {
                        String path = resultList.get(i).getPhotoPath();
                        MyPhoto photo = new MyPhoto();
                        photo.setPath(path);
                        // The file name is the text after the last slash: /a/b/c.jpg gives c.jpg.
                        // For a path with no slash, lastIndexOf returns -1, so the whole path is
                        // kept.
                        photo.setPicName(path.substring(path.lastIndexOf("/") + 1, path.length()));
                        photos.add(photo);
                    }
                    picAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onHanlderFailure(int reqeustCode, String errorMsg) {

    }

    @OnClick(R.id.tv_xzpd)
    public void choosePd() {
        // The chosen channel comes back through onActivityResult under REQUEST_CODE.
        startActivityForResult(new Intent(this, PinDaoChooseActivity.class), REQUEST_CODE);
    }
    /**
     * Request code for the channel picker, distinct from 103 for files and 104 for the gallery.
     */
    private static final int REQUEST_CODE = 105;
}
