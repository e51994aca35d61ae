/*
 * Opens the tapped notice in NoticeDetailActivity by its INN_ID, with request code 119.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import com.brirerel.huejieoa.adapter.NoticeRecyclerAdapter;

class SearchItemClickListener implements NoticeRecyclerAdapter.OnNoticeClickListener {
  final SearchActivity activity;

  SearchItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(int position) {
    // The tapped position is always stored, but needRefresh is set only for notices whose
    // INR_Status is "N". Both remain on the activity for when the detail screen returns.
    this.activity.position = position;
    if ("N".equals(this.activity.notices.get(position).INR_Status))
      this.activity.needRefresh = true;
    this.activity.startActivityForResult((new Intent(this.activity, NoticeDetailActivity.class)).putExtra("id", this.activity.notices.get(position).INN_ID), 119);
  }
}
