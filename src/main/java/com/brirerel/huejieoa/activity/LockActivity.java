/*
 * Runs one gesture-password screen in four modes, picked by the "action" intent extra: clear, set,
 * verify and edit. onCreate loads the pattern saved for the current user, configures
 * CustomLockView for the mode and registers itself as the completion listener. From then on the
 * view drives the other callbacks, and most of them only change tv_tip's text and colour.
 * onComplete saves or clears the pattern under the username key in App.sp, then posts a delayed
 * message to handler, which decides what happens next.
 */
package com.brirerel.huejieoa.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;
import com.leo.gesturelibray.view.CustomLockView;

public class LockActivity extends BaseActivity implements CustomLockView.OnCompleteListener {

    @Bind(R.id.lockView)
    CustomLockView lockView;
    @Bind(R.id.tv_title)TextView tv_title;
    @Bind(R.id.tv_tip)TextView tv_tip;

    /**
     * handler is given the activity itself. onComplete posts what 0 after verify mode and what 1
     * after every other mode, each delayed by 1000 ms.
     */
    Handler handler = new LockActivityHandler(LockActivity.this);
    private e.k.gesture.password.PasswordMode mode ;

    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        ButterKnife.bind(this);

        // The username is read once here and cached. onComplete uses this cached value as the key
        // when saving, while the setOldPassword calls below read it from App.sp again.
        username = App.sp.getString("username");

        // A null or unrecognised extra matches none of the branches below. The view then keeps its
        // default mode, but it still gets the listener at the end of onCreate.
        this.mode = (e.k.gesture.password.PasswordMode)getIntent().getSerializableExtra("action");

        if(mode == e.k.gesture.password.PasswordMode.CLEAR_PASSWORD){
            // The saved pattern is stored with the username itself as the key, so each user on the
            // device keeps a separate pattern.
            lockView.setOldPassword( (App.sp.getString(App.sp.getString("username"))));
            tv_title.setText("清除手势密码");
            tv_tip.setText("");
            tv_tip.setTextColor(getResources().getColor(R.color.textColor));
            lockView.setMode(e.k.gesture.password.PasswordMode.CLEAR_PASSWORD);
        }else if(mode == e.k.gesture.password.PasswordMode.SETTING_PASSWORD){
            tv_title.setText("手势密码设置");
            lockView.setMode(e.k.gesture.password.PasswordMode.SETTING_PASSWORD);
            // Patterns shorter than 3 points are reported through onPasswordIsShort instead of
            // completing.
            lockView.setPasswordMinLength(3);
            tv_tip.setText("");
            tv_tip.setTextColor(getResources().getColor(R.color.textColor));
        }else if(mode == e.k.gesture.password.PasswordMode.VERIFY_PASSWORD){
            tv_title.setText("手势密码解锁");
            lockView.setOldPassword( (App.sp.getString(App.sp.getString("username"))));
            // Five is the wrong-attempt limit handed to the view. Reaching it is reported through
            // onErrorNumberMany.
            lockView.setErrorNumber(5);
            lockView.setMode(e.k.gesture.password.PasswordMode.VERIFY_PASSWORD);
            tv_tip.setText("");
            tv_tip.setTextColor(getResources().getColor(R.color.textColor));
        }else if(mode == e.k.gesture.password.PasswordMode.EDIT_PASSWORD){
            lockView.setOldPassword((App.sp.getString(App.sp.getString("username"))));
            tv_title.setText("修改手势密码");
            tv_tip.setText("");
            tv_tip.setTextColor(getResources().getColor(R.color.textColor));
            lockView.setMode(e.k.gesture.password.PasswordMode.EDIT_PASSWORD);
        }
        lockView.setOnCompleteListener(this);
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }


    @Override
    public void onError(String message) {
        System.out.println("onError -->"+message);

        // The view's message is shown in red. The neutral callbacks set the normal text colour
        // back.
        tv_tip.setText(""+message+"");
        tv_tip.setTextColor(Color.RED);
    }

    @Override
    public void onPasswordIsShort(int leastPasswordLength) {
        System.out.println("onPasswordIsShort");

        // This fixed text matches the minimum length of 3 set for setting mode in onCreate.
        tv_tip.setText("密码必须大于两位");
        tv_tip.setTextColor(Color.RED);
    }

    @Override
    public void onAginInputPassword(e.k.gesture.password.PasswordMode mode, String oldPassword, int[] pwdArray) {
        System.out.println("onAginInputPassword");
        tv_tip.setText("");
        tv_tip.setTextColor(getResources().getColor(R.color.textColor));
    }

    @Override
    public void onEnteredPasswordsDiffer() {
        System.out.println("onEnteredPasswordsDiffer");
        tv_tip.setText("两次绘制的密码不一致");
        tv_tip.setTextColor(Color.RED);
    }

    @Override
    public void onComplete(String password, int[] pwdArray) {
        // The same mode field chosen in onCreate selects the branch. Verify mode saves nothing and
        // posts message 0; every other mode writes App.sp and posts message 1.
        if(mode == e.k.gesture.password.PasswordMode.VERIFY_PASSWORD){
            tv_tip.setText("");
            tv_tip.setTextColor(getResources().getColor(R.color.textColor));
            handler.sendEmptyMessageDelayed(0,1000L);
        }else if(mode == e.k.gesture.password.PasswordMode.SETTING_PASSWORD){
            // Writing under the cached username replaces any earlier pattern for that user.
            App.sp.put(username ,password);
            tv_tip.setText("");
            tv_tip.setTextColor(getResources().getColor(R.color.textColor));
            handler.sendEmptyMessageDelayed(1,1000L);
        }else if(mode == e.k.gesture.password.PasswordMode.CLEAR_PASSWORD){
            System.out.println("");
            // Clear mode keeps the key but overwrites its value, so the next setOldPassword read
            // returns that overwritten value.
            App.sp.put(username ,"");
            tv_tip.setText("");
            tv_tip.setTextColor(getResources().getColor(R.color.textColor));
            handler.sendEmptyMessageDelayed(1,1000L);
        }else if(mode == e.k.gesture.password.PasswordMode.EDIT_PASSWORD){
            App.sp.put(username ,password);
            tv_tip.setText("");
            tv_tip.setTextColor(getResources().getColor(R.color.textColor));
            handler.sendEmptyMessageDelayed(1,1000L);
        }
    }

    @Override
    public void onErrorNumberMany() {
        tv_tip.setText("密码输入次数已达上限");
        tv_tip.setTextColor(Color.RED);
    }

    @Override
    public void onInputNewPassword() {
        System.out.println("onInputNewPassword");
        tv_tip.setText("");
        tv_tip.setTextColor(getResources().getColor(R.color.textColor));
    }
}
