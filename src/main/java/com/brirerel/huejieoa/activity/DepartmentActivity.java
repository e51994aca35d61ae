/*
 * Lists all departments for picking. onCreate binds the views, sets up a vertical list over the
 * departments field, then posts getAllDepartmentsInfo for the logged-in user with a callback that
 * receives this activity. An item click listener is attached to the adapter. A result coming back
 * for request 115 is passed straight through to whoever opened this screen.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.DepartmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseActivity {

    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.tv_title)
    TextView tv_title;
    List<Department> departments = new ArrayList<>();

    private void loadDepartments() {
        String url = ApiUrls.getServerIp();
        RequestParams param = new RequestParams();
        param.addParam("do", "getAllDepartmentsInfo");
        // The user id comes from the app's stored SFU_ID.
        param.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, url, param, new DepartmentLoadCallback(this));
    }

    DepartmentAdapter adapter;

    private void initRecyclerView() {
        tv_title.setText("部门");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        adapter = new DepartmentAdapter(this, departments);
        recycleView.setAdapter(adapter);
        adapter.setOnDepartmentClickListener(new DepartmentItemClickListener(this));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for 115 is relayed. The returned data intent becomes this screen's
        // result and the screen closes, so the chosen value reaches the original caller in one
        // step.
        if (resultCode == RESULT_OK && requestCode == 115) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        ButterKnife.bind(this);
        // The adapter is created before the request is sent, so it already exists when the
        // callback runs.
        initRecyclerView();
        loadDepartments();
    }
}
