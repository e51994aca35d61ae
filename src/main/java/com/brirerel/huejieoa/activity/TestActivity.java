/*
 * Demo screen that spins two images with one shared rotate animation and posts a delayed message
 * to TestHandler. The pending message is removed when the screen is destroyed.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class TestActivity extends BaseActivity {
    @Bind(R.id.iv_img)
    ImageView iv_img;
    @Bind(R.id.iv_img2)
    ImageView iv_img2;
    @Bind(R.id.rl_ll)
    View rl_ll;

    Handler handler = new TestHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation speed constant instead of easing in and out.
        operatingAnim.setInterpolator(lin);
        iv_img.startAnimation(operatingAnim);
        // Both views start the same Animation object, so they share its timing.
        iv_img2.startAnimation(operatingAnim);

        // Message code 100 arrives after 3000 ms. onDestroy removes code 100 so it cannot be
        // delivered after the screen is gone.
        handler.sendEmptyMessageDelayed(100, 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(100);
        super.onDestroy();
    }
}
