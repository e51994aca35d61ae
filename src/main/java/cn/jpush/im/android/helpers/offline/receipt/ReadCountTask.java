/*
 * Applies offline read-count updates to conversations. prepare parses each item's UTF-8 JSON
 * content into a ReadCntUpdateEntity, drops items sent by the current user, and keeps only the
 * newest update per target in readCounts. execute then walks that map and sets the last message
 * date of the matching group or single conversation to the update's time. prepare must run first,
 * since execute only reads what it stored. Each group or single update reports to notifyResult
 * once; single ones report after an asynchronous username lookup.
 */
package cn.jpush.im.android.helpers.offline.receipt;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.enums.ConversationType;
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

public class ReadCountTask extends ReceiptSyncBase {

    private static final String[] strings;
    private static final String TAG = ReadCountTask.class.getSimpleName();
    /**
     * Newest update per target id, where newest means the largest mTime, taken from the item's
     * ctime.
     */
    private Map<Long, JsonModels.ReadCntUpdateEntity> readCounts = new HashMap<Long, JsonModels.ReadCntUpdateEntity>();

    // Builds the string table
    static {
        String[] decoded = new String[5];
        String encoded = "";
        int stage = -1;
        int index = 0;
        // Each pass XORs the chars of encoded with a five-value key cycling by position, interns
        // the result into decoded[index], and uses stage to pick the next of the five slots in
        // order 0 to 4. It publishes the array after the last slot.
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
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 113 : 52 : 76 : 50 : 94));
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
                                if (stage != 3) {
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
                            index = 4;
                            encoded = "";
                            stage = 3;
                            break;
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

    public ReadCountTask(List<MessageProto.ContactSyncItem> items) {
        super(items);
    }

    @Override
    public final void prepare() {
        for (MessageProto.ContactSyncItem update : this.items){
            // Updates whose sender uid equals the logged-in uid are only logged and then skipped.
            if (JCoreInterface.getUid() == update.getFromUid()) {
                Logger.error(TAG, strings[0]);
            } else {
                JsonModels.ReadCntUpdateEntity readCounter = JsonUtils.fromJson(update.getContent().toStringUtf8(),
                        JsonModels.ReadCntUpdateEntity.class);
                // The time comes from the item's ctime and overwrites whatever the JSON carried,
                // so ordering below follows ctime.
                readCounter.mTime = update.getCtime();

                JsonModels.ReadCntUpdateEntity tmp = readCounts.get(readCounter.target);
                Logger.debug(TAG, strings[2] + readCounter);
                // Keeps the later update per target: with ctimes 90 then 100 for target 42, the
                // entry ends up with 100. An equal time leaves the earlier entry in place.
                if (tmp == null || tmp.mTime < readCounter.mTime) {
                    readCounts.put(readCounter.target, readCounter);
                }
            }
        }
        Logger.debug(TAG, strings[1] + readCounts);
    }

    @Override
    public final void execute(final BasicCallback callback) {
        // With nothing to apply, one success result is still reported so the caller gets an
        // answer.
        if (readCounts.isEmpty()) {
            notifyResult(callback, 0, strings[3]);
            return;
        }

        for (final JsonModels.ReadCntUpdateEntity readCounter : readCounts.values()) {
            Logger.debug(TAG, strings[4] + readCounter);
            final int type = readCounter.type;
            // Type 4 targets a group id and type 3 a user uid. Other types are skipped without
            // reporting any result.
            switch (type) {
                case 4:
                    String groupId = String.valueOf(readCounter.target);
                    final InternalConversation groupConv = ConversationManager.getInstance().getConversation(ConversationType.group, groupId, "");
                    // Only an existing group conversation is updated; none is created. Success is
                    // reported either way.
                    if (groupConv != null) {
                        ConversationManager.getInstance().setLastMsgDate(ConversationType.group, groupId, "", readCounter.mTime);
                    }
                    notifyResult(callback, 0, strings[3]);
                    break;
                case 3:
                    // The uid is first resolved to a username. The conversation is then looked up
                    // by that username and the app key of the uid.
                    ContactUtils.getUserNamesByUid(readCounter.target,
                            new ContactUtils.ResultCallback(false) {
                                @Override
                                public final void gotResult(int responseCode, String responseMessage, List<String> list) {
                                    // A null or empty list leaves conversations untouched, but the
                                    // lookup's own code and message are still passed on.
                                    if (list != null && !list.isEmpty()) {
                                        String username = list.get(0);
                                        String appKey = ContactUtils.getAppKeyByUid(readCounter.target);
                                        final InternalConversation singleConv = ConversationManager.getInstance().getConversation(ConversationType.single,
                                                username, appKey);
                                        if (singleConv != null) {
                                            ConversationManager.getInstance().setLastMsgDate(ConversationType.single,
                                                    username, appKey, readCounter.mTime);

                                        }
                                    }
                                    ReadCountTask.this.notifyResult(callback, responseCode, responseMessage);
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }
}
