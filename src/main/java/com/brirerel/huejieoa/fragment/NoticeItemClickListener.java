/*
 * Opens the detail screen for a tapped notice. It records the tapped position on the fragment and
 * wraps the notice's unique id in an Approve object. It then starts NoticeDetailActivity for a
 * result, with the notice's INN_ID and that object as extras.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import com.brirerel.huejieoa.activity.NoticeDetailActivity;
import com.brirerel.huejieoa.adapter.NoticeRecyclerAdapter;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.Notice;

class NoticeItemClickListener implements NoticeRecyclerAdapter.OnNoticeClickListener {
    final OfficeInfoFragment officeFragment;

    NoticeItemClickListener(OfficeInfoFragment fragment) {
        this.officeFragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The position stays on the fragment while the detail screen is open; the result comes
        // back under request code 119.
        officeFragment.selectedPosition = position;
        Approve approve = new Approve();
        approve.setUniqueId(((Notice) officeFragment.notices.get(position)).getUniqueId());
        officeFragment.startActivityForResult(new Intent(officeFragment.getActivity(), NoticeDetailActivity.class)
                .putExtra("id", ((Notice) officeFragment.notices.get(position)).INN_ID)
                .putExtra("data", approve), 119);
    }
}
