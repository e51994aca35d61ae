// Stands in for the JMessage IM SDK (not served): the checks made before an operation (is the SDK
// started, is a user signed in) and the delivery of results to callbacks (on the main thread where the
// callback asks for it).
package cn.jpush.im.android.util;

import android.os.Looper;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.Config;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.api.BasicCallback;

import com.google.protobuf.jpush.ByteString;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackUtils {
    public static final int CODE_NOT_INITIALIZED = 871308;
    public static final int CODE_NOT_LOGGED_IN = 871300;
    private static final String TAG = "CallbackUtils";
    /** Callbacks waiting for the answer to a sent message, by message key. */
    private static final Map<String, BasicCallback> sendCallbacks = new ConcurrentHashMap<>();

    private CallbackUtils() {
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /** Gives the calling thread a looper, for work that posts to its own thread. */
    public static void prepare() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
    }

    public static boolean checkInitialized(String tag) {
        if (Config.context == null) {
            Logger.w(tag == null || tag.isEmpty() ? TAG : tag, "the IM SDK is not started");
            return false;
        }
        return true;
    }

    public static boolean isEnabled(String tag) {
        return checkInitialized(tag);
    }

    public static boolean isFeatureEnabled(String tag) {
        return checkInitialized(tag);
    }

    public static boolean isFeatureEnabled(String tag, BasicCallback callback) {
        return checkPreconditions(tag, callback);
    }

    public static boolean isCallbackRegistered(String tag) {
        return checkInitialized(tag);
    }

    public static boolean checkState(String tag) {
        return checkInitialized(tag) && ClientInfo.getUid() != 0L;
    }

    /** True when the SDK is started and a user is signed in; otherwise the callback gets the error. */
    public static boolean checkPreconditions(String tag, BasicCallback callback) {
        if (!checkInitialized(tag)) {
            doCallback(callback, CODE_NOT_INITIALIZED, "the IM SDK is not started");
            return false;
        }
        if (ClientInfo.getUid() == 0L) {
            Logger.w(tag == null || tag.isEmpty() ? TAG : tag, "no IM user is signed in");
            doCallback(callback, CODE_NOT_LOGGED_IN, "no IM user is signed in");
            return false;
        }
        return true;
    }

    public static void doCallback(BasicCallback callback, int code, String message, Object... results) {
        invokeCallback(callback, code, message, results);
    }

    public static void notifyResult(BasicCallback callback, int code, String message) {
        invokeCallback(callback, code, message);
    }

    public static void invokeCallback(BasicCallback callback, int code, String message, Object... results) {
        invokeCallback(callback == null || callback.isRunInUIThread(), callback, code, message, results);
    }

    /** Delivers the result, on the main thread when {@code onUiThread} is set. */
    public static void invokeCallback(boolean onUiThread, final BasicCallback callback, final int code,
                                      final String message, final Object... results) {
        if (callback == null) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                if (results == null || results.length == 0) {
                    callback.gotResult(code, message);
                } else {
                    callback.gotResult(code, message, results);
                }
            }
        };
        if (onUiThread) {
            Task.UI_THREAD_EXECUTOR.execute(deliver);
        } else {
            deliver.run();
        }
    }

    public static void doRawDataCallback(BasicCallback callback, int code, String message, ByteString data) {
        invokeCallback(callback, code, message, data);
    }

    private static String key(String targetId, String appKey, ConversationType type, int messageId) {
        return type + "/" + targetId + "/" + appKey + "/" + messageId;
    }

    /** Sets the callback told when the given message was sent (or failed). */
    public static void setMessageSentCallback(String targetId, String appKey, ConversationType type, int messageId,
                                              BasicCallback callback) {
        if (callback == null) {
            sendCallbacks.remove(key(targetId, appKey, type, messageId));
        } else {
            sendCallbacks.put(key(targetId, appKey, type, messageId), callback);
        }
    }

    public static void doMessageSentCallback(String targetId, String appKey, ConversationType type, int messageId,
                                             int code, String message) {
        BasicCallback callback = sendCallbacks.remove(key(targetId, appKey, type, messageId));
        invokeCallback(callback, code, message);
    }
}
