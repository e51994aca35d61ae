// Stand-in for the AndroidPicker library's density converter (ConvertUtils), which is not served.
package lib.picker.core.util;

import android.content.Context;

public class DensityUtils {

    /** Converts density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
