package com.brirerel.huejieoa;

import android.app.Activity;
import android.content.Intent;

import com.brirerel.huejieoa.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric from its launcher activity, with the OA server stand-in, accepts
 * the consent dialog and prints each screen the app opens. Not part of the test run (the name matches
 * no test pattern): `mvn -B test -Dtest=LaunchRun`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRun {

    @Test
    public void run() {
        AppDriver.begin();
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getName() + " (consent dialog shown)");
        AppDriver.latestDialog().findViewById(R.id.tv_agree).performClick();
        for (int i = 0; i < 3; i++) {
            Intent[] next = new Intent[1];
            try {
                AppDriver.await("the next screen",
                        () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            } catch (AssertionError e) {
                break;
            }
            System.out.println("Screen: " + next[0].getComponent().getClassName());
            if (!next[0].getComponent().getClassName().endsWith("GuideActivity")) {
                break;
            }
            screen = Robolectric.buildActivity(com.brirerel.huejieoa.activity.GuideActivity.class, next[0]).setup().get();
            screen.findViewById(R.id.tv_jump).performClick();
        }
    }
}
