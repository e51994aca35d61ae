/*
 * Lists either travel or daily expense applications, as chosen by the action intent extra, in a
 * RecyclerView with pull-to-refresh. onCreate sets up the loader, the handler and the views. Each
 * onResume clears the list and asks TravelCostApi for page 1 with 20 items, and results come back
 * through the TravelExpenseCallback methods. Loaded rows are appended to expenseBeans, and a
 * refresh message on ListHandler rebuilds the adapter's models on the main looper. Tapping a row
 * asks before deleting it, and onNotice removes the row remembered in selectedPosition.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.PositionListener;
import com.brirerel.huejieoa.activity.callback.TravelExpenseCallback;
import com.brirerel.huejieoa.activity.presenter.TravelCostApi;
import com.brirerel.huejieoa.adapter.MultiTypeAdapter;
import com.brirerel.huejieoa.bean.DailyExpenseDetailBean;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.SaveTravelExpenseResult;
import com.brirerel.huejieoa.bean.TravelExpenseBean;
import com.brirerel.huejieoa.bean.TravelExpenseDetailBean;
import com.brirerel.huejieoa.bean.TravelExpensePark;
import com.brirerel.huejieoa.view.ConfirmDialog;

import app.common.util.DividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TravelExpenseListActivity extends AppCompatActivity implements TravelExpenseCallback {
    /**
     * Refers to the same object as activity. Both are set at the start of onCreate, before
     * anything reads them.
     */
    Context context;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    RadioButton mTvRight;

    MultiTypeAdapter adapter;
    private Activity activity;
    TravelCostApi dataLoader;
    /**
     * Index of the last tapped row. onNotice removes this index from expenseBeans, so it must
     * still point at the deleted bean when that callback arrives.
     */
    private int selectedPosition;

    private ListHandler handler;
    /**
     * Source data for the adapter. It is cleared on every first-page load and appended to as pages
     * arrive.
     */
    private List<TravelExpenseBean> expenseBeans = new ArrayList();
    /**
     * Chooses the list kind. Values other than FI_Travel and FI_Daily_Cost set no title and send
     * no list request.
     */
    String action;

    /**
     * Called only from ListHandler. It replaces all models and redraws the whole list.
     */
    private void refreshAdapter() {
        List<DataModel> models = buildDataModels();
        adapter.replaceData(models);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each bean becomes one travel-expense row, so 3 beans give 3 models in the same order. With
     * no beans, it returns a single empty-state row carrying the no-data text.
     */
    private List<DataModel> buildDataModels() {
        List<DataModel> models = new ArrayList<>();
        if (expenseBeans != null && expenseBeans.size() > 0) {
            for (TravelExpenseBean destination : expenseBeans) {
                models.add(new DataModel.Builder().setType(DataModel.TYPE_TRAVEL_EXPENSE_ITEM).setObject(destination).build());
            }
        } else {
            models.add(new DataModel.Builder().setType(DataModel.TYPE_EMPTY).setObject(activity.getString(R.string.str_no_data)).build());
        }
        return models;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onTravelExpenseListLoaded(TravelExpensePark expensePark) {
        hideProgress();
        // A null park only hides the progress bar and leaves the list as it was.
        if (expensePark != null) {
            if (expensePark.getList() != null && expensePark.getList().size() > 0) {
                // Appends instead of replacing. loadFirstPage clears the list first, so page 1
                // never mixes with older rows.
                expenseBeans.addAll(expensePark.list);
            }
            // The refresh is posted even when the page was empty, which shows the no-data row.
            // Going through ListHandler runs refreshAdapter on the main looper whatever thread
            // delivers this callback.
            handler.obtainMessage(ListHandler.MESSAGE_CODE_REFRESH).sendToTarget();
        }
    }

    @Override
    public void onTravelExpenseSaved(SaveTravelExpenseResult expenseResult) {

    }

    @Override
    public void onDailyDetailLoaded(DailyExpenseDetailBean dailyExpenseDetailBean) {

    }

    @Override
    public void onTravelDetailLoaded(TravelExpenseDetailBean result) {

    }

    /**
     * Created with the activity object and attached to the layout in initRefreshLayout.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new TravelExpenseRefreshListener(this);

    /**
     * Runs after onCreate has set activity, which TravelCostApi receives. It must run before
     * initViews, which reads action to pick the title.
     */
    private void initData() {
        dataLoader = new TravelCostApi(activity);
        handler = new ListHandler(this);
        action = getIntent().getStringExtra("action");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);


        adapter = new MultiTypeAdapter(activity);
        mRecyclerView.setAdapter(adapter);

        // Divider insets of 15 on the left and right, with none at the top or bottom.
        Rect dimension = new Rect(15, 0, 15, 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, 1.0F, dimension, "#F5F5F5", true));

        // Both listeners are field initializers, so they already exist when this runs.
        adapter.setPrimaryListener(itemClickListener);
        adapter.setSecondaryListener(itemActionListener);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        // 1 is SwipeRefreshLayout's default spinner size.
        mRefreshLayout.setSize(1);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(refreshListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initViews() {
        mTvTitle.setVisibility(View.VISIBLE);

        // FI_Travel gets the travel expense list title and FI_Daily_Cost the daily expense list
        // title. Any other value leaves the title as the layout has it.
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("FI_Travel")) {
                mTvTitle.setText("差旅费申请列表");
            } else if (action.equals("FI_Daily_Cost")) {
                mTvTitle.setText("日常费用申请列表");
            }
        }


        initRefreshLayout();
        initRecyclerView();
    }

    private ItemClickListener itemClickListener = new TravelExpenseItemClickListener(this);

    // remembers the position and asks whether the clicked expense should be deleted
    final void onItemClick(int position) {
        selectedPosition = position;
        // Reads the model at the adapter position, and the type check then skips the empty-state
        // row and null models.
        DataModel model = (DataModel) adapter.getData().get(position);
        if (model != null && model.type == DataModel.TYPE_TRAVEL_EXPENSE_ITEM) {
            confirmDelete((TravelExpenseBean) model.object);
        }
    }


    private PositionListener itemActionListener = new TravelExpenseItemActionListener(this);

    private void confirmDelete(TravelExpenseBean bean) {
        // A non-empty start value is parsed as yyyy-MM-dd HH:mm:ss and shown only as its
        // yyyy-MM-dd date. An empty start falls back to the generic delete text.
        String datetime = !TextUtils.isEmpty(bean.getStart()) ? TimeUtils.millis2String(TimeUtils.string2Millis(bean.getStart(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd") : context.getString(R.string.str_delete_travel_expense);
        String message = "是否删除‘" + datetime + "’？";
        // The confirm callback receives the bean to delete, and the cancel callback receives only
        // the activity.
        ConfirmDialog.show(activity, "提醒", message, new TravelExpenseConfirmCallback(this, bean), new TravelExpenseEmptyCallback(this), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and activity must be set before initData and initViews, which pass activity to
        // the loader, the layout manager, the adapter and the divider.
        context = this;
        activity = this;
        setContentView(R.layout.activity_travel_expense_list);
        // Binding after setContentView fills the @Bind fields before initViews uses them.
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    @Override
    public void onNotice(String msg) {
        // Removing by selectedPosition works because each bean maps to exactly one model in the
        // same order. With 5 beans and position 2, the adapter gets one removal at 2 and a change
        // over 4 - 2 = 2 rows.
        expenseBeans.remove(selectedPosition);
        List<DataModel> models = buildDataModels();
        // The new models must be in place before the notify calls so the adapter reads the updated
        // data.
        adapter.replaceData(models);
        if (expenseBeans.isEmpty()) {
            // Removing the last bean turns the list into the single no-data row, which needs a
            // full redraw and not a removal notice.
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRemoved(selectedPosition);
            adapter.notifyItemRangeChanged(selectedPosition, expenseBeans.size() - selectedPosition);
        }
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void onError(String msg) {
        hideProgress();
        ToastUtils.showShort(msg);
        // The refresh still runs, so after a failed first page the cleared list shows the no-data
        // row.
        handler.obtainMessage(ListHandler.MESSAGE_CODE_REFRESH).sendToTarget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so the list is rebuilt after another
        // screen closes.
        loadFirstPage();
    }

    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    protected void loadFirstPage() {
        // Clearing first stops page 1 from being appended to stale rows. Page 1 asks for 20 items.
        expenseBeans.clear();
        requestPage(1, 20);
    }

    private void requestPage(int page, int pageSize) {
        // dataLoader is set in initData during onCreate. onResume comes later, so the check only
        // guards calls made before that.
        if (dataLoader != null) {
            showProgress();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("FI_Travel")) {
                    dataLoader.getTravelReimburseList(page, pageSize, this);
                } else if (action.equals("FI_Daily_Cost")) {
                    dataLoader.getDailyCostList(page, pageSize, this);
                }
            }
        }
    }

    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the activity only weakly, so a pending message does not keep a finished activity
     * alive. Messages that arrive after the activity is collected are dropped.
     */
    private static class ListHandler extends Handler {
        static final int MESSAGE_CODE_REFRESH = 256;

        WeakReference<TravelExpenseListActivity> activityRef;

        ListHandler(TravelExpenseListActivity activity) {
            // requireNonNull throws for a null activity. Using the main looper makes handleMessage
            // run on the UI thread.
            super(Objects.requireNonNull(activity).getMainLooper());
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TravelExpenseListActivity act = this.activityRef.get();
            if (act != null) {
                switch (msg.what) {
                    case ListHandler.MESSAGE_CODE_REFRESH:
                        act.refreshAdapter();
                        break;
                    default:
                        break;
                }
            }
        }
    }


}
