/*
 * Attendance check-in screen with an sb panel and an xb panel. onCreate binds the views and calls
 * initLocation, which sets which panel is clickable, posts message 100 to CheckInHandler, starts
 * the rotate animation on both images and starts a LocationClient that polls every 3 seconds.
 * Location updates reach onLocationChanged through LocationDispatcher and restyle both panels
 * according to isOutside. Tapping a panel swaps its info view for its main view and schedules a
 * handler message three seconds later, while the cxdw and scxdw buttons open KQMapActivity.
 * onDestroy stops the location client.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.brirerel.huejieoa.R;

import app.common.util.AppUtils2;

import app.base.location.core.listener.LocationCallback;
import app.base.location.core.listener.LocationDispatcher;
import app.base.location.core.listener.LocationInfo;

/**
 * 考勤打卡Activity
 *
 */
public class CheckInActivity extends BaseActivity implements LocationCallback {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_sb)
    View rl_sb;
    @Bind(R.id.ll_sb_dkzt)
    View ll_sb_dkzt;
    @Bind(R.id.ll_sb_xx)
    View ll_sb_xx;
    @Bind(R.id.tv_sbsj)
    TextView tv_sbsj;
    @Bind(R.id.tv_sb_dksj)
    TextView tv_sb_dksj;
    @Bind(R.id.tv_sb_dkzt)
    TextView tv_sb_dkzt;
    @Bind(R.id.tv_sb_wz_s)
    TextView tv_sb_wz_s;
    @Bind(R.id.tv_sb_wz_x)
    TextView tv_sb_wz_x;
    @Bind(R.id.tv_sb_dqsj)
    TextView tv_sb_dqsj;
    @Bind(R.id.tv_sb_bg)
    TextView tv_sb_bg;
    @Bind(R.id.tv_sb_ts)
    TextView tv_sb_ts;
    @Bind(R.id.tv_xb_ts)
    TextView tv_xb_ts;
    @Bind(R.id.iv_sb)
    ImageView iv_sb;
    @Bind(R.id.rl_xb)
    View rl_xb;
    @Bind(R.id.ll_sb)
    View ll_sb;
    @Bind(R.id.ll_xb)
    View ll_xb;
    @Bind(R.id.ll_xb_dkcg)
    View ll_xb_dkcg;
    @Bind(R.id.ll_sb_dkcg)
    View ll_sb_dkcg;
    @Bind(R.id.ll_xb_dkzt)
    View ll_xb_dkzt;
    @Bind(R.id.ll_xb_xx)
    View ll_xb_xx;
    @Bind(R.id.tv_xbsj)
    TextView tv_xbsj;
    @Bind(R.id.tv_xb_dksj)
    TextView tv_xb_dksj;
    @Bind(R.id.tv_xb_dkzt)
    TextView tv_xb_dkzt;
    @Bind(R.id.tv_xb_wz_s)
    TextView tv_xb_wz_s;
    @Bind(R.id.tv_xb_wz_x)
    TextView tv_xb_wz_x;
    @Bind(R.id.tv_xb_dqsj)
    TextView tv_xb_dqsj;
    @Bind(R.id.tv_xb_bg)
    TextView tv_xb_bg;
    @Bind(R.id.tv_xb_tag)
    TextView tv_xb_tag;
    @Bind(R.id.iv_xb)
    ImageView iv_xb;


    LocationDispatcher locationManager;
    private LocationClient locationClient;
    /**
     * Starts true, which selects the branch that shows the reported address instead of
     * targetAddress.
     */
    boolean isOutside = true;
    private String targetAddress = "武汉城市广场";
    LatLng targetLocation = new LatLng(30.582357,114.25914);
    /**
     * Both are computed once by field initializers when the activity instance is constructed, so
     * they stay fixed while the screen is open.
     */
    long amStartTime = AppUtils2.parseTodayTime("08:30");
    long pmEndTime = AppUtils2.parseTodayTime("17:30");

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_sb_cxdw)
    public void cxdw(){
        // Request code 123 marks a map request from the sb panel, and 124 one from the xb panel.
        startActivityForResult(new Intent(this,KQMapActivity.class),123);
    }

    @OnClick(R.id.tv_xb_cxdw)
    public void scxdw(){
        startActivityForResult(new Intent(this,KQMapActivity.class),124);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        ButterKnife.bind(this);
        initLocation();
    }

    @Override
    protected void onDestroy() {
        // locationClient is created only in initLocation, so the null check covers an instance
        // that never reached it.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_sb)
    public void rlSb(){
        ll_sb_xx.setVisibility(View.GONE);
        ll_sb.setVisibility(View.VISIBLE);
        // 3*1000 is 3000 ms before CheckInHandler gets message 101; rlXb does the same with 102.
        handler.sendEmptyMessageDelayed(101,3*1000);
    }

    @OnClick(R.id.rl_xb)
    public void rlXb(){
        ll_xb_xx.setVisibility(View.GONE);
        ll_xb.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(102,3*1000);
    }

    /**
     * Field initializers run at construction, so handler exists before onCreate even though it is
     * declared after the methods that use it.
     */
    Handler handler = new CheckInHandler(this);

    private void initLocation() {
        tv_title.setText("考勤打卡");
        // Only the sb panel accepts clicks at first.
        rl_sb.setEnabled(true);
        rl_xb.setEnabled(false);

        handler.sendEmptyMessage(100);

        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        iv_sb.startAnimation(operatingAnim);
        // The same Animation instance drives both images, so they rotate in step.
        iv_xb.startAnimation(operatingAnim);

        locationManager = LocationDispatcher.getInstance();
        // Registering this activity as a LocationCallback with the dispatcher is what makes
        // onLocationChanged run.
        locationManager.register(this);
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 3000 ms, with GPS on, high-accuracy mode, "bd09ll" coordinates and
        // address lookup.
        option.setScanSpan(3*1000);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClient.setLocOption(option);
        // CheckInLocationListener, built with this activity, receives the client's results.
        locationClient.registerLocationListener(new CheckInLocationListener(this));
        locationClient.start();
    }

    /**
     * Both panels get the same background and location texts; loc is read only in the isOutside
     * branch, for its address.
     */
    @Override
    public void onLocationChanged(LocationInfo loc) {
        if(!isOutside){
            tv_sb_bg.setBackgroundResource(R.drawable.shape_kq_zc);
            tv_xb_bg.setBackgroundResource(R.drawable.shape_kq_zc);

            tv_sb_ts.setText("上班打卡");
            tv_sb_wz_x.setText("已进入考勤范围："+ targetAddress);
            tv_sb_wz_s.setText("已进入考勤范围："+ targetAddress);

            tv_xb_wz_x.setText("已进入考勤范围："+ targetAddress);
            tv_xb_wz_s.setText("已进入考勤范围："+ targetAddress);
        }else{
            tv_sb_bg.setBackgroundResource(R.drawable.shape_kq_wq);
            tv_xb_bg.setBackgroundResource(R.drawable.shape_kq_wq);

            tv_sb_ts.setText("外勤打卡");
            tv_sb_wz_x.setText("外勤打卡："+loc.getAddress());
            tv_sb_wz_s.setText("外勤打卡："+loc.getAddress());

            tv_xb_wz_x.setText("外勤打卡："+loc.getAddress());
            tv_xb_wz_s.setText("外勤打卡："+loc.getAddress());
        }
    }
}
