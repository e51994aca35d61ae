/*
 * Turns a batch of offline contact-sync items into prompt messages. collectUserIds gathers sender
 * uids into userIds, then fetchUserInfo fetches those users in one call. When all of them come
 * back, the items are grouped per conversation, each group gets prompts through
 * sendOfflinePrompts, and then the group is stored in RelationDbStore under 0L. With
 * collectMessages false, a batch whose first event id is already stored is skipped and each prompt
 * is posted on its own; with it true, a conversation's prompts go out together as one
 * OfflineMessageEvent. collectUserIds must run before fetchUserInfo, because the fetch reads the
 * set it fills.
 */
package cn.jpush.im.android.helpers.handler;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.MessageNotifier;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.database.RelationDbStore;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.ContactUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OfflineMessageTask extends BaseSyncHelper {

    /**
     * Text filled once by the static block below and used as log prefixes, callback messages, the
     * prompt suffix and the suffix of per-sender grouping keys.
     */
    private static final String[] strings;
    private static final String TAG = OfflineMessageTask.class.getSimpleName();
    /**
     * Chooses between posting each prompt at once (false) and batching prompts per conversation
     * into one OfflineMessageEvent (true); when true, fetchUserInfo also skips its already-stored
     * check.
     */
    private boolean collectMessages = false;
    /**
     * Sender uids of every item passed to collectUserIds, without duplicates and in first-seen
     * order; gotResult compares the size of the fetched user list against its size.
     */
    private Set<Long> userIds = new LinkedHashSet<Long>();

    // Builds the string table
    static {
        String[] decoded = new String[5];
        String encoded = "";
        int stage = -1;
        int index = 0;
        // Each pass turns encoded into a char array and XORs every char with one of five key
        // values, picked by position modulo 5. It interns the result and stores it at
        // decoded[index]. Stage then picks the next slot, filling slots 0 to 4 in order, and the
        // pass that fills slot 4 publishes the array and leaves the outer loop.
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
                        // The key cycles every five characters, so characters five positions apart
                        // use the same value.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 80 : 59 : 112 : 53 : 74));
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

    public OfflineMessageTask(boolean collectMessages) {
        this.collectMessages = collectMessages;
    }

    /**
     * Only the code 999 yields true; every other value yields false.
     */
    static boolean isNoticeCode(int code) {
        if (code == 999) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates one prompt message per item in the conversation named by mask, a grouping key built
     * in gotResult. When the key splits into more than one piece, the first piece is read as a
     * user id and that user's single conversation is used, with that user as sender of every
     * prompt. Otherwise the key is read as a group id and each prompt's sender is looked up from
     * the item's uid. Nothing is created when the conversation is not found.
     */
    private void sendOfflinePrompts(String mask, List<MessageProto.ContactSyncItem> messageItems) {
        String[] str = mask.split("");
        UserEntity user = null;
        InternalConversation noticeConv = null;
        if (str.length > 1) {
            user = UserInfoManager.getInstance().getUser(Long.parseLong(str[0]));
            if (user != null) {
                noticeConv = ConversationManager.getInstance().getSingleConversation(user.getUserName(), user.getAppKey());
            }
        } else {
            noticeConv = ConversationManager.getInstance().getGroupConversation(Long.parseLong(str[0]));
        }
        if (noticeConv != null) {
            List<Message> messageList = new ArrayList<Message>();
            for (MessageProto.ContactSyncItem item : messageItems) {
                Logger.warn(TAG, strings[3] + item.getEventId());
                if (str.length <= 1) {
                    user = UserInfoManager.getInstance().getUser(item.getFromUid());
                }
                String nickName = null;
                String userName = null;
                String appKey = null;
                // When no user is found, the three fields stay null and the prompt is still
                // created with them.
                if (user != null) {
                    nickName = user.getDisplayName();
                    userName = user.getUserName();
                    appKey = user.getAppKey();
                }
                Message promptMsg = noticeConv.createMessage(new PromptContent(nickName + strings[4], PromptContent.PromptType.app_rprbs), "", userName, appKey, item.getCtime(), item.getEventId(), "");
                // Posted right away when not collecting; otherwise kept for the single event
                // below.
                if (!collectMessages) {
                    MessageNotifier.getInstance().postMessageEvent(0, strings[2], promptMsg);
                } else {
                    messageList.add(promptMsg);
                }
            }
            // messageList is only filled in collecting mode, so the batched event is posted only
            // then, and only for a group with items.
            if (!messageList.isEmpty()) {
                EventBus.getDefault().post(new OfflineMessageEvent(noticeConv, messageList));
            }
        }
    }

    /**
     * Adds each item's sender uid to userIds; target and unreceipCnt are not used here. Calls for
     * several batches add their uids to the same set.
     */
    @Override
    protected final void collectUserIds(String target, List<MessageProto.ContactSyncItem> messageItems, int unreceipCnt) {
        for (MessageProto.ContactSyncItem item : messageItems) {
            userIds.add(item.getFromUid());
        }
    }

    /**
     * Fetches the users gathered in userIds, then writes prompts and stores the items. The
     * callback gets 0 on success or when the batch was already stored. It gets 871105 when the
     * fetch returns no list, or a list whose size differs from userIds.
     */
    @Override
    protected final void fetchUserInfo(final List<MessageProto.ContactSyncItem> items, final BasicCallback callback) {
        // The check looks only at the first item's event id under key 0L, the key gotResult stores
        // under, and it needs items to be non-empty. In collecting mode it is skipped entirely.
        if (!collectMessages && RelationDbStore.getInstance().exists(0L, items.get(0).getEventId())) {
            Logger.info(TAG, strings[1] + items.get(0).getEventId());
            CallbackUtils.doCallback(callback, 0, strings[2]);
            return;
        }

        ContactUtils.getUserInfoList(userIds, new GetUserInfoListCallback() {
            // Messages for the success and failure results, filled by the initializer below.
            private final String[] resultStrings;

            // Builds the string table of this callback
            {
                String[] decoded = new String[2];
                String encoded = "";
                int stage = -1;
                int index = 0;
                // Same decoding loop as the class's static block, but with its own five-value key
                // and two slots, filled in order 0 then 1.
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
                                chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 100 : 112 : 88 : 34 : 105));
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
                                decoded[index] = value;
                                encoded = "";
                                stage = 0;
                                index = 1;
                                break;
                            }
                            decoded[index] = value;
                            resultStrings = decoded;
                            break outer;
                        }
                        pending = 1;
                    }
                }
            }

            @Override
            public final void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfos) {
                // Proceeds only when every requested user came back. For example, three uids in
                // userIds but two users returned takes the 871105 branch.
                if (userInfos != null && (userInfos == null || userInfos.size() == userIds.size())) {
                    // Group items by group id, or by sender uid when there is no group id
                    Map<String, List<MessageProto.ContactSyncItem>> groupedMessages = new HashMap<String, List<MessageProto.ContactSyncItem>>();
                    for (MessageProto.ContactSyncItem messageItem : items) {
                        // Items with gid 0 are keyed by sender uid plus strings[0], others by the
                        // group id alone, so all of a group's items share one list whatever their
                        // sender.
                        String k = messageItem.getGid() == 0 ? messageItem.getFromUid() + strings[0] : messageItem.getGid() + "";
                        List<MessageProto.ContactSyncItem> group = groupedMessages.get(k);
                        group = group == null ? new ArrayList<MessageProto.ContactSyncItem>() : group;
                        group.add(messageItem);
                        groupedMessages.put(k, group);
                    }

                    // HashMap iteration gives no fixed order between conversations. Prompts are
                    // sent before the items are stored, and storing them under 0L is what lets a
                    // later non-collecting fetchUserInfo skip the same batch.
                    for (Map.Entry<String, List<MessageProto.ContactSyncItem>> entry : groupedMessages.entrySet()) {
                        OfflineMessageTask.this.sendOfflinePrompts(entry.getKey(), entry.getValue());
                        RelationDbStore.getInstance().insertAll(0L, entry.getValue());
                    }

                    CallbackUtils.doCallback(callback, 0, resultStrings[0]);
                } else {
                    CallbackUtils.doCallback(callback, 871105, resultStrings[1]);
                }
            }
        });
    }
}
