/*
 * Checks that PreferenceHelper writes to the application's default shared preferences. After
 * getInstance is given the application, a stored gesture string must be readable through
 * PreferenceManager and must be gone after remove.
 */
package e.k.gesture.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application is used, so the app's own application class does not run in this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHelperTest {

    @Test
    public void storedGestureIsReadBackAndRemoved() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        PreferenceHelper.putString("gesture", "0125");
        assertEquals("0125", PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getString("gesture", null));
        PreferenceHelper.remove("gesture");
        assertNull(PreferenceHelper.getPreferences().getString("gesture", null));
    }
}
