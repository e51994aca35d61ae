package com.brirerel.huejieoa.activity;

import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.f.d_2;

/**
 * Pull-to-load for ChatActivity. It passes the number of messages already loaded and a batch size
 * of 15.
 */
class ChatRefreshListener implements d_2 {
    ChatRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    final ChatActivity activity;

    @Override
    public void a(i_2 refreshLayout) {
        activity.loadMessages(activity.messageCount, 15, false);
        // The layout callback is made only when a layout is supplied.
        if (refreshLayout != null) {
            refreshLayout.a();
        }
    }
}
