/*
 * Shows one notice. A POST asks for the notice details and hands the response to
 * NoticeDetailResponseCallback, while a WebView loads the notice body from the server. After each
 * page finishes, injected scripts stretch every image to full width and send image taps through a
 * JavaScript bridge that opens a photo viewer. Link taps stay in the WebView only when they match
 * the server's scheme, host and port; all other links go to an external app. Attachments are
 * listed by FuJianAdapter, confirmDownload asks before a download, and openFile hands a file to a
 * viewer app.
 */
package com.brirerel.huejieoa.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.FuJianAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.FuJian;
import com.brirerel.huejieoa.bean.MyPhoto;
import com.brirerel.library.view.AllShowListView;
import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.common.util.AppUtils2;
import app.ui.dialog.UploadDialog;
import lib.app.base.stats.event.AnalyticsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NoticeDetailActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_notice_title)
    TextView tv_notice_title;
    @Bind(R.id.tv_zgr)
    TextView tv_zgr;
    @Bind(R.id.tv_fbbm)
    TextView tv_fbbm;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.wv_content)
    WebView wv_content;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.listView)
    AllShowListView listView;

    private Context context;

    /**
     * Backing list given to FuJianAdapter in initViews; it starts out empty.
     */
    List<FuJian> attachments = new ArrayList<>();
    FuJianAdapter attachmentAdapter;
    /**
     * Server file path of the notice picture; it must be set before loadNoticePic builds its URL.
     */
    String picPath;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Reads the id extra first and falls back to uniqueId only when id is absent. If both are
     * missing it returns null, and that null appears as the text null in the content URL.
     */
    private String getNoticeId() {
        Intent intent = getIntent();
        String notification = intent.getStringExtra("id");

        if (notification == null) {
            notification = intent.getStringExtra("uniqueId");
        }

        return notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        context = this;
        // Binding has to come before initViews, which uses tv_title, listView and wv_content.
        ButterKnife.bind(this);

        initViews();
        loadNoticeDetail();
    }

    /**
     * Posts do=getNoticeDetail with the notice id and the SFU_ID stored in App.sp; the response
     * goes to NoticeDetailResponseCallback, which is given this activity.
     */
    private void loadNoticeDetail() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getNoticeDetail");
        params.addParam("INN_ID", getNoticeId());
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));

        RequestHelper.post(this, url, params, new NoticeDetailResponseCallback(this));
    }

    /**
     * Builds the URL as the server base plus ?do=getNoticePic&INP_FilePath=<picPath>, and
     * Universal Image Loader fetches it into iv_pic asynchronously.
     */
    final void loadNoticePic() {
        String url = ApiUrls.getServerIp() + "?do=getNoticePic&INP_FilePath=" + picPath;

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, iv_pic);
    }

    private void initViews() {
        tv_title.setText("公告详情");

        attachmentAdapter = new FuJianAdapter(this, attachments);
        listView.setAdapter(attachmentAdapter);
        // Row taps go to NoticeDetailItemClickListener, which is given this activity.
        listView.setOnItemClickListener(new NoticeDetailItemClickListener(this));

        WebSettings webSettings = wv_content.getSettings();
        // Single-column layout, no zoom and no scrollbars show the body as one column fitted to
        // the screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        wv_content.getSettings().setSaveFormData(true);
        wv_content.getSettings().setSavePassword(true);
        wv_content.setHorizontalScrollBarEnabled(false);
        wv_content.setVerticalScrollBarEnabled(false);
        // JavaScript must be enabled for the image scripts injected in onPageFinished and for the
        // imagelistner bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        String param = "?do=getcNoticeContent&INN_ID=" + getNoticeId();

        // The name imagelistner must match the window.imagelistner call in injectImageClickScript;
        // renaming only one side stops image taps from working.
        wv_content.addJavascriptInterface(new ImageJsInterface(this), "imagelistner");
        wv_content.setWebViewClient(new NoticeWebViewClient());

        // The body is requested as do=getcNoticeContent with the same id the detail request uses.
        wv_content.loadUrl(ApiUrls.getServerIp() + param);

        AnalyticsUtil.trackIntent(getIntent());
    }

    /**
     * Inserts a line break before each img and sets its width to 100% and height to auto, so
     * images fill the column width and keep their aspect ratio.
     */
    private void injectImageLayoutScript(WebView webView) {
        String js = "javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var br = document.createElement('br'); var parent = objs[i].parentElement; parent.insertBefore(br, objs[i]); var img = objs[i]; " +
                "      img.style.width = '100%'; img.style.height = 'auto';  }})()";
        webView.loadUrl(js);
    }

    /**
     * Gives each img its index as pos and a click handler that calls openImage with its own src
     * followed by a comma-joined list of all srcs. For example, with images a and b, tapping b
     * sends ',b' prefixed as 'b,a,b' and pos 1.
     */
    private void injectImageClickScript(WebView webView) {
        String js = "javascript:(function(){var objs = document.getElementsByTagName('img'); var urls = ''; for(var i=0;i<objs.length;i++)  {    urls = urls + ',' + objs[i].src;     objs[i].pos = i;     objs[i].onclick=function()      {          var parameters = this.src + urls;         window.imagelistner.openImage(parameters, this.pos);      }  }})()";
        webView.loadUrl(js);
    }

    private class NoticeWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The scripts run only after the page has finished, when every img element exists;
            // layout runs first, then the click handlers.
            injectImageLayoutScript(view);
            injectImageClickScript(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isServerUrl(url)) {
                view.loadUrl(url);
            } else {
                openExternalUrl(url);
            }
            // Always returns true, so the WebView never navigates on its own; the server branch
            // loads the URL itself.
            return true;
        }
    }

    private boolean isServerUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(ApiUrls.getServerIp());
        String host = target.getHost();
        return host != null
                && host.equalsIgnoreCase(server.getHost())
                && target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(server.getScheme())
                && target.getPort() == server.getPort();
    }

    /**
     * Empty URLs are dropped. CATEGORY_BROWSABLE limits matches to activities that accept
     * browsable links, and clearing component and selector keeps the intent implicit. If no app
     * matches, a short toast is shown instead of the activity crashing.
     */
    private void openExternalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(R.string.str_not_relative_application);
        }
    }

    public class ImageJsInterface {
        private Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        /**
         * Splits the string built by injectImageClickScript on commas and skips element 0, the
         * tapped image's own src, so photos holds every image in page order and pos indexes into
         * it. For example, 'b,a,b' with pos 1 gives [a, b] and opens at b. An empty string opens
         * nothing.
         */
        @JavascriptInterface
        public void openImage(String parameters, int pos) {
            if (!TextUtils.isEmpty(parameters)) {
                String[] urls = parameters.split(",");
                ArrayList<MyPhoto> photos = new ArrayList<>();
                for (int i = 1; i < urls.length; i++) {
                    MyPhoto photo = new MyPhoto();
                    photo.setUrl(urls[i]);
                    photos.add(photo);
                }

                Intent intent = new Intent(NoticeDetailActivity.this, PhotoViewActivity.class);
                intent.putExtra("path", photos);
                intent.putExtra("position", pos);
                startActivity(intent);
            }
        }
    }

    /**
     * Static entry point that forwards to the private openFile for callers outside this class.
     */
    static void access$1900(NoticeDetailActivity activity, File file) {
        activity.openFile(file);
    }

    /**
     * Opens the file in an external viewer chosen by its MIME type.
     */
    private void openFile(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        //获取文件file的MIME类型
        String type = getMimeType(file);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this provider authority.
            Uri contentUri = FileProvider.getUriForFile(this, "com.brirerel.huejieoa.fileProvider", file);
            intent.setDataAndType(contentUri, type);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        //跳转
        try {
            this.startActivity(intent);
        } catch (Exception e) {//当系统没有携带文件打开软件,提示
            // Only a missing viewer app produces a toast; any other failure is ignored.
            if(e instanceof ActivityNotFoundException)
                ToastUtils.showShort(R.string.str_not_relative_application);
        }
    }

    /**
     * Takes the text after the last dot and lower-cases it, so Report.PDF gives pdf. A name with
     * no dot yields the whole name, because lastIndexOf returns -1 and substring then starts at 0.
     */
    private String getMimeType(File file) {
        String path = file.getName();
        String end = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();

        return AppUtils2.getMimeType(this, end);
    }

    /**
     * 弹出确认对话框
     */
    public static void confirmDownload(final NoticeDetailActivity activity, final File downloadDir, final FuJian fuJian, final File targetFile) {
        // What happens on confirmation is left to NoticeAttachDownloadListener, which is given the
        // dialog, the activity, the attachment, the download directory and the target file.
        final UploadDialog dialog = UploadDialog.getInstance(activity);
        dialog.setTip("确定下载文件《" + fuJian.INA_Title + "》吗？");
        dialog.setCallback(new NoticeAttachDownloadListener(dialog, activity, fuJian, downloadDir, targetFile));
        dialog.show();
    }

}
