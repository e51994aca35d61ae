/*
 * Opens a per-user SQLite database at schema version 2. A fresh install creates the file-record
 * and message-read tables, and an upgrade from version 1 adds the message table.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.common.util.AppUtils2;

public class AppDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Evaluated once when the class loads, so the name follows whichever username was current at
	 * that moment.
	 */
	private static final String DB_NAME = AppUtils2.getUsername() + ".db";

	public AppDatabaseHelper(Context context) {
		super(context, DB_NAME, null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS table_file (" + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "code varchar(50)," + "name varchar(100)," + "location varchar(100)"
				+ ")");
		db.execSQL("CREATE TABLE IF NOT EXISTS msg_read (" + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "notificationId integer,"  + "type varchar(50)," + "isRead integer,"
				+ "uniqueTag varchar(100)," + "msgTitle varchar(200)," + "msgContent varchar(200),"
				+ "createTime varchar(50)," + "updateTime varchar(50)" + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the step from 1 to 2 is handled, and IF NOT EXISTS keeps it harmless if the table
		// is already there.
		if (oldVersion == 1 && newVersion == 2) {
			db.execSQL("CREATE TABLE IF NOT EXISTS msg_read (" + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "notificationId integer,"  + "type varchar(50)," + "isRead integer,"
					+ "uniqueTag varchar(100)," + "msgTitle varchar(200)," + "msgContent varchar(200),"
					+ "createTime varchar(50)," + "updateTime varchar(50)" + ")");
		}
	}

}
