// Stands in for the JMessage IM SDK (not served): base of the receipt sync steps: update() reads the
// items, send() applies them and answers the callback.
package cn.jpush.im.android.helpers.offline.receipt;

import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public abstract class ReceiptSyncBase {
    protected final List<MessageProto.ContactSyncItem> items;

    protected ReceiptSyncBase(List<MessageProto.ContactSyncItem> items) {
        this.items = items;
    }

    public abstract void prepare();

    public abstract void execute(BasicCallback callback);

    public final void update() {
        prepare();
    }

    public final void send(BasicCallback callback) {
        execute(callback);
    }

    protected final void notifyResult(BasicCallback callback, int code, String message) {
        CallbackUtils.notifyResult(callback, code, message);
    }
}
