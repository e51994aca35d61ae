/*
 * Shows a paged list of weekly work plans with pull-to-refresh, scroll paging and tap-to-delete.
 * Each onResume resets the scroll loader, clears the plans and asks WeekPlanRequest for the first
 * page, which answers through the WorkPlanCallback methods on this activity. Loaded plans pile up
 * in workPlans, and a message 256 to the main-thread handler rebuilds the adapter rows from that
 * list. A tap on a plan row records its position and asks for confirmation; onWorkPlanDeleted
 * later drops the plan at that recorded position.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.brirerel.huejieoa.activity.callback.PositionListener;
import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.activity.presenter.WeekPlanRequest;
import com.brirerel.huejieoa.adapter.MultiTypeAdapter;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.WorkPlanBean;
import com.brirerel.huejieoa.bean.WorkPlanDetailBean;
import com.brirerel.huejieoa.bean.WorkPlanList;
import com.brirerel.huejieoa.view.ConfirmDialog;

import app.common.util.DividerItemDecoration;
import app.common.util.EndlessScrollListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WorkPlanWeeklyListActivity extends BaseActivity implements WorkPlanCallback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    Context context;
    Activity activity;
    /**
     * Plans from every page loaded since the last reload; it feeds buildDataModels and is indexed
     * by selectedPosition on delete.
     */
    private List<WorkPlanBean> workPlans = new ArrayList<>();
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new WorkPlanWeeklyRefreshListener(this);
    /**
     * Adapter position of the last tapped row; it equals the workPlans index because
     * buildDataModels makes one row per plan in order.
     */
    private int selectedPosition;
    private ItemClickListener itemClickListener = new WorkPlanWeeklyItemListener(this);
    private PositionListener itemActionListener = new WorkPlanWeeklyActionListener(this);
    /**
     * Created in initRecyclerView, so reload must not run before onCreate has set up the views;
     * its page field gives the page number for loadPlans.
     */
    private EndlessScrollListener pageLoader;
    WeekPlanRequest workPlanPresenter;
    MultiTypeAdapter adapter;
    private ActivityHandler handler;

    /**
     * Replaces every row and redraws the whole list, used after loads where any number of rows may
     * change.
     */
    private void refreshList() {
        List<DataModel> dataModels = buildDataModels();
        adapter.replaceData(dataModels);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns one row per plan in list order, or exactly one row carrying the no-data string when
     * workPlans is null or empty, so the list never shows blank.
     */
    private List<DataModel> buildDataModels() {
        List<DataModel> models = new ArrayList<>();

        if (workPlans != null && workPlans.size() > 0) {

            for (WorkPlanBean plan : workPlans) {
                // 100: weekly work plan row
                models.add(new DataModel.Builder()
                        .setType(DataModel.TYPE_WORK_PLAN_ITEM)
                        .setObject(plan).build());
            }
        } else {
            // 1001: "no data" row
            models.add(new DataModel.Builder()
                    .setType(DataModel.TYPE_EMPTY)
                    .setObject(activity.getString(R.string.str_no_data))
                    .build());
        }
        return models;
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter(activity);

        mRecyclerView.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(activity, RecyclerView.VERTICAL, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", true);

        mRecyclerView.addItemDecoration(divider);
        adapter.setPrimaryListener(itemClickListener);
        adapter.setSecondaryListener(itemActionListener);
        // The scroll loader starts disabled, so scrolling asks for no further pages until its
        // enabled flag is set to true.
        pageLoader = new WorkPlanWeeklyScrollListener(this, layoutManager, activity, mRecyclerView, true);
        pageLoader.enabled = false;
        mRecyclerView.addOnScrollListener(pageLoader);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);
        // Size 1 is SwipeRefreshLayout.DEFAULT; the trigger distance of 100 is in pixels.
        mRefreshLayout.setSize(1);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(refreshListener);

        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initViews() {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("周工作安排列表");
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(R.layout.activity_work_plan_weekly_list);
        workPlanPresenter = new WeekPlanRequest(activity);
        // Binding must come before initViews, because initViews reads the bound title, refresh
        // layout and recycler view.
        ButterKnife.bind(this);
        // Created before initViews and before any load, so every list callback finds a handler
        // ready.
        handler = new ActivityHandler(this);
        initViews();
    }

    @Override
    public void onError(String msg) {
        // Hides the progress bar, shows the message and still rebuilds the rows, so a failed first
        // load shows the no-data row while earlier pages stay visible.
        registerActionReceiver();
        ToastUtils.showShort(msg);
        handler.obtainMessage(256).sendToTarget();
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    public void registerActionReceiver() {
        // Guarded because the bound field can be null.
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    protected void reload() {
        // The paging state is reset before its page is read, and the list is cleared so the first
        // page is not added after old rows; 20 plans are requested per page.
        pageLoader.resetState();
        workPlans.clear();
        loadPlans(pageLoader.page, 20);
    }

    public void showProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    static void access$1900(WorkPlanWeeklyListActivity activity, int position) {
        activity.onItemClicked(position);
    }

    void onItemClicked(int position) {
        // The position is stored before the row type is checked, so a tap on the no-data row also
        // overwrites it; only a work-plan row opens the dialog.
        selectedPosition = position;
        DataModel model = (DataModel) adapter.getData().get(position);
        if (model != null && model.type == DataModel.TYPE_WORK_PLAN_ITEM) {
            confirmDelete((WorkPlanBean) model.object);
        }
    }

    private void confirmDelete(final WorkPlanBean selectedPlan) {
        String title = "提醒";
        // The prompt embeds str_tv_week formatted with the plan's week, and the plan goes to
        // WorkPlanWeeklyDialogCallback for the confirm action.
        String content = "是否删除‘" + String.format(context.getString(R.string.str_tv_week), selectedPlan.getWeek()) + "’？";

        ConfirmDialog.show(activity, title, content, new WorkPlanWeeklyDialogCallback(this, selectedPlan), new WorkPlanWeeklyNoopCallback(this), true);
    }

    /**
     * Main-looper handler that keeps the activity only weakly, so queued messages do not keep a
     * closed screen alive; a message arriving after the activity is collected is dropped, and only
     * 256 is handled.
     */
    private static class ActivityHandler extends Handler {
        WeakReference<WorkPlanWeeklyListActivity> activityRef;

        ActivityHandler(WorkPlanWeeklyListActivity activity) {
            // A null activity throws here before its looper is read.
            super(Objects.requireNonNull(activity).getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WorkPlanWeeklyListActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // 256: rebuild the list
                    case 256:
                        activity.refreshList();
                        break;

                }
            }
        }
    }

    final void loadPlans(int page, int pageSize) {
        // With no request helper nothing happens and the progress bar stays as it was; otherwise
        // results return to onWorkPlanListLoaded or onError.
        if (workPlanPresenter != null) {
            showProgress();
            workPlanPresenter.getWeekPlanList(page, pageSize, this);
        }
    }

    @Override
    public void onWorkPlanDetailLoaded(WorkPlanDetailBean planDetail) {

    }

    @Override
    public void onWorkPlanSaved(String info) {

    }

    @Override
    public void onWorkPlanDeleted(String info) {
        // selectedPosition must be a valid workPlans index, which holds when it was set from a
        // work-plan row.
        workPlans.remove(selectedPosition);
        List<DataModel> dataModels = buildDataModels();
        adapter.replaceData(dataModels);
        if (workPlans.isEmpty()) {
            // The removed row was replaced by the no-data row, so the count did not change.
            adapter.notifyDataSetChanged();
            return;
        }
        adapter.notifyItemRemoved(selectedPosition);
        // Example: plans A, B, C with selectedPosition 1 remove B, then rebind rows from 1 for 2 -
        // 1 = 1 item, so C is redrawn at its new position.
        adapter.notifyItemRangeChanged(selectedPosition, workPlans.size() - selectedPosition);
    }

    @Override
    public void onWorkPlanListLoaded(WorkPlanList list) {
        registerActionReceiver();
        // A null list only hides the progress bar; a non-empty page passes the server record count
        // to the loader and is appended, and an empty page still rebuilds, showing the no-data row
        // if nothing was loaded before.
        if (list != null) {
            if (list.getList() != null && list.getList().size() > 0) {
                pageLoader.setTotal(list.getRecords());
                workPlans.addAll(list.list);
            }
            handler.obtainMessage(256).sendToTarget();
        }
    }
}
