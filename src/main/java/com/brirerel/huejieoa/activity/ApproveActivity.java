/*
 * Approval list screen with three tabs, each an ApproveFragment, plus a filter panel, pop_filter,
 * that narrows the current tab's query. The right toolbar button fills the type items from a
 * server call the first time, using a different call on the done tab, and on that tab also builds
 * status items before toggling the panel. Departments are picked from cached JSON, and the
 * requester comes from a contact screen. Submitting hides the panel and calls load on the fragment
 * at the pager's current position with the chosen filters. filterTab decides which filters appear.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.ChooseFilterAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.ChooseItem;
import com.brirerel.huejieoa.bean.Constact;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.TextBean;
import com.brirerel.huejieoa.fragment.ApproveFragment;
import com.brirerel.library.view.LazyViewPager;
import com.brirerel.library.view.PagerSlidingTabStrip;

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

public class ApproveActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.gv_spzt)
    GridView gv_spzt;
    @Bind(R.id.ll_spzt)
    View ll_spzt;
    @Bind(R.id.pop_filter)
    View pop_filter;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.tv_fqr)
    TextView tv_fqr;
    @Bind(R.id.tv_right)
    ImageView tv_right;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_xzbm)
    TextView tv_xzbm;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;

    /**
     * Department id passed to the fragment's load; empty until a department is picked, and emptied
     * again by tv_reset.
     */
    String deptId = "";
    /**
     * Parsed from the cached deptList; once it holds entries, later picks open the picker without
     * parsing again.
     */
    private List<Department> departments = new ArrayList<>();
    /**
     * Picker labels, kept in the same order as departments.
     */
    List<String> departmentNames = new ArrayList<>();
    /**
     * Tab titles in the order setupFragments builds fragments; getCount uses this length.
     */
    private String[] tabTitles = {"待办", "已办", "抄送"};
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Third filter value passed to load; tv_reset empties it.
     */
    String filterKeyword = "";
    /**
     * Type filter choices; right() puts the 全部 entry at index 0, and selectedTypeIndex indexes
     * this list.
     */
    List<ChooseItem> typeItems = new ArrayList<>();
    /**
     * Parallel to statusNames: index i's code becomes item.extra, e.g. 审批中 maps to Submit, and 全部
     * pairs with an empty code.
     */
    private String[] statusCodes = {"", "Submit", "Finish"};
    private String[] statusNames = {"全部", "审批中", "审核完成"};
    List<ChooseItem> statusItems = new ArrayList<>();
    /**
     * Contact id from the contact screen; null until a contact is picked or tv_reset runs.
     */
    private String requesterId;
    String keyword = "";
    private List<TextBean> textBeans = new ArrayList<>();
    ChooseFilterAdapter statusAdapter;

    /**
     * Index into typeItems that tv_submit reads; 0 is the 全部 entry.
     */
    int selectedTypeIndex = 0;
    ChooseFilterAdapter typeAdapter;

    /**
     * 0 shows only the type grid and 1 also the status grid; any other value adds no items but
     * still toggles the panel.
     */
    int filterTab;
    private TabPagerAdapter tabAdapter;

    /**
     * Wires the pager, tabs and both filter grids; the grid adapters wrap typeItems and
     * statusItems, which right() later fills in place before notifying.
     */
    private void initViews() {
        this.tv_title.setText("审批");
        this.tv_right.setVisibility(View.VISIBLE);

        this.tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.tabAdapter);

        // 4 dp converted to pixels for this screen's density, e.g. 8 px at density 2.0.
        int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4.0F, getResources().getDisplayMetrics());
        this.viewPager.setPageMargin(pageMargin);
        this.tabs.setViewPager(this.viewPager);

        this.et_search.addTextChangedListener(new ApproveSearchWatcher(this));
        this.tabs.setOnPageChangeListener(new ApprovePageChangeListener(this));

        this.typeAdapter = new ChooseFilterAdapter(this, this.typeItems);
        this.gridView.setAdapter(this.typeAdapter);
        this.typeAdapter.setListener(new ApproveTypeSelectListener(this));

        this.statusAdapter = new ChooseFilterAdapter(this, this.statusItems);
        this.gv_spzt.setAdapter(this.statusAdapter);
        this.statusAdapter.setListener(new ApproveItemClickListener(this));
    }

    /**
     * Order matches tabTitles: position 0 gets "waitFor", 1 "haveDone", 2 "copyProcess", and
     * getItem indexes this list directly.
     */
    private void setupFragments() {
        this.fragments.add(ApproveFragment.newInstance("waitFor", "1"));
        this.fragments.add(ApproveFragment.newInstance("haveDone", "2"));
        this.fragments.add(ApproveFragment.newInstance("copyProcess", "3"));
    }

    /**
     * Shows departmentNames in a non-cycling wheel that closes on an outside touch; the chosen
     * name goes to ApproveDepartmentCallback.
     */
    public void showDepartmentPicker() {
        OptionPickerDialog picker = new OptionPickerDialog<>(this, this.departmentNames);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(DensityUtils.dp2px(this, 10.0F));
        picker.setOnItemPickListener(new ApproveDepartmentCallback(this));
        picker.show();
    }

    /**
     * Linear search by exact name that returns the first match's SFD_ID, or "" when no department
     * matches.
     */
    final String findDeptIdByName(String name) {
        for (int i = 0; i < this.departments.size(); i++) {
            if (name.equals(this.departments.get(i).SFD_Name)) {
                return this.departments.get(i).SFD_ID;
            }
        }

        return "";
    }

    /**
     * Parses the cached deptList JSON only while departments is empty, then opens the picker
     * either way; if reading or parsing throws, the call ends with no picker shown.
     */
    private void loadDepartments() {
        String deptListJson;
        if (this.departments.size() != 0) {
            this.showDepartmentPicker();
        } else {
            deptListJson = App.sp.getString("deptList");

            try {
                JSONArray array = new JSONArray(deptListJson);
                this.departments.clear();
                this.departmentNames.clear();

                for (int i = 0; i < array.length(); ++i) {
                    Department department = new Department();
                    JSONObject object = JsonUtils.getJSONObjectAt(array, i);
                    department.SFD_ID = JsonUtils.getString(object, "SFD_ID");
                    department.SFD_Name = JsonUtils.getString(object, "SFD_Name");
                    this.departmentNames.add(department.SFD_Name);
                    this.departments.add(department);
                }

                this.showDepartmentPicker();
            } catch (Exception e) {
            }
        }

    }

    @OnClick({R.id.iv_back})
    public void back() {
        this.finish();
    }

    /**
     * Returns every filter choice to its default; status selections are cleared only when
     * filterTab is not 0, because right() hides the status grid on tab 0.
     */
    @OnClick({R.id.tv_reset})
    public void tv_reset() {
        this.tv_xzbm.setText("");
        this.tv_fqr.setText("");
        this.requesterId = "";
        this.selectedTypeIndex = 0;
        this.deptId = "";
        this.filterKeyword = "";

        int i;
        for (i = 0; i < this.typeItems.size(); ++i) {
            this.typeItems.get(i).isSelect = false;
        }

        this.typeAdapter.notifyDataSetChanged();
        if (this.filterTab != 0) {
            for (i = 0; i < this.statusItems.size(); ++i) {
                this.statusItems.get(i).isSelect = false;
            }

            this.statusAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The pager index lines up with fragments because getItem returns fragments.get(position);
     * typeItems must already hold selectedTypeIndex, which right() ensures on tabs 0 and 1 before
     * the panel first opens.
     */
    @OnClick({R.id.tv_submit})
    public void tv_submit() {
        this.pop_filter.setVisibility(View.GONE);
        ApproveFragment fragment = (ApproveFragment) this.fragments.get(this.viewPager.getCurrentItem());
        fragment.creator = this.requesterId;
        fragment.load(this.keyword,
                this.typeItems.get(this.selectedTypeIndex).extra,
                this.filterKeyword,
                this.deptId,
                true);
    }

    @OnClick({R.id.ll_xzbm})
    public void xzbm() {
        this.loadDepartments();
    }

    /**
     * Request code 110 is the one onActivityResult checks before reading the chosen contact.
     */
    @OnClick({R.id.ll_fqr})
    public void fqr() {
        Intent intent = new Intent(this, ChooseContactActivity.class);
        this.startActivityForResult(intent, 110);
    }

    /**
     * Tapping ll_pop only hides the panel; no filters are applied.
     */
    @OnClick({R.id.ll_pop})
    public void pop_filter() {
        this.pop_filter.setVisibility(View.GONE);
    }

    /**
     * Posts do=getMWFCode to the server address; ApproveListCallback handles the reply.
     */
    private void loadPendingFilterItems() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getMWFCode");
        RequestHelper.post(this, url, params, new ApproveListCallback(this));
    }

    /**
     * The done-tab variant also sends a page size of 15 and the stored SFU_ID.
     */
    private void loadDoneFilterItems() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getHaveDoneMWFCode");
        params.addParam("pagesize", "15");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, url, params, new ApproveCallback(this));
    }

    /**
     * Each filter list is filled only while it is empty, so later toggles reuse the items already
     * loaded.
     */
    @OnClick({R.id.tv_right})
    public void right() {
        if (this.filterTab == 0) {
            this.ll_spzt.setVisibility(View.GONE);
            if (this.typeItems.size() == 0) {
                // The 全部 entry is added before the request, so index 0 exists even before the
                // reply arrives.
                this.typeItems.add(new ChooseItem("全部", "", true));
                this.loadPendingFilterItems();
            }
        } else if (this.filterTab == 1) {
            this.ll_spzt.setVisibility(View.VISIBLE);
            if (this.typeItems.size() == 0) {
                this.typeItems.add(new ChooseItem("全部", "", true));
                this.loadDoneFilterItems();
            }

            if (this.statusItems.size() == 0) {
                // Builds the status items from the parallel arrays and selects only index 0, which
                // is 全部 with an empty code.
                for (int i = 0; i < this.statusNames.length; ++i) {
                    ChooseItem item = new ChooseItem();
                    item.data = this.statusNames[i];
                    item.extra = this.statusCodes[i];
                    item.isSelect = i == 0;
                    this.statusItems.add(item);
                }
            }

            this.statusAdapter.notifyDataSetChanged();
        }

        // Toggles the panel: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
        int visibility = this.pop_filter.getVisibility();
        this.pop_filter.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Back first closes an open filter panel; only a press with the panel hidden finishes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (this.pop_filter.getVisibility() == View.VISIBLE) {
            this.pop_filter.setVisibility(View.GONE);
        } else {
            this.finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact picker returns a Constact under "result".
        if (resultCode == RESULT_OK && requestCode == 110) {
            Constact contact = (Constact) data.getSerializableExtra("result");
            this.tv_fqr.setText(contact.SFU_Name);
            // tv_submit later copies requesterId into the fragment's creator.
            this.requesterId = contact.SFU_ID;
        }

    }

    /**
     * ButterKnife.bind must run before initViews, which uses the bound views; setupFragments then
     * fills the list the pager adapter reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_approve);
        ButterKnife.bind(this);
        this.initViews();
        this.setupFragments();
    }

    /**
     * Pages come from fragments and titles from tabTitles; getCount uses the length of tabTitles,
     * so fragments needs at least that many entries.
     */
    class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside tabTitles; for positions 0 to 2 it changes
            // nothing.
            return ApproveActivity.this.tabTitles[position % ApproveActivity.this.tabTitles.length];
        }

        @Override
        public Fragment getItem(int position) {
            return ApproveActivity.this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return ApproveActivity.this.tabTitles.length;
        }
    }
}
