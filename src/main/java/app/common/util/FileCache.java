package app.common.util;

import android.content.Context;

import com.blankj.utilcode.util.CacheDiskUtils;

import java.io.File;

/**
 * String values kept in files under the app's cache folder ("FileCache"), so they survive
 * restarts until the cache is cleared.
 */
public class FileCache {

    private static FileCache instance;

    private final CacheDiskUtils cache;

    private FileCache(Context context) {
        cache = CacheDiskUtils.getInstance(new File(context.getCacheDir(), "FileCache"));
    }

    public static synchronized FileCache getInstance(Context context) {
        if (instance == null) {
            instance = new FileCache(context.getApplicationContext());
        }
        return instance;
    }

    public void put(String key, String value) {
        cache.put(key, value);
    }

    /**
     * The stored value, or null when none is stored.
     */
    public String getAsString(String key) {
        return cache.getString(key);
    }
}
