/*
 * Shows approval items page by page, fetched by POST from the server, with the query mode taken
 * from the first creation argument. Once ButterKnife has bound the view, setupList builds an
 * adapter over the shared approves list, wraps it for LRecyclerView, and attaches an item click
 * handler and a load-more listener, both given this fragment. load records the filters, can rewind
 * to page 1 and empty the list, and then posts a request whose reply goes to ApproveListCallback.
 * onResume calls load with reset each time the fragment returns.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.ApproveRecyclerAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ApproveFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    int pageSize;
    /**
     * Sent as the "do" parameter; onCreate overwrites it with the first argument whenever
     * arguments exist.
     */
    String action = "0";
    /**
     * One-based page number sent with each request; load sets it back to 1 when reset is true.
     */
    int page = 1;
    String title = "";
    String workflowCode = "";
    String deptId = "";
    @Bind(R.id.progressBar)
    View progressBar;
    @Bind(R.id.recycleView)
    LRecyclerView recycleView;
    ApproveRecyclerAdapter adapter;
    /**
     * The same list is handed to ApproveRecyclerAdapter, so clearing it and notifying the wrapper
     * empties the rows on screen.
     */
    List<Approve> approves = new ArrayList<>();
    @Bind(R.id.empty_layout)
    View empty_layout;
    String secondArg;
    String state = "";
    /** The initiator filter (MFL_Creator) that ApproveActivity's filter panel hands on. */
    public String creator;
    /**
     * Null until setupList runs, which is why load checks it before notifying.
     */
    private LRecyclerViewAdapter wrappedAdapter;

    public ApproveFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ApproveFragment.
     */
    public static ApproveFragment newInstance(String param1, String param2) {
        ApproveFragment fragment = new ApproveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when set through setArguments, as newInstance does; without them
        // action keeps "0" and secondArg stays null.
        if (getArguments() != null) {
            action = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_office_info, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1. It keeps the last title and initiator
        // but clears the number, department and state filters.
        load(this.title, "", "", "", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first because setupList configures recycleView right away.
        ButterKnife.bind(this, view);
        setupList();
    }

    private void setupList() {
        // Rebuilding from an empty list on page 1 keeps a recreated view from showing the rows
        // that approves held for an earlier view.
        approves.clear();
        page = 1;
        adapter = new ApproveRecyclerAdapter(getActivity(), approves, true);

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter.setOnItemClickListener(new ApproveItemClickListener(this));


        wrappedAdapter = new LRecyclerViewAdapter(adapter);
        recycleView.setAdapter(wrappedAdapter);
        recycleView.setFooterViewColor(R.color.login_btn_normal,
                R.color.login_btn_normal,
                R.color.white);
        recycleView.setRefreshProgressStyle(22);
        recycleView.setPullRefreshEnabled(false);
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycleView.setOnLoadMoreListener(new ApproveRefreshListener(this));
    }

    /**
     * All four filters are stored before the request, so a later call such as the one in onResume
     * can reuse the stored title. With reset true, page goes to 1 and the rows are cleared before
     * the request. With reset false, page and rows stay as they are and the request uses the
     * current page.
     */
    public void load(String title, String number, String deptId, String state, boolean reset) {
        this.title = title;
        this.workflowCode = number;
        this.deptId = deptId;
        this.state = state;

        if (reset) {
            page = 1;
            approves.clear();
            if (wrappedAdapter != null) {
                wrappedAdapter.notifyDataSetChanged();
            }
        }

        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", action);
        params.addParam("page", page + "");
        // Every request asks for 15 items per page.
        params.addParam("pagesize", "15");
        params.addParam("MFL_Title", title);
        params.addParam("SFD_ID", deptId);
        params.addParam("MWF_Code", number);
        params.addParam("MFL_State", state);
        params.addParam("MFL_Creator", creator);

        // The user id is read from App.sp under "SFU_ID", so it has to be stored there before a
        // list is loaded.
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        // The reply is handled by ApproveListCallback, which is constructed with this fragment.
        RequestHelper.post(this, url, params, new ApproveListCallback(this));
    }
}
