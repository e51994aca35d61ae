// Stands in for the JMessage IM SDK (not served): handler of events of an unknown kind (skipped).
package cn.jpush.im.android.helpers.handler;

import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class UnknownHandler extends BaseSyncHelper {
    @Override
    protected void executeSync(List<MessageProto.ContactSyncItem> items, BasicCallback callback) {
        Logger.w("UnknownHandler", "skipped " + (items == null ? 0 : items.size()) + " sync events of unknown kind");
        CallbackUtils.notifyResult(callback, 0, "");
    }
}
