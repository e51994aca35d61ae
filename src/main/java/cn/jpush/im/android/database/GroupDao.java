/*
 * Stores groups as rows of one local table and keeps the conversation layer in step with those
 * rows. Public methods read and write the rows through DbExecutor, either blocking or as Task
 * chains, and most of them first pass a CallbackUtils.checkInitialized check. A write that reports
 * success, or an insert that returns a positive row id, is passed to notifyGroupChanged. That
 * method forwards the written ContentValues to ConversationManager and can rename the
 * conversation, update its note from the avatar, or refresh the no-disturb config. The cursor
 * readers that wrap a query read at most the first row and close the cursor in a finally block.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jpush.im.android.Config;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.GroupEntity;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.util.AvatarUtils;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.JsonUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.StringUtils2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class GroupDao {
    /**
     * Holds 52 strings, filled in slot order 0 to 51 by the static initializer below. Methods pick
     * them by index: slot 0 is the table name for every DbExecutor write, and slot 4 is the first
     * Logger argument. Other slots serve as ContentValues and cursor column keys, raw query text,
     * where clauses and the argument to CallbackUtils.checkInitialized.
     */
    static final String[] decodedStrings = new String[52];

    // Decodes the obfuscated string table.
    static {
        // str is the text handled in the current pass, step picks the switch case that runs when a
        // pass finishes, and slot is the index that pass fills. Starting at step -1 sends the
        // first result to the default case and slot 0.
        String str = "";
        int step = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = str.toCharArray();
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
            // Alternates between two phases. With pending set, one character at pos is transformed
            // and pos advances. With pending clear, pos is compared with the length to see whether
            // the whole string has been handled.
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char c = chars[pos];
                        int keyIndex = next % 5;
                        // XORs each character with one of five key values chosen by its index
                        // modulo 5, so the key sequence repeats every five characters.
                        chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 110 : 49 : 15 : 69 : 125));
                        next++;
                        if (length != 0) {
                            // With a non-empty array this inner loop ends after one character, so
                            // each round transforms exactly one position.
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    // Once every character has been transformed, the result is interned and
                    // stored. The switch then loads the next input, advances step and slot by one,
                    // and the break below returns to the outer loop.
                    String intern = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 1;
                            slot = 2;
                            break;
                        case 1:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 2;
                            slot = 3;
                            break;
                        case 2:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 3;
                            slot = 4;
                            break;
                        case 3:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 4;
                            slot = 5;
                            break;
                        case 4:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 5;
                            slot = 6;
                            break;
                        case 5:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 6;
                            slot = 7;
                            break;
                        case 6:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 7;
                            slot = 8;
                            break;
                        case 7:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 8;
                            slot = 9;
                            break;
                        case 8:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 9;
                            slot = 10;
                            break;
                        case 9:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 10;
                            slot = 11;
                            break;
                        case 10:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 11;
                            slot = 12;
                            break;
                        case 11:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 12;
                            slot = 13;
                            break;
                        case 12:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 13;
                            slot = 14;
                            break;
                        case 13:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 14;
                            slot = 15;
                            break;
                        case 14:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 15;
                            slot = 16;
                            break;
                        case 15:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 16;
                            slot = 17;
                            break;
                        case 16:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 17;
                            slot = 18;
                            break;
                        case 17:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 18;
                            slot = 19;
                            break;
                        case 18:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 19;
                            slot = 20;
                            break;
                        case 19:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 20;
                            slot = 21;
                            break;
                        case 20:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 21;
                            slot = 22;
                            break;
                        case 21:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 22;
                            slot = 23;
                            break;
                        case 22:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 23;
                            slot = 24;
                            break;
                        case 23:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 24;
                            slot = 25;
                            break;
                        case 24:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 25;
                            slot = 26;
                            break;
                        case 25:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 26;
                            slot = 27;
                            break;
                        case 26:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 27;
                            slot = 28;
                            break;
                        case 27:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 28;
                            slot = 29;
                            break;
                        case 28:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 29;
                            slot = 30;
                            break;
                        case 29:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 30;
                            slot = 31;
                            break;
                        case 30:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 31;
                            slot = 32;
                            break;
                        case 31:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 32;
                            slot = 33;
                            break;
                        case 32:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 33;
                            slot = 34;
                            break;
                        case 33:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 34;
                            slot = 35;
                            break;
                        case 34:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 35;
                            slot = 36;
                            break;
                        case 35:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 36;
                            slot = 37;
                            break;
                        case 36:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 37;
                            slot = 38;
                            break;
                        case 37:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 38;
                            slot = 39;
                            break;
                        case 38:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 39;
                            slot = 40;
                            break;
                        case 39:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 40;
                            slot = 41;
                            break;
                        case 40:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 41;
                            slot = 42;
                            break;
                        case 41:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 42;
                            slot = 43;
                            break;
                        case 42:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 43;
                            slot = 44;
                            break;
                        case 43:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 44;
                            slot = 45;
                            break;
                        case 44:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 45;
                            slot = 46;
                            break;
                        case 45:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 46;
                            slot = 47;
                            break;
                        case 46:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 47;
                            slot = 48;
                            break;
                        case 47:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 48;
                            slot = 49;
                            break;
                        case 48:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 49;
                            slot = 50;
                            break;
                        case 49:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 50;
                            slot = 51;
                            break;
                        case 50:
                            decodedStrings[slot] = intern;
                            // Step 50 stores slot 51, the last entry, and leaves both loops, which
                            // ends the initializer.
                            break decode;
                        // Reached only on the first pass, while step is still -1: it fills slot 0
                        // and moves on to step 0 and slot 1.
                        default:
                            decodedStrings[slot] = intern;
                            str = "";
                            step = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                // The end of the string has not been reached, so the next round transforms another
                // character.
                pending = 1;
            }
        }
    }

    /**
     * Strings logged by the asynchronous group update.
     */
    private static final class UpdateLogStrings {
        /**
         * Holds three strings used only by the debug line in updateGroup's continuation. As a
         * nested class it is initialized on first access, not when GroupDao itself loads.
         */
        static final String[] decodedStrings = new String[3];

        static {
            // Uses the same pass structure as the outer initializer, with its own five key values
            // and only three steps. The default case fills slot 0, case 0 fills slot 1 and case 1
            // fills slot 2 before leaving.
            String str = "";
            int step = -1;
            int slot = 0;
            decode:
            while (true) {
                char[] chars = str.toCharArray();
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
                        int next = pos;
                        while (true) {
                            char c = chars[pos];
                            int keyIndex = next % 5;
                            chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 56 : 114 : 65 : 74 : 42));
                            next++;
                            if (length != 0) {
                                break;
                            }
                            pos = length;
                        }
                        pos = next;
                        pending = 0;
                        continue;
                    }
                    if (length <= pos) {
                        String intern = new String(chars).intern();
                        switch (step) {
                            case 0:
                                decodedStrings[slot] = intern;
                                str = "";
                                step = 1;
                                slot = 2;
                                break;
                            case 1:
                                decodedStrings[slot] = intern;
                                break decode;
                            default:
                                decodedStrings[slot] = intern;
                                str = "";
                                step = 0;
                                slot = 1;
                                break;
                        }
                        break;
                    }
                    pending = 1;
                }
            }
        }
    }

    /**
     * Returns null when the initialization check fails or the query yields no rows. Otherwise it
     * returns the group id column of every row, in cursor order.
     */
    public static List<Long> getAllGroupIds() {
        return CallbackUtils.checkInitialized(decodedStrings[41]) ? readGroupIds(DbExecutor.rawQuery(decodedStrings[40], (String[]) null)) : null;
    }

    /**
     * Updates many rows with one statement whose where clause StringUtils2.joinIds builds from the
     * id column and the ids, so no where arguments are passed. A null or empty collection is
     * logged and returns false without touching the database.
     */
    public static boolean updateGroups(Collection<Long> collection, ContentValues contentValues) {
        if (collection == null || collection.isEmpty()) {
            Logger.info(decodedStrings[4], decodedStrings[23]);
            return false;
        } else if (!CallbackUtils.checkInitialized(decodedStrings[2])) {
            return false;
        } else {
            boolean updated = DbExecutor.update(decodedStrings[0], contentValues, StringUtils2.joinIds(decodedStrings[10], collection), null);
            // On success every id in the collection is notified with the same ContentValues, in
            // iteration order. An id that matched no row is still notified, and a repeated id is
            // notified once per occurrence.
            if (updated) {
                for (Long groupId : collection) {
                    notifyGroupChanged(groupId.longValue(), contentValues);
                }
            }
            return updated;
        }
    }

    /**
     * Reads one int column from the first row and closes the cursor. It returns 0 for a null
     * cursor, an empty result, or a first move that fails.
     */
    private static int readInt(Cursor cursor, String column) {
        int i = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    i = cursor.getInt(cursor.getColumnIndex(column));
                }
            } finally {
                cursor.close();
            }
        }
        return i;
    }

    /**
     * Blocking upsert. An existing row is updated with values built without the no-disturb and
     * blocked columns, so those stored settings survive a refresh from a GroupEntity. If
     * isGroupExist reports false, which includes a failed initialization check, the group is
     * inserted with every field. The result is false when the insert returns a row id of 0 or
     * less.
     */
    public static boolean updateGroupInfo(GroupEntity groupEntity) {
        boolean result = true;
        if (groupEntity == null) {
            Logger.warn(decodedStrings[4], decodedStrings[7]);
            result = false;
        } else if (isGroupExist(groupEntity.getGroupID())) {
            if (groupEntity != null) {
                result = updateGroupById(groupEntity.getGroupID(), buildGroupValues(groupEntity, false, false));
            } else {
                Logger.warn(decodedStrings[4], decodedStrings[6]);
                result = false;
            }
        } else if (insertGroup(groupEntity) <= 0) {
            result = false;
        }
        return result;
    }

    /**
     * Async upsert in two steps. The first task runs the same existence query as isGroupExist and
     * turns the cursor into a Boolean with hasPositiveCount. If the initialization check fails it
     * yields false, which sends control to the insert branch. The second step chooses update or
     * insert from that Boolean, so the update always starts after the existence check completes.
     */
    public static Task<Boolean> saveGroupInfo(final GroupEntity groupEntity, final boolean includeNoDisturb, final boolean includeBlocked) {
        if (groupEntity == null) {
            Logger.warn(decodedStrings[4], decodedStrings[7]);
            return Task.forResult(Boolean.valueOf(false));
        }
        final long groupID = groupEntity.getGroupID();
        return (CallbackUtils.checkInitialized(decodedStrings[48]) ? DbExecutor.rawQueryAsync(decodedStrings[21], new String[]{String.valueOf(groupID)}).continueWith(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                return hasPositiveCount((Cursor) task.getResult());
            }
        }) : Task.forResult(Boolean.valueOf(false))).continueWithTask(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                if ((Boolean) task.getResult()) {
                    // The caller's flags decide which of the two setting columns the update
                    // writes. For example, includeNoDisturb false and includeBlocked true writes
                    // the blocked column but leaves the stored no-disturb value as it is.
                    return updateExistingGroup(groupEntity, includeNoDisturb, includeBlocked);
                }
                // The insert always writes both setting columns, whatever the flags. This
                // continuation only passes the insert's Boolean through as the task result.
                return insertGroupAsync(groupEntity).continueWith(new Continuation() {
                    @Override
                    public final Object then(Task insertTask) throws Exception {
                        return insertTask.getResult();
                    }
                });
            }
        });
    }

    /**
     * Shared by saveGroupInfo's update branch. It returns a completed false task for a null entity
     * and otherwise delegates to the async updateGroup, keyed by the entity's group id.
     */
    private static Task<Boolean> updateExistingGroup(GroupEntity groupEntity, boolean includeNoDisturb, boolean includeBlocked) {
        if (groupEntity == null) {
            Logger.warn(decodedStrings[4], decodedStrings[6]);
            return Task.forResult(Boolean.valueOf(false));
        }
        return updateGroup(groupEntity.getGroupID(), buildGroupValues(groupEntity, includeNoDisturb, includeBlocked));
    }

    private static Task insertGroupAsync(final GroupEntity groupEntity) {
        // The values are built before the insert so that the same object goes both to the database
        // and to notifyGroupChanged.
        final ContentValues contentValues = buildGroupValues(groupEntity, true, true);
        return DbExecutor.insertAsync(decodedStrings[0], contentValues).continueWith(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                // A row id above 0 counts as success; only then are the conversation layer and
                // config told about the new row.
                boolean inserted = ((Long) task.getResult()) > 0;
                if (inserted) {
                    notifyGroupChanged(groupEntity.getGroupID(), contentValues);
                }
                return Boolean.valueOf(inserted);
            }
        });
    }

    /**
     * Runs the single-group query with the id as its one argument and maps the first row through
     * readGroup. It returns null if the check fails or no row matches.
     */
    public static GroupEntity findGroup(long groupId) {
        return CallbackUtils.checkInitialized(decodedStrings[17]) ? readGroup(DbExecutor.rawQuery(decodedStrings[16], new String[]{String.valueOf(groupId)})) : null;
    }

    /**
     * Async single-row update whose where clause takes the group id as its only argument. A failed
     * initialization check, or null values after a warning, falls through to the completed false
     * task at the end.
     */
    public static Task<Boolean> updateGroup(final long groupId, final ContentValues contentValues) {
        if (CallbackUtils.checkInitialized(decodedStrings[2])) {
            if (contentValues == null) {
                Logger.warn(decodedStrings[4], decodedStrings[1]);
            } else {
                return DbExecutor.updateAsync(decodedStrings[0], contentValues, decodedStrings[3], new String[]{String.valueOf(groupId)}).continueWith(new Continuation() {
                    @Override
                    public final Object then(Task task) throws Exception {
                        boolean booleanValue = (Boolean) task.getResult();
                        String[] strings = UpdateLogStrings.decodedStrings;
                        // Logs the outcome and the full ContentValues. This is the first use of
                        // UpdateLogStrings, so its strings are filled here.
                        Logger.debug(strings[1], strings[0] + booleanValue + strings[2] + contentValues);
                        if (booleanValue) {
                            notifyGroupChanged(groupId, contentValues);
                        }
                        return Boolean.valueOf(booleanValue);
                    }
                });
            }
        }
        return Task.forResult(Boolean.valueOf(false));
    }

    /**
     * The column name is joined into the SQL text between two fixed parts rather than passed as an
     * argument. The same name is then used by readInt to find the value, so it must match a column
     * the query returns. It returns 0 when the initialization check fails.
     */
    public static int queryIntField(long groupId, String column) {
        int i = 0;
        if (CallbackUtils.checkInitialized(decodedStrings[33])) {
            return readInt(DbExecutor.rawQuery(decodedStrings[34] + column + decodedStrings[35], new String[]{String.valueOf(groupId)}), column);
        }
        return i;
    }

    /**
     * Sets the no-disturb column to 0 on the rows chosen by a fixed where clause, with no
     * arguments. On success it resets the group notify flags in ConversationManager. It does not
     * go through notifyGroupChanged, so Config.refreshNoDisturb is not called from here.
     */
    public static Task<Boolean> resetNoDisturb() {
        if (!CallbackUtils.checkInitialized(decodedStrings[37])) {
            return Task.forResult(Boolean.valueOf(false));
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(decodedStrings[25], Integer.valueOf(0));
        return DbExecutor.updateAsync(decodedStrings[0], contentValues, decodedStrings[36], null).continueWith(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                boolean booleanValue = (Boolean) task.getResult();
                if (booleanValue) {
                    ConversationManager.getInstance().resetGroupNotifyFlags();
                }
                return Boolean.valueOf(booleanValue);
            }
        });
    }

    /**
     * Parses the member-id JSON column of the row the cursor already points at, without moving or
     * closing it. A null parse result becomes an empty LinkedHashSet, so a non-null cursor never
     * yields null here.
     */
    private static Set<Long> readMemberIds(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        Set<Long> set = JsonUtils.fromJson(cursor.getString(cursor.getColumnIndex(decodedStrings[42])), new TypeToken<Set<Long>>() {
        });
        return set == null ? new LinkedHashSet<Long>() : set;
    }

    /**
     * Blocking insert with every field, including both setting columns. It returns the raw row id;
     * callers such as updateGroupInfo treat 0 or less as failure.
     */
    public static long insertGroup(GroupEntity groupEntity) {
        ContentValues buildGroupValues = buildGroupValues(groupEntity, true, true);
        long rowId = DbExecutor.insert(decodedStrings[0], buildGroupValues);
        if (rowId > 0) {
            notifyGroupChanged(groupEntity.getGroupID(), buildGroupValues);
        }
        return rowId;
    }

    /**
     * Returns the member-id set of the first matching row. It returns null when the initialization
     * check fails or no row matches, and an empty set when the stored JSON parses to null.
     */
    public static Set<Long> getMemberIds(long groupId) {
        return CallbackUtils.checkInitialized(decodedStrings[18]) ? readFirstMemberIds(DbExecutor.rawQuery(decodedStrings[19], new String[]{String.valueOf(groupId)})) : null;
    }

    /**
     * Blocking counterpart of updateGroup: same where clause and the same notify-on-success rule,
     * returning the update's Boolean directly.
     */
    public static boolean updateGroupById(long groupId, ContentValues contentValues) {
        boolean result;
        if (!CallbackUtils.checkInitialized(decodedStrings[2])) {
            result = false;
        } else if (contentValues == null) {
            Logger.warn(decodedStrings[4], decodedStrings[1]);
            result = false;
        } else {
            result = DbExecutor.update(decodedStrings[0], contentValues, decodedStrings[3], new String[]{String.valueOf(groupId)});
            if (result) {
                notifyGroupChanged(groupId, contentValues);
            }
        }
        return result;
    }

    /**
     * Builds a conversation name from member display names. If the user lookup returns null, an
     * empty list, or a list holding any null entry, it falls back to fallbackName, or to the group
     * id when fallbackName is empty.
     */
    public static String buildGroupNames(long groupId, String fallbackName) {
        StringBuilder stringBuilder = new StringBuilder();
        Collection<Long> memberIds = getMemberIds(groupId);
        // Only the first five members are used to build the name.
        if (memberIds != null && memberIds.size() > 5) {
            // The set is copied into an array so that its first five entries, in iteration order,
            // can be kept. For example, seven member ids become a five-element list and the last
            // two are dropped.
            Long[] ids = new Long[memberIds.size()];
            memberIds.toArray(ids);
            memberIds = Arrays.asList(Arrays.copyOf(ids, 5));
        }
        List<UserEntity> users = UserInfoManager.getInstance().getUsers(memberIds);
        if (users == null || users.isEmpty() || users.contains(null)) {
            if (TextUtils.isEmpty(fallbackName)) {
                Logger.debug(decodedStrings[4], decodedStrings[45]);
                stringBuilder.append(groupId);
            } else {
                Logger.debug(decodedStrings[4], decodedStrings[46]);
                stringBuilder.append(fallbackName);
            }
        } else {
            Iterator<UserEntity> it = users.iterator();
            while (it.hasNext()) {
                UserEntity userEntity = it.next();
                stringBuilder.append(userEntity.getDisplayName(true));
                // The separator goes only between names, never after the last one.
                if (it.hasNext()) {
                    stringBuilder.append("");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Mirror of resetNoDisturb for the blocked column, using its own where clause. On success it
     * resets the group mute flags in ConversationManager instead.
     */
    public static Task<Boolean> resetBlocked() {
        if (!CallbackUtils.checkInitialized(decodedStrings[38])) {
            return Task.forResult(Boolean.valueOf(false));
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(decodedStrings[27], Integer.valueOf(0));
        return DbExecutor.updateAsync(decodedStrings[0], contentValues, decodedStrings[39], null).continueWith(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                boolean booleanValue = (Boolean) task.getResult();
                if (booleanValue) {
                    ConversationManager.getInstance().resetGroupMuteFlags();
                }
                return Boolean.valueOf(booleanValue);
            }
        });
    }

    /**
     * Parses the blocked-member JSON column of the current row. Unlike readMemberIds, it passes a
     * null parse result straight through.
     */
    private static Set<Long> readBlockedIds(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        return JsonUtils.fromJson(cursor.getString(cursor.getColumnIndex(decodedStrings[22])), new TypeToken<Set<Long>>() {
        });
    }

    /**
     * Always writes id, name, description, level, flag, maximum member count and avatar. The two
     * boolean arguments add the no-disturb and blocked columns. The owner, owner-id, member,
     * blocked-member and admin columns that readGroup reads are never written here, so values
     * built here never trigger the member branch of notifyGroupChanged. groupEntity must be
     * non-null.
     */
    static ContentValues buildGroupValues(GroupEntity groupEntity, boolean includeNoDisturb, boolean includeBlocked) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(decodedStrings[10], Long.valueOf(groupEntity.getGroupID()));
        contentValues.put(decodedStrings[24], groupEntity.getGroupName());
        contentValues.put(decodedStrings[30], groupEntity.getGroupDescription());
        contentValues.put(decodedStrings[29], Integer.valueOf(groupEntity.getGroupLevel()));
        contentValues.put(decodedStrings[31], Integer.valueOf(groupEntity.getGroupFlag()));
        contentValues.put(decodedStrings[5], Integer.valueOf(groupEntity.getMaxMemberCount()));
        contentValues.put(decodedStrings[28], groupEntity.getAvatar());
        if (includeNoDisturb) {
            contentValues.put(decodedStrings[25], Integer.valueOf(groupEntity.getNoDisturb()));
        }
        if (includeBlocked) {
            contentValues.put(decodedStrings[27], Integer.valueOf(groupEntity.isGroupBlocked()));
        }
        return contentValues;
    }

    /**
     * Returns the blocked-member set of the first matching row, through readFirstSet. The result
     * is null when the initialization check fails, no row matches, or the JSON parses to null.
     */
    public static Set<Long> getBlockedMemberIds(long groupId) {
        return CallbackUtils.checkInitialized(decodedStrings[50]) ? readFirstSet(DbExecutor.rawQuery(decodedStrings[51], new String[]{String.valueOf(groupId)})) : null;
    }

    /**
     * Parses the admin-id JSON column of the current row, without moving or closing the cursor. A
     * null parse result is returned as null.
     */
    private static Set<Long> readAdminIds(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        return JsonUtils.fromJson(cursor.getString(cursor.getColumnIndex(decodedStrings[47])), new TypeToken<Set<Long>>() {
        });
    }

    /**
     * Returns the admin-id set of the first matching row, with the same null cases as
     * getBlockedMemberIds.
     */
    public static Set<Long> getAdminIds(long groupId) {
        return CallbackUtils.checkInitialized(decodedStrings[11]) ? readFirstAdminIds(DbExecutor.rawQuery(decodedStrings[12], new String[]{String.valueOf(groupId)})) : null;
    }

    /**
     * Runs after the write has reached the database, so findGroup below sees the new row. It
     * applies up to four independent changes, each driven only by the keys present in
     * contentValues. It always finishes by passing the whole set to
     * ConversationManager.updateGroupInfo.
     */
    static void notifyGroupChanged(long groupId, ContentValues contentValues) {
        InternalConversation orCreateGroupConversation;
        // A non-empty name in the values becomes the conversation name directly. An empty or
        // absent name leaves the conversation name as it is.
        if (contentValues.containsKey(decodedStrings[24]) && !TextUtils.isEmpty(contentValues.getAsString(decodedStrings[24]))) {
            Logger.debug(decodedStrings[4], decodedStrings[44]);
            ConversationManager.getInstance().setConversationName(ConversationType.group, String.valueOf(groupId), "", contentValues.getAsString(decodedStrings[24]));
        }
        // When the member column changes, the name is rebuilt from members only if the stored
        // group name is empty. One of three further conditions must also hold: the conversation
        // title is empty, it equals the target id ignoring case, or the group has at most five
        // members. For example, a nameless three-member group gets a new name even when its title
        // was set. With six members and a custom title the title is kept. If the same values also
        // carried a non-empty name, the stored name is no longer empty, so the name set above
        // stands.
        if (contentValues.containsKey(decodedStrings[42])) {
            GroupEntity findGroup = findGroup(groupId);
            // Creates the group conversation if it does not exist yet, so a member change can give
            // a new group a conversation.
            orCreateGroupConversation = ConversationManager.getInstance().getOrCreateGroupConversation(groupId);
            if (findGroup != null && TextUtils.isEmpty(findGroup.getGroupName()) && orCreateGroupConversation != null
                    && (TextUtils.isEmpty(orCreateGroupConversation.getTitle())
                    || orCreateGroupConversation.getTitle().equalsIgnoreCase(orCreateGroupConversation.getTargetId())
                    || findGroup.getGroupMembers().size() <= 5)) {
                Logger.debug(decodedStrings[4], decodedStrings[43]);
                ConversationManager.getInstance().setConversationName(ConversationType.group, String.valueOf(groupId), "", buildGroupNames(groupId, orCreateGroupConversation.getTitle()));
            }
        }
        if (contentValues.containsKey(decodedStrings[28])) {
            // The stored avatar value is resolved through AvatarUtils before it is passed on as
            // the conversation note.
            ConversationManager.getInstance().updateConversationNote(ConversationType.group, String.valueOf(groupId), "", AvatarUtils.resolveAvatar(contentValues.getAsString(decodedStrings[28])));
        }
        if (contentValues.containsKey(decodedStrings[25])) {
            // Only writes that include the no-disturb column refresh the cached config.
            // buildGroupValues adds that column only when includeNoDisturb is true.
            Config.refreshNoDisturb();
        }
        ConversationManager.getInstance().updateGroupInfo(groupId, contentValues);
    }

    /**
     * Returns the long in the column that readGroup stores as owner id, taken from the first row
     * of its query. The result is 0 when the initialization check fails or no row matches. It
     * shares its initialization-check string with queryIntField.
     */
    public static long getGroupCount(long groupId) {
        return CallbackUtils.checkInitialized(decodedStrings[33]) ? readLong(DbExecutor.rawQuery(decodedStrings[49], new String[]{String.valueOf(groupId)})) : 0;
    }

    /**
     * Returns null, not an empty list, for a null or empty cursor. Otherwise it collects the id
     * column of every row before the cursor is closed.
     */
    private static List<Long> readGroupIds(Cursor cursor) {
        List<Long> list = null;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        try {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex(decodedStrings[10]))));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the maximum member count column of the first matching row, or 0 when the check fails
     * or no row matches.
     */
    public static int getMaxMemberCount(long groupId) {
        return CallbackUtils.checkInitialized(decodedStrings[14]) ? readMaxMemberCount(DbExecutor.rawQuery(decodedStrings[13], new String[]{String.valueOf(groupId)})) : 0;
    }

    /**
     * Maps only the first row into a new GroupEntity. The three JSON sets are parsed from that
     * same row before the finally block closes the cursor. Member ids are never null here, while
     * blocked and admin ids can be null. It returns null for a null or empty cursor.
     */
    private static GroupEntity readGroup(Cursor cursor) {
        GroupEntity groupEntity = null;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext() && cursor != null) {
                    groupEntity = new GroupEntity();
                    groupEntity.setId(cursor.getInt(cursor.getColumnIndex(decodedStrings[32])));
                    groupEntity.setGroupID(cursor.getLong(cursor.getColumnIndex(decodedStrings[10])));
                    groupEntity.setGroupOwner(cursor.getString(cursor.getColumnIndex(decodedStrings[26])));
                    groupEntity.setGroupName(cursor.getString(cursor.getColumnIndex(decodedStrings[24])));
                    groupEntity.setGroupDescription(cursor.getString(cursor.getColumnIndex(decodedStrings[30])));
                    groupEntity.setGroupLevel(cursor.getInt(cursor.getColumnIndex(decodedStrings[29])));
                    groupEntity.setGroupFlag(cursor.getInt(cursor.getColumnIndex(decodedStrings[31])));
                    groupEntity.setOwnerId(cursor.getLong(cursor.getColumnIndex(decodedStrings[15])));
                    groupEntity.setNoDisturb(cursor.getInt(cursor.getColumnIndex(decodedStrings[25])));
                    groupEntity.setMaxMemberCount(cursor.getInt(cursor.getColumnIndex(decodedStrings[5])));
                    groupEntity.setGroupBlocked(cursor.getInt(cursor.getColumnIndex(decodedStrings[27])));
                    groupEntity.setGroupMemberIds(readMemberIds(cursor));
                    groupEntity.setBlockedMemberIds(readBlockedIds(cursor));
                    groupEntity.setAdminIds(readAdminIds(cursor));
                    groupEntity.setAvatar(cursor.getString(cursor.getColumnIndex(decodedStrings[28])));
                }
            } finally {
                cursor.close();
            }
        }
        return groupEntity;
    }

    /**
     * Reads the blocked-member set from the first row and closes the cursor. It returns null when
     * there is no row.
     */
    private static Set<Long> readFirstSet(Cursor cursor) {
        Set<Long> set = null;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    set = readBlockedIds(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return set;
    }

    /**
     * Reports false, without querying, when the initialization check fails. Otherwise it runs the
     * same query saveGroupInfo uses and passes its cursor to hasPositiveCount.
     */
    public static boolean isGroupExist(long groupId) {
        return CallbackUtils.checkInitialized(decodedStrings[20]) ? hasPositiveCount(DbExecutor.rawQuery(decodedStrings[21], new String[]{String.valueOf(groupId)})) : false;
    }

    /**
     * Reads the member-id set from the first row and closes the cursor. It returns null only when
     * the cursor is null or empty, because readMemberIds itself never returns null.
     */
    private static Set<Long> readFirstMemberIds(Cursor cursor) {
        Set<Long> set = null;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    set = readMemberIds(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return set;
    }

    /**
     * Reads the admin-id set from the first row and closes the cursor. It returns null when there
     * is no row or the JSON parses to null.
     */
    private static Set<Long> readFirstAdminIds(Cursor cursor) {
        Set<Long> set = null;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    set = readAdminIds(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return set;
    }

    /**
     * Reads one long from the first row, using the column that readGroup maps to owner id, and
     * closes the cursor. It returns 0 when there is no row.
     */
    private static long readLong(Cursor cursor) {
        long value = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    value = cursor.getLong(cursor.getColumnIndex(decodedStrings[15]));
                }
            } finally {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Reads the maximum member count column from the first row and closes the cursor. It returns 0
     * when there is no row.
     */
    private static int readMaxMemberCount(Cursor cursor) {
        int i = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    i = cursor.getInt(cursor.getColumnIndex(decodedStrings[5]));
                }
            } finally {
                cursor.close();
            }
        }
        return i;
    }

    /**
     * Walks every row and keeps only the last row's value of the count column, then logs it and
     * returns whether it is above 0. For example, a single row holding 2 gives true, while no rows
     * leaves 0 and gives false. The cursor is closed on both paths.
     */
    static boolean hasPositiveCount(Cursor cursor) {
        int i = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                while (cursor.moveToNext()) {
                    i = cursor.getInt(cursor.getColumnIndex(decodedStrings[9]));
                }
            } finally {
                cursor.close();
            }
        }
        Logger.info(decodedStrings[4], decodedStrings[8] + i);
        return i > 0;
    }
}
