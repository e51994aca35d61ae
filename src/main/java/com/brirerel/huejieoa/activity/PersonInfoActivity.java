/*
 * Profile screen: loadUserInfo fills the views from the JSON stored under "userInfo", showing the
 * stored Base64 photo or else a sex-based default image, and setupGallery configures GalleryFinal
 * for picking and cropping. A photo returned under request code 125 or 104 is passed on to a crop
 * under 126. Leaving by either back path sets RESULT_OK only when photoChanged is true.
 */
package com.brirerel.huejieoa.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;
import de.hdodenhof.circleimageview.CircleImageView;

import app.http.JsonUtils;
import app.common.base.util.AppImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import common.image.bitmap.BitmapUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity implements GalleryFinal.OnHanlderResultCallback {

	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.iv_pic)
	CircleImageView iv_pic;
	@Bind(R.id.tv_fjh)
	TextView tv_fjh;
	@Bind(R.id.tv_department)
	TextView tv_department;
	@Bind(R.id.tv_phone)
	TextView tv_phone;
	@Bind(R.id.tv_email)
	TextView tv_email;
	@Bind(R.id.tv_gender)
	TextView tv_gender;
	@Bind(R.id.tv_birthday)
	TextView tv_birthday;

	/**
	 * Decides whether leaving this screen reports RESULT_OK to the caller.
	 */
	private boolean photoChanged;

	private void setupGallery() {
		int primaryColor = getResources().getColor(R.color.colorPrimary);
		ThemeConfig.Builder builder = new ThemeConfig.Builder();
		builder.setTitleBarBgColor(primaryColor);
		builder.setTitleBarTextColor(Color.parseColor("#ffffff"));
		builder.setIconBack(R.mipmap.pic_back);
		builder.setIconFolderArrow(R.mipmap.pic_arrow_down);
		builder.setCheckSelectedColor(ContextCompat.getColor(this, android.R.color.black));
		ThemeConfig theme = builder.build();

		FunctionConfig.Builder configBuilder = new FunctionConfig.Builder();
		configBuilder.setEnableEdit(false);
		configBuilder.setEnableRotate(false);
		configBuilder.setEnableCrop(true);
		configBuilder.setEnablePreview(false);
		configBuilder.setEnableCamera(false);
		// Up to 9 photos may be selected, but onHanlderSuccess only uses the first result.
		configBuilder.setMutiSelectMaxSize(9);
		// Every pick is forced through a 320x480 crop that is not square.
		configBuilder.setForceCrop(true);
		configBuilder.setCropSquare(false);
		configBuilder.setCropWidth(320);
		configBuilder.setCropHeight(480);
		FunctionConfig functionConfig = configBuilder.build();

		AppImageLoader imageLoader = new AppImageLoader();
		cn.finalteam.galleryfinal.CoreConfig.Builder config = new cn.finalteam.galleryfinal.CoreConfig.Builder(this, imageLoader, theme);
		config.setNoAnimcation(true);
		config.setFunctionConfig(functionConfig);
		GalleryFinal.init(config.build());
	}

	private void loadUserInfo() {
		tv_title.setText("我的资料");
		try {
			// A missing "userInfo" falls back to "{}", an object with no keys; malformed JSON is
			// caught below before any view is filled.
			JSONObject object = new JSONObject(App.sp.getString("userInfo", "{}"));
			tv_department.setText(JsonUtils.getString(object, "SFD_Name"));
			tv_phone.setText(JsonUtils.getString(object, "SFU_LinkMess"));
			tv_email.setText(JsonUtils.getString(object, "SFU_Email"));
			tv_gender.setText(JsonUtils.getString(object, "SFU_Sex"));
			tv_birthday.setText(JsonUtils.getString(object, "SFU_Birthday"));

			String bytes1 = JsonUtils.getString(object, "SFU_PhotoData");
			if (!TextUtils.isEmpty(bytes1)) {
				// The stored photo is Base64 text, decoded to bytes and then to a bitmap for the
				// circular image view.
				byte[] bytes = Base64.decode(bytes1.getBytes(), Base64.DEFAULT);
				iv_pic.setImageBitmap(BitmapUtils.bytesToBitmap(bytes));
			} else {
				String sex1 =JsonUtils.getString(object, "SFU_Sex");

				// The sex string picks one of three bundled images: one for each of the two
				// recognised values and a shared fallback for any other or empty value.
				if (!TextUtils.isEmpty(sex1)) {
					switch (sex1) {
						case "男":
							ImageLoader.getInstance().displayImage("drawable://2131558514", iv_pic);
							break;
						case "女":
							ImageLoader.getInstance().displayImage("drawable://2131558516", iv_pic);
							break;
						default:
							ImageLoader.getInstance().displayImage("drawable://2131558432", iv_pic);
					}
				} else
					ImageLoader.getInstance().displayImage("drawable://2131558432", iv_pic);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.iv_back)
	public void back() {
		// RESULT_OK is set only when photoChanged; otherwise the caller gets the default result.
		if (photoChanged) setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
		if (resultList != null && resultList.size() > 0) {
			// Only codes 125 and 104 lead to a crop; the crop result under 126 reaches this same
			// callback but matches neither code, so it stops here.
			if (requestCode == 125 || requestCode == 104) {
				GalleryFinal.openCrop(126, resultList.get(0).getPhotoPath(), this);
			}
		}
	}

	@Override
	public void onHanlderFailure(int requestCode, String errorMsg) {
	}

	@Override
	public void onBackPressed() {
		// Same result rule as back(), so the system back key and the on-screen button report
		// alike.
		if (photoChanged) setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_info);
		ButterKnife.bind(this);
		// loadUserInfo needs ButterKnife.bind to have run, since it writes into the bound views.
		loadUserInfo();
		setupGallery();
	}
}
