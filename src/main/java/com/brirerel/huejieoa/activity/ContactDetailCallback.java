/*
 * Fills ContactDetailActivity's views from a contact-detail JSON response. The "list" object
 * supplies the name, post, contact text and email, and the name is also kept in
 * activity.extraText. The picture comes from embedded Base64 photo data or, when there is none,
 * from a drawable chosen by the sex field.
 */
package com.brirerel.huejieoa.activity;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;

import common.image.bitmap.BitmapUtils;

import app.http.JsonCallback;
import app.http.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

class ContactDetailCallback extends JsonCallback {
  final ContactDetailActivity activity;

  ContactDetailCallback(ContactDetailActivity target) {
    activity = target;
  }

  @Override
  public void onSuccess(JSONObject response) {
    JSONObject j = JsonUtils.getJSONObject(response, "list");
    activity.extraText = JsonUtils.getString(j, "SFU_Name");
    activity.tv_name.setText(activity.extraText);
    activity.tv_department.setText(JsonUtils.getString(j, "SF_PostName"));
    activity.tv_phone.setText(JsonUtils.getString(j, "SFU_LinkMess"));
    activity.tv_email.setText(JsonUtils.getString(j, "SFU_Email"));
    String text = JsonUtils.getString(j, "SFU_Sex");
    if( "男".equals(text) ) {
      ;
    }
    if( "女".equals(text) ) {
      ;
    }
    String pic = JsonUtils.getString(j, "SFU_PhotoData");
    // Photo data takes priority over the sex field. Flag 0 is Base64.DEFAULT, and the decoded
    // bytes are set on iv_pic as a bitmap.
    if( !TextUtils.isEmpty(pic) ) {
      byte[] bytes = Base64.decode(pic.getBytes(), 0);
      activity.iv_pic.setImageBitmap(BitmapUtils.bytesToBitmap(bytes));
    } else if( !TextUtils.isEmpty(text) ) {
      int i = -1;
      // The hash cases only narrow the choice, and equals then confirms the exact text. Any other
      // non-empty value leaves i at -1 and falls through to the default image.
      switch( text.hashCode() ) {
        case 22899:

          if( text.equals("女") ) {
            i = 0;
          }
          break;
        case 30007:

          if( text.equals("男") ) {
            i = 1;
          }
          break;

      }
      switch( i ) {
        case 0:
          ImageLoader.getInstance().displayImage("drawable://2131558516", activity.iv_pic);
          break;
        case 1:
          ImageLoader.getInstance().displayImage("drawable://2131558514", activity.iv_pic);
          break;
        default:
          ImageLoader.getInstance().displayImage("drawable://2131558432", activity.iv_pic);
          break;
      }
    } else {
      // With neither photo data nor a sex value, the same default image as the unmatched case is
      // shown.
      ImageLoader.getInstance().displayImage("drawable://2131558432", activity.iv_pic);
    }
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "ContactDetailActivity::onBefore");
  }

  @Override
  public void onFinish() {
    // Empty
  }
}
