/*
 * Covers start-up flows end to end under Robolectric: launch with the consent dialog, login and
 * auto-login on relaunch, and the agreement page. It also covers the password reset with an SMS
 * code from the test server, the gesture lock, and the version check. Screens are reached through
 * the shared driver and through new launch activities. The private tap helper idles the main
 * looper before and after each click. Gestures are drawn as touch events computed from the lock
 * view's size, and a gesture is set by drawing the same pattern twice.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.GuestSettingActivity;
import com.brirerel.huejieoa.activity.LaunchActivity;
import com.brirerel.huejieoa.activity.LockActivity;
import com.brirerel.huejieoa.activity.LoginActivity;
import com.brirerel.huejieoa.activity.MainActivity;
import com.brirerel.huejieoa.activity.ProtocolActivity;
import com.brirerel.huejieoa.activity.ResetPwdActivity;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.fragment.MineFragment;
import com.brirerel.huejieoa.view.SuperEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import oaserver.OaServer;

/** Process start, launch routing with consent, the guide, login, password reset, gestures. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        // Resets the shared driver before the stored preferences are cleared, so each test starts
        // as a fresh install.
        AppDriver.begin();
        // blankj's SPUtils keeps the previous test's preferences: start as a fresh install.
        SPStaticUtils.clear();
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
    }

    @Test
    public void loginFromLaunchReachesMain() {
        MainActivity main = AppDriver.signInAs("zhangsan");
        assertTrue(main.findViewById(com.brirerel.huejieoa.R.id.content_layout) != null);
    }

    @Test
    public void autoLoginOnRelaunchReachesMain() {
        LoginActivity login = AppDriver.toLoginEitherWay();
        AppDriver.type(login, R.id.et_username, "zhangsan");
        AppDriver.type(login, R.id.et_password, "123456");
        // Auto-login is ticked only when not already ticked, because tapping a ticked box would
        // clear it.
        if (!((android.widget.CheckedTextView) login.findViewById(R.id.ctv_autologin)).isChecked()) {
            tap(root(login), R.id.ctv_autologin); // the guide ticks it already
        }
        tap(root(login), R.id.btn_login);
        AppDriver.next(MainActivity.class);
        // A second launch after a login with auto-login must go straight to the main screen,
        // without the login form.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        AppDriver.next(MainActivity.class);
    }

    @Test
    public void refusingConsentClosesLaunch() {
        // On a fresh install the launch screen shows the consent dialog; refusing in it must
        // finish the launch activity.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        tap(AppDriver.latestDialog().getWindow().getDecorView(), R.id.tv_refuse);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void smsCodeResetsPassword() {
        LoginActivity login = AppDriver.toLoginEitherWay();
        tap(root(login), R.id.ctv_reset_pwd);
        ResetPwdActivity reset = AppDriver.next(ResetPwdActivity.class);
        typeIn(reset, R.id.set_username, "zhangsan");
        typeIn(reset, R.id.set_phone_number, "13800000001");
        tap(root(reset), R.id.tv_getcode);
        // Polls the test server until it has a code for the phone number, then types that code.
        AppDriver.await("SMS code", () -> OaServer.start().verificationCode("13800000001") != null);
        typeIn(reset, R.id.set_code, OaServer.start().verificationCode("13800000001"));
        // The old and new fields take the password and its repeat. Changing the first to differ
        // from the second must leave the reset button disabled.
        typeIn(reset, R.id.set_pwd_old, "Abc@1234");
        typeIn(reset, R.id.set_pwd_new, "Abc@1234");
        typeIn(reset, R.id.set_pwd_old, "Abc@12345");
        assertFalse("two different passwords", reset.findViewById(R.id.btn_reset).isEnabled());
        typeIn(reset, R.id.set_pwd_old, "abcd12345");
        typeIn(reset, R.id.set_pwd_new, "abcd12345");
        tap(root(reset), R.id.btn_reset);
        // After the reset finishes, the existing login screen is used with the new password to
        // reach the main screen.
        AppDriver.await("reset finished", reset::isFinishing);
        AppDriver.type(login, R.id.et_username, "zhangsan");
        AppDriver.type(login, R.id.et_password, "abcd12345");
        tap(root(login), R.id.btn_login);
        AppDriver.next(MainActivity.class);
    }

    @Test
    public void gestureSetTwiceIsStoredForTheUser() {
        setGesture(AppDriver.signInAs("zhangsan"), 1, 2, 3, 6);
        // The gesture is stored under the user name, so a non-empty value means it was saved for
        // this user.
        assertFalse(App.sp.getString("zhangsan").isEmpty());
    }

    @Test
    public void gestureUnlocksAtLaunch() {
        setGesture(AppDriver.signInAs("zhangsan"), 1, 2, 3, 6);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        LockActivity lock = AppDriver.next(LockActivity.class);
        // A wrong pattern (1, 5, 9) is drawn first; only the set pattern then reaches the main
        // screen.
        draw(lock, 1, 5, 9);
        draw(lock, 1, 2, 3, 6);
        AppDriver.next(MainActivity.class);
    }

    @Test
    public void versionCheckFindsTheAppCurrent() {
        tap(openMine(AppDriver.signInAs("zhangsan")), R.id.tv_checkversion);
        AppDriver.await("up-to-date toast", () -> toastShows("当前已是最新版本"));
    }

    @Test
    public void consentLinkOpensAgreementPage() throws Exception {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        TextView content = AppDriver.latestDialog().findViewById(R.id.tv_content);
        // The first clickable span in the consent text is the agreement link.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        ProtocolActivity page = AppDriver.next(ProtocolActivity.class);
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.endsWith("protocol.html"));
        // The page the WebView asks for: the server's agreement page.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("隐私政策"));
        }
    }

    /**
     * Switches to the Mine tab and waits until the content container holds a MineFragment with its
     * view, which is then returned.
     */
    private static View openMine(MainActivity main) {
        tap(root(main), R.id.mine);
        AppDriver.await("Mine tab", () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
            return f instanceof MineFragment && f.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentById(R.id.content_layout).getView();
    }

    /** Mine tab, gesture settings, "set", the same pattern drawn twice; the lock screen closes. */
    private static void setGesture(MainActivity main, int... cells) {
        tap(openMine(main), R.id.tv_guest);
        tap(root(AppDriver.next(GuestSettingActivity.class)), R.id.tv_guest_setting);
        LockActivity lock = AppDriver.next(LockActivity.class);
        draw(lock, cells);
        draw(lock, cells);
        // Idles two seconds past the lock screen's delay, then waits for it to finish, which shows
        // the pattern was accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.await("lock closed", lock::isFinishing);
    }

    /** Drags across the given cells (1-9, row by row) of the lock view, then idles past its delay. */
    private static void draw(LockActivity lock, int... cells) {
        // Works on the square of the lock view's shorter side, centred in the view and split into
        // three by three cells. Example: at 1080 by 1500 pixels the side is 1080 and a cell 360,
        // with a vertical offset of (1500-1080)/2 = 210. Cell 6 is column (6-1)%3 = 2 and row
        // (6-1)/3 = 1, giving x = 720+180 = 900 and y = 210+360+180 = 750.
        View view = lock.findViewById(R.id.lockView);
        float side = Math.min(view.getWidth(), view.getHeight());
        // An unmeasured view has zero size, which would put every point at the origin.
        assertTrue("lock view not laid out", side > 0);
        float cell = side / 3;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The first cell gets a down event and the rest get moves; an up follows at the last
            // cell's point. One cell gives a down then an up, and an empty list sends nothing.
            // Every event carries the same timestamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = (view.getWidth() - side) / 2 + cell * ((cells[i] - 1) % 3) + cell / 2;
            float y = (view.getHeight() - side) / 2 + cell * ((cells[i] - 1) / 3) + cell / 2;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Sets the text of the EditText held inside the custom field, not of the field itself.
     */
    private static void typeIn(Activity activity, int id, String text) {
        ((SuperEditText) activity.findViewById(id)).getEditText().setText(text);
    }

    private static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a view; ButterKnife drops a tap until the main looper has run since the last one,
     * so the looper runs before and after it. */
    private static void tap(View root, int id) {
        // Idling before lets the previous tap's handling run; idling after lets this click's work
        // finish before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(root, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast says the text, as its own text or in a view of its custom layout. */
    static boolean toastShows(String text) {
        // With no toast the result is false. A toast with exactly the given text matches.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return false;
        }
        if (text.equals(ShadowToast.getTextOfLatestToast())) {
            return true;
        }
        // Otherwise any view in the toast's custom layout whose text contains the given text
        // counts as a match.
        View view = toast.getView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        if (view != null) {
            view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }
}
