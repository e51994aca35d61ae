/*
 * Shows one contact's details. onCreate reads the Constact passed under the data extra, colours
 * the status bar, and posts a getUserInfo request for that contact's SFU_ID with a callback that
 * receives this activity. Tapping the phone number checks phone permission, then opens the dialer
 * with the number shown.
 */
package com.brirerel.huejieoa.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Constact;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.common.util.PermissionHelper;

public class ContactDetailActivity extends BaseActivity {
    String extraText;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_name)
    TextView tv_name;
    private String sfuId;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.rl_title)
    View rl_title;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.tv_department)
    TextView tv_department;
    @Bind(R.id.tv_email)
    TextView tv_email;

    /**
     * The request goes to the server base address, and the do parameter names the action.
     */
    private void loadUserInfo(String sfu) {
        String url = ApiUrls.getServerIp();
        RequestParams param = new RequestParams();
        param.addParam("do", "getUserInfo");
        param.addParam("SFU_ID", sfu);
        RequestHelper.post(this, url, param, new ContactDetailCallback(this));
    }

    private void initTitleBar() {
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.statusBarColor(R.color.login_btn_normal);
        // init applies the colour set on the builder; without it the status bar setting has no
        // effect.
        barHelper.init();
        tv_title.setText("");
    }

    /**
     * Uses the trimmed text shown in tv_phone at click time. ACTION_DIAL only fills in the dialer
     * and does not place the call.
     */
    final void dialPhone() {
        String phone = tv_phone.getText().toString().trim();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        ButterKnife.bind(this);
        // The launching intent must carry a Constact under data, or reading SFU_ID on the next
        // line fails.
        Constact bean = (Constact) getIntent().getSerializableExtra("data");
        sfuId = bean.SFU_ID;
        initTitleBar();
        loadUserInfo(bean.SFU_ID);
    }

    @OnClick(R.id.tv_phone)
    public void phone() {
        if (!PermissionUtils.isGranted(Manifest.permission_group.PHONE)) {
            PermissionHelper.requestPermission("需要打电话权限，请同意授权！",
                    new ContactPhonePermissionCallback(this), Manifest.permission_group.PHONE);
        } else {
            dialPhone();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
