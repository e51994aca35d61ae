/*
 * Shows a message dashboard with notice, to-do and done lists plus counters, each filled from
 * server requests. onAttach caches the activity, a NoticeService and a main-thread handler.
 * onViewCreated binds the views and hands the fragment's lists to adapters, and onResume fires the
 * notice and unread-count requests, whose callback objects are given this fragment. Taps on the
 * header rows and list items open other activities, passing the chosen record and a type code as
 * extras.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.activity.LiuChengActivity;
import com.brirerel.huejieoa.activity.NoticeActivity;
import com.brirerel.huejieoa.activity.NoticeDetailActivity;
import com.brirerel.huejieoa.activity.NoticeSearchActivity;
import com.brirerel.huejieoa.activity.WorkPlanWeeklyCreateActivity;
import com.brirerel.huejieoa.activity.WorkSummaryActivity;
import com.brirerel.huejieoa.activity.callback.RetryCallback;
import com.brirerel.huejieoa.activity.presenter.NoticeService;
import com.brirerel.huejieoa.adapter.ApproveAdapter;
import com.brirerel.huejieoa.adapter.NoticeAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.Notice;
import com.brirerel.huejieoa.bean.WorkPlanBean;
import com.brirerel.huejieoa.view.NoticePopup;
import com.brirerel.library.view.AllShowListView;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MessageFragment extends Fragment {
    @Bind(R.id.tv_db_total)
    TextView tv_db_total;
    @Bind(R.id.tv_gzxj_week)
    TextView tv_gzxj_week;
    @Bind(R.id.tv_gzxj_count)
    TextView tv_gzxj_count;
    @Bind(R.id.tv_yb_total)
    TextView tv_yb_total;
    @Bind(R.id.tv_notice_count)
    TextView tv_notice_count;
    @Bind(R.id.lv_approve)
    AllShowListView lv_approve;
    @Bind(R.id.lv_db)
    AllShowListView lv_db;
    @Bind(R.id.lv_yb)
    AllShowListView lv_yb;
    @Bind(R.id.srcollView)
    ScrollView srcollView;
    @Bind(R.id.ll_gonggao)
    LinearLayout ll_gonggao;
    RetryCallback callback = new MessageMarkAllReadListener(this);
    /**
     * These are the lists the adapters display. setupViews passes these same instances to the
     * adapters, and item clicks index into them by position, so a click position must stay in step
     * with their contents.
     */
    List<Notice> notices = new ArrayList<>();
    ArrayList<Approve> dbApproves = new ArrayList<>();
    List<Approve> ybApproves = new ArrayList<>();
    ApproveAdapter dbAdapter;
    ApproveAdapter ybAdapter;
    NoticeAdapter noticeAdapter;
    Activity activity;
    NoticeService noticeService;
    /**
     * Created in onAttach, and it holds this fragment only weakly.
     */
    private MainHandler handler;

    @OnClick(R.id.ll_daiban)
    public void daiban() {
        // Passing type 1 here and type 2 in yiban opens the same activity for different lists.
        startActivity(new Intent(getActivity(), LiuChengActivity.class).putExtra("type", 1));
    }

    @OnClick(R.id.ll_gonggao)
    public void gonggao() {
        startActivity(new Intent(getActivity(), NoticeActivity.class));
    }

    @OnLongClick(R.id.ll_gonggao)
    public boolean gonggaoOnLongClick() {
        // Returning true consumes the long press, so Android does not also deliver the click that
        // would open NoticeActivity.
        NoticePopup.show(ll_gonggao, getActivity(), new MessageClickListener(this), "全部标为已读");
        return true;
    }


    @OnClick(R.id.ll_gzxj)
    public void gzxj() {
        startActivity(new Intent(getActivity(), WorkSummaryActivity.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context type throws
        // ClassCastException here.
        activity = (Activity) context;
        noticeService = new NoticeService(activity);
        // MainHandler takes its looper from getActivity() and throws NullPointerException if no
        // activity is attached yet.
        handler = new MainHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not only on first display, so notices and counts are fetched
        // again after returning from any activity this fragment opens.
        loadNotices();
        loadUnread();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields must be bound before setupViews, which calls setAdapter on lv_db, lv_yb and
        // lv_approve; in the reverse order those fields would still be null.
        ButterKnife.bind(this, view);
        setupViews();
    }

    @OnClick(R.id.tv_search)
    public void search() {
        startActivity(new Intent(getActivity(), NoticeSearchActivity.class));
    }

    @OnClick(R.id.ll_yiban)
    public void yiban() {
        startActivity(new Intent(getActivity(), LiuChengActivity.class).putExtra("type", 2));
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MessageFragment.
     */
    public static MessageFragment newInstance(String param1, String param2) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments go through a Bundle so they survive the system recreating the fragment, which
        // plain constructor values would not.
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Requests notices with pagesize 3, an empty channel and INR_Status N for the stored SFU_ID.
     * The response goes to MessageNoticeCallback, which is handed this fragment.
     */
    final void loadNotices() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getAllNotices");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("INN_Channel", "");
        params.addParam("pagesize", "3");
        params.addParam("INR_Status", "N");
        RequestHelper.post(this, url, params, new MessageNoticeCallback(this));
    }

    /**
     * Uses the same request shape as loadPendingApproves but with do=haveDone and pagesize 5,
     * answered by HaveDoneListCallback.
     */
    final void loadDone() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "haveDone");
        params.addParam("pagesize", "5");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, url, params, new HaveDoneListCallback(this));
    }

    /**
     * Only do and SFU_ID are sent, with no page size; WeekCountCallback receives the answer.
     */
    private void loadUnread() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getPersonalUnReadInformation");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, url, params, new WeekCountCallback(this));
    }

    /**
     * Posts do=waitFor with pagesize 5 for the stored SFU_ID; MessageLoadCallback receives the
     * answer.
     */
    final void loadPendingApproves() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "waitFor");
        params.addParam("pagesize", "5");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, url, params, new MessageLoadCallback(this));
    }

    private void onRefresh() {
    }

    private void setupViews() {
        // A single Approve, made once and captured by the notice click lambda, is reused for every
        // notice tap. Each tap overwrites its unique id before it is sent, so it only ever carries
        // the id of the last tapped notice.
        final Approve approve;
        dbAdapter = new ApproveAdapter(getActivity(), dbApproves);
        noticeAdapter = new NoticeAdapter(getActivity(), notices);
        ybAdapter = new ApproveAdapter(getActivity(), ybApproves);
        lv_db.setAdapter(dbAdapter);
        lv_yb.setAdapter(ybAdapter);
        lv_approve.setAdapter(noticeAdapter);
        approve = new Approve();
        lv_approve.setOnItemClickListener((parent, view, position, id) -> {
            approve.setUniqueId(notices.get(position).getUniqueId());
            startActivity(new Intent(getActivity(), NoticeDetailActivity.class).putExtra("id", notices.get(position).INN_ID).putExtra("data", approve));
        });
        lv_db.setOnItemClickListener((parent, view, position, id) -> {
            Approve item = dbApproves.get(position);
            // An item whose MWF_Code is SF_WeekPlan opens the weekly plan screen in mode 2, with
            // only MFL_ID set on a fresh WorkPlanBean. A null item or any other code takes the
            // generic HandlerWorkActivity path.
            if (item != null && !TextUtils.isEmpty(item.MWF_Code) && "SF_WeekPlan".equals(item.MWF_Code)) {
                WorkPlanBean bean = new WorkPlanBean();
                bean.setId(item.MFL_ID);
                Intent intent = new Intent(getActivity(), WorkPlanWeeklyCreateActivity.class);
                intent.putExtra("key_model", 2).putExtra("key_work_plan_bean", bean);
                startActivity(intent);
            } else {
                // Integer.parseInt("1") yields 1, so handleType and type are both 1 here, just as
                // both are 2 for the done list below.
                startActivity(new Intent(getActivity(), HandlerWorkActivity.class).putExtra("data", dbApproves.get(position)).putExtra("handleType", 1).putExtra("type", Integer.parseInt("1")));
            }
        });
        // Done items always open HandlerWorkActivity; unlike lv_db, there is no SF_WeekPlan
        // branch.
        lv_yb.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(getActivity(), HandlerWorkActivity.class).putExtra("data", ybApproves.get(position)).putExtra("handleType", 2).putExtra("type", Integer.parseInt("2"))));
    }

    private static class MainHandler extends Handler {
        /**
         * The reference is weak so that a message still queued after the fragment is gone does not
         * keep the fragment reachable.
         */
        WeakReference<MessageFragment> fragmentRef;

        MainHandler(MessageFragment fragment) {
            super(Objects.requireNonNull(fragment.getActivity()).getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MessageFragment fragment = fragmentRef.get();
            // Message code 256 is the only one acted on. Any other code, or a message that arrives
            // after the fragment has been collected, gets only the base handling.
            if (fragment != null && msg.what == 256) {
                fragment.onRefresh();
            }
        }
    }
}
