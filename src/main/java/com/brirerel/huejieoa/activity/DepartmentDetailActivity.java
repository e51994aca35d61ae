/*
 * Shows one department's header and member list. onCreate binds the views, then setupViews reads
 * the Department passed under "data", fills the header, puts ContactGridAdapter over the contacts
 * list and starts a getDepartmentInfo request whose reply goes to DepartmentInfoCallback. The
 * search box gets a DepartmentSearchWatcher holding this activity. When the intent carries
 * "Choose", tapping a contact hands it back to the caller instead of opening its detail screen.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.ContactGridAdapter;
import com.brirerel.huejieoa.bean.Constact;
import com.brirerel.huejieoa.bean.Department;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class DepartmentDetailActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_head)
    TextView tv_head;
    @Bind(R.id.tv_dept)
    TextView tv_dept;
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.et_search)
    EditText et_search;

    @Bind(R.id.recycleView)
    RecyclerView recyclerView;
    /**
     * The click handler indexes this list with the adapter position, so this list and the
     * adapter's data must stay in step.
     */
    List<Constact> contacts = new ArrayList<>();
    ContactGridAdapter contactAdapter;

    Department department;
    /**
     * Name filter sent as SFU_Name on each loadDepartment call; it starts as an empty string.
     */
    String searchName = "";

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_detail);
        ButterKnife.bind(this);
        setupViews();

    }

    private void setupViews() {
        et_search.setHint("请输入人员姓名");

        // Requires a Department under "data". Without it the next line throws, and an empty
        // SFD_Name makes substring(0, 1) throw.
        department = (Department) getIntent().getSerializableExtra("data");
        tv_title.setText(department.SFD_Name);
        tv_head.setText(department.SFD_Name.substring(0, 1));
        tv_dept.setText(department.SFD_Name);
        // A count of 12, for example, is shown as "12人".
        tv_count.setText(department.count + "人");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);
        contactAdapter = new ContactGridAdapter(this, contacts);
        recyclerView.setAdapter(contactAdapter);

        contactAdapter.setOnContactClickListener(position -> {
            // Choose mode is read again on each click, and only the exact string "Choose" switches
            // to returning a result.
            String choose = getIntent().getStringExtra("Choose");
            if (choose != null && choose.equals("Choose")) {
                // The picked contact goes back under "result".
                setResult(RESULT_OK, new Intent().putExtra("result", contacts.get(position)));
                finish();
            } else {
                startActivity(new Intent(DepartmentDetailActivity.this, ContactDetailActivity.class).putExtra("data", contacts.get(position)));

            }
        });

        et_search.addTextChangedListener(new DepartmentSearchWatcher(this));
        loadDepartment(department.SFD_ID);
    }

    /**
     * Posts a getDepartmentInfo request to the server address with the current searchName and the
     * given department id. DepartmentInfoCallback receives the reply.
     */
    final void loadDepartment(String departmentId) {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getDepartmentInfo");
        params.addParam("SFU_Name", searchName);
        params.addParam("SFD_ID", departmentId);
        RequestHelper.post(this, url, params, new DepartmentInfoCallback(this));
    }
}
