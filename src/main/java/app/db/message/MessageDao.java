/*
 * Reads and writes notification rows in the msg_read table of the app's SQLite database. A shared
 * instance from getInstance opens a writable database once in its constructor, and every query and
 * write goes through that one handle. The three query methods filter by read flag, type or
 * uniqueTag and turn each row into a NotifyRecord. insert maps a record's fields back onto the
 * same columns, and the delete methods remove rows by notificationId. insert and deleteById catch
 * exceptions and return -1 instead of throwing.
 */
package app.db.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brirerel.huejieoa.app.App;

import java.util.ArrayList;

public class MessageDao implements NotifyStore {

    /**
     * Opened once per object in the constructor; the constructor is public, so each new MessageDao
     * asks the helper for its own writable handle.
     */
    private final SQLiteDatabase database;

    /**
     * Cached shared instance, created on the first getInstance call and never cleared in this
     * class.
     */
    public static MessageDao instance;

    public static MessageDao getInstance() {
        if (instance == null) {
            instance = new MessageDao();
        }
        return instance;
    }

    public MessageDao() {
        // The database is opened when the object is built, so App's helper must be usable before
        // the first MessageDao is created.
        database = App.getInstance().getDBHelper().getWritableDatabase();
    }

    /**
     * 获取未读数量
     */
    public long getUnreadCount() {
        // Counts by stepping through every unread row rather than asking SQL for a count: three
        // rows with isRead 0 give 3, and a null cursor gives 0.
        long count = 0;
        Cursor cursor = database.query("msg_read", null, "isRead=?", new String[]{String.valueOf(0)}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                count++;
            }
            cursor.close();
        }
        return count;
    }

    /**
     * 获取未读列表
     */
    public ArrayList<NotifyRecord> getUnreadList() {
        ArrayList<NotifyRecord> list = new ArrayList<>();
        // Selects every column of rows whose isRead is 0; no orderBy is given, so rows come back
        // in whatever order SQLite returns them.
        Cursor cursor = database.query("msg_read", null, "isRead=?", new String[]{String.valueOf(0)}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Indexes depend only on the query's column list, so every row gets the same
                // values here.
                int idIndex = cursor.getColumnIndex("notificationId");
                int typeIndex = cursor.getColumnIndex("type");
                int readIndex = cursor.getColumnIndex("isRead");
                int uniqueTagIndex = cursor.getColumnIndex("uniqueTag");
                int titleIndex = cursor.getColumnIndex("msgTitle");
                int contentIndex = cursor.getColumnIndex("msgContent");
                int timeIndex = cursor.getColumnIndex("createTime");
                int notificationId = cursor.getInt(idIndex);
                String type = cursor.getString(typeIndex);
                int isRead = cursor.getInt(readIndex);
                String uniqueTag = cursor.getString(uniqueTagIndex);
                String msgTitle = cursor.getString(titleIndex);
                String msgContent = cursor.getString(contentIndex);
                String createTime = cursor.getString(timeIndex);
                // Arguments go in constructor order (id, type, isRead, uniqueTag, title, content,
                // time), which differs from the column order used in insert.
                NotifyRecord r = new NotifyRecord(notificationId, type, isRead, uniqueTag, msgTitle, msgContent, createTime);
                list.add(r);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 根据消息类型获取列表
     */
    public ArrayList<NotifyRecord> getByType(String type) {
        // type is passed as a bind argument, so only rows whose type matches it exactly are
        // returned.
        Cursor cursor = database.query("msg_read", null, "type=?", new String[]{type}, null, null, null);
        ArrayList<NotifyRecord> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex("notificationId");
                int typeIndex = cursor.getColumnIndex("type");
                int readIndex = cursor.getColumnIndex("isRead");
                int uniqueTagIndex = cursor.getColumnIndex("uniqueTag");
                int titleIndex = cursor.getColumnIndex("msgTitle");
                int contentIndex = cursor.getColumnIndex("msgContent");
                int timeIndex = cursor.getColumnIndex("createTime");
                int notificationId = cursor.getInt(idIndex);
                String recordType = cursor.getString(typeIndex);
                int isRead = cursor.getInt(readIndex);
                String uniqueTag = cursor.getString(uniqueTagIndex);
                String msgTitle = cursor.getString(titleIndex);
                String msgContent = cursor.getString(contentIndex);
                String createTime = cursor.getString(timeIndex);
                NotifyRecord r = new NotifyRecord(notificationId, recordType, isRead, uniqueTag, msgTitle, msgContent, createTime);
                list.add(r);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 插入一条
     */
    public long insert(NotifyRecord record) {
        // A null record inserts nothing and returns -1, the same value SQLiteDatabase.insert
        // returns on failure.
        if (null == record) {
            return -1;
        }
        long row = -1;
        ContentValues values = new ContentValues();
        values.put("notificationId", record.notificationId);
        values.put("type", record.type);
        // record.read goes into isRead, the column that the unread queries match against 0.
        values.put("isRead", record.read);
        values.put("uniqueTag", record.uniqueTag);
        values.put("createTime", record.createTime);
        values.put("msgTitle", record.msgTitle);
        values.put("msgContent", record.msgContent);
        try {
            // On success row is the new row id; if insert throws, row stays -1.
            row = database.insert("msg_read", null, values);
        } catch (Exception e) {

        }
        return row;
    }


    /**
     * Deletes by the record's notificationId, so every row with that id is removed. Returns the
     * count from deleteById, or -1 for a null record.
     */
    public long deleteRecord(String tag, NotifyRecord record) {
        if (record == null) {
            return -1;
        }
        long count = deleteById(record.notificationId);
        return count;
    }

    /**
     * list must not be null. An empty list returns -1 and deletes nothing.
     */
    public long deleteRecords(String tag, final ArrayList<NotifyRecord> list) {
        if (list.size() == 0) {
            return -1;
        }

        // deleteById catches its own errors, so a failed delete does not stop the loop.
        for (int i = 0; i < list.size(); i++) {
            NotifyRecord record = list.get(i);
            deleteById(record.notificationId);
        }

        // Returns how many records were passed, not how many rows were removed: three records
        // where one id has no row still return 3.
        return list.size();
    }

    /**
     * Returns the number of rows deleted, 0 when no row has that id, or -1 when delete throws.
     */
    private long deleteById(int id) {
        long count = -1;
        try {
            count = database.delete("msg_read", "notificationId=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
        }

        return count;
    }

    /**
     * 根据uniqueTag获取列表
     */
    public ArrayList<NotifyRecord> getByUniqueTag(String uniqueTag) {

        // Every row with this uniqueTag is returned, so the result can hold more than one record.
        Cursor cursor = database.query("msg_read", null, "uniqueTag=?", new String[]{uniqueTag}, null, null, null);
        ArrayList<NotifyRecord> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex("notificationId");
                int typeIndex = cursor.getColumnIndex("type");
                int readIndex = cursor.getColumnIndex("isRead");
                int uniqueTagIndex = cursor.getColumnIndex("uniqueTag");
                int titleIndex = cursor.getColumnIndex("msgTitle");
                int contentIndex = cursor.getColumnIndex("msgContent");
                int timeIndex = cursor.getColumnIndex("createTime");
                int notificationId = cursor.getInt(idIndex);
                String type = cursor.getString(typeIndex);
                int isRead = cursor.getInt(readIndex);
                String uniqueTagQuery = cursor.getString(uniqueTagIndex);
                String msgTitle = cursor.getString(titleIndex);
                String msgContent = cursor.getString(contentIndex);
                String createTime = cursor.getString(timeIndex);
                NotifyRecord r = new NotifyRecord(notificationId, type, isRead, uniqueTagQuery, msgTitle, msgContent, createTime);
                list.add(r);
            }
            cursor.close();
        }
        return list;
    }
}
