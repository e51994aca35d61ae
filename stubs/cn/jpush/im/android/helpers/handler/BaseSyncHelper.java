// Stands in for the JMessage IM SDK (not served): base of the handlers of a batch of sync events.
// sync() first lets the handler read the batch, then lets it act on it and answer the callback.
package cn.jpush.im.android.helpers.handler;

import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public abstract class BaseSyncHelper {
    /** Whether changes are fetched again through server tasks (no server here: they answer locally). */
    protected boolean useTask = true;

    /** Handles one batch of events of the given target (a conversation key, may be null). */
    public final void sync(String target, List<MessageProto.ContactSyncItem> items, int code, BasicCallback callback) {
        handleResponse(target, items, code);
        collectIds(target, items, code);
        collectUserIds(target, items, code);
        executeSync(items, callback);
        handleEvents(items, callback);
        fetchUserInfo(items, callback);
    }

    protected void handleResponse(String target, List<MessageProto.ContactSyncItem> items, int code) {
    }

    protected void collectIds(String target, List<MessageProto.ContactSyncItem> items, int code) {
    }

    protected void collectUserIds(String target, List<MessageProto.ContactSyncItem> items, int code) {
    }

    protected void executeSync(List<MessageProto.ContactSyncItem> items, BasicCallback callback) {
    }

    protected void handleEvents(List<MessageProto.ContactSyncItem> items, BasicCallback callback) {
    }

    protected void fetchUserInfo(List<MessageProto.ContactSyncItem> items, BasicCallback callback) {
    }
}
