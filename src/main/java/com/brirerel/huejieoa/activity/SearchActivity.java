/*
 * Notice search screen. The results list uses NoticeRecyclerAdapter wrapped in an
 * LRecyclerViewAdapter, with pull-to-refresh disabled and load-more enabled. onCreate immediately
 * loads page 1 with an empty keyword. loadNotices posts getAllNotices with the current page and
 * size, and SearchResultCallback handles the reply. The text watcher and load-more listener each
 * receive this activity. On leaving, a "refresh" result is returned only if needRefresh has been
 * set.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.NoticeRecyclerAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Notice;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告查询
 */
public class SearchActivity extends BaseActivity {
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.progressBar)
    View progressBar;
    @Bind(R.id.recycleView)
    LRecyclerView recycleView;
    @Bind(R.id.empty_layout)
    View empty_layout;
    NoticeRecyclerAdapter noticeAdapter;
    List<Notice> notices = new ArrayList<>();
    private LRecyclerViewAdapter wrapperAdapter;

    // 加载更多
    int page = 1;
    private int pageSize = 30;
    /**
     * position is the index read in onActivityResult for code 119 to mark a notice as read, so it
     * must point at the opened notice before that result arrives.
     */
    int position = 0;
    boolean needRefresh;
    /**
     * The field starts as an empty string. loadNotices takes its own keyword parameter, which
     * shadows this field.
     */
    String keyword = "";

    int total = 0;

    private void initView() {
        noticeAdapter = new NoticeRecyclerAdapter(this, notices, false);
        noticeAdapter.setShowStatus(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter.setOnItemClickListener(new SearchItemClickListener(this));
        // Notifications go to the wrapper adapter in loadNotices, while item changes go to
        // noticeAdapter in onActivityResult.
        wrapperAdapter = new LRecyclerViewAdapter(noticeAdapter);
        recycleView.setAdapter(wrapperAdapter);
        recycleView.setFooterViewColor(R.color.login_btn_normal, R.color.login_btn_normal, R.color.white);
        recycleView.setRefreshProgressStyle(22);//通过代码设置下拉刷新的样式
        recycleView.setPullRefreshEnabled(false);//不能下拉刷新
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycleView.setOnLoadMoreListener(new SearchLoadMoreListener(this));

        et_search.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        initView();
        loadNotices("", true);
    }

    /**
     * 加载更多
     */
    final void loadNotices(String keyword, boolean refresh) {
        // A refresh restarts at page 1 and empties the list before the request, so results for a
        // new keyword never mix with old pages.
        if (refresh) {
            page = 1;
            notices.clear();
            wrapperAdapter.notifyDataSetChanged();
        }

        final String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getAllNotices");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        // Page and size are sent as strings. Example: the first load sends page "1" with pagesize
        // "30".
        params.addParam("page", "" + page);
        params.addParam("pagesize", "" + pageSize);
        // The channel is always sent empty; only the title keyword varies.
        params.addParam("INN_Channel", "");
        params.addParam("INN_Title", keyword);

        RequestHelper.post(SearchActivity.this, url, params, new SearchResultCallback(this));
    }

    /**
     * 取消
     */
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        // The "refresh" extra is only set when needRefresh is true. Otherwise the screen finishes
        // with no result set here.
        if (needRefresh) {
            setResult(RESULT_OK, new Intent().putExtra("refresh", needRefresh));
        }
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void clean() {
        et_search.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 119 is handled whatever the result code is. A notice with status "N" at position is
        // flipped to "Y" locally and its row redrawn, without reloading from the server.
        if (requestCode == 119) {
            if ("N".equals(notices.get(position).INR_Status)) {
                notices.get(position).INR_Status = "Y";
                noticeAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (needRefresh) {
            setResult(RESULT_OK, new Intent().putExtra("refresh", needRefresh));
        }
        finish();
    }
}
