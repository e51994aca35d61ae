/*
 * Stores chat messages in per-conversation SQLite tables, whose name every caller passes in, and
 * rebuilds Message2 objects from their rows. Most operations first check that the table exists,
 * with tableExists on the calling thread or hasTableAsync inside task chains. When it is missing
 * they log and return null, false, zero or the list unchanged. Writes go through toContentValues,
 * and reads go through buildMessage, which buildMessageWithOwner wraps to attach the caller's
 * target and conversation type. Rows are addressed either by a local integer id or by a server
 * message id, and getLocalMessageId maps the second to the first, with 0 meaning no row. Column
 * names, SQL fragments and log text come from the string tables built once when the class loads.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.conversation.Message2;
import cn.jpush.im.android.database.transaction.DbTransaction;
import cn.jpush.im.android.protocol.im.GroupProto;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.JsonUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.MessageFactory;
import cn.jpush.im.android.util.StringUtils2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MessageDao {
    /**
     * Shared table of column names, SQL fragments and log tags used by index throughout the class.
     * Changing an entry changes every query, update and log line that reads that index.
     */
    private static final String[] strings = decode(new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", ""}, 10, 47, 13, 78, 83);
    /**
     * Used only by saveMessages, for its two log calls.
     */
    private static final String[] saveStrings = decode(new String[]{"", "", ""}, 3, 117, 91, 61, 109);
    /**
     * Used only by updateAsync: index 1 names the column matched against the id, and the other two
     * are log arguments.
     */
    private static final String[] updateStrings = decode(new String[]{"", "", ""}, 9, 59, 33, 39, 86);
    /**
     * Used only by updateReceiptStatus: indexes 2 and 3 are the columns it writes, and the rest
     * build its log line.
     */
    private static final String[] receiptStrings = decode(new String[]{"", "", "", "", "", "", ""}, 44, 27, 114, 118, 107);

    // Strings are XOR-encoded with a repeating five-value key; a string of at most one char is always decoded at index 0.
    private static String[] decode(String[] encoded, int k0, int k1, int k2, int k3, int k4) {
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int count = chars.length <= 1 ? 1 : chars.length;
            for (int i = 0; i < count; i++) {
                int key;
                // The key cycles with the char index modulo five, so index 7 uses k2 and index 10
                // uses k0 again.
                switch (i % 5) {
                    case 0:
                        key = k0;
                        break;
                    case 1:
                        key = k1;
                        break;
                    case 2:
                        key = k2;
                        break;
                    case 3:
                        key = k3;
                        break;
                    default:
                        key = k4;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            // Interning makes equal decoded results share one String instance.
            decoded[n] = new String(chars).intern();
        }
        return decoded;
    }

    /**
     * Returns the local id (column strings[4]) of the row whose strings[2] column equals the
     * server id, or 0 when the cursor is null or empty. Only the first matching row is read. There
     * is no table check here; saveMessages and saveMessage both check before they call it.
     */
    public static int getLocalMessageId(long serverMessageId, String tableName) {
        int localMessageId = 0;
        String[] strings = new String[]{MessageDao.strings[4]};
        String[] strings2 = new String[]{MessageDao.strings[2]};
        // The where clause is built by StringUtils2.joinList from the single column strings[2],
        // and the server id is bound to it as decimal text.
        Cursor cursor = DbExecutor.query(tableName, strings, StringUtils2.joinList(strings2), new String[]{String.valueOf(serverMessageId)}, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToNext();
            localMessageId = cursor.getInt(cursor.getColumnIndex(MessageDao.strings[4]));
        } else if (cursor == null) {
            return localMessageId;
        }
        cursor.close();
        return localMessageId;
    }

    /**
     * Writes a batch inside one DbExecutor transaction. Nothing is written when the table is
     * missing, or when uid differs from ClientInfo.getUid(); the second case logs a warning. A
     * message whose server id already has a row keeps that row's local id, and the row is not
     * rewritten. Any other message is inserted. Either way the message's id is set, narrowed to
     * int.
     */
    public static Task<Void> saveMessages(final long uid, final Collection<Message2> messages, final String tableName) {
        return DbExecutor.executeTransaction(new DbExecutor.DbTransactionTask() {
            @Override
            public final Object execInTransaction(DbTransaction transaction) {
                if(MessageDao.tableExists(tableName).booleanValue()) {
                    if(uid != ClientInfo.getUid()) {
                        Logger.warn(MessageDao.saveStrings[2], MessageDao.saveStrings[0]);
                    }
                    else {
                        Iterator iterator = messages.iterator();
                        while(true) {
                            if(!iterator.hasNext()) {
                                return null;
                            }
                            Object message = iterator.next();
                            ContentValues values = MessageDao.toContentValues(((Message2)message));
                            // A result of 0 means no row holds this server id, which selects the
                            // insert.
                            long localId = ((long)MessageDao.getLocalMessageId(((Message2)message).getServerMessageId().longValue(), tableName));
                            if(localId == 0) {
                                localId = DbExecutor.insert(tableName, values);
                            }

                            ((Message2)message).setId(((int)localId));
                        }
                    }
                }
                else {
                    Logger.debug(MessageDao.saveStrings[2], MessageDao.saveStrings[1]);
                }

                return null;
            }
        });
    }

    /**
     * Chains an async table check before an async update of the row whose updateStrings[1] column
     * equals id. The returned task carries DbExecutor.updateAsync's result, or false without any
     * write when the table is missing.
     */
    private static Task<Boolean> updateAsync(final String tableName, final int id, final ContentValues values) {
        return MessageDao.hasTableAsync(tableName).continueWithTask(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                if(((Boolean)task.getResult()).booleanValue()) {
                    return DbExecutor.updateAsync(tableName, values, StringUtils2.joinList(new String[]{MessageDao.updateStrings[1]}), new String[]{String.valueOf(id)});
                }

                Logger.debug(MessageDao.updateStrings[0], MessageDao.updateStrings[2]);
                return Task.forResult(Boolean.valueOf(false));
            }
        });
    }

    /**
     * Writes the content JSON to strings[3], the same column toContentValues fills and
     * buildMessage parses. The stored type column is left unchanged.
     */
    public static Task<Boolean> updateContent(String tableName, int id, MessageContent content) {
        ContentValues values = new ContentValues();
        values.put(MessageDao.strings[3], content.toJson());
        return MessageDao.updateAsync(tableName, id, values);
    }

    /**
     * buildMessage parses this column back with MessageStatus.valueOf, so the stored text must
     * match an enum constant name.
     */
    public static Task<Boolean> updateStatus(String tableName, int id, MessageStatus status) {
        ContentValues values = new ContentValues();
        values.put(MessageDao.strings[5], status.toString());
        return MessageDao.updateAsync(tableName, id, values);
    }

    /**
     * Runs in one transaction. Each entry's server id is first seeded with 0, and
     * loadUnreceiptCounts then replaces that with the stored count for ids that have rows. An
     * entry is written, and reported in the result, only when its receipt count is below that
     * count. For example, stored 5 with an entry of 3 writes 3; an entry of 5 or 7 is skipped. Ids
     * with no row stay at 0, so a non-negative count never writes.
     */
    public static Task<List<MessageReceiptStatusChangeEvent.MessageReceiptMeta>> updateReceiptStatus(final String tableName, final Collection<GroupProto.ReceiptEntry> entries) {
        return DbExecutor.executeTransaction(new DbExecutor.DbTransactionTask() {
            @Override
            public final Object execInTransaction(DbTransaction transaction) {
                // Keys are server ids as Long. Duplicate entries share one key, and since the map
                // is not changed after a write, each duplicate compares against the same loaded
                // count.
                Map unreceiptCounts = new HashMap();
                Iterator iterator = entries.iterator();
                while(iterator.hasNext()) {
                    Object entry = iterator.next();
                    unreceiptCounts.put(Long.valueOf(((GroupProto.ReceiptEntry)entry).getMsgId()), Integer.valueOf(0));
                }

                MessageDao.loadUnreceiptCounts(unreceiptCounts, tableName);
                List result = new ArrayList();
                // One ContentValues is reused across entries. Each write puts the same two keys,
                // so the previous entry's values are replaced before they are written again.
                ContentValues values = new ContentValues();
                Iterator entryIterator = entries.iterator();
                while(true) {
                    if(!entryIterator.hasNext()) {
                        break;
                    }

                    Object entry = entryIterator.next();
                    Logger.info(MessageDao.receiptStrings[6], MessageDao.receiptStrings[5] + ((GroupProto.ReceiptEntry)entry).getMsgId() + MessageDao.receiptStrings[0] + ((GroupProto.ReceiptEntry)entry).getMtime() + MessageDao.receiptStrings[4] + ((GroupProto.ReceiptEntry)entry).getReceiptCnt() + MessageDao.receiptStrings[1] + unreceiptCounts.get(Long.valueOf(((GroupProto.ReceiptEntry)entry).getMsgId())));
                    // The unboxing cannot meet a missing key, because the first loop seeded every
                    // entry's id.
                    if(((GroupProto.ReceiptEntry)entry).getReceiptCnt() < (((Integer)unreceiptCounts.get(Long.valueOf(((GroupProto.ReceiptEntry)entry).getMsgId())))).intValue()) {
                        values.put(MessageDao.receiptStrings[2], Integer.valueOf(((GroupProto.ReceiptEntry)entry).getReceiptCnt()));
                        values.put(MessageDao.receiptStrings[3], Long.valueOf(((GroupProto.ReceiptEntry)entry).getMtime()));
                        MessageDao.updateMessageRowByServerId(tableName, ((GroupProto.ReceiptEntry)entry).getMsgId(), values);
                        result.add(new MessageReceiptStatusChangeEvent.MessageReceiptMeta(((GroupProto.ReceiptEntry)entry).getMsgId(), ((GroupProto.ReceiptEntry)entry).getReceiptCnt(), ((GroupProto.ReceiptEntry)entry).getMtime()));
                    }
                }

                return result;
            }
        });
    }

    /**
     * Builds the first row whose strings[4] column equals id, using the same strings[21] query
     * argument as loadMessages. Returns null when the table is missing or no row matches.
     */
    public static Message2 getMessageById(int id, Object from, ConversationType conversationType, String tableName) {
        if(MessageDao.tableExists(tableName).booleanValue()) {
            return MessageDao.readFirstMessage(DbExecutor.query(tableName, null, StringUtils2.joinList(new String[]{MessageDao.strings[4]}), new String[]{String.valueOf(id)}, MessageDao.strings[21], null), tableName, from, conversationType);
        }

        Logger.debug(MessageDao.strings[7], MessageDao.strings[36]);
        return null;
    }

    /**
     * Same as getMessageById, but matches the server id against column strings[2].
     */
    public static Message2 getMessageByServerId(long serverMessageId, Object from, ConversationType conversationType, String tableName) {
        if(MessageDao.tableExists(tableName).booleanValue()) {
            return MessageDao.readFirstMessage(DbExecutor.query(tableName, null, StringUtils2.joinList(new String[]{MessageDao.strings[2]}), new String[]{String.valueOf(serverMessageId)}, MessageDao.strings[21], null), tableName, from, conversationType);
        }

        Logger.debug(MessageDao.strings[7], MessageDao.strings[36]);
        return null;
    }

    /**
     * Builds a message from the cursor's first row and closes the cursor on every non-null path.
     * That includes the path where building throws, in which case the cursor is closed and the
     * error rethrown. An empty cursor yields null.
     */
    private static Message2 readFirstMessage(Cursor cursor, String tableName, Object from, ConversationType convType) {
        Message2 message = null;
        if(cursor != null && cursor.getCount() > 0) {
            try {
                if(cursor.moveToFirst()) {
                    message = MessageDao.buildMessageWithOwner(tableName, cursor, from, convType);
                }
            }
            catch(Throwable e) {
                cursor.close();
                throw e;
            }
        }
        else if(cursor == null) {
            return message;
        }

        cursor.close();
        return message;
    }

    /**
     * Queries every row with strings[8] and an empty string as the last two query arguments. Only
     * the first row of the result is built.
     */
    public static Message2 getLastMessage(Object from, ConversationType convType, String tableName) {
        if(!MessageDao.tableExists(tableName).booleanValue()) {
            Logger.debug(MessageDao.strings[7], MessageDao.strings[9]);
            return null;
        }

        return MessageDao.readFirstMessageFromCursor(DbExecutor.query(tableName, null, null, null, MessageDao.strings[8], ""), tableName, from, convType);
    }

    /**
     * Rebuilds one message from the cursor's current row. If the stored type name is not a
     * ContentType constant, MessageFactory.create builds the message from the strings[19] column,
     * which toContentValues fills from message.uuid. Otherwise a plain Message2 parses the stored
     * JSON with that type. The remaining columns are then copied in. Two repairs are scheduled
     * without waiting for them: an empty app key, and a row whose unknown type the factory
     * resolved.
     */
    private static Message2 buildMessage(String tableName, Cursor cursor) {
        if(cursor == null) {
            return null;
        }

        ContentType contentType;
        String contentTypeName = cursor.getString(cursor.getColumnIndex(MessageDao.strings[12]));
        long createTime = cursor.getLong(cursor.getColumnIndex(MessageDao.strings[0]));
        long serverMessageId = cursor.getLong(cursor.getColumnIndex(MessageDao.strings[2]));
        int id = cursor.getInt(cursor.getColumnIndex(MessageDao.strings[4]));
        try {
            // A name that is not in the enum throws IllegalArgumentException, which maps to
            // ContentType.unknown.
            contentType = ContentType.valueOf(contentTypeName);
        }
        catch(IllegalArgumentException e) {
            contentType = ContentType.unknown;
        }

        Message2 message = null;
        if(contentType == ContentType.unknown) {
            Logger.error(MessageDao.strings[7], MessageDao.strings[34]);
            message = MessageFactory.create(cursor.getString(cursor.getColumnIndex(MessageDao.strings[19])), MessageDirect.valueOf(cursor.getString(cursor.getColumnIndex(MessageDao.strings[10]))), createTime, serverMessageId, 0, 0L, null, false);
        } else {
            message = new Message2();
            message.setContent(MessageContent.fromJson(cursor.getString(cursor.getColumnIndex(MessageDao.strings[3])), contentType));
            message.setContentType(contentType);
            message.setContentTypeName(contentTypeName);
            message.setCreateTime(createTime);
            message.setServerMessageId(Long.valueOf(serverMessageId));
        }

        // A null from MessageFactory.create ends here, before prepare or any of the setters run.
        if(message == null) {
            return message;
        }

        message.prepare();
        message.setId(id);
        message.setFromName(cursor.getString(cursor.getColumnIndex(MessageDao.strings[15])));
        message.setFromId(cursor.getString(cursor.getColumnIndex(MessageDao.strings[13])));
        message.setDirect(MessageDirect.valueOf(cursor.getString(cursor.getColumnIndex(MessageDao.strings[10]))));
        message.setStatus(MessageStatus.valueOf(cursor.getString(cursor.getColumnIndex(MessageDao.strings[5]))));
        message.setFlags(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(MessageDao.strings[16]))));
        // toContentValues stores the read flag as 1 or 0 from haveRead.
        message.setRead(cursor.getInt(cursor.getColumnIndex(MessageDao.strings[14])));
        message.setUnreceiptCnt(cursor.getInt(cursor.getColumnIndex(MessageDao.strings[20])));
        message.setUnreceiptMtime(cursor.getLong(cursor.getColumnIndex(MessageDao.strings[18])));
        // The at-users column holds a JSON list of Long, the reverse of what toContentValues
        // writes.
        message.setAtUsers(JsonUtils.fromJson(cursor.getString(cursor.getColumnIndex(MessageDao.strings[11])), new TypeToken<List<Long>>() {}));
        String fromAppkey = cursor.getString(cursor.getColumnIndex(MessageDao.strings[17]));
        // A null or empty stored app key falls back to JCoreInterface.getAppKey().
        if(TextUtils.isEmpty(fromAppkey)) {
            message.setFromAppKey(JCoreInterface.getAppKey());
            int messageId = message.getId();
            if(!CallbackUtils.isEnabled(MessageDao.strings[35])) {
                Task.forResult(Boolean.valueOf(false));
            }
            else {
                // Store the default app key for rows saved without one.
                ContentValues values = new ContentValues();
                values.put(MessageDao.strings[17], JCoreInterface.getAppKey());
                // PendingUpdate performs the write only if the async table check returns true. The
                // task is not awaited, so the message is returned before the row changes.
                MessageDao.hasTableAsync(tableName).continueWithTask(new PendingUpdate(tableName, values, messageId));
            }
        }
        else {
            message.setFromAppKey(fromAppkey);
        }

        // Returns now unless the stored type was unknown and the factory built a message with a
        // known type. For example, an unrecognised stored name whose factory result reports a
        // known type goes on to rewrite that row's type and content, so later reads take the
        // normal branch.
        if(contentType != ContentType.unknown || message.getContentType() == ContentType.unknown) {
            return message;
        }

        int messageId = message.getId();
        ContentType resolvedType = message.getContentType();
        ContentValues typeValues = new ContentValues();
        typeValues.put(MessageDao.strings[12], resolvedType.toString());
        // The type and the content are written as two separate async updates. Neither is awaited,
        // and they do not share a transaction.
        MessageDao.updateAsync(tableName, messageId, typeValues);
        MessageDao.updateContent(tableName, message.getId(), message.getContent());
        return message;
    }

    /**
     * The target and conversation type come from the caller, not from the row.
     */
    private static Message2 buildMessageWithOwner(String tableName, Cursor cursor, Object from, ConversationType convType) {
        Message2 message = MessageDao.buildMessage(tableName, cursor);
        if(message == null) {
            return null;
        }

        message.setTarget(from);
        message.setConversationType(convType);
        return message;
    }

    /**
     * Deletes every row, passing a null where clause, but keeps the table. Returns
     * DbExecutor.delete's result, or false when the table is missing.
     */
    public static Boolean clearMessages(String tableName) {
        Boolean result = false;
        if(!MessageDao.tableExists(tableName).booleanValue()) {
            Logger.debug(MessageDao.strings[7], MessageDao.strings[42]);
        }
        else {
            result = DbExecutor.delete(tableName, null, null);
        }

        return result;
    }

    /**
     * Single-message counterpart of saveMessages, without a transaction and without the uid check.
     * A server id of 0 always inserts. A non-zero server id that already has a row reuses that
     * row's local id and does not rewrite it. Returns the id as a Long; when the table is missing
     * it returns 0 and leaves the message's id alone.
     */
    public static Long saveMessage(Message2 message, String tableName) {
        ContentValues values = MessageDao.toContentValues(message);
        long id = 0;
        if(!MessageDao.tableExists(tableName).booleanValue()) {
            Logger.debug(MessageDao.strings[7], MessageDao.strings[45]);
        }
        else {
            int localId;
            if(0L != message.getServerMessageId().longValue() && (localId = MessageDao.getLocalMessageId(message.getServerMessageId().longValue(), tableName)) != 0) {
                id = localId;
            }
            else {
                id = DbExecutor.insert(tableName, values);
            }

            // Insert ids are narrowed to int to match the local id column read by
            // getLocalMessageId.
            message.setId(((int)id));
        }

        return Long.valueOf(id);
    }

    /**
     * Runs raw SQL built from strings[27], the table name, strings[24] and sinceId. Each value is
     * read from column strings[0], the column toContentValues fills with the create time. A
     * missing table or an empty result yields an empty list.
     */
    public static List<Long> getMessageIds(int sinceId, String tableName) {
        Cursor cursor;
        List ids = new ArrayList();
        if(MessageDao.tableExists(tableName).booleanValue()) {
            // sinceId is an int, so it is appended as plain decimal text; the table name is
            // appended unquoted.
            String sql = MessageDao.strings[27] + tableName + MessageDao.strings[24] + sinceId;
            cursor = DbExecutor.rawQuery(sql, null);
            if(cursor != null && cursor.getCount() > 0) {
                try {
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(cursor.getColumnIndex(MessageDao.strings[0]));
                        ids.add(Long.valueOf(id));
                    }
                }
                catch(Throwable e) {
                    cursor.close();
                    throw e;
                }

                cursor.close();
            }
            else if(cursor != null) {
                cursor.close();
            }
        }

        // This log line also runs when the table is missing, and shows the empty list.
        Logger.info(MessageDao.strings[7], MessageDao.strings[25] + sinceId + MessageDao.strings[26] + tableName + MessageDao.strings[23] + ids);
        return ids;
    }

    /**
     * Appends one built message per row, in cursor order, and closes the cursor, including when
     * building throws. A row whose build returns null adds a null element. A null cursor returns
     * the list unchanged.
     */
    private static <T extends Message> List<T> fillMessages(Cursor cursor, List<T> messages, String tableName, Object from, ConversationType convType) {
        if(cursor != null && cursor.getCount() > 0) {
            try {
                while(cursor.moveToNext()) {
                    ((List) messages).add(MessageDao.buildMessageWithOwner(tableName, cursor, from, convType));
                }
            }
            catch(Throwable e) {
                cursor.close();
                throw e;
            }
        }
        else if(cursor == null) {
            return messages;
        }

        cursor.close();
        return messages;
    }

    /**
     * Appends every row to out, keeping anything already in it, and returns the same list.
     */
    public static <T extends Message> List<T> loadMessages(ArrayList<T> out, Object from, ConversationType convType, String tableName) {
        if(!MessageDao.tableExists(tableName).booleanValue()) {
            Logger.debug(MessageDao.strings[7], MessageDao.strings[22]);
            return out;
        }

        MessageDao.fillMessages(DbExecutor.query(tableName, null, null, null, MessageDao.strings[21], null), out, tableName, from, convType);
        return out;
    }

    /**
     * Builds raw SQL from the table name, fromCondition, offset and limit between fixed fragments.
     * fromCondition is inserted verbatim, so the caller must pass a valid SQL fragment. For
     * example, offset 40 and limit 20 are appended as the text 40 and 20. Rows are appended to
     * out.
     */
    public static <T extends Message> List<T> loadMessagesPage(ArrayList<T> out, String fromCondition, int limit, int offset, Object from, ConversationType convType, String tableName) {
        if(!MessageDao.tableExists(tableName).booleanValue()) {
            Logger.debug(MessageDao.strings[7], MessageDao.strings[30]);
            return out;
        }

        MessageDao.fillMessages(DbExecutor.rawQuery(MessageDao.strings[33] + tableName + MessageDao.strings[31] + fromCondition + MessageDao.strings[32] + offset + MessageDao.strings[29] + limit, null), out, tableName, from, convType);
        return out;
    }

    // Fills the map of server message ids with the stored unreceipt counts.
    private static void loadUnreceiptCounts(Map unreceiptCounts, String tableName) {
        Logger.info(MessageDao.strings[7], MessageDao.strings[39] + tableName + MessageDao.strings[37] + unreceiptCounts);
        // An empty map skips the query entirely, so the generated where clause never has an empty
        // id list.
        if(unreceiptCounts.isEmpty()) {
            return;
        }

        if(MessageDao.tableExists(tableName).booleanValue()) {
            // The where clause comes from StringUtils2.joinIds over the map's keys. Only the
            // server id and count columns are fetched, and keys with no row keep the value they
            // had.
            Cursor cursor = DbExecutor.query(tableName, new String[]{MessageDao.strings[2], MessageDao.strings[20]}, StringUtils2.joinIds(MessageDao.strings[2], unreceiptCounts.keySet()), null, null, null);
            if(cursor != null && cursor.getCount() > 0) {
                try {
                    while(cursor.moveToNext()) {
                        unreceiptCounts.put(Long.valueOf(cursor.getLong(cursor.getColumnIndex(MessageDao.strings[2]))), Integer.valueOf(cursor.getInt(cursor.getColumnIndex(MessageDao.strings[20]))));
                    }
                }
                catch(Throwable e) {
                    cursor.close();
                    throw e;
                }

                cursor.close();
            }
            else if(cursor != null) {
                cursor.close();
            }
        }

        Logger.info(MessageDao.strings[7], MessageDao.strings[38] + unreceiptCounts);
    }

    /**
     * Synchronous update of the create-time column for the row with this local id. Returns false
     * when the table is missing.
     */
    public static boolean updateCreateTime(String tableName, int messageId, long createTime) {
        ContentValues values = new ContentValues();
        values.put(MessageDao.strings[0], Long.valueOf(createTime));
        return MessageDao.updateMessageRow(tableName, messageId, values).booleanValue();
    }

    /**
     * Once this is written, getLocalMessageId and getMessageByServerId can find the row by the new
     * server id.
     */
    public static boolean updateServerMessageId(String tableName, int messageId, Long serverMessageId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MessageDao.strings[2], serverMessageId);
        return MessageDao.updateMessageRow(tableName, messageId, contentValues).booleanValue();
    }

    /**
     * Writes only when the new mtime is strictly greater than the stored one. For example, stored
     * 1000 with new 1000 returns false, while 1001 writes. A missing row or table reads as 0, so
     * any positive mtime passes the check and the update then falls to updateMessageRowByServerId.
     */
    public static boolean updateUnreceipt(String tableName, long serverMessageId, int unreceiptCnt, long unreceiptMtime) {
        if (unreceiptMtime > getUnreceiptMtime(serverMessageId, tableName)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MessageDao.strings[20], Integer.valueOf(unreceiptCnt));
            contentValues.put(MessageDao.strings[18], Long.valueOf(unreceiptMtime));
            return MessageDao.updateMessageRowByServerId(tableName, serverMessageId, contentValues).booleanValue();
        }
        return false;
    }

    /**
     * Returns the strings[18] column for the first row with this server id, or 0 when the table,
     * the cursor or the row is missing.
     */
    private static long getUnreceiptMtime(long serverMessageId, String tableName) {
        long mtime = 0;
        if (MessageDao.tableExists(tableName).booleanValue()) {
            String[] strings = new String[]{MessageDao.strings[18]};
            String[] strings2 = new String[]{MessageDao.strings[2]};
            Cursor cursor = DbExecutor.query(tableName, strings, StringUtils2.joinList(strings2), new String[]{String.valueOf(serverMessageId)}, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                try {
                    if (cursor.moveToNext()) {
                        mtime = cursor.getLong(cursor.getColumnIndex(MessageDao.strings[18]));
                    }
                } catch (Throwable e) {
                    cursor.close();
                    throw e;
                }
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        }
        Logger.info(MessageDao.strings[7], MessageDao.strings[44] + serverMessageId + MessageDao.strings[43] + mtime);
        return mtime;
    }

    /**
     * Mirrors buildMessage: it writes every column that buildMessage reads except strings[4], the
     * local id, which comes from the insert. The read flag is stored as 1 or 0.
     */
    private static ContentValues toContentValues(Message2 message) {
        ContentValues values = new ContentValues();
        values.put(MessageDao.strings[15], message.getFromName());
        values.put(MessageDao.strings[13], message.getFromID());
        values.put(MessageDao.strings[10], message.getDirect().toString());
        values.put(MessageDao.strings[11], JsonUtils.toJson(message.getAtUsers()));
        // Custom content is cast to CustomContent so that type's own toJson produces the stored
        // JSON.
        if(ContentType.custom == message.getContentType()) {
            values.put(MessageDao.strings[3], ((CustomContent)message.getContent()).toJson());
        }
        else {
            values.put(MessageDao.strings[3], message.getContent().toJson());
        }

        values.put(MessageDao.strings[12], message.getContentType().toString());
        values.put(MessageDao.strings[5], message.getStatus().toString());
        values.put(MessageDao.strings[0], Long.valueOf(message.getCreateTime()));
        values.put(MessageDao.strings[17], message.getFromAppKey());
        values.put(MessageDao.strings[2], message.getServerMessageId());
        values.put(MessageDao.strings[19], message.uuid);
        values.put(MessageDao.strings[16], Integer.valueOf(message.getFlags().intValue()));
        values.put(MessageDao.strings[14], Integer.valueOf(message.haveRead() ? 1 : 0));
        values.put(MessageDao.strings[20], Integer.valueOf(message.getUnreceiptCnt()));
        values.put(MessageDao.strings[18], Long.valueOf(message.getUnreceiptMtime()));
        return values;
    }

    /**
     * Behaves like readFirstMessage: it builds from the first row, closes any non-null cursor, and
     * returns null for an empty or null cursor.
     */
    private static Message2 readFirstMessageFromCursor(Cursor cursor, String tableName, Object from, ConversationType convType) {
        Message2 message = null;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToFirst()) {
                    message = MessageDao.buildMessageWithOwner(tableName, cursor, from, convType);
                }
            } catch (Throwable e) {
                cursor.close();
                throw e;
            }
            cursor.close();
            return message;
        } else if (cursor == null) {
            return message;
        }
        cursor.close();
        return message;
    }

    /**
     * True when at least one row's strings[4] column equals messageId. The cursor is closed before
     * returning.
     */
    public static Boolean isMessageExists(int messageId, String tableName) {
        if (!MessageDao.tableExists(tableName).booleanValue()) {
            Logger.debug(MessageDao.strings[7], MessageDao.strings[28]);
            return false;
        }
        Cursor cursor = DbExecutor.query(tableName, null, StringUtils2.joinList(new String[]{MessageDao.strings[4]}), new String[]{String.valueOf(messageId)}, null, null);
        boolean exists = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }

    /**
     * Synchronous counterpart of updateAsync, keyed by the local id column strings[4]. Returns
     * DbExecutor.update's result, or false when the table is missing.
     */
    private static Boolean updateMessageRow(String tableName, int messageId, ContentValues values) {
        if (!MessageDao.tableExists(tableName).booleanValue()) {
            Logger.debug(MessageDao.strings[7], MessageDao.strings[6]);
            return false;
        }
        return DbExecutor.update(tableName, values, StringUtils2.joinList(new String[]{MessageDao.strings[4]}), new String[]{String.valueOf(messageId)});
    }

    /**
     * Same as updateMessageRow, but matches the server id column strings[2] instead of the local
     * id.
     */
    private static Boolean updateMessageRowByServerId(String tableName, long serverMessageId, ContentValues values) {
        if (!MessageDao.tableExists(tableName).booleanValue()) {
            Logger.debug(MessageDao.strings[7], MessageDao.strings[6]);
            return false;
        }
        return DbExecutor.update(tableName, values, StringUtils2.joinList(new String[]{MessageDao.strings[2]}), new String[]{String.valueOf(serverMessageId)});
    }

    /**
     * Runs strings[40] followed by the table name as one SQL statement. Does nothing but log when
     * the table is missing.
     */
    public static void deleteTable(String tableName) {
        if (!MessageDao.tableExists(tableName).booleanValue()) {
            Logger.debug(MessageDao.strings[7], MessageDao.strings[41]);
            return;
        }
        DbExecutor.execSql(MessageDao.strings[40] + tableName);
    }

    /**
     * Closes the cursor in both branches, so callers must not use it afterwards. A null or empty
     * cursor gives false.
     */
    private static boolean hasRows(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Writes the JSON and the type name in one update, so buildMessage later parses this JSON with
     * the matching ContentType.
     */
    public static boolean updateContentAndType(String tableName, int messageId, MessageContent content) {
        ContentValues values = new ContentValues();
        values.put(MessageDao.strings[3], content.toJson());
        values.put(MessageDao.strings[12], String.valueOf(content.getContentType()));
        return MessageDao.updateMessageRow(tableName, messageId, values).booleanValue();
    }

    /**
     * Synchronous counterpart of updateStatus. Returns false without writing when the table is
     * missing.
     */
    public static boolean setStatus(String tableName, int messageId, MessageStatus status) {
        ContentValues values = new ContentValues();
        values.put(MessageDao.strings[5], status.toString());
        return MessageDao.updateMessageRow(tableName, messageId, values).booleanValue();
    }

    /**
     * A null or empty name returns false without a query. Otherwise strings[1] plus the table name
     * runs on every call, with no caching, and any returned row means true.
     */
    public static Boolean tableExists(String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        Cursor c = DbExecutor.rawQuery(MessageDao.strings[1] + tableName + "", (String[]) null);
        return MessageDao.hasRows(c);
    }

    /**
     * Async form of tableExists. The continuation hands the cursor to hasRows, which closes it,
     * and a null cursor gives false.
     */
    private static Task<Boolean> hasTableAsync(String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return Task.forResult(false);
        }
        StringBuilder stringBuilder = new StringBuilder();
        Task<Cursor> cursorTask = DbExecutor.rawQueryAsync(stringBuilder.append(MessageDao.strings[1]).append(tableName).append("").toString(), (String[]) null);
        return cursorTask.continueWith(new Continuation(){

            @Override
            public final Object then(Task task) throws Exception {
                return MessageDao.hasRows((Cursor) task.getResult());
            }
        });
    }
}
