// Stands in for the JMessage IM SDK (not served): handler of receipt events; the receipts a sync batch
// carries are applied by the conversations, so it only answers the callback.
package cn.jpush.im.android.helpers.handler;

import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class ReceiptHandler extends BaseSyncHelper {
    @Override
    protected void executeSync(List<MessageProto.ContactSyncItem> items, BasicCallback callback) {
        CallbackUtils.notifyResult(callback, 0, "");
    }
}
