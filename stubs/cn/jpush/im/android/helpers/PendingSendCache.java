// Stands in for the JMessage IM SDK (not served): the requests sent and not yet answered, by request id.
package cn.jpush.im.android.helpers;

import cn.jpush.im.android.message.chatroom.RequestTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PendingSendCache {
    public static final Map<Long, RequestTask> tasks = new ConcurrentHashMap<>();
    public static final Map<Long, RequestTask> pendingRequests = tasks;
    public static final Map<Long, RequestTask> requests = tasks;

    private PendingSendCache() {
    }
}
