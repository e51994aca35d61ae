/*
 * Lists workflow entries fetched from the server page by page in a load-more list, filtered by a
 * title keyword. onViewCreated binds the views, builds the adapter chain and requests the first
 * page. The load-more listener requests further pages through loadFlows, and each response goes to
 * LiuChengLoadCallback. approveList is the list the adapter was given, while pageNumber and
 * searchTitle carry the paging and filter state between requests.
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

public class LiuChengFragment extends Fragment{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String initialArg = "0";
    private String extraArg;

    @Bind(R.id.recycleView)
    LRecyclerView recycleView;
    @Bind(R.id.progressBar)
    View progressBar;
    @Bind(R.id.empty_layout)
    View empty_layout;

    ApproveRecyclerAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Page sent with the next request; loadFlows resets it to 1 when clear is true, and nothing
     * else in this class changes it.
     */
    int pageNumber = 1;
    /**
     * Last keyword passed to loadFlows; the load-more listener reuses it so later pages keep the
     * same filter.
     */
    String searchTitle = "";
    /**
     * This same list instance is handed to the adapter in initRecyclerView, and loadFlows empties
     * it in place rather than replacing it.
     */
    List<Approve> approveList = new ArrayList<>();


    public LiuChengFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LiuChengFragment.
     */
    public static LiuChengFragment newInstance(String param1, String param2) {
        LiuChengFragment fragment = new LiuChengFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialArg = getArguments().getString(ARG_PARAM1);
            extraArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_office_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initRecyclerView();
        loadFlows(searchTitle, false);
    }

    private void initRecyclerView() {

        // The item click listener goes on ApproveRecyclerAdapter, while LRecyclerView itself is
        // given the LRecyclerViewAdapter wrapper around it.
        adapter = new ApproveRecyclerAdapter(getActivity(), approveList, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new LiuChengItemClickListener(this));
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recycleView.setAdapter(wrapperAdapter);

        recycleView.setFooterViewColor(R.color.login_btn_normal, R.color.login_btn_normal, R.color.white);//设置颜色
        recycleView.setRefreshProgressStyle(22);//设置下拉刷新Progress的样式
        // With pull-to-refresh off, data arrives only through the first load, load-more, or
        // another call to the public loadFlows.
        recycleView.setPullRefreshEnabled(false);

        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头图片

        recycleView.setOnLoadMoreListener(new LiuChengLoadMoreListener(this));
    }

    /**
     * Sends one searchFlows request for the current page. With clear true it first resets to page
     * 1 and empties the list, as for a new keyword. With clear false it keeps both, as for
     * load-more. The keyword is saved before the request so later load-more calls reuse it.
     */
    public void loadFlows(String keyword, boolean clear) {
        this.searchTitle = keyword;
        if(clear) {
            pageNumber = 1;
            approveList.clear();
        }
        String ip = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "searchFlows");
        // The page number is sent as text, so page 1 becomes "1".
        params.addParam("page", "" + pageNumber);
        params.addParam("MFL_Title", keyword);
        // The user id is read from the app's stored preferences and must already be saved there
        // when this runs.
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        // The response goes to LiuChengLoadCallback, which is given this fragment so it can reach
        // the list and paging fields.
        RequestHelper.post(this, ip, params, new LiuChengLoadCallback(this));
    }
}
