/*
 * Stores file records in table_file keyed by code. saveFile looks a code up with findByCode, then
 * inserts a new row or updates the existing ones, while SQL errors come back as -1.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brirerel.huejieoa.app.App;

public class FileDaoImpl implements FileDao {
	/**
	 * Opened when the DAO is built, through the application's shared database helper.
	 */
	private final SQLiteDatabase db = App.getInstance().getDBHelper().getWritableDatabase();

	public long saveFile(FileRecord fileRecord) {
		ContentValues values = new ContentValues();
		values.put("code", fileRecord.code);
		values.put("name", fileRecord.name);
		values.put("location", fileRecord.location);
		// The return value differs by path: a new row id after an insert, or here the number of
		// rows updated, which can exceed one because code is not unique.
		FileRecord dbRecord = findByCode(fileRecord.code);
		if (dbRecord == null) {
			return insertFile(fileRecord);
		}
		// 返回更新条目数
		try {
			return db.update("table_file", values, "code=?", new String[] {fileRecord.code});
		} catch (Exception e) {
			return -1;
		}
	}

	public long insertFile(FileRecord fileRecord) {
		ContentValues values = new ContentValues();
		values.put("code", fileRecord.code);
		values.put("name", fileRecord.name);
		values.put("location", fileRecord.location);
		try {
			return db.insert("table_file", null, values);
		} catch (Exception e) {
			return -1;
		}
	}

	public FileRecord findByCode(String code) {
		String table = "table_file";
		String[] columns = null;
		String selection = "code=?";
		String[] selectionArgs = new String[] {code};
		String groupBy = null;
		String having = null;
		String orderBy = null;
		Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
		FileRecord file = null;
		if (cursor != null) {
			// Every matching row overwrites file, so with duplicate codes the last row wins, and
			// no match leaves null.
			while (cursor.moveToNext()) {
				int idx_code = cursor.getColumnIndex("code");
				int idx_location = cursor.getColumnIndex("location");
				int idx_name = cursor.getColumnIndex("name");
				String sCode = cursor.getString(idx_code);
				String sLocation = cursor.getString(idx_location);
				String sName = cursor.getString(idx_name);
				file = new FileRecord();
				file.code = sCode;
				file.location = sLocation;
				file.name = sName;
			}
			cursor.close();
		}
		return file;
	}

}
