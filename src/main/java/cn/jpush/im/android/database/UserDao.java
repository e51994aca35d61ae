/*
 * Reads and writes rows of the user table through DbExecutor and maps them to and from UserEntity.
 * After successful writes it keeps conversations, contacts and config in step. Writes build their
 * values in toContentValues, whose flags decide whether the blacklist, no-disturb and friend/note
 * columns are touched. A successful insert, or an update when the caller asks, then goes through
 * notifyUserChanged, which may rename the single conversation, forwards the values to
 * ConversationManager and updates contacts. Reads use small cursor helpers that fall back to 0, an
 * empty string, null or an empty list when no row matches. Most entry points first check a key
 * with CallbackUtils.isEnabled and return false, 0 or null when it is off.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.Config;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.ContactUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserDao {

    /**
     * Filled once by the static block. It holds the table name, column names, SQL fragments, the
     * keys passed to CallbackUtils.isEnabled, and log text. From how it is used, slot 13 is the
     * table and slots 9, 12 and 10 are the user id, user name and app key columns.
     */
    private static final String[] STRINGS;

    // decodes the class's string table
    static {
        String[] strings = new String[43];
        String encoded = "";
        int stage = -1;
        int index = 0;
        decode:
        while (true) {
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
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        // Each character is XORed with one of five key values picked by its
                        // position modulo 5, so every fifth position reuses the same key.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 92 : 127 : 53 : 37 : 67));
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
                    // Stores the interned result in the current slot, then moves stage and index
                    // on by one, so the next pass fills the next slot.
                    String decoded = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 1;
                            index = 2;
                            break;
                        case 1:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 2;
                            index = 3;
                            break;
                        case 2:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 3;
                            index = 4;
                            break;
                        case 3:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 4;
                            index = 5;
                            break;
                        case 4:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 5;
                            index = 6;
                            break;
                        case 5:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 6;
                            index = 7;
                            break;
                        case 6:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 7;
                            index = 8;
                            break;
                        case 7:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 8;
                            index = 9;
                            break;
                        case 8:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 9;
                            index = 10;
                            break;
                        case 9:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 10;
                            index = 11;
                            break;
                        case 10:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 11;
                            index = 12;
                            break;
                        case 11:
                            strings[index] = decoded;
                            encoded = "";
                            stage = 12;
                            index = 13;
                            break;
                        case 12:
                            strings[index] = decoded;
                            index = 14;
                            encoded = "";
                            stage = 13;
                            break;
                        case 13:
                            strings[index] = decoded;
                            index = 15;
                            stage = 14;
                            encoded = "";
                            break;
                        case 14:
                            strings[index] = decoded;
                            index = 16;
                            stage = 15;
                            encoded = "";
                            break;
                        case 15:
                            strings[index] = decoded;
                            index = 17;
                            stage = 16;
                            encoded = "";
                            break;
                        case 16:
                            strings[index] = decoded;
                            index = 18;
                            stage = 17;
                            encoded = "";
                            break;
                        case 17:
                            strings[index] = decoded;
                            index = 19;
                            stage = 18;
                            encoded = "";
                            break;
                        case 18:
                            strings[index] = decoded;
                            index = 20;
                            stage = 19;
                            encoded = "";
                            break;
                        case 19:
                            strings[index] = decoded;
                            index = 21;
                            stage = 20;
                            encoded = "";
                            break;
                        case 20:
                            strings[index] = decoded;
                            index = 22;
                            stage = 21;
                            encoded = "";
                            break;
                        case 21:
                            strings[index] = decoded;
                            index = 23;
                            stage = 22;
                            encoded = "";
                            break;
                        case 22:
                            strings[index] = decoded;
                            index = 24;
                            stage = 23;
                            encoded = "";
                            break;
                        case 23:
                            strings[index] = decoded;
                            index = 25;
                            stage = 24;
                            encoded = "";
                            break;
                        case 24:
                            strings[index] = decoded;
                            index = 26;
                            stage = 25;
                            encoded = "";
                            break;
                        case 25:
                            strings[index] = decoded;
                            index = 27;
                            stage = 26;
                            encoded = "";
                            break;
                        case 26:
                            strings[index] = decoded;
                            index = 28;
                            stage = 27;
                            encoded = "";
                            break;
                        case 27:
                            strings[index] = decoded;
                            index = 29;
                            stage = 28;
                            encoded = "";
                            break;
                        case 28:
                            strings[index] = decoded;
                            index = 30;
                            stage = 29;
                            encoded = "";
                            break;
                        case 29:
                            strings[index] = decoded;
                            index = 31;
                            stage = 30;
                            encoded = "";
                            break;
                        case 30:
                            strings[index] = decoded;
                            index = 32;
                            stage = 31;
                            encoded = "";
                            break;
                        case 31:
                            strings[index] = decoded;
                            index = 33;
                            stage = 32;
                            encoded = "";
                            break;
                        case 32:
                            strings[index] = decoded;
                            index = 34;
                            stage = 33;
                            encoded = "";
                            break;
                        case 33:
                            strings[index] = decoded;
                            index = 35;
                            stage = 34;
                            encoded = "";
                            break;
                        case 34:
                            strings[index] = decoded;
                            index = 36;
                            stage = 35;
                            encoded = "";
                            break;
                        case 35:
                            strings[index] = decoded;
                            stage = 36;
                            encoded = "";
                            index = 37;
                            break;
                        case 36:
                            strings[index] = decoded;
                            index = 38;
                            encoded = "";
                            stage = 37;
                            break;
                        case 37:
                            strings[index] = decoded;
                            index = 39;
                            stage = 38;
                            encoded = "";
                            break;
                        case 38:
                            strings[index] = decoded;
                            index = 40;
                            stage = 39;
                            encoded = "";
                            break;
                        case 39:
                            strings[index] = decoded;
                            index = 41;
                            stage = 40;
                            encoded = "";
                            break;
                        case 40:
                            strings[index] = decoded;
                            index = 42;
                            stage = 41;
                            encoded = "";
                            break;
                        case 41:
                            strings[index] = decoded;
                            // Case 41 stores the last slot, 42, and only then publishes the array
                            // to STRINGS and leaves the outer loop. No reader can see a partly
                            // filled table.
                            STRINGS = strings;
                            break decode;
                        default:
                            // The first pass arrives with stage -1 and fills slot 0. Each later
                            // case k fills slot k+1, so the 43 slots are filled in index order.
                            strings[index] = decoded;
                            encoded = "";
                            stage = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    /**
     * Synchronous insert-or-update keyed on user name plus app key. Returns true only if the
     * update reported success or the insert produced a positive row id. A null user is logged and
     * returns false without touching the table.
     */
    static boolean upsertUser(UserEntity user, boolean updateTs, boolean syncBlacklist, boolean syncNoDisturb, boolean syncNote) {
        if (user == null) {
            Logger.e(STRINGS[8], STRINGS[31]);
            return false;
        }
        // Sets the gender enum on the caller's entity from its gender string. The row itself
        // stores only the string, through toContentValues.
        applyGender(user);
        final String userName = user.getUserName();
        final String appKey = user.getAppKey();
        boolean result = false;
        boolean existUser = false;
        // If this check is off, existUser stays false and the method goes straight to the insert
        // branch.
        if (CallbackUtils.isEnabled(STRINGS[30])) {
            StringBuilder selectQuery = new StringBuilder(STRINGS[32])
                    .append(StringUtils2.joinList(STRINGS[12], STRINGS[10]));
            // A raw query made of the SQL prefix in slot 32 plus the user-name-and-app-key
            // selection, with the two values bound in that order. hasRows reads its count column
            // and closes the cursor.
            Cursor cursor = DbExecutor.rawQuery(selectQuery.toString(), new String[]{userName, appKey});
            existUser = hasRows(cursor);
        }
        //存在既更新
        if (existUser) {
            if (CallbackUtils.isEnabled(STRINGS[16]) &&
                    user != null) {
                // The update honours the caller's three sync flags. For example,
                // syncBlacklist=false omits the blacklist key, so the stored blacklist value
                // survives the update.
                ContentValues values = toContentValues(user, syncBlacklist, syncNoDisturb, syncNote);

                result = DbExecutor.update(STRINGS[13], values, StringUtils2.joinList(STRINGS[12], STRINGS[10]), new String[]{user.getUserName(), user.getAppKey()});
                // Listeners hear about an update only when it succeeded and the caller passed
                // updateTs. A failed update never notifies.
                if (result && updateTs) {
                    notifyUserChanged(user, values);
                }
            }
        } else {//不存在即插入
            // A new row gets every column group whatever the flags say, and a successful insert
            // always notifies, ignoring updateTs.
            ContentValues values = toContentValues(user, true, true, true);
            result = DbExecutor.insert(STRINGS[13], values) > 0;
            if (result) {
                notifyUserChanged(user, values);
            }
        }
        return result;
    }

    /**
     * Asynchronous insert-or-update with fixed flags. An existing row has only its base profile
     * columns rewritten, because all sync flags are false, and no notification is sent. A missing
     * row is inserted with every column and notified on success. A null user resolves at once to
     * false.
     */
    public static Task<Boolean> syncUser(final UserEntity user) {
        if (user == null) {
            Logger.e(STRINGS[8], STRINGS[37]);
            return Task.fromResult(false);
        }
        applyGender(user);

        final String userName = user.getUserName();
        final String appKey = user.getAppKey();

        // When the query check is off, the lookup resolves to false and the chain takes the insert
        // branch, as upsertUser does.
        Task<Boolean> queryTask = !CallbackUtils.isEnabled(STRINGS[30]) ?
                Task.fromResult(false) :
                DbExecutor.rawQueryAsync(STRINGS[32] +
                        StringUtils2.joinList(STRINGS[12], STRINGS[10]),
                        new String[]{userName, appKey})
                        .continueWith(new HasRowsMapper());

        return queryTask
                .continueOnSuccess(new Continuation<Boolean, Task<Boolean>>() {
                    @Override
                    public Task<Boolean> then(Task<Boolean> task1) throws Exception {
                        boolean existUser = task1.getResult();
                        if (existUser) {
                            if (CallbackUtils.isEnabled(STRINGS[16]) &&
                                    user != null) {
                                // All three flags are false, so the stored blacklist, no-disturb,
                                // friend flag and notes are kept during this refresh.
                                ContentValues values = toContentValues(user, false, false, false);
                                return DbExecutor.updateAsync(STRINGS[13], values, StringUtils2.joinList(STRINGS[12], STRINGS[10]), new String[]{user.getUserName(), user.getAppKey()})
                                        .onSuccess(new Continuation<Boolean, Boolean>() {
                                            @Override
                                            public Boolean then(Task<Boolean> task) throws Exception {
                                                return task.getResult();
                                            }
                                        });
                            }
                        } else {//不存在即插入
                            final ContentValues values = toContentValues(user, true, true, true);
                            return DbExecutor.insertAsync(STRINGS[13], values)
                                    .continueOnSuccess(new Continuation<Long, Task<Boolean>>() {
                                        @Override
                                        public Task<Boolean> then(Task<Long> task) throws Exception {
                                            if (task.getResult() > 0) {
                                                notifyUserChanged(user, values);
                                            }
                                            // Turns the new row id into the result. A row id of 0
                                            // or below gives false, and any id of 1 or more gives
                                            // true.
                                            return Task.fromResult(task.getResult() > 0);
                                        }
                                    });
                        }

                        // Reached only when the row exists but the update check is off.
                        return Task.fromResult(false);
                    }
                });

    }

    /**
     * Updates the row that matches the user's name and app key with the chosen column groups.
     * Resolves to false without touching the table when the update check is off or the user is
     * null. Listeners are notified only on success and when updateTs is set, as in upsertUser.
     */
    protected static Task<Boolean> updateUserFields(final UserEntity user, final boolean updateTs, boolean syncBlacklist, boolean syncNoDisturb, boolean syncNotes) {
        if (CallbackUtils.isEnabled(STRINGS[16]) &&
                user != null) {
            final ContentValues values = toContentValues(user, syncBlacklist, syncNoDisturb, syncNotes);
            return DbExecutor.updateAsync(STRINGS[13], values, StringUtils2.joinList(STRINGS[12], STRINGS[10]), new String[]{user.getUserName(), user.getAppKey()})
                    .continueWith(new Continuation<Boolean, Boolean>() {
                        @Override
                        public Boolean then(Task<Boolean> task) throws Exception {
                            boolean result = task.getResult();
                            if (result && updateTs) {
                                notifyUserChanged(user, values);
                            }
                            return result;
                        }
                    });
        } else {
            return Task.fromResult(false);
        }

    }

    /**
     * Reads an int column from the first row and closes the cursor on every path. A null cursor,
     * an empty cursor or no row gives 0, so a caller cannot tell a stored 0 from a missing row.
     */
    private static int queryInt(Cursor cursor, String columnName) {
        int result = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    result = cursor.getInt(cursor.getColumnIndex(columnName));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Looks up the id by user name alone, ignoring the app key. It reads through the passed-in
     * database handle rather than DbExecutor. The first matching row wins, and 0 means the check
     * is off or no row matched.
     */
    static long queryUserId(SQLiteDatabase db, String userName) {
        if (!CallbackUtils.isEnabled(STRINGS[36])) {
            return 0;
        }

        long result = 0;
        Cursor cursor = db.query(STRINGS[13],
                new String[]{STRINGS[9]},
                StringUtils2.joinList(STRINGS[12]),
                new String[]{userName},
                null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    result = cursor.getLong(cursor.getColumnIndex(STRINGS[9]));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * This getter and the four below read one column of the row whose id column equals userId,
     * through queryIntWhere or queryStringWhere. A missing row gives 0 for the int getters and an
     * empty string for the note getters.
     */
    static int getFriendFlag(long userId) {
        return queryIntWhere(STRINGS[9], new String[]{String.valueOf(userId)}, STRINGS[27]);
    }

    static int getBlacklist(long userId) {
        return queryIntWhere(STRINGS[9], new String[]{String.valueOf(userId)}, STRINGS[17]);
    }

    static int getNoDisturb(long userId) {
        return queryIntWhere(STRINGS[9], new String[]{String.valueOf(userId)}, STRINGS[1]);
    }

    static String getNotename(long userId) {
        return queryStringWhere(STRINGS[9], new String[]{String.valueOf(userId)}, STRINGS[5]);
    }

    static String getNoteText(long userId) {
        return queryStringWhere(STRINGS[9], new String[]{String.valueOf(userId)}, STRINGS[14]);
    }

    /**
     * Resolves the id for a user-name and app-key pair through readUserId. Returns 0 when the
     * check is off or nothing matches.
     */
    static long queryUserIdByName(String userName, String appKey) {
        if (!CallbackUtils.isEnabled(STRINGS[15])) {
            return 0;
        }
        Cursor cursor = DbExecutor.query(STRINGS[13], new String[]{}, StringUtils2.joinList(STRINGS[12], STRINGS[10]), new String[]{userName, appKey}, null, null);
        return readUserId(cursor);
    }

    /**
     * Returns {userName, appKey} for the id. Returns null when the check is off, and an array of
     * two nulls when no row matches.
     */
    static String[] loadUserNameAndAppKey(long userId) {
        if (!CallbackUtils.isEnabled(STRINGS[11])) {
            return null;
        }
        Cursor cursor = DbExecutor.query(STRINGS[13], new String[]{}, StringUtils2.joinList(STRINGS[9]), new String[]{String.valueOf(userId)}, null, null);
        return readUserNameAndAppKey(cursor);
    }

    /**
     * Builds the full entity for one id, or null when the check is off or no row matches. Reading
     * it can also trigger readUser's background write of the current app key.
     */
    protected static UserEntity loadUser(long userId) {
        String selection = StringUtils2.joinList(STRINGS[9]);
        String[] selectionArgs = new String[]{String.valueOf(userId)};
        if (!CallbackUtils.isEnabled(STRINGS[30])) {
            return null;
        }
        return readFirstUser(DbExecutor.query(STRINGS[13], (String[]) null, selection, selectionArgs, null, null));
    }

    /**
     * Fills the given map in place. Its keys are the ids to load, and each row found replaces the
     * value stored under its own id. Ids with no row keep their previous value, so a null
     * placeholder stays null.
     */
    static void loadUsers(final Map<Long, UserEntity> uniqueUserIdsInMessages) {
        if (!CallbackUtils.isEnabled(STRINGS[42])) {
            return;
        }

        Set<Long> userIds = uniqueUserIdsInMessages.keySet();
        String selectQuery = StringUtils2.joinIds(STRINGS[9], userIds);
        // When joinIds yields an empty clause, no query runs. A debug line and a warning are
        // logged, and the map is left unchanged.
        if (TextUtils.isEmpty(selectQuery)) {
            Logger.d(STRINGS[8], STRINGS[39]);
            selectQuery = null;
        } else {
            selectQuery = new StringBuilder(STRINGS[41])
                    .append(selectQuery).toString();
        }
        if (selectQuery == null) {
            Logger.w(STRINGS[8], STRINGS[40]);
            return;
        }
        // The prefix in slot 41 plus the inlined id clause make a complete statement, so no
        // selection arguments are bound.
        final Cursor cursor = DbExecutor.rawQuery(selectQuery, (String[]) null);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    UserEntity user = UserDao.readUser(cursor);
                    uniqueUserIdsInMessages.put(user.getUserID(), user);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        uniqueUserIdsInMessages.values();
    }

    /**
     * Returns every user that matches the fixed selection in slot 28, as a list in cursor order.
     * The list is empty when nothing matches, and the method returns null only when the check is
     * off.
     */
    static List<UserInfo> loadAllUsers() {
        if (!CallbackUtils.isEnabled(STRINGS[29])) {
            return null;
        }
        Cursor cursor = DbExecutor.query(STRINGS[13], null, STRINGS[28], null, null, null);
        return readUserList(cursor);
    }

    /**
     * Inserts every column group with no isEnabled check. Listeners are notified on a positive row
     * id, and the same insert task is handed back, so callers still get the row id.
     */
    protected static Task<Long> insertUser(final UserEntity user) {
        final ContentValues values = toContentValues(user, true, true, true);
        return
                DbExecutor.insertAsync(STRINGS[13], values)
                        .continueOnSuccess(new Continuation<Long, Task<Long>>() {
                            @Override
                            public Task<Long> then(Task<Long> task) throws Exception {
                                if (task.getResult() > 0) {
                                    notifyUserChanged(user, values);
                                }
                                return task;
                            }
                        });
    }

    /**
     * Both helpers build the selection as the field name followed by the fragment in slot 38, bind
     * value as its arguments, and query the user table. Each then passes the cursor to a reader
     * that closes it.
     */
    private static String queryStringWhere(String field, String[] value, String column) {
        Cursor cursor = DbExecutor.query(STRINGS[13], new String[]{}, field + STRINGS[38], value,
                null, null);
        return readString(cursor, column);
    }

    private static int queryIntWhere(String field, String[] value, String column) {
        Cursor cursor = DbExecutor.query(STRINGS[13], new String[]{}, field + STRINGS[38], value,
                null, null);
        return queryInt(cursor, column);
    }

    /**
     * Returns the id column of the first row and stops. The finally block closes the cursor as the
     * return completes. With no rows the result stays 0.
     */
    private static long readUserId(Cursor cursor) {
        long result = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    result = cursor.getLong(cursor.getColumnIndex(STRINGS[9]));
                    return result;
                }
            } finally {
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Reads the user name and app key columns from the first row only and returns them as a
     * two-element array, closing the cursor in the finally block. With no rows both elements are
     * null.
     */
    private static String[] readUserNameAndAppKey(Cursor cursor) {
        String userName = null;
        String appKey = null;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    userName = cursor.getString(cursor.getColumnIndex(STRINGS[12]));
                    appKey = cursor.getString(cursor.getColumnIndex(STRINGS[10]));
                    return new String[]{userName, appKey};
                }
            } finally {
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return new String[]{userName, appKey};
    }

    /**
     * The default is an empty string, not null, when the cursor is null or has no rows. Only the
     * first row's column is read before the cursor is closed.
     */
    private static String readString(Cursor cursor, String column) {
        String result = "";
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    result = cursor.getString(cursor.getColumnIndex(column));
                    return result;
                }
            } finally {
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Maps every row through readUser into a new list. The list is empty, never null, for a null
     * or empty cursor, and the cursor is closed once reading is done.
     */
    private static List<UserInfo> readUserList(Cursor cursor) {
        List<UserInfo> list = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    UserInfo user = readUser(cursor);
                    list.add(user);
                }
            } finally {
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Walks every row and keeps the user built from the last one. For a lookup by id that is the
     * only row. Returns null for a null or empty cursor.
     */
    private static UserEntity readFirstUser(Cursor cursor) {
        UserEntity result = null;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    result = readUser(cursor);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Maps the current cursor row to a new UserEntity without moving or closing the cursor; the
     * caller positions the cursor and closes it. A null cursor gives null.
     */
    private static UserEntity readUser(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        UserEntity userInfo = new UserEntity();
        userInfo.setUserID(cursor.getLong(cursor.getColumnIndex(STRINGS[9])));
        userInfo.setUserName(cursor.getString(cursor.getColumnIndex(STRINGS[12])));
        userInfo.setNickname(cursor.getString(cursor.getColumnIndex(STRINGS[4])));
        userInfo.setNotename(cursor.getString(cursor.getColumnIndex(STRINGS[5])));
        userInfo.setNoteText(cursor.getString(cursor.getColumnIndex(STRINGS[14])));
        userInfo.setSignature(cursor.getString(cursor.getColumnIndex(STRINGS[24])));
        userInfo.setBirthday(cursor.getString(cursor.getColumnIndex(STRINGS[19])));
        userInfo.setRegion(cursor.getString(cursor.getColumnIndex(STRINGS[23])));
        userInfo.setAddress(cursor.getString(cursor.getColumnIndex(STRINGS[26])));
        userInfo.setStar(cursor.getInt(cursor.getColumnIndex(STRINGS[22])));
        userInfo.setBlacklist(cursor.getInt(cursor.getColumnIndex(STRINGS[17])));
        userInfo.setNoDisturb(cursor.getInt(cursor.getColumnIndex(STRINGS[1])));
        String genderString = cursor.getString(cursor.getColumnIndex(STRINGS[18]));
        // Friend is true only when the stored flag is exactly 1, matching the 1 or 0 that
        // toContentValues writes.
        userInfo.setFriend(cursor.getInt(cursor.getColumnIndex(STRINGS[27])) == 1);
        userInfo.setAvatarPath(cursor.getString(cursor.getColumnIndex(STRINGS[21])));
        // The gender string must be set before applyGender, because the enum is derived from it.
        userInfo.setGenderString(genderString);
        applyGender(userInfo);
        userInfo.setAvatar(cursor.getString(cursor.getColumnIndex(STRINGS[20])));
        userInfo.setmTime(cursor.getInt(cursor.getColumnIndex(STRINGS[25])));
        // rows without an app key get the current one
        String appKey = cursor.getString(cursor.getColumnIndex(STRINGS[10]));
        if (TextUtils.isEmpty(appKey)) {
            userInfo.setAppKey(JCoreInterface.getAppKey());
            final String userName = userInfo.getUserName();

            // The background write below happens only if this check is on. Either way, the
            // returned entity already carries the current app key.
            boolean syncResult = CallbackUtils.isEnabled(STRINGS[35]);
            if (syncResult) {
                if (userName != null) {
                    final ContentValues values = new ContentValues();
                    values.put(STRINGS[10], JCoreInterface.getAppKey());
                    // This update is not awaited, so the method returns before it lands. Its
                    // selection matches on the user name alone.
                    DbExecutor.updateAsync(STRINGS[13], values, StringUtils2.joinList(STRINGS[12]), new String[]{userName});
                    return userInfo;
                } else {
                    // With no user name there is nothing to select by, so only a log line is
                    // written. The in-memory entity still gets the current app key.
                    Logger.i(STRINGS[8], STRINGS[34]);
                }
            }
            Task.fromResult(false);
        } else {
            userInfo.setAppKey(appKey);
        }
        return userInfo;

    }

    /**
     * Sets the gender enum by testing the gender string against each branch in turn. If no branch
     * matches, the enum keeps its previous value. A null gender string throws a
     * NullPointerException from equals.
     */
    private static void applyGender(UserEntity userEntity) {
        String gender = userEntity.getGenderString();
        if (gender.equals("")) {
            userEntity.setGender(UserInfo.Gender.unknown);
        } else if (gender.equals("")) {
            userEntity.setGender(UserInfo.Gender.male);
        } else if (gender.equals("")) {
            userEntity.setGender(UserInfo.Gender.female);
        }

    }

    /**
     * Applies the given values to the row with this id. After a successful update it fetches the
     * cached entity from UserInfoManager and notifies with those same values. notifyUserChanged
     * therefore sees only the keys the caller changed, and a null cached entity means no
     * notification.
     */
    static Task<Boolean> updateUser(final ContentValues values, final long userId) {
        if (!CallbackUtils.isEnabled(STRINGS[16])) {
            return Task.fromResult(false);
        }

        return DbExecutor.updateAsync(STRINGS[13], values, StringUtils2.joinList(STRINGS[9]), new String[]{String.valueOf(userId)})
                .continueWith(new Continuation<Boolean, Boolean>() {
                    @Override
                    public Boolean then(Task<Boolean> task) throws Exception {
                        boolean result = task.getResult();
                        if (result) {
                            UserEntity userInfo = UserInfoManager.getInstance().getUser(userId);
                            notifyUserChanged(userInfo, values);
                        }
                        return result;
                    }
                });
    }

    /**
     * Propagates a successful write to the rest of the system. It picks a new single-conversation
     * name from the note name or nickname, updates the conversation avatar path, and forwards the
     * values to ConversationManager. It also refreshes Config when no-disturb changed and updates
     * the contact. It runs after the write, so its table reads see the new row. A null entity
     * returns at once.
     */
    private static void notifyUserChanged(UserEntity userEntity, ContentValues values) {
        if (userEntity == null) {
            return;
        }
        boolean handled = false;
        final String userName = userEntity.getUserName();
        final String appKey = userEntity.getAppKey();
        final long uid = userEntity.getUserID();
        // getAsString returns null when a key is absent, so a partial update without nickname or
        // note name leaves both variables null and none of the naming branches apply.
        final String newNickName = values.getAsString(STRINGS[4]);
        String newNoteName = values.getAsString(STRINGS[5]);
        String convNoteName = null;
        // A non-empty new note name always wins and becomes the conversation name without any
        // query.
        if (!TextUtils.isEmpty(newNoteName)) {
            convNoteName = newNoteName;
            Logger.d(STRINGS[8], STRINGS[7]);
            handled = true;
        } else if (!TextUtils.isEmpty(newNickName)) {
            //检查是否存在备注名，如果不存在则需要用昵称作为会话名
            String dbNoteName = queryStringWhere(STRINGS[9], new String[]{String.valueOf(uid)}, STRINGS[5]);
            // A nickname change renames the conversation only when the stored note name is empty;
            // otherwise the note name stays in charge.
            if (TextUtils.isEmpty(dbNoteName)) {
                convNoteName = newNickName;
                Logger.d(STRINGS[8], STRINGS[3]);
                handled = true;
            }
        } else if (newNoteName != null) {
            newNoteName = queryStringWhere(STRINGS[9], new String[]{String.valueOf(uid)}, STRINGS[4]);
            if (!TextUtils.isEmpty(newNoteName)) {
                convNoteName = newNoteName;
                Logger.d(STRINGS[8], STRINGS[6]);
                handled = true;
            }
        }

        // handled is set only after a non-empty name was chosen, so the conversation is never
        // renamed to an empty or null name.
        if (handled) {
            Logger.d(STRINGS[8], STRINGS[2] + convNoteName);
            ConversationManager.getInstance().setConversationName(ConversationType.single, userName, appKey, convNoteName);
        }

        if (userEntity.getAvatarFile() != null) {
            Logger.d(STRINGS[8], STRINGS[0] + userEntity.getAvatarFile());
            ConversationManager.getInstance().updateConversationNote(ConversationType.single, userName, appKey, userEntity.getAvatarFile().getAbsolutePath());
        }
        // Runs on every notification, even when no name or avatar changed.
        ConversationManager.getInstance().updateSingleUserInfo(userName, appKey, values);
        // Slot 1 is the key that toContentValues writes for getNoDisturb, so any write that
        // includes no-disturb triggers Config.refresh.
        if (values.containsKey(STRINGS[1])) {
            Config.refresh();
        }
        ContactUtils.updateContact(userName, appKey, uid);
    }


    /**
     * Always writes 13 base profile columns. Each flag adds an optional group: blacklist,
     * no-disturb, or friend flag with note name and note text. An absent key leaves the stored
     * value alone on update. For example, flags (false, true, false) change no-disturb but keep
     * blacklist and notes.
     */
    private static ContentValues toContentValues(UserEntity user, boolean syncBlacklist, boolean syncNoDisturb, boolean syncNote) {
        final ContentValues values = new ContentValues();
        values.put(STRINGS[9], user.getUserID());
        values.put(STRINGS[12], user.getUserName());
        values.put(STRINGS[4], user.getNickname());
        values.put(STRINGS[24], user.getSignature());
        values.put(STRINGS[18], user.getGenderString());
        values.put(STRINGS[19], user.getBirthday());
        values.put(STRINGS[23], user.getRegion());
        values.put(STRINGS[20], user.getAvatar());
        values.put(STRINGS[10], user.getAppKey());
        values.put(STRINGS[22], user.getStar());
        values.put(STRINGS[26], user.getAddress());
        values.put(STRINGS[25], user.getmTime());
        values.put(STRINGS[21], user.getAvatarPath());

        if (syncBlacklist) {
            values.put(STRINGS[17], user.getBlacklist());
        }

        if (syncNoDisturb) {
            values.put(STRINGS[1], user.getNoDisturb());
        }
        if (syncNote) {
            // Friend is stored as 1 or 0, which readUser turns back into a boolean.
            values.put(STRINGS[27], user.isFriend() ? 1 : 0);
            values.put(STRINGS[5], user.getNotename());
            values.put(STRINGS[14], user.getNoteText());
        }
        return values;
    }

    /**
     * Runs one UPDATE for all the ids, with the id list inlined into the clause by joinIds and no
     * bound arguments. Null or empty ids, or the update check being off, resolve to false without
     * a query.
     */
    static Task<Boolean> updateUsers(final Collection<Long> userIds, final ContentValues values) {
        if (!CallbackUtils.isEnabled(STRINGS[16]) || userIds == null || userIds.isEmpty()) {
            return Task.fromResult(false);
        }

        String clause = StringUtils2.joinIds(STRINGS[9], userIds);
        return DbExecutor.updateAsync(STRINGS[13],
                values,
                clause,
                null)
                .continueWith(new Continuation<Boolean, Boolean>() {
                    @Override
                    public Boolean then(Task<Boolean> task) throws Exception {

                        if (task.getResult()) {
                            // Each id is notified separately, so n ids mean n rounds of
                            // conversation and contact updates. Ids for which UserInfoManager
                            // returns null are skipped by notifyUserChanged's null check.
                            for (long userId : userIds) {
                                UserEntity userInfo = UserInfoManager.getInstance().getUser(userId);
                                UserDao.notifyUserChanged(userInfo, values);
                            }
                        }
                        return task.getResult();
                    }
                });
    }

    //检查是否存在用户
    static boolean hasRows(Cursor cursor) {
        // Expects a count query and reads the count column from each row, keeping the last one.
        // Any count above 0, such as 1 or 2, gives true, while 0 or no rows gives false. The
        // cursor is closed on every path.
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndex(STRINGS[33]));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }

}
