/*
 * Stores conversation rows and rebuilds InternalConversation or ChatRoomConversation objects from
 * them, mapping each object back to ContentValues for writes. Row selection goes through
 * buildTypeWhere and buildWhereArgs: group and chatroom rows match on type and target id, and
 * other types also match on app key. createConversation runs under a static lock. It asks
 * ConversationManager for an existing object first and only builds, titles and persists a new one
 * when none is returned. Most writes are gated by CallbackUtils.isFeatureEnabled and give false,
 * null or a completed Task when it refuses. Deletion chains the row delete with dropping the
 * message table and a cleanup callback.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.Config;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.conversation.ChatRoomConversation;
import cn.jpush.im.android.conversation.GroupEntity;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.InternalMessage;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.core.DatabaseManager;
import cn.jpush.im.android.database.schema.TableSchema;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.ConversationCleanup;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ConversationDao {

    /**
     * Held by createConversation around the lookup-then-create sequence, so only one thread at a
     * time can find no conversation, build one and write it.
     */
    private static final Object lock;

    /**
     * Text constants looked up by index throughout this class, as column keys, query fragments and
     * log text, so reordering the array shifts every index.
     */
    private static final String[] strings;

    static {
        // Sixty-two entries, and the highest index read in this class is 61, so the array must
        // keep at least that many.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
        lock = new Object();
    }

    // XOR-decodes an obfuscated string literal with a five-value repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 32;
                    break;
                default:
                    key = 92;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // The result has the same length as the input, and interning makes equal results share one
        // String instance.
        return new String(chars).intern();
    }

    /**
     * Appends strings[12] and the where clause to the base count SQL only when where is non-empty.
     * readCount then takes the integer from the last row, and whereArgs must line up with the
     * placeholders in where.
     */
    public static int queryCount(String where, String[] whereArgs) {
        String sql = strings[13];
        return readCount(DbExecutor.rawQuery(!TextUtils.isEmpty(where) ? sql + strings[12] + where : sql, whereArgs));
    }

    /**
     * Synchronous write of one column. It returns updateConversationRow's result, so false when
     * its feature gate is off or targetId is null.
     */
    protected static boolean setConversationExtra(ConversationType conversationType, String targetId,
                                                  String targetAppKey, String extra) {
        ContentValues cv = new ContentValues();
        cv.put(strings[11], extra);
        return updateConversationRow(conversationType, targetId, targetAppKey, cv);
    }

    /**
     * Same path as setConversationExtra, writing the strings[21] column that createConversation
     * fills with strings[42] plus the conversation key.
     */
    protected static boolean updateNote(ConversationType conversationType, String targetId,
                                        String targetAppKey, String note) {
        ContentValues cv = new ContentValues();
        cv.put(strings[21], note);
        return updateConversationRow(conversationType, targetId, targetAppKey, cv);
    }

    /**
     * Uses the literal key "draft" rather than an entry of strings, and goes through the same
     * synchronous gated update.
     */
    protected static boolean updateDraft(ConversationType conversationType, String targetId,
                                         String targetAppKey, String draft) {
        ContentValues cv = new ContentValues();
        cv.put("draft", draft);
        return updateConversationRow(conversationType, targetId, targetAppKey, cv);
    }

    /**
     * build conversation table key.
     *
     * @param targetId       targetId
     * @param targetAppKey targetAppKey
     * @return conversation table key.
     */
    public static String buildConversationKey(String targetId, String targetAppKey) {
        Logger.d(strings[1], strings[24] + targetId + strings[23] + targetAppKey);
        Logger.d(strings[1], strings[25] + String.valueOf(Math.abs((targetId + targetAppKey).hashCode())));
        // The key is the decimal absolute value of the concatenation's hashCode. For example,
        // targetId "a" and app key "b" give "ab".hashCode() = 97*31+98 = 3105, so the key is
        // "3105". A null app key is concatenated as the text null.
        return String.valueOf(Math.abs((targetId + targetAppKey).hashCode()));
    }

    /**
     * Reads the unread column of the row matching type and target (plus app key for non-group
     * types), taking the last row's value, or 0 when no row matches.
     */
    protected static int getUnreadCount(ConversationType conversationType,
                                       String targetId, String targetAppKey) {
        return readUnreadCount(DbExecutor.query(strings[22], new String[]{},
                buildTypeWhere(conversationType), buildWhereArgs(conversationType, targetId, targetAppKey),
                null, null));
    }

    /**
     * get conversation data.
     *
     * @param cursor cursor of query data
     * @return the conversation, or null if the cursor is null
     */
    private static InternalConversation readConversation(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        String targetId = cursor.getString(cursor.getColumnIndex(strings[4]));
        String conversationTypeStr = cursor.getString(cursor.getColumnIndex(strings[3]));
        // valueOf throws IllegalArgumentException if the stored type text names no
        // ConversationType, and ContentType.valueOf below behaves the same way.
        ConversationType conversationType = ConversationType.valueOf(conversationTypeStr);
        InternalConversation conversation = null;
        String groupName = null;
        // Chatroom rows also read strings[7], the column setConversationTitle writes, and
        // fillTitle prefers it as the title. For single and group rows groupName stays null, so
        // their title comes from user or group data.
        if (conversationType == ConversationType.single || conversationType == ConversationType.group) {
            conversation = new InternalConversation();
        } else if (conversationType == ConversationType.chatroom) {
            conversation = new ChatRoomConversation();
            groupName = cursor.getString(cursor.getColumnIndex(strings[7]));
        }
        conversation.setId(cursor.getString(cursor.getColumnIndex(strings[19])));
        conversation.setTargetId(targetId);
        conversation.setType(conversationType);
        String contentTypeStr = cursor.getString(cursor.getColumnIndex(strings[8]));
        conversation.setLatestContentType(ContentType.valueOf(contentTypeStr));
        conversation.setLatestText(cursor.getString(cursor.getColumnIndex(strings[9])));
        conversation.setLastMsgDate(cursor.getLong(cursor.getColumnIndex(strings[10])));
        conversation.setUnReadMsgCnt(cursor.getInt(cursor.getColumnIndex(strings[6])));
        conversation.setNote(cursor.getString(cursor.getColumnIndex(strings[21])));
        conversation.setExtra(cursor.getString(cursor.getColumnIndex(strings[11])));
        String targetAppKey = cursor.getString(cursor.getColumnIndex(strings[5]));

        // A single-chat row with an empty app key takes the local app key. When gate strings[14]
        // passes, the row is also rewritten asynchronously, keyed by type and target id only.
        // After that it matches the type, target and app key clause used for single chats.
        if (TextUtils.isEmpty(targetAppKey) && conversationType == ConversationType.single) {
            // fill in the missing app key of a single conversation
            JCoreInterface.getAppKey();
            conversation.setTargetAppKey(JCoreInterface.getAppKey());
            if (CallbackUtils.isFeatureEnabled(strings[14])) {
                // Without a target id the row cannot be addressed, so only a warning is logged and
                // nothing is written.
                if (targetId != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(strings[5],
                            JCoreInterface.getAppKey());
                    DbExecutor.updateAsync(strings[22],
                            contentValues,
                            StringUtils2.joinList(new String[]{strings[3], strings[4]}), new String[]{conversationType.toString(), targetId});
                } else {
                    Logger.w(strings[1], strings[18]);
                    Task.forResult(false);
                }
            } else {
                Task.forResult(false);
            }
        } else {
            conversation.setTargetAppKey(targetAppKey);
        }

        fillTitle(conversation, groupName);

        // The draft becomes strings[16] followed by the conversation key, the same value
        // createConversation assigns to a new single or group conversation.
        String tableName = ConversationDao.buildConversationKey(
                conversation.getTargetId(), conversation.getTargetAppKey());
        conversation.setDraft(strings[16] + tableName);
        // Reads the update time from strings[17], the column toValues writes from getUpdateTime.
        conversation.setUpdateTime(cursor.getLong(cursor.getColumnIndex(strings[17])));
        Logger.d(strings[1], strings[20] + conversation.getCacheKey());
        Logger.d(strings[1], strings[15] + conversation);

        return conversation;
    }

    /**
     * Returns the strings[19] id column of every row in cursor order, or an empty list when the
     * table has no rows.
     */
    public static List<String> getAllIds() {
        return readIds(DbExecutor.query(strings[22],
                new String[]{},
                null, null, null, null));
    }

    /**
     * The cursor is closed on each path, including the empty one, and the returned list is never
     * null.
     */
    private static List<String> readIds(Cursor cursor) {
        List<String> ids = new ArrayList<String>();
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return ids;
        }
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(cursor.getColumnIndex(strings[19])));
            }
        } finally {
            cursor.close();
        }

        return ids;
    }

    /**
     * Appends every stored conversation to the caller's list and returns that same list. Rows are
     * not checked against what the list already holds.
     */
    protected static <T extends Conversation> List<T> loadAll(List<T> conversations) {
        fillConversations(DbExecutor.query(strings[22], null, null,
                null, strings[47], null), conversations);
        return conversations;
    }

    /**
     * Uses the current time as lastMsgDate, no title, and insertOrReplace true, so a new
     * conversation is persisted through the asynchronous upsert chain.
     */
    protected static InternalConversation getOrCreateConversation(ConversationType conversationType,
                                                                  String targetId,
                                                                  String targetAppKey) {

        return createConversation(conversationType, targetId, targetAppKey, null,
                CallbackUtils.nowMillis(), true);
    }

    /**
     * Returns null when gate strings[37] is off or when type is null or targetId empty. Otherwise
     * it returns the cached conversation unchanged if ConversationManager has one. Only a newly
     * built conversation is titled and written.
     */
    protected static InternalConversation createConversation(ConversationType conversationType,
                                                             String targetId,
                                                             String targetAppKey,
                                                             String title,
                                                             long lastMsgDate,
                                                             boolean insertOrReplace) {

        if (!CallbackUtils.isFeatureEnabled(strings[37], null)) {
            return null;
        }

        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            Logger.i(strings[1], strings[34] + conversationType + strings[38] + targetId);
            return null;
        }

        // Group and chatroom ids must parse as a long: "123" passes, while "abc" logs an error and
        // returns null. fillTitle later relies on this by parsing group ids with Long.parseLong.
        if (conversationType == ConversationType.group
                || conversationType == ConversationType.chatroom) {
            try {
                Long.parseLong(targetId);
            } catch (NumberFormatException e) {
                Logger.e(strings[1], strings[32], e);
                return null;
            }
        }

        // 单聊处理
        if (ConversationType.single == conversationType) {
            // Defaulting the app key before the lookup means the cache, the conversation key and
            // the stored row all use the same local app key.
            if (TextUtils.isEmpty(targetAppKey)) {
                targetAppKey = JCoreInterface.getAppKey();
            }
        }

        // Query Conversation.
        synchronized (lock) {
            // Returns null only when no conversation exists, and only then is a new object built
            // and persisted below.
            InternalConversation conversation =
                    ConversationManager.getInstance().getOrCreateConversation(
                            conversationType, targetId, targetAppKey);

            if (conversation == null) {

                if (conversationType == ConversationType.single
                        || conversationType == ConversationType.group) {
                    conversation = new InternalConversation();
                    conversation.setType(conversationType);
                    conversation.setTargetId(targetId);
                    conversation.setLastMsgDate(lastMsgDate);
                    conversation.setTargetAppKey(targetAppKey);

                    // gid and tableName hold the same key computed twice. The note becomes
                    // strings[42] plus the key and the draft becomes strings[16] plus the key.
                    String gid = buildConversationKey(conversation.getTargetId(), conversation.getTargetAppKey());
                    String tableName = buildConversationKey(conversation.getTargetId(),
                            conversation.getTargetAppKey());
                    conversation.setNote(strings[42] + gid);
                    conversation.setDraft(strings[16] + tableName);

                    Logger.d(strings[1], strings[40] + conversation.getCacheKey());
                    String note = conversation.getNote();
                    // Executes strings[35] + note + strings[43] as SQL, then the table SQL
                    // TableSchema builds from getCacheKey. Both run before the conversation row is
                    // written, and only for single and group.
                    DbExecutor.execSql(strings[35] + note + strings[43]);
                    DbExecutor.execSql(TableSchema.createTableSql(conversation.getCacheKey()));
                } else if (conversationType == ConversationType.chatroom) {
                    conversation = new ChatRoomConversation();
                    conversation.setType(conversationType);
                    conversation.setTargetId(targetId);
                    conversation.setLastMsgDate(lastMsgDate);
                }

                // A null title lets fillTitle fall back to user or group data, or to the target
                // id.
                fillTitle(conversation, title);

                // true hands the write to the asynchronous upsert chain and returns before it
                // finishes. false does a synchronous count and then an update or insert.
                if (insertOrReplace) {
                    ConversationDao.upsertConversation(conversation);
                } else {
                    ContentValues cv = toValues(conversation);
                    ConversationType type = conversation.getType();
                    String convTargetId = conversation.getTargetId();
                    String convTargetAppKey = conversation.getTargetAppKey();
                    boolean exists;
                    // The existence count runs only when gate strings[41] is on and type and
                    // target are present; in every other case the row is inserted.
                    if (CallbackUtils.isFeatureEnabled(strings[41])) {
                        if (type != null && convTargetId != null) {
                            exists = queryCount(buildTypeWhere(type),
                                    buildWhereArgs(type, convTargetId, convTargetAppKey)) > 0;
                        } else {
                            Logger.w(strings[1], strings[30] + type + strings[38] + convTargetId
                                    + strings[31] + convTargetAppKey);
                            exists = false;
                        }
                    } else {
                        exists = false;
                    }
                    if (exists) {
                        // The update matches the row by conversation id through strings[36], not
                        // by the type and target clause used for the count.
                        DbExecutor.update(strings[22], cv, strings[36], new String[]{conversation.getId()});
                    } else {
                        DbExecutor.insert(strings[22], cv);
                    }
                }
            }

            return conversation;
        }
    }

    /**
     * Asynchronous update: yields a completed Task of false when gate strings[44] is off or
     * targetId is null. Otherwise it returns DbExecutor.updateAsync's Task. conversationType must
     * be non-null because buildWhereArgs calls toString on it.
     */
    protected static Task<Boolean> updateConversation(ConversationType conversationType,
                                                      String targetId,
                                                      String targetAppKey,
                                                      ContentValues cv) {
        if (!CallbackUtils.isFeatureEnabled(strings[44])) {
            return Task.forResult(false);
        }

        if (targetId == null) {
            Logger.w(strings[1], strings[45] + conversationType + strings[27] + targetId);
            return Task.forResult(false);
        }
        return DbExecutor.updateAsync(strings[22], cv, buildTypeWhere(conversationType),
                buildWhereArgs(conversationType, targetId, targetAppKey));
    }

    /**
     * Synchronous counterpart of updateConversation. It returns false for a closed gate
     * (strings[50]) or a null targetId, otherwise DbExecutor.update's result for the type and
     * target clause.
     */
    protected static boolean updateConversationRow(ConversationType conversationType,
                                                   String targetId,
                                                   String targetAppKey,
                                                   ContentValues cv) {
        if (!CallbackUtils.isFeatureEnabled(strings[50])) {
            return false;
        }

        if (targetId == null) {
            Logger.w(strings[1],
                    strings[49] + conversationType + strings[27]
                            + targetId);
            return false;
        }
        Logger.d(strings[1], strings[48] + cv);

        return DbExecutor.update(strings[22], cv, buildTypeWhere(conversationType),
                buildWhereArgs(conversationType, targetId, targetAppKey));
    }

    /**
     * Text messages store their text and prompt messages their prompt text, while any other
     * content type stores an empty string. A null message writes text type with empty text and
     * leaves the date column untouched.
     */
    protected static Task<Boolean> updateLastMessage(ConversationType conversationType,
                                                     String targetId,
                                                     String targetAppKey,
                                                     Message message) {
        ContentValues cv = new ContentValues();

        String text = "";
        if (message != null) {
            cv.put(strings[8], message.getContentType().toString());
            if (ContentType.text == message.getContentType()) {
                // The casts assume the content object matches the reported content type.
                text = ((TextContent) message.getContent()).getText();
            } else if (ContentType.prompt == message.getContentType()) {
                text = ((PromptContent) message.getContent()).getPromptText();
            }
            cv.put(strings[9], text);
            cv.put(strings[10], message.getCreateTime());
        } else {
            cv.put(strings[8], ContentType.text.toString());
            cv.put(strings[9], text);
        }

        return updateConversation(conversationType, targetId, targetAppKey, cv);
    }

    /**
     * A null type or target returns null with a warning before the feature gate is even checked.
     * Otherwise readFirst builds the first matching row, or null when none matches.
     */
    protected static InternalConversation queryConversation(ConversationType conversationType,
                                                            String targetId, String targetAppKey) {

        if (conversationType == null || targetId == null) {
            Logger.w(strings[1], strings[60] + conversationType + strings[38]
                    + targetId + strings[31] + targetAppKey);
            return null;
        }

        String typeSql = buildTypeWhere(conversationType);
        String[] where = buildWhereArgs(conversationType, targetId, targetAppKey);

        if (!CallbackUtils.isFeatureEnabled(strings[61])) {
            return null;
        }

        return readFirst(DbExecutor.query(strings[22], null, typeSql,
                where, strings[47], null));
    }

    /**
     * Only the first row is turned into a conversation even when several match; the cursor is
     * closed in every case.
     */
    private static InternalConversation readFirst(Cursor cursor) {

        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        InternalConversation conversation = null;
        try {
            if (cursor.moveToFirst()) {
                conversation = readConversation(cursor);
            }
        } finally {
            cursor.close();
        }
        return conversation;
    }

    /**
     * Writes strings[46], the same column toValues fills when the conversation's avatar file
     * exists.
     */
    protected static Task<Boolean> setAvatarPath(ConversationType conversationType,
                                                 String targetId,
                                                 String targetAppKey,
                                                 String avatarPath) {
        ContentValues cv = new ContentValues();
        cv.put(strings[46], avatarPath);
        return updateConversation(conversationType, targetId, targetAppKey, cv);
    }

    /**
     * Sets the unread column strings[6] to 0 on the matching row through the gated asynchronous
     * update.
     */
    protected static Task<Boolean> clearUnreadCount(ConversationType conversationType,
                                                    String targetId, String targetAppKey) {

        ContentValues cv = new ContentValues();
        cv.put(strings[6], 0);
        return updateConversation(conversationType, targetId, targetAppKey, cv);
    }

    /**
     * Writes strings[7], which readConversation passes to fillTitle as the preferred title for
     * chatroom rows.
     */
    protected static Task<Boolean> setConversationTitle(ConversationType conversationType,
                                                        String targetId, String targetAppKey,
                                                        String title) {
        ContentValues cv = new ContentValues();
        cv.put(strings[7], title);
        return updateConversation(conversationType, targetId, targetAppKey, cv);
    }

    /**
     * The gate tag is strings[29] followed by the table argument. When the delete reports success
     * and tableName is non-null, MessageDao drops that table and ConversationCleanup is notified.
     * The returned Task yields true whenever the continuation completes, whatever the delete
     * reported.
     */
    static Task<Boolean> deleteConversationAsync(final ConversationType conversationType,
                                                 final String targetId, final String targetAppKey,
                                                 final String tableName) {

        if (conversationType == null || targetId == null) {
            Logger.w(strings[1], strings[28] + conversationType + strings[27]
                    + targetId + strings[26] + targetAppKey);
            return Task.forResult(false);
        }

        String table = strings[22];
        String typeSql = buildTypeWhere(conversationType);
        String[] where = buildWhereArgs(conversationType, targetId, targetAppKey);

        String tag = strings[29] + table;
        Task deleteTask;
        if (!CallbackUtils.isFeatureEnabled(tag)) {
            deleteTask = Task.forResult(false);
        } else {
            deleteTask = DatabaseManager.getInstance(Config.context).getDatabase().deleteAsync(Task.forResult(null),
                    table, typeSql, where);
        }

        return deleteTask.continueWith(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                boolean successful = false;
                successful = (Boolean) task.getResult();
                if (successful && tableName != null) {
                    MessageDao.deleteTable(tableName);
                    ConversationCleanup.onConversationDeleted(conversationType, targetId, targetAppKey);
                }
                return true;
            }
        });
    }

    /**
     * Each row goes through readConversation and is cast unchecked to T. Callers must supply a
     * list whose element type accepts InternalConversation and ChatRoomConversation.
     */
    private static <T extends Conversation> List<T> fillConversations(
            Cursor cursor, List<T> results) {

        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return results;
        }

        try {
            while (cursor.moveToNext()) {

                InternalConversation conversation = readConversation(cursor);
                results.add((T) conversation);

            }
        } finally {
            cursor.close();
        }

        return results;
    }

    /**
     * Keeps the strings[2] value of the last row, or 0 when the cursor is null or empty, and
     * always closes the cursor. Package-visible for queryCount.
     */
    static int readCount(Cursor cursor) {
        int count = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndex(strings[2]));
                }
            } finally {
                cursor.close();
            }
        }

        Logger.d(strings[1], strings[0] + count);
        return count;
    }

    /**
     * Same pattern as readCount but reads the unread column strings[6]; 0 when nothing matches.
     */
    private static int readUnreadCount(Cursor cursor) {
        int count = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return count;
        }

        try {
            while (cursor.moveToNext()) {
                count = cursor.getInt(
                        cursor.getColumnIndex(strings[6]));
            }
        } finally {
            cursor.close();
        }
        return count;
    }

    /**
     * Group and chatroom give [type, targetId]; every other type gives [type, targetId,
     * targetAppKey]. For example, a single chat with target "u1" and key "k" gives
     * [type.toString(), "u1", "k"]. The order must match the columns from buildTypeWhere for the
     * same type.
     */
    private static String[] buildWhereArgs(ConversationType conversationType,
                                           String targetId, String targetAppKey) {
        if (ConversationType.group == conversationType
                || ConversationType.chatroom == conversationType) {
            return new String[]{conversationType.toString(), targetId};
        }
        return new String[]{conversationType.toString(), targetId, targetAppKey};
    }

    /**
     * Joins strings[3] and strings[4], plus strings[5] for non-group types, through
     * StringUtils2.joinList. The column count must equal the argument count from buildWhereArgs
     * for the same type.
     */
    private static String buildTypeWhere(ConversationType conversationType) {
        String typeSql = null;
        if (ConversationType.group == conversationType
                || ConversationType.chatroom == conversationType) {
            typeSql = StringUtils2.joinList(new String[]{strings[3],
                    strings[4]});
        } else {
            typeSql = StringUtils2.joinList(new String[]{strings[3],
                    strings[4],
                    strings[5]});
        }
        return typeSql;
    }

    /**
     * Single chat: the passed name wins, then the user's note name, then nickname, then targetId;
     * for an unknown user, the passed name or targetId. Group: the passed name, then the stored
     * group name, then targetId if the group is unknown, else GroupDao.buildGroupNames. Chatroom:
     * the passed name or targetId. The avatar path is set only when the found file exists.
     */
    private static void fillTitle(InternalConversation conversation, String groupName) {
        ConversationType conversationType = conversation.getType();
        String targetId = conversation.getTargetId();
        String targetAppKey = conversation.getTargetAppKey();

        File avatar = null;
        if (ConversationType.single == conversationType) {
            UserEntity user = UserInfoManager.getInstance().getUserByName(targetId, targetAppKey);
            if (user != null) {
                avatar = user.getAvatarFile();
                if (!TextUtils.isEmpty(groupName)) {
                    Logger.d(strings[1], strings[52] + groupName);
                    conversation.setTitle(groupName);
                } else if (!TextUtils.isEmpty(user.getNotename())) {
                    Logger.d(strings[1], strings[55] + user.getNotename());
                    conversation.setTitle(user.getNotename());
                } else if (!TextUtils.isEmpty(user.getNickname())) {
                    Logger.d(strings[1], strings[57] + user.getNickname());
                    conversation.setTitle(user.getNickname());
                } else {
                    Logger.d(strings[1], strings[56]);
                    conversation.setTitle(targetId);
                }
            } else if (!TextUtils.isEmpty(groupName)) {
                Logger.d(strings[1], strings[52] + groupName);
                conversation.setTitle(groupName);
            } else {
                Logger.d(strings[1], strings[58]);
                conversation.setTitle(targetId);
            }
        } else if (ConversationType.group == conversationType) {
            // Group target ids must parse as a long here. createConversation enforces this on
            // creation, but rows read from storage are parsed as stored.
            long gid = Long.parseLong(conversation.getTargetId());

            GroupEntity group = GroupDao.findGroup(gid);
            if (group != null) {
                avatar = group.getAvatarFile();
            }
            if (!TextUtils.isEmpty(groupName)) {
                Logger.d(strings[1], strings[52] + groupName);
                conversation.setTitle(groupName);
            } else if (group != null && !TextUtils.isEmpty(group.getGroupName())) {
                Logger.d(strings[1], strings[54] + group.getGroupName());
                conversation.setTitle(String.valueOf(group.getGroupName()));
            } else if (group == null) {
                Logger.d(strings[1], strings[59]);
                conversation.setTitle(targetId);
            } else {
                Logger.d(strings[1], strings[53]);
                String title = GroupDao.buildGroupNames(gid, groupName);
                conversation.setTitle(title);
            }
        } else if (ConversationType.chatroom == conversationType) {
            if (TextUtils.isEmpty(groupName)) {
                conversation.setTitle(targetId);
            } else {
                Logger.d(strings[1], strings[52] + groupName);
                conversation.setTitle(groupName);
            }
        }
        if (avatar != null && avatar.exists()) {
            Logger.d(strings[1], strings[51] + avatar.getAbsolutePath());
            conversation.setAvatarPath(avatar.getAbsolutePath());
        }
    }

    /**
     * Latest message text is kept only for text content, and other types store empty text. With no
     * latest message, text type, empty text and getLastMsgDate are stored. The avatar key is put
     * only when its file exists, so an update leaves any stored path untouched.
     */
    private static ContentValues toValues(InternalConversation conversation) {

        ContentValues cv = new ContentValues();

        cv.put(strings[19], conversation.getId());
        cv.put(strings[3], conversation.getType().toString());
        cv.put(strings[4], conversation.getTargetId());
        cv.put(strings[6], conversation.getUnReadMsgCnt());
        cv.put(strings[21], conversation.getNote());
        cv.put(strings[7], conversation.getTitle());
        cv.put(strings[5], conversation.getTargetAppKey());
        cv.put(strings[17], conversation.getUpdateTime());
        cv.put(strings[11], conversation.getExtra());

        File avatar = conversation.getAvatarFile();
        if (avatar != null && avatar.exists()) {
            cv.put(strings[46], avatar.getAbsolutePath());
        }

        InternalMessage message = (InternalMessage) conversation.getLatestMessage();

        if (message != null) {
            cv.put(strings[8], message.getContentType().toString());
            // compareTo returning 0 on enum constants means the same constant, so this is an
            // equality test with ContentType.text.
            if (message.getContentType().compareTo(ContentType.text) == 0) {
                TextContent textContent = (TextContent) message.getContent();
                cv.put(strings[9], textContent.getText());
            } else {
                cv.put(strings[9], "");
            }
            cv.put(strings[10], message.getCreateTime());
        } else {
            cv.put(strings[8], ContentType.text.toString());
            cv.put(strings[9], "");
            cv.put(strings[10], conversation.getLastMsgDate());
        }

        return cv;
    }


    /**
     * Snapshots the row values with toValues, then counts matching rows asynchronously.
     * ConversationSaveCheck's result passes through UnreadCountCheck, which turns a count into
     * whether it is above zero, and ConversationUpsert then updates or inserts. Nothing is
     * returned, so callers cannot wait on the write.
     */
    private static void upsertConversation(final InternalConversation conversation) {
        final ContentValues cv = toValues(conversation);
        ConversationType type = conversation.getType();
        String targetId = conversation.getTargetId();
        String targetAppKey = conversation.getTargetAppKey();

        Task task = null;
        // A gate refusal or a missing type or target yields a successful false result. onSuccess
        // still runs ConversationUpsert with it, which then inserts.
        if (!CallbackUtils.isFeatureEnabled(strings[39])) {
            task = Task.forResult(false);
        } else if (type == null || targetId == null) {
            Logger.w(strings[1], strings[33] + type
                    + strings[38] + targetId + strings[31] + targetAppKey);
            task = Task.forResult(false);
        } else {
            String typeSql = buildTypeWhere(type);
            String[] where = buildWhereArgs(type, targetId, targetAppKey);
            String countSql = strings[13];
            task = DbExecutor.rawQueryAsync(!TextUtils.isEmpty(typeSql) ? countSql + strings[12] + typeSql : countSql,
                    where).continueWith(
                    new ConversationSaveCheck()).continueWith(new UnreadCountCheck());
        }

        task.onSuccess(
                new ConversationUpsert(cv, conversation));
    }
}
