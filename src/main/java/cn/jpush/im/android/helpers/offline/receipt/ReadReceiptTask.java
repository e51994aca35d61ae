/*
 * Applies offline read receipts to conversations. prepare parses each item's UTF-8 JSON content
 * into a ReadReceiptEntity, attaches the item's message ids, and skips items sent by the current
 * user. It merges receipts for the same target into one entity in receipts. execute then applies
 * each merged id list to the targeted group or single conversation, creating that conversation if
 * it is missing. prepare must run before execute.
 */
package cn.jpush.im.android.helpers.offline.receipt;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.tasks.JsonModels;
import cn.jpush.im.android.util.ContactUtils;
import cn.jpush.im.android.util.JsonUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.api.BasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadReceiptTask extends ReceiptSyncBase {

    private static final String[] strings;
    private static final String TAG = ReadReceiptTask.class.getSimpleName();
    /**
     * One receipt per target id; later receipts for that target add their message ids to the first
     * one stored.
     */
    private Map<Long, JsonModels.ReadReceiptEntity> receipts = new HashMap<Long, JsonModels.ReadReceiptEntity>();

    // Builds the string table
    static {
        String[] decoded = new String[4];
        String encoded = "";
        int stage = -1;
        int index = 0;
        // Same kind of decoding loop as the other tasks, with its own five-value key and four
        // slots, filled in order 0 to 3.
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int cursor = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = cursor % 5;
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 20 : 62 : 65 : 96 : 31));
                        cursor++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = cursor;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    if (stage != 0) {
                        if (stage != 1) {
                            if (stage != 2) {
                                decoded[index] = value;
                                encoded = "";
                                stage = 0;
                                index = 1;
                                break;
                            }
                            decoded[index] = value;
                            strings = decoded;
                            break outer;
                        }
                        decoded[index] = value;
                        encoded = "";
                        stage = 2;
                        index = 3;
                        break;
                    }
                    decoded[index] = value;
                    encoded = "";
                    stage = 1;
                    index = 2;
                    break;
                }
                pending = 1;
            }
        }
    }

    public ReadReceiptTask(List<MessageProto.ContactSyncItem> items) {
        super(items);
    }

    @Override
    public final void prepare() {
        for (MessageProto.ContactSyncItem update : this.items){
            if (JCoreInterface.getUid() == update.getFromUid()) {
                Logger.error(TAG, strings[1]);
            } else {
                JsonModels.ReadReceiptEntity receipt = JsonUtils.fromJson(update.getContent().toStringUtf8(),
                        JsonModels.ReadReceiptEntity.class);
                // Message ids come from the item itself, not from its JSON content.
                receipt.setMsgIds(update.getMsgIdsList());

                JsonModels.ReadReceiptEntity tmp = receipts.get(receipt.target);
                Logger.debug(TAG, strings[0] + receipt);
                // Merging example: receipts for target 7 with ids [1, 2] and then [3] leave the
                // first entity with 3 added through addToMsgIdList. The second entity is dropped.
                if (tmp == null) {
                    receipts.put(receipt.target, receipt);
                } else {
                    tmp.addToMsgIdList(receipt.getMsgIds());
                }
            }
        }
        Logger.debug(TAG, strings[2] + receipts);
    }

    @Override
    public final void execute(final BasicCallback callback) {
        if (receipts.isEmpty()) {
            notifyResult(callback, 0, strings[3]);
            return;
        }

        for (final JsonModels.ReadReceiptEntity receipt : receipts.values()) {
            final Long target = receipt.target;
            final int type = receipt.type;
            InternalConversation conversation;
            // Type 3 targets a user uid and resolves it to a username asynchronously. Type 4
            // targets a group id and is applied at once. Other types report no result.
            if (3 == type) {
                ContactUtils.getUserNamesByUid(receipt.target, new ContactUtils.ResultCallback() {
                    @Override
                    public final void gotResult(int responseCode, String responseMessage, List<String> list) {
                        // Receipts are applied only on a zero code with a non-empty list; the
                        // lookup's code and message are reported either way.
                        if (responseCode == 0 && ! list.isEmpty()) {
                            String username = list.get(0);
                            String appKey = ContactUtils.getAppKeyByUid(target);
                            // Unlike the read-count task, a missing single conversation is created
                            // before the receipts are applied.
                            InternalConversation conversation = ConversationManager.getInstance().getOrCreateSingleConversation(username, appKey);
                            if (conversation != null) {
                                conversation.applyReadReceipts(receipt.getMsgIds());
                            }
                        }
                        ReadReceiptTask.this.notifyResult(callback, responseCode, responseMessage);
                    }
                });
            } else if (4 == type) {
                conversation = ConversationManager.getInstance().getOrCreateGroupConversation(receipt.target);
                if (conversation != null) {
                    conversation.applyReadReceipts(receipt.getMsgIds());
                }
                // The group branch reports success whether or not a conversation was returned.
                notifyResult(callback, 0, strings[3]);
            }
        }
    }
}
