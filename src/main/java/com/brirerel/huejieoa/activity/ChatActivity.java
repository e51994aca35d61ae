/*
 * Shows a text conversation with one peer whose id and display name arrive as the "SFU_ID" and
 * "SFU_Name" intent extras. Messages live in the messages list that ChatAdapter displays.
 * loadMessages fetches a batch from the peer's conversation through JMessageHelper and inserts it
 * at the front, onEvent appends each incoming message, and send posts text and then reloads
 * everything. messageCount tracks how many messages have been loaded and serves as the offset for
 * loads. onCreate registers for JMessageClient events before binding views, and initViews must run
 * before loadMessages because the adapter and layout manager are created there.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.ChatAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.lib.util.JMessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天Activity
 *
 */
public class ChatActivity extends BaseActivity {

    @Bind(R.id.et_input)
    EditText et_input;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.recyclerView)
    RecyclerView recycleView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Peer id from the intent; send and loadMessages both pass it to JMessageHelper.
     */
    private String sfuId;
    private LinearLayoutManager layoutManager;
    private ChatAdapter adapter;
    private List<Message> messages = new ArrayList<>();
    /**
     * Raised by the size of every loaded batch and by one for each received event, and reset to
     * zero by send before its reload.
     */
    int messageCount = 0;

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_send)
    public void send(){
        // Trimming makes whitespace-only input count as empty, so it gets the toast instead of
        // being sent.
        String s = et_input.getText().toString().trim();
        if(TextUtils.isEmpty(s)){
            ToastUtils.showShort(R.string.str_cannt_send_empty_message);
        }else{
            JMessageHelper.sendText(sfuId, s);
            et_input.setText("");
            // The list is rebuilt rather than appended to. It is cleared here and refilled by
            // loadMessages from offset 0 with messageCount entries, raised by one for the message
            // just sent; the count restarts at zero and loadMessages adds the reloaded batch.
            messages.clear();
            // Example: with 15 messages loaded, total is 16, so the reload asks for 16 messages
            // from offset 0 and messageCount ends at the number actually returned.
            int total = messageCount + 1;
            messageCount = 0;
            loadMessages(0,total,true);
        }
    }

    private void initViews() {
        sfuId = getIntent().getStringExtra("SFU_ID");
        String sfuName = getIntent().getStringExtra("SFU_Name");
        tv_title.setText(sfuName);

        // The adapter is handed the messages list itself, which is why later code edits messages
        // and then calls notifyDataSetChanged.
        adapter = new ChatAdapter(this,messages,false);
        // substring(0,1) needs a non-null name of at least one character; the adapter gets only
        // that first character.
        adapter.setOtherName(sfuName.substring(0,1));
        layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new ChatItemClickListener(this));
        refreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
        recycleView.setAdapter(adapter);
        recycleView.addOnScrollListener(new ScrollListener());
    }

    /**
     * 自定义Scroll Listener 判断是否需要执行滚动操作
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Acts only after a scrollToPosition call that took the below-the-visible-range
            // branch; the flag is cleared first so later scroll events do nothing.
            if (scrollPending) {
                scrollPending = false;
                // Turns the list position into a child index. For example, scrollTarget 20 with
                // layoutManager.findFirstVisibleItemPosition() 18 gives child 2. The bounds check skips the adjustment when
                // that index has no child.
                int target = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                if (0 <= target && target < recycleView.getChildCount()) {
                    int top = recycleView.getChildAt(target).getTop();
                    recycleView.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * Shared with ScrollListener: set when a jump had to wait for layout, cleared by the first
     * onScrolled afterwards.
     */
    private boolean scrollPending = false;
    /**
     * Item position that ScrollListener aligns to the top once the pending scroll arrives.
     */
    private int scrollTarget = 0;

    /**
     * 消息列表滚动到某个位置
     *
     * @param position 指定的位置
     */
    private void scrollToPosition(int position) {
        scrollTarget = position;
        int target;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // Three cases, comparing position with layoutManager.findFirstVisibleItemPosition() and findLastVisibleItemPosition(). Only the last case
        // leaves scrollPending set for ScrollListener to finish.
        if (position <= first) {
            // For a position at or above the first visible item, RecyclerView.scrollToPosition
            // alone brings it to the top edge.
            target = position;
            recycleView.scrollToPosition(target);
        } else if (position <= last) {
            // Example: first 5, last 12 and position 8 give child 3, whose top offset is scrolled
            // away so item 8 sits at the top.
            target = position - first;
            int top = recycleView.getChildAt(target).getTop();
            recycleView.scrollBy(0, top);
        } else {
            // Below the visible range, scrollToPosition only brings the item into view, so the
            // alignment is left to ScrollListener.
            target = position;
            recycleView.scrollToPosition(target);
            scrollPending = true;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is what delivers MessageEvent to onEvent, and onDestroy undoes it.
        JMessageClient.registerEventReceiver(this);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initViews();
        // First page: offset messageCount (still 0), up to 15 messages, then a scroll to the
        // bottom.
        loadMessages(messageCount, 15, true);
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 有新消息事件
     */
    public void onEvent(MessageEvent event) {
        // Each incoming message goes to the end of the list and raises messageCount by one, so the
        // next load offset skips it.
        Message msg = event.getMessage();

        messages.add(msg);
        recycleView.smoothScrollToPosition(messages.size());
        adapter.notifyDataSetChanged();
        messageCount += 1;
    }

    /**
     * Fetches up to count messages from offset start and inserts each one at index 0 in turn, so
     * the batch ends up in reverse of the order returned: [a, b, c] gives c, b, a ahead of the
     * existing items. A null conversation or an empty or null batch changes nothing, not even the
     * adapter.
     */
    final void loadMessages(int start, int count, boolean scrollToBottom) {
        final Conversation conv = JMessageHelper.getConversation(sfuId);
        if (conv != null) {
            final List<Message> toAdd = JMessageHelper.getMessages(conv, start, count);
            if (toAdd != null && toAdd.size() > 0) {
                for (int i = 0; i < toAdd.size(); i++) {
                    messages.add(0,toAdd.get(i));
                }
                messageCount += toAdd.size();
                if(scrollToBottom){
                    recycleView.smoothScrollToPosition(messages.size());
                }else{
                    // After prepending, the item that was at the top now sits at index
                    // toAdd.size(); for a batch of 10 that is position 10, so the view stays on
                    // the message that was showing.
                    scrollToPosition(toAdd.size());
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
