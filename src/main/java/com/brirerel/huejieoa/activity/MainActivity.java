/*
 * Hosts the main screen. onCreate binds the views, builds the presenter, shows the message tab,
 * starts WorkService if it isn't running and, where HMS push is available, enables auto-init,
 * subscribes two topics and clears JPush notifications. The bottom navigation swaps the single
 * fragment in content_layout and adjusts the title bar. A scan result returned with request code
 * 100 is opened as a link, and back must be pressed twice within two seconds to exit.
 */
package com.brirerel.huejieoa.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.LoginCallback;
import com.brirerel.huejieoa.activity.presenter.UserService;
import com.brirerel.huejieoa.bean.RLogin;
import com.brirerel.huejieoa.fragment.ContactFragment2;
import com.brirerel.huejieoa.fragment.MessageFragment;
import com.brirerel.huejieoa.fragment.MineFragment;
import com.brirerel.huejieoa.fragment.WorkFragment;
import com.brirerel.huejieoa.service.WorkService;
import com.huawei.hms.push.HmsMessaging;

import app.common.util.HmsPush;

public class MainActivity extends BaseActivity implements LoginCallback {


    @Bind(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    RadioButton tv_right;
    /**
     * Created in onCreate with this activity passed in as its callback.
     */
    private UserService presenter;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.rl_title)
    View rl_title;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always counts as a fresh first press.
     */
    private long lastBackPressTime = 0;

    private void initViews() {
        iv_back.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The screen starts on the message tab; replace swaps out any fragment already held by
        // content_layout.
        transaction.replace(R.id.content_layout, MessageFragment.newInstance("", ""));
        transaction.commit();
        tv_title.setText("消息");
        tv_right.setVisibility(View.GONE);
        tv_right.setText("");
        tv_right.setButtonDrawable(R.mipmap.saoyisao);
        tv_right.setOnClickListener(new MainTitleClickListener(this));

        // Each tab commits a new fragment instance into the same container and rewrites the title;
        // returning true marks the item as selected, and false for any other id leaves the
        // selection unchanged.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            FragmentTransaction transaction1;
            switch (item.getItemId()) {
                case R.id.message:
                    transaction1 = getSupportFragmentManager().beginTransaction();
                    transaction1.replace(R.id.content_layout, MessageFragment.newInstance("", ""));
                    transaction1.commit();
                    tv_title.setText("消息");
                    tv_right.setVisibility(View.GONE);
                    tv_right.setText("");
                    tv_right.setButtonDrawable(R.mipmap.saoyisao);
                    return true;

                case R.id.contact:
                    transaction1 = getSupportFragmentManager().beginTransaction();
                    transaction1.replace(R.id.content_layout, new ContactFragment2());
                    transaction1.commit();
                    tv_title.setText("通讯录");
                    tv_right.setVisibility(View.GONE);
                    return true;

                case R.id.workroom:
                    transaction1 = getSupportFragmentManager().beginTransaction();
                    transaction1.replace(R.id.content_layout, WorkFragment.newInstance("", ""));
                    transaction1.commit();
                    tv_title.setText("工作台");
                    tv_right.setVisibility(View.GONE);
                    return true;

                case R.id.mine:
                    transaction1 = getSupportFragmentManager().beginTransaction();
                    transaction1.replace(R.id.content_layout, MineFragment.newInstance("", ""));
                    transaction1.commit();
                    tv_title.setText("");
                    tv_right.setVisibility(View.GONE);
                    return true;
            }
            return false;
        });
    }


    /**
     * 订阅主题
     *
     * @param topic 主题名称
     */
    public void subscribeTopic(String topic) {
        // The subscribe result arrives later in TopicSubscribeListener; only exceptions thrown
        // while starting the call are caught here, and they are only logged.
        try {
            /*
             * 1. 通过HmsMessaging获取主题操作实例。
             * 2. 调用subscribe订阅主题。
             */
            HmsMessaging.getInstance(activity).subscribe(topic)
                    .addOnCompleteListener(new TopicSubscribeListener(this));
        } catch (Exception e) {
            Log.e("MainActivity", "subscribe failed, catch exception : " + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK and non-null data is handled; result_content is
        // parsed as a URI and offered to any app that handles ACTION_VIEW, so a scanned web
        // address opens in a browser.
        if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
            String result_code_type = data.getStringExtra("result_code_type");
            String result_content = data.getStringExtra("result_content");
            if (result_content != null) {
                Uri uri = Uri.parse(result_content);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("MainActivity", "no activity to open scan result: " + e.getMessage());
                }
            }
        }
        // super runs in every case, so requests started by fragments still reach them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A press at 10,000 ms shows the toast and stores 10,000. A second press at 11,500 ms
        // comes 1,500 ms later, which is not over 2000, so the app exits; a press at 12,500 ms
        // would show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShort(R.string.str_exit_press_again);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            this.finish();
            // System.exit ends the process right after finish is requested.
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the ids resolve, and must come before initViews,
        // which uses the bound fields.
        ButterKnife.bind(this);
        presenter = new UserService(this);

        initViews();
        // The check matches by class-name string, so this literal must track WorkService's full
        // name if that class moves.
        if (!ServiceUtils.isServiceRunning("com.brirerel.huejieoa.service.WorkService")) {
            System.out.println("开启服务");
            ServiceUtils.startService(WorkService.class);
        }
        // Push setup runs only where HmsPush reports it is available; otherwise no topics are
        // subscribed and notifications are left alone.
        if (HmsPush.isAvailable()) {
            //开启自动初始化
            HmsMessaging.getInstance(this).setAutoInitEnabled(true);
            //订阅主题
            subscribeTopic("test123");
            subscribeTopic("all");
            //清除通知
            JPushInterface.clearAllNotifications(this);
        }
    }

    public void registerActionReceiver() {
    }

    @Override
    public void onLoginFinish() {

    }

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onError(String error) {
        super.onError(error);
    }

    @Override
    public void onLoginSuccess(RLogin data) {

    }
}
