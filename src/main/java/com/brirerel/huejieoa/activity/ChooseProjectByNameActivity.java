/*
 * Shows a project list in an LRecyclerView, one page per request. onCreate binds the views and
 * builds the adapter, footer colors and load-more listener, then sends the first request. loadData
 * posts the getProjectList action with the current pageNumber and a page size of 30, and
 * ChooseProjectByNameCallback receives the reply.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.NoticeAdapter2;
import com.brirerel.huejieoa.bean.Notice;

import app.http.RequestParams;
import app.http.ApiUrls;
import app.http.RequestHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseProjectByNameActivity extends BaseActivity {
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.recycleView)
    LRecyclerView recycleView;

    /**
     * Page number sent by loadData; it starts at 1.
     */
    int pageNumber = 1;
    private final int pageSize = 30;

    NoticeAdapter2 adapter;

    List<Notice> notices = new ArrayList<>();

    /**
     * The page is read from pageNumber at call time, so a caller that moves to another page must
     * change pageNumber before calling.
     */
    final void loadData() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getProjectList");
        params.addParam("page", "" + pageNumber);
        params.addParam("pagesize", "30");
        RequestHelper.post(this, url, params, new ChooseProjectByNameCallback(this));
    }

    private void initRecycler() {
        adapter = new NoticeAdapter2(this, notices);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnNoticeClickListener(new ChooseProjectByNameItemListener(this));
        recycleView.setAdapter(new LRecyclerViewAdapter(adapter));
        recycleView.setFooterViewColor(
                R.color.login_btn_normal,
                R.color.login_btn_normal,
                R.color.white
        );
        recycleView.setRefreshProgressStyle(22);
        // Pull-to-refresh is off while the load-more listener is set, so only reaching the end of
        // the list can trigger it.
        recycleView.setPullRefreshEnabled(false);
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycleView.setOnLoadMoreListener(new ChooseProjectByNameRefreshListener(this));
    }

    @OnClick(R.id.tv_cancel)
    public void cancel(){
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void clean(){
        et_search.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_project_by_name);
        ButterKnife.bind(this);
        initRecycler();
        loadData();
    }
}
