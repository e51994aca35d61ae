// Stands in for the JMessage IM SDK (not served): the record of sync events already handled, so that
// an event is handled once.
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.protocol.im.MessageProto;

import java.util.List;

public final class RelationDbStore {
    private static RelationDbStore instance;

    private RelationDbStore() {
    }

    public static synchronized RelationDbStore getInstance() {
        if (instance == null) {
            instance = new RelationDbStore();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return SQLiteDatabaseHelper.getInstance().getWritableDatabase();
    }

    public boolean hasEvent(long uid, long eventId) {
        Cursor cursor = db().rawQuery("SELECT 1 FROM sync_events WHERE uid = ? AND event_id = ?",
                new String[]{String.valueOf(uid), String.valueOf(eventId)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public boolean exists(long uid, long eventId) {
        return hasEvent(uid, eventId);
    }

    public void insertEvent(long uid, long eventId, long ctime) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("event_id", eventId);
        values.put("ctime", ctime);
        db().insertWithOnConflict("sync_events", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertAll(long uid, List<MessageProto.ContactSyncItem> items) {
        for (MessageProto.ContactSyncItem item : items) {
            insertEvent(uid, item.getEventId(), item.getCtime());
        }
    }
}
