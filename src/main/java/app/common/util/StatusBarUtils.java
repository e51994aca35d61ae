package app.common.util;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar appearance.
 */
public class StatusBarUtils {

    /**
     * light: dark icons and text on a light status bar.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }
}
