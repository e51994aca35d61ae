// Stands in for the JMessage IM SDK (not served): the database a transaction body works on.
package cn.jpush.im.android.database.transaction;

import android.database.sqlite.SQLiteDatabase;

public final class DbTransaction {
    private final SQLiteDatabase db;

    public DbTransaction(SQLiteDatabase db) {
        this.db = db;
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }
}
