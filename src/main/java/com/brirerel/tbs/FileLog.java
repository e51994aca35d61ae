/*
 * Thin wrappers over Android's Log that print only when logging is on and the message is non-empty
 * (for debugWithTag the tag must be non-empty too); error and debug share one fixed tag.
 */
package com.brirerel.tbs;

import android.text.TextUtils;
import android.util.Log;

public final class FileLog {
    private static boolean enabled = true;

    public static void debugWithTag(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void error(String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) {
            Log.e("superFileLog", "" + msg);
        }
    }

    public static void debug(String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) {
            Log.d("superFileLog", msg);
        }
    }
}
