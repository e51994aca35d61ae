package com.brirerel.huejieoa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brirerel.huejieoa.activity.GuideActivity;
import com.brirerel.huejieoa.activity.LaunchActivity;
import com.brirerel.huejieoa.activity.LoginActivity;
import com.brirerel.huejieoa.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import oaserver.OaServer;

/**
 * Drives the app from its launcher the way a user does, against the in-process OA server stand-in.
 * Robolectric's main looper is paused: replies arrive on okhttp's threads and are posted to it, so
 * every wait idles the main looper in a bounded loop.
 */
public final class AppDriver {
    public static final String PASSWORD = "123456";

    private AppDriver() {
    }

    /** The server with its seed data, and the permissions the launch screen asks for. */
    public static void begin() {
        OaServer.start();
        OaServer.reset();
        // Taps are guarded by statics that outlive the previous test: ButterKnife's debouncing flag
        // (set back by a posted runnable) and AppUtils2.isFastClick's last click time.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(app.common.util.AppUtils2.class, "lastClickTime", 0L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app starts an activity of the given class and brings it up. */
    public static <T extends Activity> T next(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        Intent[] found = new Intent[1];
        await(type.getSimpleName() + " (started: " + seen + ")", () -> {
            Intent intent;
            while ((intent = app.getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
                seen.add(String.valueOf(intent.getComponent()));
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /**
     * toLogin for any test of a run: FileCache keeps the guide's seen-flag in a static instance
     * after the first test, so the launch goes either to the guide or straight to login.
     */
    public static LoginActivity toLoginEitherWay() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        latestDialog().findViewById(R.id.tv_agree).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        await("guide or login", () -> {
            Intent intent;
            while ((intent = app.getNextStartedActivity()) != null) {
                String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
                if (name.equals(GuideActivity.class.getName()) || name.equals(LoginActivity.class.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        if (found[0].getComponent().getClassName().equals(GuideActivity.class.getName())) {
            Robolectric.buildActivity(GuideActivity.class, found[0]).setup().get().findViewById(R.id.tv_jump).performClick();
            return next(LoginActivity.class);
        }
        return Robolectric.buildActivity(LoginActivity.class, found[0]).setup().get();
    }

    /** Logs in from the launcher, past the guide where it shows. */
    public static MainActivity signInAs(String user) {
        LoginActivity login = toLoginEitherWay();
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        return next(MainActivity.class);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
