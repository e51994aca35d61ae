/*
 * Collects relation-sync commands of types 100 to 103, which executeSync maps to the friend,
 * black, no-disturb and blocked-group list tasks, and applies them to local user and group
 * storage. When the inherited useTask flag is set, handleResponse only records the command type
 * and executeSync starts the matching full-list task. Otherwise handleResponse folds each item
 * into paired id sets and contact memos, and executeSync fetches the touched users and groups
 * before applyChanges writes the sets for the last command type seen. handleResponse must run
 * before executeSync, because they share the sets and cmdType as instance state.
 */
package cn.jpush.im.android.helpers.handler;

import android.content.ContentValues;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.database.GroupDao;
import cn.jpush.im.android.database.SQLiteDatabaseHelper;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.ContactUtils;
import cn.jpush.im.android.util.JsonUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.tasks.GetBlackListTask;
import cn.jpush.im.android.tasks.GetBlockedGroupsTask;
import cn.jpush.im.android.tasks.GetFriendListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTaskMng;
import cn.jpush.im.android.tasks.GetNoDisturbListTask;
import cn.jpush.im.android.tasks.JsonModels;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RelationSyncHelper extends BaseSyncHelper {
    private static final String TAG = RelationSyncHelper.class.getSimpleName();
    /**
     * Each id sits in at most one of addedFriendUids and deletedFriendUids, because updateIdSets
     * removes it from one set when adding it to the other; insertion order is kept. The group pair
     * below follows the same rule.
     */
    private final Set<Long> addedFriendUids = new LinkedHashSet<Long>();
    private final Set<Long> deletedFriendUids = new LinkedHashSet<Long>();
    /**
     * Memo fields keyed by uid, merged across operation 7 items and dropped by operation 6.
     */
    private final Map<Long, JsonModels.ContactInfoEntity> contactInfos = new HashMap<Long, JsonModels.ContactInfoEntity>();
    private final Set<Long> unblockedGroupIds = new LinkedHashSet<Long>();
    private final Set<Long> blockedGroupIds = new LinkedHashSet<Long>();
    /**
     * Set by handleResponse; on the incremental path it ends as the command type of the last
     * processed item, and both executeSync and applyChanges branch on it.
     */
    private int cmdType;

    @Override
    protected final void handleResponse(String convTarget, List<MessageProto.ContactSyncItem> cmdList, int seqId) {
        // 汇总同步下来的联系人操作结果
        if (useTask) {
            Logger.d(TAG, STRINGS[13]);
            if (convTarget != null) {
                try {
                    // Only the target string supplies the type here; a parse failure leaves the
                    // previous cmdType in place.
                    cmdType = Integer.parseInt(convTarget.split("")[1]);
                } catch (NumberFormatException nfe) {
                    Logger.e(TAG, STRINGS[4]);
                }
            }
        } else {
            // 按序号排序后依次处理
            TreeMap<Long, MessageProto.ContactSyncItem> sorted = new TreeMap<Long, MessageProto.ContactSyncItem>();
            // Keyed by seqId, so items replay in ascending sequence order, and a later item with a
            // repeated seqId replaces an earlier one.
            for (MessageProto.ContactSyncItem item : cmdList) {
                sorted.put(item.getSeqId(), item);
            }

            for (MessageProto.ContactSyncItem cmd : sorted.values()) {
                // Items whose user id equals the uid reported by JCoreInterface are skipped.
                if (JCoreInterface.getUid() == cmd.getUserId()) {
                    Logger.v(TAG, STRINGS[14]);
                    continue;
                }

                Logger.d(TAG, STRINGS[5] + cmd.getSyncId() + STRINGS[16] + cmd.getVersion() + STRINGS[8] + cmd.getCommandType() + STRINGS[2] + cmd.getOperation() + STRINGS[7] + cmd.getPayload().toStringUtf8() + STRINGS[15] + cmd.getUserIdList());

                List<Long> uids = cmd.getUserIdList();
                // Overwritten on every item, so with types 100 then 101 in one batch cmdType ends
                // as 101 and applyChanges runs only the 101 branch.
                cmdType = cmd.getCommandType();
                // Operations 1 and 2 pick the friend sets unless the type is 103, which picks the
                // group sets; the other operations choose their sets directly.
                switch (cmd.getOperation()) {
                    case 1:
                        updateIdSets(isNotBlockCmd(cmdType), true, uids);
                        break;
                    case 2:
                        updateIdSets(isNotBlockCmd(cmdType), false, uids);
                        break;
                    case 5:
                    case 31:
                        updateIdSets(true, true, uids);
                        break;
                    case 6:
                        updateIdSets(true, false, uids);
                        // Removing a friend also drops any memo collected for it in this batch.
                        for (Long id : uids) {
                            contactInfos.remove(id);
                        }
                        break;
                    case 7:
                        updateIdSets(true, true, uids);
                        // Only the first uid keys the payload, so the list must hold at least one
                        // id.
                        long uid = uids.get(0);
                        JsonModels.ContactInfoEntity contact = JsonUtils.fromJson(cmd.getPayload().toStringUtf8(), JsonModels.ContactInfoEntity.class);
                        JsonModels.ContactInfoEntity orig = contactInfos.get(uid);
                        // A later operation 7 item for the same uid overwrites only the memo
                        // fields it carries; null fields keep the earlier value.
                        if (null == orig) {
                            contactInfos.put(uid, contact);
                        } else {
                            if (null != contact.memo_name) {
                                orig.memo_name = contact.memo_name;
                            }
                            if (null != contact.memo_others) {
                                orig.memo_others = contact.memo_others;
                            }
                        }
                        break;
                    case 32:
                        updateIdSets(true, false, uids);
                        break;
                    case 33:
                        updateIdSets(false, true, uids);
                        break;
                    case 34:
                        updateIdSets(false, false, uids);
                        break;
                    case 35:
                        // Operations 35 and 36 only set the global contact sync flag and touch no
                        // id set.
                        ClientInfo.setContactSyncFlag(1);
                        break;
                    case 36:
                        ClientInfo.setContactSyncFlag(0);
                        break;
                    default:
                        break;
                }
            }

            Logger.d(TAG, STRINGS[11] + seqId + STRINGS[10] + cmdType
                    + STRINGS[6] + deletedFriendUids
                    + STRINGS[3] + addedFriendUids + STRINGS[17] + blockedGroupIds
                    + STRINGS[9] + unblockedGroupIds + STRINGS[12]);
        }
    }

    @Override
    protected final void executeSync(final List<MessageProto.ContactSyncItem> cmdList, final BasicCallback callback) {
        if (useTask) {
            Logger.d(TAG, STRINGS[0] + cmdType);

            // Each type starts its full-list task with a false flag. The callback is then told
            // success at once without waiting for the task, and this also happens for any other
            // type.
            switch (cmdType) {
                case 100:
                    GetFriendListTask friend_task = new GetFriendListTask(null, false);
                    friend_task.execute();
                    break;
                case 101:
                    GetBlackListTask black_task = new GetBlackListTask(null, false);
                    black_task.execute();
                    break;
                case 102:
                    GetNoDisturbListTask noDisturb_task = new GetNoDisturbListTask(false);
                    noDisturb_task.execute();
                    break;
                case 103:
                    GetBlockedGroupsTask blockGroup_task = new GetBlockedGroupsTask(null, false);
                    blockGroup_task.execute();
                    break;
                default:
                    break;
            }

            CallbackUtils.notifyResult(callback, 0, STRINGS[1]);
        } else {
            // Deleted ids come first, then added ones; the two sets are disjoint, so no uid
            // repeats. The group list is built the same way.
            final List<Long> add_del_uid = new ArrayList<Long>(deletedFriendUids);
            add_del_uid.addAll(addedFriendUids);
            List<Long> group_block_unblock = new ArrayList<Long>(blockedGroupIds);
            group_block_unblock.addAll(unblockedGroupIds);

            if (add_del_uid.isEmpty() && group_block_unblock.isEmpty()) {
                // With nothing to fetch, the sync version is recorded and success reported before
                // returning, so the final update at the end of the method is skipped.
                SQLiteDatabaseHelper.getInstance().updateContactSyncVersion(0L, cmdList);
                CallbackUtils.notifyResult(callback, 0, STRINGS[1]);
                return;
            } else {
                // With both lookups under way the caller hears once: at the first failure, or when both are done.
                final AtomicInteger pending = new AtomicInteger(add_del_uid.isEmpty() || group_block_unblock.isEmpty() ? 1 : 2);
                if (!add_del_uid.isEmpty()) {
                    ContactUtils.fetchUsers(add_del_uid, new ContactUtils.ResultCallback() {
                        @Override
                        public void gotResult(int status, String desc, List<String> uidList) {
                            if (status == 0) {
                                // applyChanges runs after each successful lookup, so with both
                                // lookups under way it runs twice, and it still runs if the other
                                // lookup has already failed.
                                applyChanges();
                            }
                            // Trace with pending at 2: a success decrements it to 1 and stays
                            // quiet, then a failure swaps 1 for 0 and reports. Once a failure has
                            // zeroed the counter, a later success reaches -1 and a later failure
                            // reads 0, so neither reports again.
                            if (status == 0 ? pending.decrementAndGet() == 0 : pending.getAndSet(0) > 0) {
                                CallbackUtils.notifyResult(callback, status, desc);
                            }
                        }
                    });
                }

                if (!group_block_unblock.isEmpty()) {
                    Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupIds = new LinkedHashMap<Long, GetGroupInfoListTaskMng.GroupEntity>();
                    for (Long id : group_block_unblock) {
                        long groupId = id;
                        // Each group is requested with an entity built from its id alone; the
                        // LinkedHashMap keeps the blocked-then-unblocked order.
                        GetGroupInfoListTaskMng.GroupEntity groupEntity = new GetGroupInfoListTaskMng.GroupEntity(groupId, null);
                        groupIds.put(groupId, groupEntity);
                    }
                    GetGroupInfoListTask task = new GetGroupInfoListTask(ClientInfo.getContext(), groupIds,
                        new GetGroupInfoListTask.GetGroupInfoInBatchCallback() {
                            @Override
                            public void gotResult(int status, String desc, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupIdList) {
                                if (status == 0) {
                                    applyChanges();
                                }
                                // Same rule as the user lookup: report only on the last success or
                                // the first failure.
                                if (status == 0 ? pending.decrementAndGet() == 0 : pending.getAndSet(0) > 0) {
                                    CallbackUtils.notifyResult(callback, status, desc);
                                }
                            }
                        }, false);
                    task.execute();
                }
            }
        }
        // Reached from the task path and from the lookup path; on the lookup path the version is
        // written right after the lookups start, not when they finish.
        SQLiteDatabaseHelper.getInstance().updateContactSyncVersion(0L, cmdList);
    }

    /**
     * increment true moves the ids into deletedFriendUids or blockedGroupIds and out of their
     * partner set, and false moves them the other way; isFriend chooses between the friend pair
     * and the group pair.
     */
    private void updateIdSets(boolean isFriend, boolean increment, List<Long> uids) {
        if (isFriend && increment) {
            // 从好友中删除id
            addedFriendUids.removeAll(uids);
            deletedFriendUids.addAll(uids);
        } else if (isFriend && !increment) {
            // 增加
            addedFriendUids.addAll(uids);
            deletedFriendUids.removeAll(uids);
        } else if (!isFriend && increment) {
            unblockedGroupIds.removeAll(uids);
            blockedGroupIds.addAll(uids);
        } else {
            unblockedGroupIds.addAll(uids);
            blockedGroupIds.removeAll(uids);
        }
    }

    private void applyChanges() {
        // One ContentValues is reused: its single key is set to 1 for the blocked ids, then
        // overwritten to 0 for the unblocked ids.
        ContentValues value = new ContentValues();
        switch (cmdType) {
            case 100:
                // Type 100 writes the merged memos, then clears notes for the ids in
                // addedFriendUids.
                UserInfoManager.getInstance().updateContactNotes(contactInfos);
                UserInfoManager.getInstance().clearNotes(addedFriendUids);
                break;
            case 101:
                // Ids gathered with increment true are flagged true and the others false; type 102
                // does the same for marks and also writes its group column.
                UserInfoManager.getInstance().setBlacklistedUsers(deletedFriendUids, true);
                UserInfoManager.getInstance().setBlacklistedUsers(addedFriendUids, false);
                break;
            case 102:
                UserInfoManager.getInstance().setMarkedUsers(deletedFriendUids, true);
                UserInfoManager.getInstance().setMarkedUsers(addedFriendUids, false);
                value.put(STRINGS[19], 1);
                GroupDao.updateGroups(blockedGroupIds, value);
                value.put(STRINGS[19], 0);
                GroupDao.updateGroups(unblockedGroupIds, value);
                break;
            case 103:
                value.put(STRINGS[18], 1);
                GroupDao.updateGroups(blockedGroupIds, value);
                value.put(STRINGS[18], 0);
                GroupDao.updateGroups(unblockedGroupIds, value);
                break;
            default:
                break;
        }
    }

    /**
     * Range check that picks this helper: true for 100 through 103 inclusive.
     */
    static boolean isRelationCmd(int cmdType) {
        return (100 <= cmdType && cmdType <= 103);
    }
    /**
     * Only type 103 counts here, which steers operations 1 and 2 to the group sets.
     */
    private static boolean isNotBlockCmd(int cmd) {
        return 103 != cmd;
    }

    private static final String[] STRINGS;
    static {
        // 解码混淆的字符串表
        String[] encoded = new String[] {
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
        };
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            decoded[n] = decode(encoded[n]);
        }
        STRINGS = decoded;
    }

    /**
     * Same scheme as in ContactSyncHelper but with keys 101, 76, 115, 98 and 16 chosen by position
     * mod 5; for example, position 3 uses key 98.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int pos = 0;
        do {
            int key;
            switch (pos % 5) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 16;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
            pos++;
        } while (pos < chars.length);
        return new String(chars).intern();
    }
}
