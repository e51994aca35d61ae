// Stands in for the JMessage IM SDK (not served): the display metrics of the device.
package cn.jpush.im.android.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

final class DisplayInfo {
    static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    private DisplayInfo() {
    }
}
