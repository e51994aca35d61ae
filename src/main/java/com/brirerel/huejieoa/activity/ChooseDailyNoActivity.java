/*
 * Lists daily applications page by page and returns the ones the user selected. onCreate sets up
 * state, the title bar, the refresh layout and the RecyclerView. loadFirstPage then asks
 * BusinessApplyRequest for data, with this activity as the TravelNoCallback. onTravelNoLoaded
 * appends each page to travelNoList, and both it and onError post REFRESH_UI to ActivityHandler,
 * which rebuilds the adapter's rows from travelNoList on the main looper. The confirm view returns
 * every bean whose isSelected is true.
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
import com.brirerel.huejieoa.activity.callback.TravelNoCallback;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.presenter.BusinessApplyRequest;
import com.brirerel.huejieoa.adapter.MultiTypeAdapter;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.TravelNoBean;
import com.brirerel.huejieoa.bean.TravelNoPark;

import app.common.util.DividerItemDecoration;
import app.common.util.EndlessScrollListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 选择日常申请单
 */
public class ChooseDailyNoActivity extends BaseActivity implements TravelNoCallback {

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

    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private ItemClickListener selectListener;
    private EndlessScrollListener scrollListener;

    private List<TravelNoBean> travelNoList;
    private ActivityHandler handler;
    private BusinessApplyRequest presenter;
    private Activity activity2;
    private Context context;

    MultiTypeAdapter adapter;

    private String action;
    private boolean isTravel;

    /**
     * The list and both listeners exist before onCreate, so initRefreshLayout and initRecyclerView
     * can attach them. Each listener receives this activity to call back into.
     */
    public ChooseDailyNoActivity() {
        travelNoList = new ArrayList<>();
        refreshListener = new ChooseDailyRefreshListener(this);
        selectListener = new ChooseDailyItemClickListener(this);
    }

