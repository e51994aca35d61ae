/*
 * Drives a paged, searchable project picker. onCreate binds the views, creates the handler and
 * request presenter, wires the search box, recycler and scroll listener, then asks for the first
 * page. Each load goes through loadPage to ProjectRequest with the current keyword. The reply
 * arrives in onProjectLoaded, which appends to projects, or in onError. Both post message 256, so
 * refreshAdapter rebuilds the whole list on the main looper. Typing in or clearing the search box
 * resets the scroll listener and the list, then starts again from the first page.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.brirerel.huejieoa.activity.callback.ProjectCallback;
import com.brirerel.huejieoa.activity.presenter.ProjectRequest;
import com.brirerel.huejieoa.adapter.MultiTypeAdapter;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.ProjectBean;
import com.brirerel.huejieoa.bean.ProjectBeanPark;
import com.lzy.okgo.OkGo;

import app.common.util.EndlessScrollListener;
import app.common.util.DividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists projects a page at a time, filtered by the search box. Tapping a project returns it to the
 * caller as the "result" extra with RESULT_OK.
 */
public class ChooseProjectActivity extends BaseActivity implements ProjectCallback {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    RadioButton mTvRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.rv_project)
    RecyclerView mRvProject;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Accumulates every page received since the last reloadFirstPage; buildDataModels turns it
     * into adapter rows.
     */
    List<ProjectBean> projects = new ArrayList<>();

    /**
     * Holds the current page and the total count for scroll paging. initRecycler creates it, and
     * reloadFirstPage reads its page number after resetting it.
     */
    private EndlessScrollListener scrollListener;

    MultiTypeAdapter adapter;

    /**
     * Current search text, sent with every request. It is null until the user types, and the clear
     * button sets it back to null.
     */
    String keyword;

    /**
     * Posts list refreshes onto the main looper. It is created in initPresenters, before any
     * request can reply.
     */
    private MessageHandler messageHandler;

    private Context context;

    private Activity activity;

    private ProjectRequest presenter;

    /**
     * The order matters here. initPresenters must create messageHandler and presenter before a
     * request is sent. initTitleAndViews creates scrollListener, which reloadFirstPage reads.
     * initSearch only registers the watcher, so it fires nothing before the recycler exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.activity = this;
        setContentView(R.layout.activity_choose_project);
        ButterKnife.bind(this);
        initPresenters();
        initSearch();
        initTitleAndViews();
        reloadFirstPage();
    }

    /**
     * Runs refreshes on the activity's main looper and holds the activity only weakly. A message
     * handled after the activity has been collected is dropped instead of touching it.
     */
    private static class MessageHandler extends Handler {
        WeakReference<ChooseProjectActivity> activityRef;

        MessageHandler(ChooseProjectActivity activity) {
            super(Objects.requireNonNull(activity).getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChooseProjectActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // 256 is the only code handled, and both onError and onProjectLoaded send it.
                    // Any other code is ignored.
                    case 256:
                        activity.refreshAdapter();
                        break;
                }
            }
        }
    }

    /**
     * Pull-to-refresh is disabled here, so the listener and styling only take effect if something
     * later calls setEnabled(true).
     */
    private void initRefresh() {
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setOnRefreshListener(refreshListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    /**
     * The clear icon starts hidden; the text watcher shows it once there is text. Cancel stays
     * visible.
     */
    private void resetSearchButtons() {
        mIvClear.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.VISIBLE);
    }

    private void initTitleAndViews() {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.str_choose_project));
        initRefresh();
        initRecycler();
        resetSearchButtons();
    }

    /**
     * Rebuilds every row from projects rather than appending, so each new page rebinds the whole
     * list. It runs only through the handler.
     */
    private void refreshAdapter() {
        List<DataModel> models = buildDataModels();
        adapter.replaceData(models);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps each project to one project-item row. A null or empty list yields exactly one
     * empty-state row instead, so the adapter never receives an empty list. For example, 3
     * projects give 3 rows and 0 projects give 1 row.
     */
    private List<DataModel> buildDataModels() {
        List<DataModel> models = new ArrayList<>();
        if (projects != null && projects.size() > 0) {
            for (ProjectBean bean : projects) {
                DataModel model = new DataModel.Builder()
                        .setType(DataModel.TYPE_PROJECT_ITEM)
                        .setObject(bean)
                        .build();
                models.add(model);
            }
        } else {
            DataModel empty = new DataModel.Builder()
                    .setType(DataModel.TYPE_EMPTY)
                    .setObject("没有符合条件的数据~")
                    .build();
            models.add(empty);
        }
        return models;
    }

    private void initSearch() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, which holds the same text. The clear icon shows
                // only when the text is non-empty.
                String search = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
                // Every edit, including each typed character, replaces keyword and restarts from
                // page one. reloadFirstPage cancels the request still under way.
                keyword = search;
                reloadFirstPage();
            }
        });
    }

    private void initPresenters() {
        messageHandler = new ChooseProjectActivity.MessageHandler(this);
        // activity was set in onCreate just before this runs, so the presenter gets a non-null
        // activity.
        presenter = new ProjectRequest(activity);
    }

    private void initRecycler() {
        LinearLayoutManager mLinearLayoutMgr = new LinearLayoutManager(activity);
        mLinearLayoutMgr.setOrientation(RecyclerView.VERTICAL);
        mRvProject.setLayoutManager(mLinearLayoutMgr);
        adapter = new MultiTypeAdapter(activity);
        mRvProject.setAdapter(adapter);
        // Divider thickness is 1.0F, inset 10 on the left and right, in color #F5F5F5.
        DividerItemDecoration divider = new DividerItemDecoration(
                activity,
                LinearLayoutManager.VERTICAL,
                1.0F,
                new Rect(10, 0, 10, 0),
                "#F5F5F5",
                true);
        mRvProject.addItemDecoration(divider);
        adapter.setPrimaryListener(itemListener);
        // Kept in a field because reloadFirstPage reads its page and onProjectLoaded sets its
        // total.
        scrollListener = new ChooseProjectScrollListener(this, mLinearLayoutMgr, activity, mRvProject, true);
        scrollListener.enabled = false;
        mRvProject.addOnScrollListener(scrollListener);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so these listeners
     * already exist when initRecycler and initRefresh hand them out.
     */
    private ItemClickListener itemListener = new ChooseProjectItemListener(this);

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new ChooseProjectRefreshListener(this);

    final void reloadFirstPage() {
        // The page is read from scrollListener after resetState(), so the first request uses the
        // listener's reset page number. Requests still under way are cancelled and the list is
        // cleared first, so only this response fills it.
        OkGo.getInstance().cancelTag(activity);
        scrollListener.resetState();
        projects.clear();
        int pageNumber = scrollListener.page;
        loadPage(pageNumber, 20);
    }

    /**
     * Still posts a refresh, so the list shows whatever projects holds, or the empty row after a
     * failed first page. The code string is shown to the user as it is.
     */
    @Override
    public void onError(String code) {
        hideProgress();
        ToastUtils.showShort(code);
        messageHandler.obtainMessage(256).sendToTarget();
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        this.finish();
    }

    @OnClick(R.id.iv_clear)
    public void onMIvClearClicked() {
        // setText("") fires the text watcher, which already reloads with an empty keyword. The
        // lines below then reload again with a null keyword, which cancels the first request.
        mEtSearch.setText("");
        mEtSearch.setHint("请输入项目名称或编号");
        mIvClear.setVisibility(View.GONE);
        keyword = null;
        /**刷第一页*/
        projects.clear();
        reloadFirstPage();
    }

    @OnClick(R.id.tv_cancel)
    public void onMTvCancelClicked() {
        this.finish();
    }

    /**
     * The null check means callbacks that arrive while the bar is unbound, before bind or after
     * unbind, do nothing.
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
     * A non-empty page updates the total and appends. An empty page leaves both alone but still
     * refreshes, which shows the empty row if nothing was loaded before. A null park skips the
     * refresh, so the list keeps its current rows.
     */
    @Override
    public void onProjectLoaded(ProjectBeanPark beanPark) {
        hideProgress();
        if (beanPark != null) {
            List<ProjectBean> beans = beanPark.getList();
            if (beans != null && beans.size() > 0) {
                scrollListener.setTotal(beanPark.getRecords());
                projects.addAll(beanPark.getList());
            }
            messageHandler.obtainMessage(256).sendToTarget();
        }
    }

    /**
     * Nothing happens if presenter is null. Otherwise the spinner shows until onProjectLoaded or
     * onError hides it. keyword is read at call time, so later pages use the filter that was
     * current when they were requested.
     */
    final void loadPage(int page, int pageSize) {
        if (presenter != null) {
            showProgress();
            presenter.getProject(page, pageSize, keyword, this);
        }
    }
}
