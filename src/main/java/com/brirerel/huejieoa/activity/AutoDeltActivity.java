/*
 * Shows a paged list of workflow approvals, either pending or done depending on the "type" intent
 * extra, with load-more and a filter panel. onCreate binds views, reads flowType, sets up the list
 * and filter grids in initViews, then loads page 1. The filter fields (title, workflow index,
 * department, state) are read by loadApproveList on every request. tv_submit resets page to 1 and
 * empties the list before reloading, while tv_reset only clears filters and selections. Workflow
 * codes and status options are built the first time the filter panel opens, and departments the
 * first time the department dropdown opens.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.ApproveRecyclerAdapter;
import com.brirerel.huejieoa.adapter.ChooseFilterAdapter;
import com.brirerel.huejieoa.adapter.TextBeanAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.ChooseItem;
import com.brirerel.huejieoa.bean.TextBean;

import com.brirerel.library.view.DropDownPopup;

import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoDeltActivity extends BaseActivity {

    @Bind(R.id.recycleView)
    LRecyclerView recycleView;

    /**
     * Wraps approveAdapter so LRecyclerView can add its footer; tv_submit sends its change notice
     * through this wrapper.
     */
    private LRecyclerViewAdapter lRecyclerAdapter;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    ImageView tv_right;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.tv_xzbm)
    CheckedTextView tv_xzbm;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.gv_spzt)
    GridView gv_spzt;
    @Bind(R.id.pop_filter)
    View pop_filter;

    @Bind(R.id.ll_spzt)
    View ll_spzt;

    @Bind(R.id.empty_layout)
    View empty_layout;
    /**
     * 部门
     */
    List<TextBean> deptList = new ArrayList<>();
    TextBeanAdapter deptAdapter;
    /**
     * Sent as SFD_ID; an empty string means no department filter.
     */
    String deptCode = "";
    /**
     * 流程类型
     */
    ChooseFilterAdapter mwfAdapter;
    /**
     * Index 0 is the "全部" entry added in right(), so a selectedMwfIndex of 0 means no workflow
     * filter.
     */
    List<ChooseItem> mwfItems = new ArrayList<>();

    /**
     * 审核状态
     */
    private String[] statusNames = new String[]{"全部", "审核中", "审核完成"};
    /**
     * Matched to statusNames by index; the empty code for "全部" means no state filter.
     */
    private String[] statusCodes = new String[]{"", "Submit", "Finish"};
    ChooseFilterAdapter statusAdapter;
    List<ChooseItem> statusItems = new ArrayList<>();
    /**
     * 列表数据
     */
    ApproveRecyclerAdapter approveAdapter;
    List<Approve> approves = new ArrayList<>();
    /**
     * 1 selects the pending list ("waitFor"); any other value selects the done list. onCreate
     * defaults it to 1 when the extra is absent.
     */
    int flowType;

    /**
     * 1-based page number; the page size is fixed at 15 in loadApproveList.
     */
    int page = 1;
    String stateFilter = ""; // 状态筛选
    String titleFilter = ""; // 名称筛选
    /**
     * Position of the row that onActivityResult removes when the opened item returns with
     * RESULT_OK.
     */
    int pendingPosition = 0;
    /**
     * An index into mwfItems, not a code; loadApproveList turns it into that item's extra.
     */
    int selectedMwfIndex = 0;

    /**
     * 获取部门
     */
    private void loadDepartments() {
        // Posts the current user's SFU_ID; the reply goes to AutoDeltDeptCallback.
        String server = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getAllDepartmentsInfo");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, server, params, new AutoDeltDeptCallback(this));
    }

    /**
     * 获取已办流程类型
     */
    private void loadDoneWorkflowCodes() {
        // Only right() calls this, and only for the done list.
        String server = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getHaveDoneMWFCode");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, server, params, new AutoDeltItemCallback(this));
    }

    /**
     * 获取流程类型
     */
    private void loadWorkflowCodes() {
        // Unlike the other requests this sends no SFU_ID.
        String server = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getMWFCode");
        RequestHelper.post(this, server, params, new AutoDeltJobListCallback(this));
    }

    /**
     * 获取流程列表
     */
    final void loadApproveList() {
        // Uses only the current field values, so callers set page and filters first. Example:
        // flowType 1, page 2, no filters gives do=waitFor, page="2", MWF_Code="", SFD_ID="",
        // MFL_State="".
        String server = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", flowType == 1
                ? "waitFor"
                : "haveDone");
        params.addParam("page", page + "");
        params.addParam("MFL_Title", titleFilter);
        // Index 0 is "全部", whose extra is empty; skipping get() there also avoids reading mwfItems
        // before the filter panel has filled it.
        params.addParam(
            "MWF_Code", selectedMwfIndex != 0 ? mwfItems.get(selectedMwfIndex).extra : "");
        params.addParam("SFD_ID", deptCode);
        params.addParam("pagesize", "15");
        params.addParam("MFL_State", stateFilter);
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, server, params, new AutoDeltLoadCallback(this));
    }

    private void initViews() {

        tv_title.setText(flowType == 1
            ? "待办流程"
            : "已办流程");
        tv_right.setVisibility(View.VISIBLE);

        // Recycle 初始化
        approveAdapter = new ApproveRecyclerAdapter(this, approves, true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        approveAdapter.setOnItemClickListener(new AutoDeltItemListener(this));
        lRecyclerAdapter = new LRecyclerViewAdapter(approveAdapter);
        recycleView.setAdapter(lRecyclerAdapter);
        // 设置加载颜色
        recycleView.setFooterViewColor(R.color.login_btn_normal,
            R.color.login_btn_normal,
            R.color.white);
        // 设置刷新进度样式
        recycleView.setRefreshProgressStyle(22);

        // Pull-to-refresh is off; new pages come only through AutoDeltLoadMoreListener.
        recycleView.setPullRefreshEnabled(false);
        // 设置下拉刷新图片
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycleView.setOnLoadMoreListener(new AutoDeltLoadMoreListener(this));

        // 搜索
        et_search.addTextChangedListener(new AutoDeltSearchWatcher(this));

        // Both filter adapters are built over mwfItems and statusItems, so right() and tv_reset
        // change those lists and then notify the adapter.
        mwfAdapter = new ChooseFilterAdapter(this, mwfItems);
        gridView.setAdapter(mwfAdapter);
        mwfAdapter.setListener(new AutoDeltChooseItemListener(this));

        statusAdapter = new ChooseFilterAdapter(this, statusItems);
        gv_spzt.setAdapter(statusAdapter);
        statusAdapter.setListener(new AutoDeltSelectItemListener(this));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK removes a row. The size check skips a position no
        // longer in the list. Example: 5 items with pendingPosition 2 leaves 4 items, and rows 0
        // to 3 are rebound.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (approves.size() > pendingPosition) {
                approves.remove(pendingPosition);
                approveAdapter.notifyItemRemoved(pendingPosition);
                approveAdapter.notifyItemRangeChanged(0, approves.size());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liucheng);
        // Must run before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        flowType = getIntent().getIntExtra("type", 1);
        initViews();
        loadApproveList();
    }

    /**
     * 筛选
     */
    @OnClick(R.id.tv_right)
    public void right() {
        // Pending mode hides the status grid. The first open adds a selected "全部" entry before
        // fetching, so the list is no longer empty and later opens do not fetch again.
        if (flowType == 1) {
            ll_spzt.setVisibility(View.GONE);
            if (mwfItems.size() == 0) {
                mwfItems.add(new ChooseItem("全部", "", true));
                loadWorkflowCodes();
            }
        } else {
            ll_spzt.setVisibility(View.VISIBLE);
            if (mwfItems.size() == 0) {
                mwfItems.add(new ChooseItem("全部", "", true));
                loadDoneWorkflowCodes();
            }
            // Built once from the two parallel arrays, with only the first entry ("全部") selected.
            if (statusItems.size() == 0) {
                for (int i = 0; i < statusNames.length; i++) {
                    ChooseItem chooseItem = new ChooseItem();
                    chooseItem.data = statusNames[i];
                    chooseItem.extra = statusCodes[i];
                    chooseItem.isSelect = i == 0;
                    statusItems.add(chooseItem);
                }
            }
            statusAdapter.notifyDataSetChanged();
        }
        // Toggles the panel; tv_submit also hides it.
        pop_filter.setVisibility(
            pop_filter.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.pop_filter) public void pop_filter() {
    }

    /**
     * 重置
     */
    @OnClick(R.id.tv_reset)
    public void tv_reset() {
        // Clears the department, workflow and state filters without reloading and leaves
        // titleFilter as it is; the list changes only on tv_submit.
        tv_xzbm.setText("");
        selectedMwfIndex = 0;
        deptCode = "";
        stateFilter = "";

        // Every item is deselected, including "全部".
        for (int i = 0; i < mwfItems.size(); i++) {
            mwfItems.get(i).isSelect = false;
        }
        mwfAdapter.notifyDataSetChanged();

        // The status grid is used only in done mode.
        if (flowType != 1) {
            for (int i = 0; i < statusItems.size(); i++) {
                statusItems.get(i).isSelect = false;
            }
            statusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        pop_filter.setVisibility(View.GONE);
        // 更新列表
        page = 1;
        approves.clear();
        lRecyclerAdapter.notifyDataSetChanged();
        loadApproveList();
    }

    /**
     * 选择
     */
    @OnClick(R.id.tv_xzbm)
    public void xzbm() {
        // Flips the checked state of the department label while the dropdown opens.
        tv_xzbm.toggle();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_status, null);
        DropDownPopup popup =
            new DropDownPopup(view, SizeUtils.dp2px(200), SizeUtils.dp2px(300), true);
        // A background drawable together with outside touch lets a tap outside the popup close it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击弹窗外隐藏自身
        popup.setOutsideTouchable(true);
        ListView listView = view.findViewById(R.id.listView);

        // A new adapter is made each time, over the same deptList.
        deptAdapter = new TextBeanAdapter(this, deptList);
        listView.setAdapter(deptAdapter);

        // On first open this both requests departments from the server and fills the list at once
        // from the cached "dept" JSON, which has the shape {"list":[{SFD_ID, SFD_Name}]}. With the
        // "{}" default, has("list") is false and nothing is added.
        if (deptList.size() == 0) {
            loadDepartments();
            JSONObject obj = null;
            try {
                obj = new JSONObject(App.sp.getString("dept", "{}"));
                if (obj.has("list")) {
                    deptList.clear();
                    JSONArray arr = JsonUtils.optJSONArray(obj, "list");
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            TextBean bean = new TextBean();
                            JSONObject department = JsonUtils.getJSONObjectAt(arr, i);
                            bean.code = JsonUtils.getString(department, "SFD_ID");
                            bean.name = JsonUtils.getString(department, "SFD_Name");
                            deptList.add(bean);
                        }
                    }
                    deptAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                // A parse failure is only logged; the list keeps whatever it held.
                e.printStackTrace();
            }
        }

        // The click listener is given the popup along with the activity.
        listView.setOnItemClickListener(new AutoDeltItemClickListener(this, popup));
        popup.setOnDismissListener(new AutoDeltDismissListener(this));
        popup.showAsDropDown(tv_xzbm, 0, 0);
    }
}
