/*
 * Handles one page of the approval list reply. It appends the rows to the fragment's approveList,
 * refreshes the adapter, and toggles the empty-state view. It then advances pageNumber and turns
 * load-more on or off by comparing the loaded row count with the server's "records" total.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Approve;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class LiuChengLoadCallback extends JsonCallback {
	final LiuChengFragment fragment;

	LiuChengLoadCallback(LiuChengFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		LogUtils.e("Loading", "LiuChengFragment::onBefore");
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		JSONArray array = JsonUtils.optJSONArray(jsonObject, "list");
		// The total number of records on the server, not the size of this page.
		int size = JsonUtils.getInt(jsonObject, "records");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				Approve approve = new Approve();
				JSONObject object = JsonUtils.getJSONObjectAt(array, i);
				approve.MFI_DataID = JsonUtils.getString(object, "MFI_DataID");
				approve.SFU_Name = JsonUtils.getString(object, "SFU_Name");
				approve.MWF_Name = JsonUtils.getString(object, "MWF_Name");
				approve.MFL_Title = JsonUtils.getString(object, "MFL_Title");
				approve.MIN_GetTime = JsonUtils.getString(object, "MIN_GetTime");
				approve.MFL_ID = JsonUtils.getString(object, "MFL_ID");
				approve.MWF_Code = JsonUtils.getString(object, "MWF_Code");
				approve.type = JsonUtils.getString(object, "type");
				// Rows are appended and never cleared here, so a full reload has to empty
				// approveList before its request.
				fragment.approveList.add(approve);
			}
		}
		fragment.adapter.notifyDataSetChanged();
		// The check runs after appending, so empty_layout is shown only when no row has been
		// loaded on any page.
		if (fragment.approveList.isEmpty()) {
			fragment.empty_layout.setVisibility(View.VISIBLE);
		} else {
			fragment.empty_layout.setVisibility(View.GONE);
		}
		// Counts up only on success, so a failed request asks for the same page again next time.
		fragment.pageNumber++;
		// For example, with records 25: after 20 rows load-more stays enabled, and after 25 it
		// turns off and the list is marked as having no more.
		fragment.recycleView.setNoMore(fragment.approveList.size() >= size);
		fragment.recycleView.setLoadMoreEnabled(fragment.approveList.size() < size);
	}
}
