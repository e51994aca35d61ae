/*
 * Shows a paged list of approval workflows, either to-do (type 1) or done, with a filter panel.
 * onCreate reads type, binds views and wires adapters in initViews. onResume and tv_submit both
 * restart at page 1 and call loadApproves, which posts a request built from the shared filter
 * fields title, workflowIndex, deptId, creatorId and state. right() opens the panel and lazily
 * seeds the workflow and status choices. Department and initiator choices come from a cached-list
 * picker and from a contact chooser that returns through onActivityResult. Helper listener and
 * callback objects each receive the activity itself.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.ApproveRecyclerAdapter;
import com.brirerel.huejieoa.adapter.ChooseFilterAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.ChooseItem;
import com.brirerel.huejieoa.bean.Constact;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.TextBean;

import ui.widget.picker.view.OptionPickerDialog;
import lib.picker.core.util.DensityUtils;

import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiuChengActivity extends BaseActivity {
    @Bind(R.id.recycleView)
    LRecyclerView recycleView;
    @Bind(R.id.tv_title)
    TextView tv_title;
    int type;//1待办流程，其他为已办流程
    @Bind(R.id.tv_right)
    ImageView tv_right;
    @Bind(R.id.et_search)
    EditText et_search;
    private LRecyclerViewAdapter headerAdapter;
    ApproveRecyclerAdapter approveAdapter;
    @Bind(R.id.pop_filter)
    View pop_filter;
    @Bind(R.id.tv_xzbm)
    TextView tv_xzbm;
    @Bind(R.id.tv_fqr)
    TextView tv_fqr;
    /**
     * Sent as MFL_Creator. It is set from the contact chooser result (request 110) and emptied by
     * tv_reset.
     */
    private String creatorId;
    private List<TextBean> textBeans = new ArrayList<>();
    /**
     * Sent as SFD_ID. It is empty after tv_reset, and getDeptId also yields an empty string when a
     * name has no match.
     */
    String deptId = "";
    private List<Department> departments = new ArrayList<>();
    /**
     * Kept in the same order as departments, since both are filled in one loop. It is the option
     * list shown by the department picker.
     */
    List<String> deptNames = new ArrayList<>();
    /**
     * Index 0 is the "全部" entry that right() adds before fetching codes. workflowIndex points into
     * this list.
     */
    List<ChooseItem> workflowItems = new ArrayList<>();
    ChooseFilterAdapter workflowAdapter;
    ChooseFilterAdapter statusAdapter;
    /**
     * statusNames and statusCodes are parallel arrays. The label at index i pairs with the code at
     * index i, so "全部" maps to the empty code.
     */
    private String[] statusNames = {"全部", "审核中", "审核完成"};
    private String[] statusCodes = {"", "Submit", "Finish"};
    List<ChooseItem> statusItems = new ArrayList<>();
    List<Approve> approves = new ArrayList<>();
    @Bind(R.id.gridView) GridView gridView;
    @Bind(R.id.gv_spzt) GridView gv_spzt;
    @Bind(R.id.ll_spzt)View ll_spzt;
    @Bind(R.id.empty_layout) View empty_layout;
    /**
     * One-based page number sent with each list request. It is reset to 1 before every full
     * reload.
     */
    int page = 1;
    String state = "";
    String title = "";
    /**
     * Position of the row that is removed when request 111 comes back with RESULT_OK.
     */
    int removePosition = 0;
    /**
     * The value 0 selects the "全部" entry and sends no workflow code.
     */
    int workflowIndex;

    /**
     * Linear search that returns the SFD_ID of the first department whose name equals the given
     * one. For example, with names ["A","B"] and name "B" it returns departments.get(1).SFD_ID; an
     * unknown name returns an empty string.
     */
    final String getDeptId(String name) {
        for (int i = 0; i < departments.size(); i++) {
            if (name.equals(departments.get(i).SFD_Name))
                return departments.get(i).SFD_ID;
        }
        return "";
    }

    /**
     * Parses the cached JSON department list only while departments is empty, then opens the
     * picker. A later call reuses the parsed lists and only reopens the picker. If parsing throws,
     * the exception is swallowed and no picker is shown.
     */
    private void loadDepartments() {
        if (departments.size() == 0) {
            String data = App.sp.getString("deptList");
            try {
                JSONArray array = new JSONArray(data);
                // Both lists are cleared together so deptNames stays index-aligned with
                // departments.
                departments.clear();
                deptNames.clear();
                for (int i = 0; i < array.length(); i++) {
                    Department department = new Department();
                    JSONObject object = JsonUtils.getJSONObjectAt(array, i);
                    department.SFD_ID = JsonUtils.getString(object, "SFD_ID");
                    department.SFD_Name = JsonUtils.getString(object, "SFD_Name");
                    deptNames.add(department.SFD_Name);
                    departments.add(department);
                }
                registerActionReceiver();
            } catch (Exception ignored) {
            }
        } else
            registerActionReceiver();
    }

    /**
     * Posts getHaveDoneMWFCode with the current user's SFU_ID, fetching workflow codes for the
     * done list. loadWorkflowCodes below posts getMWFCode with no user id and uses a different
     * callback.
     */
    private void loadHaveDoneWorkflowCodes() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getHaveDoneMWFCode");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, url, params, new LiuChengLoadCallback(this));
    }

    private void loadWorkflowCodes() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getMWFCode");
        RequestHelper.post(this, url, params, new LiuChengFirstLoadCallback(this));
    }

    /**
     * Builds the list request from the current filter fields: do is waitFor for type 1 and
     * haveDone otherwise, and the page size is fixed at 15. The callback receives this activity.
     */
    final void loadApproves() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", type == 1 ? "waitFor" : "haveDone");
        params.addParam("page", page + "");
        params.addParam("MFL_Title", title);//标题（关键字）
        // Skipping the lookup at index 0 also keeps get(0) from running on an empty list before
        // right() has seeded it. For example, workflowIndex 2 sends workflowItems.get(2).extra.
        params.addParam("MWF_Code", workflowIndex == 0 ? "" : workflowItems.get(workflowIndex).extra);//流程编码
        params.addParam("SFD_ID", deptId);//发起人部门ID
        params.addParam("MFL_Creator", creatorId);//发起人ID
        params.addParam("pagesize", "15");
        params.addParam("MFL_State", state);//状态 空为全部 Submit审核中 Finish审核完成
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, url, params, new LiuChengRequestCallback(this));
    }

    /**
     * Opens the contact chooser with request code 110. Its result is read in onActivityResult.
     */
    @OnClick(R.id.ll_fqr)
    public void fqr() {
        startActivityForResult(new Intent(this, ChooseContactActivity.class), 110);
    }

    /**
     * Only RESULT_OK is handled. Code 111 removes the row at removePosition, and code 110 reads
     * the chosen Constact from the "result" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // The range check ignores a position that no longer exists, for example after
                // onResume has cleared the list.
                if (approves.size() > removePosition) {
                    approves.remove(removePosition);
                    approveAdapter.notifyItemRemoved(removePosition);
                    // Remaining rows shift up after a removal, so the whole range is re-notified
                    // to refresh their positions.
                    approveAdapter.notifyItemRangeChanged(0, approves.size());
                }
            } else if (requestCode == 110) {
                Constact constact = (Constact) data.getSerializableExtra("result");
                tv_fqr.setText(constact.SFU_Name);
                creatorId = constact.SFU_ID;
            }
        }
    }

    /**
     * When the filter panel is open, the first back press only closes it; otherwise the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (pop_filter.getVisibility() == View.VISIBLE) {
            pop_filter.setVisibility(View.GONE);
        } else
            finish();
    }

    /**
     * Wraps approveAdapter in an LRecyclerViewAdapter, which is what recycleView displays.
     * Pull-to-refresh is turned off, and further pages arrive through the load-more listener. It
     * also attaches the search watcher and gives each filter grid its own ChooseFilterAdapter. It
     * reads bound fields, so it must run after ButterKnife.bind.
     */
    private void initViews() {
        tv_title.setText(type == 1 ? " 待办流程" : "已办流程");
        tv_right.setVisibility(View.VISIBLE);
        approveAdapter = new ApproveRecyclerAdapter(this, approves, true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        approveAdapter.setOnItemClickListener(new LiuChengItemListener(this));
        headerAdapter = new LRecyclerViewAdapter(approveAdapter);
        recycleView.setAdapter(headerAdapter);
        recycleView.setFooterViewColor(R.color.login_btn_normal, R.color.login_btn_normal, R.color.white);
        recycleView.setRefreshProgressStyle(22);
        recycleView.setPullRefreshEnabled(false);
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycleView.setOnLoadMoreListener(new LiuChengCallbackListener(this));
        et_search.addTextChangedListener(new LiuChengSearchTextWatcher(this));
        workflowAdapter = new ChooseFilterAdapter(this, workflowItems);
        gridView.setAdapter(workflowAdapter);
        workflowAdapter.setListener(new LiuChengSelectListener(this));
        statusAdapter = new ChooseFilterAdapter(this, statusItems);
        gv_spzt.setAdapter(statusAdapter);
        statusAdapter.setListener(new LiuChengTypeSelectListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liucheng);
        ButterKnife.bind(this);
        // A missing "type" extra defaults to 0, which shows the done list.
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }

    /**
     * The first load also happens here, since onResume follows onCreate. Each return to the screen
     * reloads from page 1 with the current filters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        approves.clear();
        approveAdapter.notifyDataSetChanged();
        loadApproves();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Tapping the ll_pop area hides the filter panel.
     */
    @OnClick(R.id.ll_pop)
    public void pop_filter() {
        pop_filter.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_xzbm)
    public void xzbm() {
        loadDepartments();
    }

    /**
     * Toggles the filter panel. The to-do list hides the status section. Each choice list is
     * seeded and fetched only on the first open, while it is still empty.
     */
    @OnClick(R.id.tv_right)
    public void right() {
        if (type == 1) {
            ll_spzt.setVisibility(View.GONE);
            if (workflowItems.size() == 0) {
                workflowItems.add(new ChooseItem("全部", "", true));
                loadWorkflowCodes();
            }
        } else {
            ll_spzt.setVisibility(View.VISIBLE);
            if (workflowItems.size() == 0) {
                workflowItems.add(new ChooseItem("全部", "", true));
                loadHaveDoneWorkflowCodes();
            }
            // Status items are built once from the parallel arrays, with the first selected. For
            // example, i=1 gives data "审核中", extra "Submit", isSelect false.
            if (statusItems.size() == 0) {
                for (int i = 0; i < statusNames.length; i++) {
                    ChooseItem item = new ChooseItem();
                    item.data = statusNames[i];
                    item.extra = statusCodes[i];
                    item.isSelect = i == 0;
                    statusItems.add(item);
                }
            }
            statusAdapter.notifyDataSetChanged();
        }
        // Flips the panel: VISIBLE becomes GONE, and anything else becomes VISIBLE.
        pop_filter.setVisibility(pop_filter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds and shows an option picker over deptNames. It closes on an outside touch, does not
     * wrap around, and has a 10dp top padding converted to pixels. The pick is delivered to
     * LiuChengSelectCallback.
     */
    public void registerActionReceiver() {
        OptionPickerDialog pickerDialog = new OptionPickerDialog<>(this, deptNames);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setCycleDisable(true);
        pickerDialog.setTopPadding(DensityUtils.dp2px(this, 10.0F));
        pickerDialog.setOnItemPickListener(new LiuChengSelectCallback(this));
        pickerDialog.show();
    }

    /**
     * Applies the current filters with the same reset-and-reload steps as onResume.
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        page = 1;
        approves.clear();
        approveAdapter.notifyDataSetChanged();
        loadApproves();
    }

    /**
     * Clears filter values and grid selections without reloading; the list changes only on the
     * next submit or resume. Status items are cleared only for the done list, where that section
     * is shown.
     */
    @OnClick(R.id.tv_reset)
    public void tv_reset() {
        tv_xzbm.setText("");
        creatorId = "";
        tv_fqr.setText("");
        workflowIndex = 0;
        deptId = "";
        state = "";
        for (int i = 0; i < workflowItems.size(); i++) {
            workflowItems.get(i).isSelect = false;
        }
        workflowAdapter.notifyDataSetChanged();
        if (type != 1) {
            for (int i = 0; i < statusItems.size(); i++) {
                statusItems.get(i).isSelect = false;
            }
            statusAdapter.notifyDataSetChanged();
        }
    }

}
