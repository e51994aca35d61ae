/*
 * Drives a paged picker of trip and meeting numbers. onCreate creates the handler and request
 * presenter, reads the action extra, sets up the title, refresh layout and recycler, then requests
 * the first page. loadPage passes the page to BusinessApplyRequest. onTravelNoLoaded appends to
 * travelNos and, like onError, posts message 256, so refreshAdapter rebuilds all rows on the main
 * looper. showPaidOnly is fixed at startup from the action extra and carried on every item row for
 * the adapter.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.TravelNoCallback;
import com.brirerel.huejieoa.activity.presenter.BusinessApplyRequest;
import com.brirerel.huejieoa.adapter.MultiTypeAdapter;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.TravelNoBean;
import com.brirerel.huejieoa.bean.TravelNoPark;

import app.common.util.EndlessScrollListener;
import app.common.util.DividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists business trip and meeting numbers a page at a time. Tapping one returns it to the caller
 * as the "result" extra with RESULT_OK.
 */
public class ChooseTravelNoActivity extends BaseActivity implements TravelNoCallback {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    RadioButton mTvRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Holds every item received since the last reloadFirstPage.
     */
    private List<TravelNoBean> travelNos = new ArrayList<>();

    private EndlessScrollListener scrollListener;

    MultiTypeAdapter adapter;

    private MessageHandler messageHandler;

    private Context context;

    private Activity activity;

    private BusinessApplyRequest presenter;

    /**
     * Raw action extra from the starting intent; it is only used to set showPaidOnly.
     */
    private String travelKeyword;

    /**
     * True only when the action extra equals FI_Travel; it is set once in initPresenterAndIntent.
     */
    private boolean showPaidOnly;

    /**
     * initPresenterAndIntent must run before reloadFirstPage so presenter exists.
     * initTitleAndViews creates scrollListener, which reloadFirstPage reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.activity = this;
        setContentView(R.layout.activity_choose_travel_no);
        ButterKnife.bind(this);
        initPresenterAndIntent();
        initTitleAndViews();
        reloadFirstPage();
    }

    /**
     * The activity is held weakly, so a refresh handled after it has been collected is skipped.
     */
    private static class MessageHandler extends Handler {
        WeakReference<ChooseTravelNoActivity> activityRef;

        MessageHandler(ChooseTravelNoActivity activity) {
            super(Objects.requireNonNull(activity).getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChooseTravelNoActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // The only code handled; onError and onTravelNoLoaded send it.
                    case 256:
                        activity.refreshAdapter();
                        break;
                }
            }
        }
    }

    private void initRefresh() {
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setOnRefreshListener(refreshListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initTitleAndViews() {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("选择出差/会议单号");
        initRefresh();
        initRecycler();
    }

    private void refreshAdapter() {
        List<DataModel> models = buildDataModels();
        adapter.replaceData(models);
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates one row per item, each flagged with showPaidOnly. With no items, a single
     * empty-state row built from str_no_data is returned instead. For example, 5 items give 5 rows
     * and 0 items give 1 row.
     */
    private List<DataModel> buildDataModels() {
        List<DataModel> models = new ArrayList<>();
        if (travelNos != null && travelNos.size() > 0) {
            for (TravelNoBean bean : travelNos) {
                DataModel model = new DataModel.Builder()
                        .setType(DataModel.TYPE_TRAVEL_NO_ITEM)
                        .setObject(bean)
                        .setABoolean(showPaidOnly)
                        .build();
                models.add(model);
            }
        } else {
            DataModel empty = new DataModel.Builder()
                    .setType(DataModel.TYPE_EMPTY)
                    .setObject(activity.getString(R.string.str_no_data))
                    .build();
            models.add(empty);
        }
        return models;
    }

    private void initPresenterAndIntent() {
        messageHandler = new ChooseTravelNoActivity.MessageHandler(this);
        presenter = new BusinessApplyRequest(activity);
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty handles that
        // before equals is called.
        travelKeyword = getIntent().getStringExtra("action");
        if (TextUtils.isEmpty(travelKeyword) || !travelKeyword.equals("FI_Travel")) {
            showPaidOnly = false;
        } else {
            showPaidOnly = true;
        }
    }

    private void initRecycler() {
        LinearLayoutManager mLinearLayoutMgr = new LinearLayoutManager(activity);
        mLinearLayoutMgr.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutMgr);
        adapter = new MultiTypeAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(
                activity,
                LinearLayoutManager.VERTICAL,
                1.0F,
                new Rect(10, 0, 10, 0),
                "#F5F5F5",
                true);
        mRecyclerView.addItemDecoration(divider);
        adapter.setPrimaryListener(itemListener);
        // Kept in a field for its page counter and total, which reloadFirstPage and
        // onTravelNoLoaded use.
        scrollListener = new ChooseTravelNoScrollListener(this, mLinearLayoutMgr, activity, mRecyclerView, true);
        scrollListener.enabled = false;
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    private ItemClickListener itemListener = new ChooseTravelNoItemListener(this);

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new ChooseTravelNoRefreshListener(this);

    /**
     * Resets paging and clears the list, then requests the listener's reset page with a page size
     * of 20.
     */
    final void reloadFirstPage() {
        scrollListener.resetState();
        travelNos.clear();
        int pageNumber = scrollListener.page;
        loadPage(pageNumber, 20);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Refreshes anyway, so after a failure the list shows its current rows, or the empty row.
     */
    @Override
    public void onError(String code) {
        hideProgress();
        ToastUtils.showShort(code);
        messageHandler.obtainMessage(256).sendToTarget();
    }

    /**
     * The check makes a callback that arrives while the bar is unbound do nothing.
     */
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty page changes nothing but still triggers a refresh; a null park triggers none.
     */
    @Override
    public void onTravelNoLoaded(TravelNoPark beanPark) {
        hideProgress();
        if (beanPark != null) {
            List<TravelNoBean> beans = beanPark.getList();
            if (beans != null && beans.size() > 0) {
                scrollListener.setTotal(beanPark.getRecords());
                travelNos.addAll(beanPark.getList());
            }
            messageHandler.obtainMessage(256).sendToTarget();
        }
    }

    /**
     * Nothing is sent if presenter is null. Only the page and page size go out, with no keyword,
     * and the spinner shows until one of the callbacks hides it.
     */
    final void loadPage(int page, int pageSize) {
        if (presenter != null) {
            showProgress();
            presenter.getBusinessApplyPage(page, pageSize, this);
        }
    }
}