    /**
     * 处理头部布局
     */
    private void initTitle() {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.str_choose_travel_no));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.confirm));
        initRefreshLayout();
        initRecyclerView();
    }

    /**
     * 用数据来填充adapter
     */
    private void refreshAdapter() {
        // Rows are rebuilt from the whole travelNoList each time, so an appended page shows
        // together with the earlier ones.
        List<DataModel> models = buildDataModels();
        this.adapter.replaceData(models);
        this.adapter.notifyDataSetChanged();
    }

    private List<DataModel> buildDataModels() {
        List<DataModel> models = new ArrayList<>();
        // A null or empty list yields exactly one TYPE_EMPTY row holding the no-data text, so the
        // RecyclerView shows a message instead of nothing.
        if (null != this.travelNoList && this.travelNoList.size() > 0) {
            for (TravelNoBean travelNo : this.travelNoList) {
                // Every item row carries the same isTravel flag that initState derived from the
                // action extra.
                models.add(
                        new DataModel.Builder()
                                .setType(DataModel.TYPE_DAILY_NO_ITEM)
                                .setObject(travelNo)
                                .setABoolean(isTravel)
                                .build());
            }
        } else {
            models.add(
                    new DataModel.Builder()
                            .setType(DataModel.TYPE_EMPTY)
                            .setObject(this.activity2.getString(R.string.str_no_data))
                            .build());
        }
        return models;
    }

    private void initState() {
        this.handler = new ActivityHandler(this);
        // The presenter is built with activity2, so onCreate must assign activity2 before calling
        // initState.
        this.presenter = new BusinessApplyRequest(this.activity2);
        action = getIntent().getStringExtra("action");
        // isTravel is true only for the exact action FI_Travel. A missing or empty action gives
        // false, and the isEmpty check means equals is never called on null.
        if (!TextUtils.isEmpty(action) && action.equals("FI_Travel")) {
            isTravel = true;
        } else {
            isTravel = false;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.adapter = new MultiTypeAdapter(this.activity2);
        this.mRecyclerView.setAdapter(this.adapter); //自定义的adapter
        this.mRecyclerView.addItemDecoration(new DividerItemDecoration(this.activity2, LinearLayoutManager.VERTICAL, 1.0F, new Rect(10, 0, 10, 0), "#F5F5F5", true));
        this.adapter.setPrimaryListener(this.selectListener);
        // The load-more listener gets the layout manager and the RecyclerView and starts with
        // enabled false. loadFirstPage reads it, which is why initTitle must run before
        // loadFirstPage.
        this.scrollListener = new ChooseDailyNoLoadMoreListener(this, layoutManager, this.activity2, this.mRecyclerView, true);
        this.scrollListener.enabled = false;
        this.mRecyclerView.addOnScrollListener(this.scrollListener);
    }

    final void loadFirstPage() {
        // resetState runs before page is read, so the request uses the page value after the reset,
        // with 20 items per page. Clearing travelNoList keeps old rows from mixing with the new
        // first page.
        this.scrollListener.resetState();
        this.travelNoList.clear();
        loadPage(this.scrollListener.page, 20);
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    private void initRefreshLayout() {
        // Pull-to-refresh is switched off, so refreshListener is attached but a swipe does not
        // start it while the layout stays disabled.
        this.mRefreshLayout.setEnabled(false);
        this.mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        this.mRefreshLayout.setDistanceToTriggerSync(100);
        this.mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        this.mRefreshLayout.setOnRefreshListener(this.refreshListener);
        this.mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and activity2 must be set before initState and initTitle, which pass activity2
        // to the presenter, adapter and layout manager. ButterKnife.bind must run before initTitle
        // touches the views.
        this.context = this;
        this.activity2 = this;
        setContentView(R.layout.activity_choose_daily_no);
        ButterKnife.bind(this);
        initState();
        initTitle();
        loadFirstPage();
    }

    @Override
    public void onError(String error) {
        hideProgress();
        ToastUtils.showShort(error);
        // The refresh after an error rebuilds the rows from whatever travelNoList holds, so an
        // empty list shows the no-data row.
        this.handler.obtainMessage(ActivityHandler.REFRESH_UI).sendToTarget();
    }

    @OnClick(R.id.tv_right)
    public void onTvRightViewClicked() {
        ArrayList<TravelNoBean> result = new ArrayList<>();
        for (TravelNoBean travelNo : this.travelNoList) {
            if (travelNo.isSelected()) {
                result.add(travelNo);
            }
        }
        // With nothing selected the result is an empty list, still returned with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void hideProgress() {
        if (this.mProgressBar != null) {
            this.mProgressBar.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
        if (this.mProgressBar != null) {
            this.mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTravelNoLoaded(TravelNoPark borrowFloatPark) {
        hideProgress();
        // A null park leaves the list and the rows untouched. A park with an empty list still
        // posts a refresh, which after loadFirstPage shows the no-data row.
        if (null != borrowFloatPark) {
            if (null != borrowFloatPark.getList() && borrowFloatPark.getList().size() > 0) {
                // The total record count goes to the load-more listener with each non-empty page.
                this.scrollListener.setTotal(borrowFloatPark.getRecords());
                this.travelNoList.addAll(borrowFloatPark.getList());
            }
            this.handler.obtainMessage(ActivityHandler.REFRESH_UI).sendToTarget();
        }
    }

    final void loadPage(int pageNum, int pageSize) {
        if (null != this.presenter) {
            // Without a presenter nothing is requested, and the progress bar is not shown.
            showProgress();
            this.presenter.getBusinessApplyFirstPage(pageNum, pageSize, this);
        }
    }


    /**
     * Posts UI refreshes onto the main looper and holds the activity only weakly, so a queued
     * message does not keep a finished activity alive.
     */
    private static class ActivityHandler extends Handler {

        /**
         * Message code 256, and the only what value handleMessage acts on.
         */
        static final int REFRESH_UI = 1 << 8;

        WeakReference<ChooseDailyNoActivity> activityRef;

        ActivityHandler(ChooseDailyNoActivity reference) {
            super(Objects.requireNonNull(reference).getMainLooper());
            this.activityRef = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChooseDailyNoActivity mainActivity = this.activityRef.get();
            // Drops the message once the activity has been collected, instead of touching its
            // views.
            if (null == mainActivity) return;
            if (msg.what == REFRESH_UI) {
                mainActivity.refreshAdapter();
            }
        }
    }
}
