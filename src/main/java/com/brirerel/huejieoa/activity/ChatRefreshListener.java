/*
 * On pull-to-refresh, calls loadMessages with the activity's messageCount, 15 and false, then ends
 * the refresh indicator; a null layout skips only that last call.
 */
package com.brirerel.huejieoa.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class ChatRefreshListener implements OnRefreshListener {
    ChatRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    final ChatActivity activity;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadMessages(activity.messageCount, 15, false);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
