package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;

import app.http.ApiUrls;

/**
 * Shows the user service agreement and privacy policy, a page kept with the server's static
 * files. Opened from the consent dialog at launch and from the Mine tab; it needs no login.
 */
public class ProtocolActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.webview)
    WebView webView;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same title bar and web view as the chart page.
        setContentView(R.layout.activity_chuchai_sq);
        ButterKnife.bind(this);
        tv_title.setText("用户服务协议和隐私政策");
        // Links in the page stay in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ApiUrls.getStaticUrl() + "protocol.html");
    }
}
