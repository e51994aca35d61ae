/*
 * Shows a server-hosted chart page inside a WebView. onCreate binds the views, enables JavaScript
 * and keeps navigation inside the view, then loads the chart URL for the current user and
 * department with signed request headers.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.PersonInfo;

import app.http.ApiUrls;
import app.common.util.DepartmentUtils;
import app.common.util.SignatureUtils;

import java.util.HashMap;

public class ChuChaiSqActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuchai_sq);
        ButterKnife.bind(this);
        tv_title.setText("报表统计");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load in this WebView instead of handing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());

        PersonInfo person = DepartmentUtils.getUserInfo();
        String sfu = person.getSFU_ID();
        // The department id is found by matching the user's department name against the full
        // department list, and both ids are appended as query parameters, e.g.
        // ?SFU_ID=u1&SFD_ID=d2.
        String dept_id = DepartmentUtils.getDepartmentId(person.getSFD_Name(), DepartmentUtils.getDepartments());
        String url = ApiUrls.getChartUrl() + "?SFU_ID=" + sfu + "&SFD_ID=" + dept_id;
        // The signed map is sent as extra HTTP headers on this load only.
        HashMap<String, String> headers = SignatureUtils.createSignedParams();
        webView.loadUrl(url, headers);
    }
}
