/*
 * Handles clicks on type 0 work summary rows: passes the position captured at bind to the
 * adapter's listener, doing nothing while it is null.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;

class WorkSummaryType0ClickListener implements View.OnClickListener {
   @Override
   public void onClick(View v) {
      if (this.adapter.listener != null) {
         this.adapter.listener.onItemClick(this.position);
      }

   }

   final WorkSummaryAdapter adapter;
   final int position;

   WorkSummaryType0ClickListener(WorkSummaryAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
