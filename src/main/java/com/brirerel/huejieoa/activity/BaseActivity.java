/*
 * Base class for the app's screens. onCreate styles the status bar, pushes the activity onto
 * ActivityStack and registers a receiver for two action names, then forwards each broadcast to
 * onActionReceived for subclasses. onDestroy cancels requests tagged with this activity in both
 * HTTP clients and unregisters the receiver. It also hides the soft keyboard on each touch-down,
 * shows and dismisses the loading dialog, shows errors as toasts, and updates the launcher badge
 * when the app goes to the background.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.app.ActivityStack;

import app.ui.dialog.LoadingDialog;
import app.common.util.BadgeUtil;
import app.common.util.StatusBarUtils;
import app.db.message.MessageDao;
import app.http.RequestHelper;
import com.lzy.okgo.OkGo;

public class BaseActivity  extends AppCompatActivity {

    private ActionReceiver actionReceiver;
    /**
     * Set to this in onCreate; null before that.
     */
    protected Activity activity;

    /**
     * 注册监听
     */
    private void registerActionReceiver() {
        actionReceiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BillApplyActivity.className);
        intentFilter.addAction(NewsApprovalApplyActivity.className);
        //注册
        registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * 监听屏幕点击
     *
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN hides the keyboard. The event still goes to super, so views get touches
        // as usual.
        if ((ev.getAction() == MotionEvent.ACTION_DOWN)) {
            View v = getCurrentFocus();// 获得当前焦点的view
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev); // 保证原有功能正常执行
    }

    public void showLoadingDialog(String message) {
        LoadingDialog dialog = LoadingDialog.getInstance(this);
        // A null or empty message keeps the dialog's current text; show() is skipped when it is
        // already showing.
        if (!TextUtils.isEmpty(message)) dialog.setMessage(message);
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StatusBarUtils.setLightStatusBar(this, true);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.init();
        ActivityStack.push(this);
        registerActionReceiver();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // 停止请求
        RequestHelper.getClient().cancelTag(this);
        OkGo.getInstance().cancelTag(this);
        // Unregisters only if onCreate registered the receiver.
        if (actionReceiver != null) unregisterReceiver(actionReceiver);
    }

    /**
     * 错误提示
     */
    public void onError(String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showLong(msg);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The badge is set only when the whole app, not just this screen, is out of the
        // foreground.
        if (!AppUtils.isAppForeground()){
            BadgeUtil.setBadge(App.getApp(), (int) MessageDao.getInstance().getUnreadCount(), 1);
        }
    }

    /**
     * Empty by default; subclasses override it to react to the registered actions.
     */
    protected void onActionReceived(String action) {
    }

    /**
     * 隐藏进度条
     */
    public void dismissLoadingDialog() {
            LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * 广播监听
     */
    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onActionReceived(intent.getAction());
        }
    }
}
