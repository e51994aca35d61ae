/*
 * Holds a ChatActivity for ChatAdapter item clicks; onItemClick has an empty body, so a click has
 * no effect.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.ChatAdapter;

class ChatItemClickListener implements ChatAdapter.OnChatItemClickListener {
    final ChatActivity activity;

    ChatItemClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(int position) {

    }
}
