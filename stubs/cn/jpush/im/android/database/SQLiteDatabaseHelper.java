// Stands in for the JMessage IM SDK (not served): the open helper of the SDK's local database. It makes
// the tables of the stand-ins: the record of handled sync events, and the users, conversations and
// messages of ImStore.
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
        db.execSQL("CREATE TABLE IF NOT EXISTS im_user (uid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " user_name TEXT NOT NULL, appkey TEXT NOT NULL DEFAULT '', UNIQUE (user_name, appkey))");
        db.execSQL("CREATE TABLE IF NOT EXISTS im_conversation (owner_uid INTEGER NOT NULL, type TEXT NOT NULL,"
                + " target_id TEXT NOT NULL, target_appkey TEXT NOT NULL DEFAULT '', title TEXT,"
                + " unread INTEGER NOT NULL DEFAULT 0, last_msg_date INTEGER NOT NULL DEFAULT 0,"
                + " PRIMARY KEY (owner_uid, type, target_id, target_appkey))");
        db.execSQL("CREATE TABLE IF NOT EXISTS im_message (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " owner_uid INTEGER NOT NULL, type TEXT NOT NULL, target_id TEXT NOT NULL,"
                + " target_appkey TEXT NOT NULL DEFAULT '', server_msg_id INTEGER NOT NULL DEFAULT 0,"
                + " content_type TEXT, content TEXT, direct TEXT, status TEXT, create_time INTEGER,"
                + " from_id TEXT, from_appkey TEXT, from_name TEXT, unreceipt_cnt INTEGER NOT NULL DEFAULT 0,"
                + " unreceipt_mtime INTEGER NOT NULL DEFAULT 0)");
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
