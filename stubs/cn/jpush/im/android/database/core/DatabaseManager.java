// Stands in for the JMessage IM SDK (not served): hands out the executor of the local database.
package cn.jpush.im.android.database.core;

import android.content.Context;

import cn.jpush.im.android.database.DbExecutor;

public final class DatabaseManager {
    private static DatabaseManager instance;
    private final DbExecutor database;

    private DatabaseManager(DbExecutor database) {
        this.database = database;
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(DbExecutor.newInstance());
        }
        return instance;
    }

    public DbExecutor getDatabase() {
        return database;
    }
}
