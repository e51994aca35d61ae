// Stands in for the JMessage IM SDK (not served): the open helper of the SDK's local database. The
// project's DAO classes make their own tables; this helper makes only the tables of its own stand-ins.
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jpush.im.android.Config;
import cn.jpush.im.android.protocol.im.MessageProto;

import java.util.List;

public final class SQLiteDatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "jmessage.db";
    private static SQLiteDatabaseHelper instance;

    private SQLiteDatabaseHelper(Context context) {
        super(context, NAME, null, 1);
    }

    public static synchronized SQLiteDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new SQLiteDatabaseHelper(Config.context);
        }
        return instance;
    }

    /** Closes and forgets the database (after logout). */
    public static synchronized void reset() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_events (uid INTEGER, event_id INTEGER, ctime INTEGER,"
                + " PRIMARY KEY (uid, event_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_versions (uid INTEGER PRIMARY KEY, version INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** Remembers the newest event id of the handled contact sync items of a user. */
    public void updateContactSyncVersion(long uid, List<MessageProto.ContactSyncItem> items) {
        long version = 0L;
        for (MessageProto.ContactSyncItem item : items) {
            version = Math.max(version, item.getEventId());
        }
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("version", version);
        getWritableDatabase().insertWithOnConflict("sync_versions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
