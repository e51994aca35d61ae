/*
 * Gathers the SFD_Name of each entry in the reply's "list", in the order given, and hands the
 * names to the fragment's option picker. A missing list gives an empty name list, which is still
 * passed on.
 */
package com.brirerel.huejieoa.fragment;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;
import app.http.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class QingJiaLoadCallback extends JsonCallback {
	final QingJiaFragment fragment;

	QingJiaLoadCallback(QingJiaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		LogUtils.e("Loading", "QingJiaFragment::onBefore");
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		JSONArray array = JsonUtils.optJSONArray(jsonObject, "list");
		List<String> sfdNames = new ArrayList<>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = JsonUtils.getJSONObjectAt(array, i);
				String sfdName = JsonUtils.getString(object, "SFD_Name");
				sfdNames.add(sfdName);
			}
		}
		// Called once per reply, after every name has been collected.
		fragment.showOptionPicker(sfdNames);
	}
}
