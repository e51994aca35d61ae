/*
 * Lets the user change their password. onCreate binds the views, turns the title bar's right
 * button into the confirm action, links the visibility switch, filters and caps the three inputs,
 * and watches the new and confirm fields. changePassword hashes both passwords to lowercase MD5
 * hex and posts them with the stored SFU_ID, leaving the reply to ModifyPwdCallback.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.view.SuperEditText;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.common.core.util.PasswordInputFilter;

public class ModifyPwdActivity extends BaseActivity {

	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.tv_right)
	RadioButton tv_right;
	@Bind(R.id.et_old_pwd)
	SuperEditText et_old_pwd;
	@Bind(R.id.et_new_pwd)
	SuperEditText et_new_pwd;
	@Bind(R.id.et_confirm_pwd)
	SuperEditText et_confirm_pwd;
	@Bind(R.id.tv_pwd_describe)
	TextView tvPwdDescribe;
	@Bind(R.id.switch_compat)
	SwitchCompat switchCompat;
	@Bind(R.id.tv_confirm_pwd_describe)
	TextView tv_confirm_pwd_describe;

	/**
	 * The view binder hooks this to iv_back through ModifyPwdBackListener.
	 */
	@OnClick(R.id.iv_back)
	public void back() {
		finish();
	}

	/**
	 * 修改密码
	 *
	 * @param oldPassword 原密码
	 * @param newPassword 新密码
	 */
	final void changePassword(String oldPassword, String newPassword) {
		// Each request goes to the one server URL; the "do" parameter selects the operation.
		String url = ApiUrls.getServerIp();
		RequestParams requestParams = new RequestParams();
		requestParams.addParam("do", "changePassword");
		requestParams.addParam("SFU_ID", App.sp.getString("SFU_ID"));
		// encryptMD5ToString yields uppercase hex, so toLowerCase gives the 32-character lowercase
		// form that the request sends.
		requestParams.addParam("Old_Password", EncryptUtils.encryptMD5ToString(oldPassword).toLowerCase());
		requestParams.addParam("New_Password", EncryptUtils.encryptMD5ToString(newPassword).toLowerCase());
		RequestHelper.post(this, url, requestParams, new ModifyPwdCallback(ModifyPwdActivity.this));
	}

	private void initTitle() {
		tv_title.setText("修改密码");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);
		ButterKnife.bind(this);

		initTitle();
		tv_right.setText("确认");
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setOnClickListener(new ModifyPwdClickListener(this));
		switchCompat.setOnCheckedChangeListener(new ModifyPwdVisibilityListener(this));

		//设置输入过滤，并限制密码长度为30个字符
		et_old_pwd.getEditText().setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(30)});
		et_new_pwd.getEditText().setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(30)});
		et_confirm_pwd.getEditText().setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(30)});

		// Only the new and confirm fields get watchers; the old password field is not checked as
		// the user types.
		et_new_pwd.getEditText().addTextChangedListener(new NewPwdTextWatcher(this));
		et_confirm_pwd.getEditText().addTextChangedListener(new ConfirmPwdTextWatcher(this));
	}

}
