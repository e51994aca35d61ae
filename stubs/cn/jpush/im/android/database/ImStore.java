// Stands in for the JMessage IM SDK (not served): where the stand-in keeps users, conversations and
// messages, in tables of the SDK's local database (SQLiteDatabaseHelper), with parameterised SQL.
// The SDK's own DAO classes (ConversationDao, MessageDao, UserDao, GroupDao) cannot hold them: their
// table names, columns and SQL are hidden strings that decode to empty ones here.
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.Message2;

import java.util.ArrayList;
import java.util.List;

public final class ImStore {
    private static final String CONV_WHERE = "owner_uid = ? AND type = ? AND target_id = ? AND target_appkey = ?";

    private ImStore() {
    }

    private static SQLiteDatabase db() {
        return SQLiteDatabaseHelper.getInstance().getWritableDatabase();
    }

    private static String key(String appKey) {
        return appKey == null ? "" : appKey;
    }

    private static String[] convArgs(long ownerUid, ConversationType type, String targetId, String appKey) {
        return new String[]{String.valueOf(ownerUid), type.toString(), targetId, key(appKey)};
    }

    /** The IM user id of the user name: the stored one, else a new one. */
    public static long userId(String userName, String appKey) {
        ContentValues values = new ContentValues();
        values.put("user_name", userName);
        values.put("appkey", key(appKey));
        db().insertWithOnConflict("im_user", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        Cursor c = db().rawQuery("SELECT uid FROM im_user WHERE user_name = ? AND appkey = ?",
                new String[]{userName, key(appKey)});
        try {
            return c.moveToFirst() ? c.getLong(0) : 0L;
        } finally {
            c.close();
        }
    }

    private static InternalConversation readConversation(Cursor c) {
        InternalConversation conv = new InternalConversation();
        conv.setType(ConversationType.valueOf(c.getString(c.getColumnIndexOrThrow("type"))));
        conv.setTargetId(c.getString(c.getColumnIndexOrThrow("target_id")));
        conv.setTargetAppKey(c.getString(c.getColumnIndexOrThrow("target_appkey")));
        conv.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
        conv.setUnReadMsgCnt(c.getInt(c.getColumnIndexOrThrow("unread")));
        conv.setLastMsgDate(c.getLong(c.getColumnIndexOrThrow("last_msg_date")));
        return conv;
    }

    /** The stored conversation, null if there is none. */
    public static InternalConversation findConversation(long ownerUid, ConversationType type, String targetId,
                                                        String appKey) {
        Cursor c = db().query("im_conversation", null, CONV_WHERE, convArgs(ownerUid, type, targetId, appKey),
                null, null, null);
        try {
            return c.moveToFirst() ? readConversation(c) : null;
        } finally {
            c.close();
        }
    }

    /** The stored conversation, stored first if there is none. */
    public static InternalConversation getOrCreateConversation(long ownerUid, ConversationType type, String targetId,
                                                               String appKey) {
        ContentValues values = new ContentValues();
        values.put("owner_uid", ownerUid);
        values.put("type", type.toString());
        values.put("target_id", targetId);
        values.put("target_appkey", key(appKey));
        values.put("title", targetId);
        values.put("last_msg_date", System.currentTimeMillis());
        db().insertWithOnConflict("im_conversation", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return findConversation(ownerUid, type, targetId, appKey);
    }

    /** The user's conversations, the latest message first. */
    public static List<InternalConversation> conversations(long ownerUid) {
        List<InternalConversation> out = new ArrayList<>();
        Cursor c = db().query("im_conversation", null, "owner_uid = ?", new String[]{String.valueOf(ownerUid)},
                null, null, "last_msg_date DESC");
        try {
            while (c.moveToNext()) {
                out.add(readConversation(c));
            }
        } finally {
            c.close();
        }
        return out;
    }

    public static void updateConversation(long ownerUid, InternalConversation conv, ContentValues values) {
        db().update("im_conversation", values, CONV_WHERE,
                convArgs(ownerUid, conv.getType(), conv.getTargetId(), conv.getTargetAppKey()));
    }

    private static ContentValues messageValues(Message m) {
        ContentValues values = new ContentValues();
        values.put("server_msg_id", m.getServerMessageId() == null ? 0L : m.getServerMessageId());
        values.put("content_type", m.getContentType().toString());
        values.put("content", m.getContent().toJson());
        values.put("status", m.getStatus().toString());
        values.put("create_time", m.getCreateTime());
        values.put("unreceipt_cnt", m.getUnreceiptCnt());
        values.put("unreceipt_mtime", m.getUnreceiptMtime());
        return values;
    }

    /** Stores a new message of the conversation; the message takes the row id as its id. */
    public static void insertMessage(long ownerUid, Message2 m) {
        ContentValues values = messageValues(m);
        values.put("owner_uid", ownerUid);
        values.put("type", m.getTargetType().toString());
        values.put("target_id", m.getTargetID());
        values.put("target_appkey", key(m.getTargetAppKey()));
        values.put("direct", m.getDirect().toString());
        values.put("from_id", m.getFromID());
        values.put("from_appkey", m.getFromAppKey());
        values.put("from_name", m.getFromName());
        m.setId((int) db().insert("im_message", null, values));
    }

    /** Stores the message's changed state (status, server id, time, content, receipts). */
    public static boolean updateMessage(Message m) {
        return db().update("im_message", messageValues(m), "_id = ?", new String[]{String.valueOf(m.getId())}) > 0;
    }

    private static Message2 readMessage(Cursor c) {
        Message2 m = new Message2();
        ContentType type;
        try {
            type = ContentType.valueOf(c.getString(c.getColumnIndexOrThrow("content_type")));
        } catch (RuntimeException e) {
            type = ContentType.unknown;
        }
        m.setId(c.getInt(c.getColumnIndexOrThrow("_id")));
        m.setConversationType(ConversationType.valueOf(c.getString(c.getColumnIndexOrThrow("type"))));
        m.setTargetID(c.getString(c.getColumnIndexOrThrow("target_id")));
        m.setTargetAppKey(c.getString(c.getColumnIndexOrThrow("target_appkey")));
        m.setServerMessageId(c.getLong(c.getColumnIndexOrThrow("server_msg_id")));
        m.setContentType(type);
        m.setContentTypeName(type.toString());
        m.setContent(MessageContent.fromJson(c.getString(c.getColumnIndexOrThrow("content")), type));
        m.setDirect(MessageDirect.valueOf(c.getString(c.getColumnIndexOrThrow("direct"))));
        m.setStatus(MessageStatus.valueOf(c.getString(c.getColumnIndexOrThrow("status"))));
        m.setCreateTime(c.getLong(c.getColumnIndexOrThrow("create_time")));
        m.setFromId(c.getString(c.getColumnIndexOrThrow("from_id")));
        m.setFromAppKey(c.getString(c.getColumnIndexOrThrow("from_appkey")));
        m.setFromName(c.getString(c.getColumnIndexOrThrow("from_name")));
        m.setUnreceiptCnt(c.getInt(c.getColumnIndexOrThrow("unreceipt_cnt")));
        m.setUnreceiptMtime(c.getLong(c.getColumnIndexOrThrow("unreceipt_mtime")));
        m.setSendingOptions(new MessageSendingOptions());
        return m;
    }

    /** The conversation's messages, newest first: {@code limit} of them after the newest {@code offset}. */
    public static List<Message> messages(long ownerUid, InternalConversation conv, int offset, int limit) {
        List<Message> out = new ArrayList<>();
        Cursor c = db().query("im_message", null, CONV_WHERE,
                convArgs(ownerUid, conv.getType(), conv.getTargetId(), conv.getTargetAppKey()), null, null,
                "create_time DESC, _id DESC", offset + "," + limit);
        try {
            while (c.moveToNext()) {
                out.add(readMessage(c));
            }
        } finally {
            c.close();
        }
        return out;
    }

    /** Deletes the conversation's newest {@code count} messages. */
    public static boolean deleteNewestMessages(long ownerUid, InternalConversation conv, int count) {
        boolean deleted = false;
        for (Message m : messages(ownerUid, conv, 0, count)) {
            deleted |= db().delete("im_message", "_id = ?", new String[]{String.valueOf(m.getId())}) > 0;
        }
        return deleted;
    }
}
