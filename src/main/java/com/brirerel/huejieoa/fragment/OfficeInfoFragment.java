/*
 * Shows one channel's notices as a paged list that loads more rows at its bottom. newInstance
 * stores a channel code and flags as arguments, and onCreate reads them back. onViewCreated binds
 * the views, builds the adapters and requests the current page. loadNotices maps the code to a
 * channel name and posts the query with page, keyword and user id, handing the reply to
 * OfficeInfoLoadCallback. onActivityResult, which NoticeFragment calls for the visible tab, either
 * marks the selected notice read or reloads the list.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;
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
import com.brirerel.huejieoa.adapter.NoticeRecyclerAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Notice;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class OfficeInfoFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String param1;
    private String channelCode;
    private boolean showDetail;

    @Bind(R.id.progressBar)
    View progressBar;

    @Bind(R.id.empty_layout)
    View empty_layout;

    @Bind(R.id.recycleView)
    LRecyclerView recycleView;

    NoticeRecyclerAdapter noticeAdapter;

    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Backing list given to NoticeRecyclerAdapter; loadNotices empties it on a refresh.
     */
    List<Notice> notices = new ArrayList<>();
    /**
     * Last search text, kept so that a reload from onActivityResult repeats the same search.
     */
    String keyword = "";
    /**
     * One-based page number sent with each request; a refresh resets it to 1.
     */
    int page = 1;
    private int pageSize = 30;
    /**
     * Row whose notice is marked read when a result with request code 119 and no data returns.
     */
    int selectedPosition = 0;
    int unreadPosition = 0;

    public OfficeInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            // With no data and code 119, the notice at selectedPosition changes from "N" to "Y"
            // and only that row is redrawn; any other status is left unchanged.
            if (requestCode == 119) {
                if ("N".equals(notices.get(selectedPosition).INR_Status)) {
                    notices.get(selectedPosition).INR_Status = "Y";
                    noticeAdapter.notifyItemChanged(selectedPosition);
                }
            }
        } else {
            // A result carrying refresh=true reloads from the first page with the last keyword;
            // any other data is ignored.
            if (data.getBooleanExtra("refresh", false)) {
                loadNotices(keyword, true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            channelCode = getArguments().getString(ARG_PARAM2);
            showDetail = getArguments().getBoolean(ARG_PARAM3, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_office_info, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, since initRecyclerView uses recycleView and loadNotices shows
        // progressBar.
        ButterKnife.bind(this, view);
        initRecyclerView();
        loadNotices(keyword, false);
    }

    private void initRecyclerView() {
        noticeAdapter = new NoticeRecyclerAdapter(getActivity(), notices, true);
        // Status display follows showDetail, which is false when that argument is missing.
        noticeAdapter.setShowStatus(showDetail);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noticeAdapter.setOnItemClickListener(new NoticeItemClickListener(this));
        // The list view holds the LRecyclerViewAdapter wrapper, not the notice adapter itself, so
        // loadNotices signals whole-list changes through the wrapper.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(noticeAdapter);
        recycleView.setAdapter(lRecyclerViewAdapter);
        recycleView.setFooterViewColor(R.color.login_btn_normal, R.color.login_btn_normal, R.color.white);
        recycleView.setRefreshProgressStyle(22);  //Style of refreshing
        // Pull-to-refresh is off; more rows come through the load-more listener set below.
        recycleView.setPullRefreshEnabled(false);
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycleView.setOnLoadMoreListener(new OfficeInfoRefreshListener(this));
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment OfficeInfoFragment.
     */
    public static OfficeInfoFragment newInstance(String param1, String channelCode, boolean showDetail) {
        OfficeInfoFragment fragment = new OfficeInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, channelCode);
        args.putBoolean(ARG_PARAM3, showDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the notices of this fragment's channel; "0" or an unknown code loads all channels.
     */
    public void loadNotices(String keyword, boolean refresh) {
        this.keyword = keyword;

        // A refresh starts over: the page goes back to 1 and the list is emptied and redrawn at
        // once, so old rows vanish before the reply. Without a refresh, the list and page number
        // are kept.
        if (refresh) {
            page = 1;
            notices.clear();
            lRecyclerViewAdapter.notifyDataSetChanged();
        }

        String channel = "";
        // Codes follow NoticeFragment's tab indices: "3" sends the fourth tab's name as
        // INN_Channel, and "0" sends an empty string.
        switch (channelCode) {
            case "0":
                channel = "";
                break;
            case "1":
                channel = "新闻中心";
                break;
            case "2":
                channel = "办公信息";
                break;
            case "3":
                channel = "生产经营";
                break;
            case "4":
                channel = "人事管理";
                break;
            case "5":
                channel = "财务管理";
                break;
            case "6":
                channel = "资产管理";
                break;
            case "7":
                channel = "技术质量";
                break;
            case "8":
                channel = "资质管理";
                break;
            default:
                channel = "";
                break;
        }

        // The progress bar is shown before posting, and this method does not hide it.
        progressBar.setVisibility(View.VISIBLE);

        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getAllNotices");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        // Numbers are sent as text, so page 2 with the fixed size of 30 sends "2" and "30".
        params.addParam("page", page + "");
        params.addParam("pagesize", pageSize + "");
        params.addParam("INN_Channel", channel);
        params.addParam("INN_Title", keyword);
        // This fragment is passed as the first argument, and the reply goes to
        // OfficeInfoLoadCallback.
        RequestHelper.post(this, url, params, new OfficeInfoLoadCallback(this));
    }

}
