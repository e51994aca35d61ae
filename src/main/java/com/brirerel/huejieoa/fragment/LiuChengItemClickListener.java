/*
 * Opens the handling screen for an approval entry that the user taps in the flow list. The
 * handling type comes from the entry's type label, and both the entry and that type are passed as
 * extras.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.adapter.ApproveRecyclerAdapter;
import com.brirerel.huejieoa.bean.Approve;

import java.io.Serializable;

class LiuChengItemClickListener implements ApproveRecyclerAdapter.OnApproveClickListener {
	final LiuChengFragment fragment;

	LiuChengItemClickListener(LiuChengFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position) {
		// Maps the record's type label to handling type 1 to 5. An unlisted or missing label
		// opens nothing.
		String type = "";
		// String.valueOf turns a null type into "null", which has no case, so such an entry is
		// ignored rather than crashing. For example, "抄送" gives type 3.
		switch (String.valueOf(((Approve) fragment.approveList.get(position)).type)) {
			case "待办":
				type = "1";
				break;
			case "已办":
				type = "2";
				break;
			case "抄送":
				type = "3";
				break;
			case "代办":
				type = "4";
				break;
			case "补办":
				type = "5";
				break;
			default:
				return;
		}
		// The whole Approve object goes under "data" and the number goes under "type".
		fragment.startActivity(new Intent(fragment.getActivity(), HandlerWorkActivity.class)
			.putExtra("data", (Serializable) fragment.approveList.get(position))
			.putExtra("type", Integer.parseInt(type)));
	}
}
