/*
 * Forwards a chat row click, with the position captured at bind, to the adapter's listener;
 * ChatAdapter creates it only when that listener is set.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;

class ChatItemClickListener implements View.OnClickListener {
   @Override
   public void onClick(View v) {
      this.adapter.itemClickListener.onItemClick(this.position);
   }

   final ChatAdapter adapter;
   final int position;

   ChatItemClickListener(ChatAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
