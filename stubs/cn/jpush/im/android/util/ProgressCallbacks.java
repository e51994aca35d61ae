// Stands in for the JMessage IM SDK (not served): the progress callbacks set on messages being downloaded.
package cn.jpush.im.android.util;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProgressCallbacks {
    private static final Map<String, ProgressUpdateCallback> callbacks = new ConcurrentHashMap<>();

    private ProgressCallbacks() {
    }

    private static String key(String targetId, String appKey, int messageId) {
        return targetId + "/" + appKey + "/" + messageId;
    }

    public static void put(String targetId, String appKey, int messageId, ProgressUpdateCallback callback) {
        callbacks.put(key(targetId, appKey, messageId), callback);
    }

    public static ProgressUpdateCallback get(String targetId, String appKey, int messageId) {
        return callbacks.get(key(targetId, appKey, messageId));
    }

    public static ProgressUpdateCallback remove(String targetId, String appKey, int messageId) {
        return callbacks.remove(key(targetId, appKey, messageId));
    }
}
