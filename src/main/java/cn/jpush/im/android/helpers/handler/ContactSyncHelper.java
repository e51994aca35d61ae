/*
 * Routes contact-sync responses with command 200 or 201 to a receipt-sync strategy, then lets that
 * strategy send. handleResponse works out the command, builds a ReadCountTask for 200 or a
 * ReadReceiptTask for 201 over the synced items, and calls its update. executeSync then calls send
 * on the strategy stored by that earlier call, so the two must run in that order.
 */
package cn.jpush.im.android.helpers.handler;

import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.helpers.offline.receipt.ReadCountTask;
import cn.jpush.im.android.helpers.offline.receipt.ReadReceiptTask;
import cn.jpush.im.android.helpers.offline.receipt.ReceiptSyncBase;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class ContactSyncHelper extends BaseSyncHelper {
    private static final String TAG = ContactSyncHelper.class.getSimpleName();
    private ReceiptSyncBase strategy = null;

    /**
     * Range check that picks this helper: true only for 200 and 201.
     */
    static boolean isContactCmd(int cmd) {
        return (200 <= cmd && cmd <= 201);
    }

    @Override
    protected final void handleResponse(String targetId, List<MessageProto.ContactSyncItem> syncItems, int retCode) {
        // Stays 0 when neither source gives a command or parsing fails, which sends control to the
        // default branch.
        int cmdType = 0;
        try {
            if (null != targetId) {
                cmdType = Integer.parseInt(targetId.split("")[1]);
            } else if (null != syncItems && !syncItems.isEmpty()) {
                // Only the first item's command is read, and it decides the strategy for the whole
                // list.
                cmdType = (int) syncItems.get(0).getContactCmd();
            }
        } catch (NumberFormatException nfe) {
            Logger.e(TAG, STRINGS[0]);
        }

        switch (cmdType) {
            case 200:
                strategy = new ReadCountTask(syncItems);
                break;
            case 201:
                strategy = new ReadReceiptTask(syncItems);
                break;
            default:
                Logger.w(TAG, STRINGS[1] + cmdType);
                break;
        }
        // strategy is not cleared on an unrecognized command, so one built by an earlier call, if
        // any, has its update run again.
        if (null != strategy) {
            strategy.update();
        }
    }

    @Override
    protected final void executeSync(final List<MessageProto.ContactSyncItem> cmdList, BasicCallback callback) {
        // Without a strategy nothing is sent and this method never invokes callback.
        if (null != strategy) {
            strategy.send(callback);
        }
    }

    private static final String[] STRINGS;
    static {
        // 解码混淆的字符串表
        String[] encoded = new String[] {"", ""};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            decoded[n] = decode(encoded[n]);
        }
        STRINGS = decoded;
    }

    /**
     * XORs each char with a key chosen by its position mod 5 and returns the interned result; for
     * example, position 7 gives 7 % 5 = 2, which selects key 46.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int pos = 0;
        do {
            int key;
            switch (pos % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 39;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
            pos++;
        } while (pos < chars.length);
        return new String(chars).intern();
    }
}
