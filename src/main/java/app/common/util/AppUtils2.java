package app.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.brirerel.huejieoa.app.App;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Map;

import app.db.message.MessageDao;

/**
 * Small helpers shared by the screens: dates, files and folders, formatting, click debouncing.
 */
public class AppUtils2 {

    /**
     * Clicks closer together than this count as one.
     */
    private static final long CLICK_INTERVAL = 500;

    private static long lastClickTime;

    public interface UnreadCountCallback {
        void onCount(int count);
    }

    public static String formatDate(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    /**
     * -1 when date does not match pattern.
     */
    public static long parseDateToMillis(String date, String pattern) {
        return TimeUtils.string2Millis(date, pattern);
    }

    /**
     * Today at time ("HH:mm") in milliseconds.
     */
    public static long parseTodayTime(String time) {
        String[] parts = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * True when this click follows the previous one within CLICK_INTERVAL; the caller then
     * ignores it.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * Where downloaded attachments are kept.
     */
    public static String getDownloadDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/OADownLoad";
    }

    /**
     * A folder of its own under the download folder, for the files of one flow.
     */
    public static String getTempFilePath(String id) {
        return getDownloadDir() + File.separator + id;
    }

    /**
     * The MIME type for a file extension, or "*&#47;*" when it is unknown.
     */
    public static String getMimeType(Context context, String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return TextUtils.isEmpty(type) ? "*/*" : type;
    }

    /**
     * The drawable with its bounds set to its own size, ready for setCompoundDrawables.
     */
    public static Drawable getDrawableWithBounds(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * An amount with two decimals ("12" gives "12.00"); "" for an empty value.
     */
    public static String formatFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return new DecimalFormat("0.00").format(Double.parseDouble(value));
    }

    public static String formatFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    public static String formatFileSize(File file) {
        return formatFileSize(FileUtils.getLength(file));
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String mapToJson(Map<String, String> map) {
        return GsonUtils.toJson(map);
    }

    public static String prettyJson(String json) {
        return JsonUtils.formatJson(json);
    }

    /**
     * The name the user last logged in with.
     */
    public static String getUsername() {
        return App.sp.getString("username");
    }

    public static String getVersionName(Context context) {
        return AppUtils.getAppVersionName(context.getPackageName());
    }

    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Hands the number of unread push messages in the local database to callback.
     */
    public static void refreshUnreadCount(Context context, UnreadCountCallback callback) {
        callback.onCount((int) MessageDao.getInstance().getUnreadCount());
    }
}
