/*
 * Shows the work tab: a static banner plus a set of entries. Each entry opens an application
 * screen, shows a toast pointing to the web client, or first runs a permission check. The layout
 * is inflated in onCreateView, bound by ButterKnife in onViewCreated and unbound in onDestroyView,
 * and onViewClicked dispatches each bound click by view id. The AuthChecker exists only from
 * onAttach on, and the report and weekly-plan checks both report back through the shared
 * WorkPermissionCallback.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ApproveActivity;
import com.brirerel.huejieoa.activity.Dispatchctivity;
import com.brirerel.huejieoa.activity.LeaveActivity;
import com.brirerel.huejieoa.activity.NewsApprovalApplyActivity;
import com.brirerel.huejieoa.activity.PassportApplyActivity;
import com.brirerel.huejieoa.activity.SealApplyActivity;
import com.brirerel.huejieoa.activity.SealApplyUseActivity;
import com.brirerel.huejieoa.activity.TravelExpenseActivity;
import com.brirerel.huejieoa.activity.YongCheSqActivity;
import com.brirerel.huejieoa.activity.callback.IndexCallback;
import com.brirerel.huejieoa.activity.presenter.AuthChecker;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.imageloader.ImageLoaderProvider;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

/**
 * A simple [Fragment] subclass.
 * Use the [WorkFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
public class WorkFragment extends Fragment {
    /**
     * ButterKnife.bind fills these in onViewCreated and unbind sets them back to null in
     * onDestroyView, so they are only usable while the view exists.
     */
    @Bind(R.id.iv_static_banner)
    ImageView ivStaticBanner;
    @Bind(R.id.tv_sp)
    TextView tvSp;
    @Bind(R.id.tv_gg)
    TextView tvGg;
    @Bind(R.id.tv_fw)
    TextView tvFw;
    @Bind(R.id.tv_bbtj)
    TextView tvBbtj;
    @Bind(R.id.tv_ycsq)
    TextView tvYcsq;
    @Bind(R.id.tv_qjsq)
    TextView tvQjsq;
    @Bind(R.id.tv_gzsq)
    TextView tvGzsq;
    @Bind(R.id.tv_grzsq)
    TextView tvGrzsq;
    @Bind(R.id.tv_cwzsq)
    TextView tvCwzsq;
    @Bind(R.id.tv_jscgzsq)
    TextView tvJscgzsq;
    @Bind(R.id.tv_yzkzyqy)
    TextView tvYzkzyqy;
    @Bind(R.id.tv_xwsp)
    TextView tvXwsp;
    @Bind(R.id.tv_hzsq)
    TextView tvHzsq;
    /**
     * This stays null until onAttach runs, so the click handler checks for null before using it.
     */
    private AuthChecker presenter;
    /**
     * It is created when the fragment object is constructed, so both auth checks started from this
     * fragment share it.
     */
    private IndexCallback clickListener=new WorkPermissionCallback(this);

    /**
     * Stores both strings in the arguments Bundle under param1 and param2, because the framework
     * keeps arguments when it recreates the fragment, unlike constructor parameters.
     */
    public static WorkFragment newInstance(String param1, String param2) {
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Posts do=checkAuth with the SFU_ID value stored in App.sp to the current server address, and
     * PublishNoticeResponseCallback handles the reply; that callback is given this fragment.
     */
    private void requestAuth(){
        String ip = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "checkAuth");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        RequestHelper.post(this, ip, params, new PublishNoticeResponseCallback(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter=new AuthChecker(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_work, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views after its view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all nineteen clickable ids, and the binder attaches a separate listener
     * for each id.
     */
    @OnClick({R.id.tv_sp, R.id.tv_gg, R.id.tv_fw, R.id.tv_bbtj, R.id.tv_ycsq, R.id.tv_qjsq,
            R.id.tv_gzsq, R.id.tv_grzsq, R.id.tv_cwzsq, R.id.tv_jscgzsq, R.id.tv_yzkzyqy,
            R.id.tv_xwsp, R.id.tv_hzsq, R.id.tv_ccsq, R.id.tv_hysq, R.id.tv_qtzc,
            R.id.tv_work_plan_weekly, R.id.tv_travel_expense, R.id.tv_daily_expense})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sp:
                startActivity(new Intent(getActivity(), ApproveActivity.class));
                break;
            case R.id.tv_gg:
                // This does not open a screen directly, because what happens next depends on the
                // checkAuth response.
                requestAuth();
                break;
            case R.id.tv_fw:
                startActivity(new Intent(getActivity(), Dispatchctivity.class));
                break;
            case R.id.tv_bbtj:
                // A click that arrives before onAttach is ignored instead of causing a crash.
                if (presenter != null) {
                    presenter.checkReportAuth(clickListener);
                }
                break;
            case R.id.tv_ycsq:
                startActivity(new Intent(getActivity(), YongCheSqActivity.class));
                break;
            case R.id.tv_qjsq:
                startActivity(new Intent(getActivity(), LeaveActivity.class));
                break;
            case R.id.tv_gzsq:
                // SealApplyActivity handles four variants, chosen by the int extra action: 0 for
                // tv_gzsq, 1 for tv_grzsq, 2 for tv_cwzsq and 3 for tv_jscgzsq.
                startActivity(new Intent(getActivity(), SealApplyActivity.class)
                        .putExtra("action", 0));
                break;
            case R.id.tv_grzsq:
                startActivity(new Intent(getActivity(), SealApplyActivity.class)
                        .putExtra("action", 1));
                break;
            case R.id.tv_cwzsq:
                startActivity(new Intent(getActivity(), SealApplyActivity.class)
                        .putExtra("action", 2));
                break;
            case R.id.tv_jscgzsq:
                startActivity(new Intent(getActivity(), SealApplyActivity.class)
                        .putExtra("action", 3));
                break;
            case R.id.tv_yzkzyqy:
                startActivity(new Intent(getActivity(), SealApplyUseActivity.class));
                break;
            case R.id.tv_xwsp:
                startActivity(new Intent(getActivity(), NewsApprovalApplyActivity.class));
                break;
            case R.id.tv_hzsq:
                startActivity(new Intent(getActivity(), PassportApplyActivity.class));
                break;
            case R.id.tv_ccsq://出差申请
                // This only tells the user that the process must be started in the web client, and
                // nothing is opened in the app.
                ToastUtils.showShort("出差申请流程启动请前往web端办理");
                break;
            case R.id.tv_hysq://会议申请
                ToastUtils.showShort("会议申请流程启动请前往web端办理");
                break;
            case R.id.tv_qtzc://其他支出
                ToastUtils.showShort("其他支出申请流程启动请前往web端办理");
                break;
            case R.id.tv_work_plan_weekly:
                if (presenter != null) {
                    presenter.checkWeekPlanAuth(clickListener);
                }
                break;
            // Travel and daily expenses share TravelExpenseActivity and differ only in the string
            // action extra, which is FI_Travel here and FI_Daily_Cost below.
            case R.id.tv_travel_expense:
                startActivity(new Intent(getActivity(), TravelExpenseActivity.class)
                        .putExtra("action", "FI_Travel"));
                break;
            case R.id.tv_daily_expense:
                startActivity(new Intent(getActivity(), TravelExpenseActivity.class)
                        .putExtra("action", "FI_Daily_Cost"));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before ivStaticBanner is used below, since the field stays null until it
        // is bound.
        ButterKnife.bind(this, view);
        // Loads R.mipmap.banner into the banner and passes img_default for both of the loader's
        // fallback image arguments.
        ImageLoaderProvider.getInstance().loadWithPlaceholder(getActivity(), ivStaticBanner, R.mipmap.banner, R.drawable
                .img_default, R.drawable.img_default);
        // The resize is posted so it runs later on the UI thread, because the view has not yet
        // been laid out at this point.
        ivStaticBanner.post(new BannerResizeRunnable(this));
    }
}
