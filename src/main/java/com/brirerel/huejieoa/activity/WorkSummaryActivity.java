/*
 * Lists work summaries in an LRecyclerView with a load-more footer, inside a SwipeRefreshLayout.
 * Every onResume clears the list and posts a first-page request; loadSummaries sends the user's
 * SFU_ID and paging in a POST, and WorkSummaryResponseCallback gets the answer. refreshUi runs
 * WorkSummaryRefreshTask on the UI thread. onCreate also fetches an unread count and sets the
 * launcher badge from it.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.WorkSummaryAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.WorkSummary;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.core.common.support.init.Initializer;
import app.common.util.AppUtils2;
import app.common.util.BadgeUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkSummaryActivity extends BaseActivity {
    @Bind(R.id.recycleView)
    LRecyclerView recycleView;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.empty_layout)
    View empty_layout;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    WorkSummaryAdapter summaryAdapter;
    private LRecyclerViewAdapter headerAdapter;
    List<WorkSummary> summaries = new ArrayList<>();

    SwipeRefreshLayout.OnRefreshListener refreshListener = new WorkSummaryLoadMoreListener(this);

    int pageSize = 50;
    /**
     * One-based page number sent with each request; a non-scroll load resets it to 1.
     */
    int page = 1;
    int loadedCount = 0;

    /**
     * Package-level entry to the private loadSummaries; passing true keeps the current page
     * instead of restarting at 1.
     */
    static void access$1500(WorkSummaryActivity activity, boolean isScroller) {
        activity.loadSummaries(isScroller);
    }

    private void initViews() {
        tv_title.setText("一周工作小结");
        summaryAdapter = new WorkSummaryAdapter(this, summaries);
        // LRecyclerView takes an LRecyclerViewAdapter wrapper around the real adapter, which is
        // given the summaries list.
        headerAdapter = new LRecyclerViewAdapter(summaryAdapter);
        recycleView.setAdapter(headerAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setFooterViewColor(R.color.login_btn_normal, R.color.login_btn_normal, R.color.white);
        recycleView.setRefreshProgressStyle(22);//设置下拉刷新样式
        // Pulling to refresh goes through refreshLayout's listener instead.
        recycleView.setPullRefreshEnabled(false);//关闭下拉刷新
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头
        // Load-more events go to WorkSummaryRefreshListener, while the pull listener field holds a
        // WorkSummaryLoadMoreListener.
        recycleView.setOnLoadMoreListener(new WorkSummaryRefreshListener(this));

        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light);
        refreshLayout.setDistanceToTriggerSync(100);
        refreshLayout.setSize(1);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        Initializer.init();
    }

    final void refreshUi() {
        // Callable from any thread; runOnUiThread runs the task at once when already on the UI
        // thread and posts it otherwise.
        runOnUiThread(new WorkSummaryRefreshTask(this));
    }

    /**
     * 滚动指定的position
     */
    public void scrollToPosition(LinearLayoutManager mLinearLayoutManager, int n) {
        // Item n is placed at the top with no offset, then stacking from the end is switched on
        // and stays on for later layouts.
        mLinearLayoutManager.scrollToPositionWithOffset(n, 0);
        mLinearLayoutManager.setStackFromEnd(true);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_summary);
        ButterKnife.bind(this);
        initViews();
        // The lambda gets the unread count and passes it to BadgeUtil.setHuaweiBadge with
        // BaseActivity's activity field.
        AppUtils2.refreshUnreadCount(App.getApp().getApplicationContext(),
                unread -> BadgeUtil.setHuaweiBadge(WorkSummaryActivity.super.activity, unread));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Old results are cleared first, so the response fills a fresh list.
        summaries.clear();
        page = 1;
        pageSize = 0;
        loadSummaries(false);
    }

    private void loadSummaries(boolean isScroller) {
        // A scroll load keeps page as it is.
        if (isScroller == false) {
            page = 1;
        }
        String url = ApiUrls.getServerIp();
        RequestParams param = new RequestParams();
        param.addParam("do", "getPersonalInformation");
        // The user id comes from the app's stored preferences.
        param.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        param.addParam("page", page + "");
        // The page size sent is the literal 10, not the pageSize field.
        param.addParam("pagesize", 10 + "");
        RequestHelper.post(this, url, param, new WorkSummaryResponseCallback(this));
    }
}
