package lib.app.base.stats.event;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

/**
 * Records which screen was opened with which extras, in the log.
 */
public class AnalyticsUtil {

    public static void trackIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        LogUtils.d("Analytics", intent.getComponent(), intent.getExtras());
    }
}
