// Stands in for the JMessage IM SDK (not served): runs the SQL the project's DAO classes give it on the
// SDK's local SQLite database (see SQLiteDatabaseHelper), at once or on a background thread (Task).
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.database.transaction.DbTransaction;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.util.Logger;

import java.util.concurrent.Callable;

public final class DbExecutor {
    private static final String TAG = "DbExecutor";

    private DbExecutor() {
    }

    public static DbExecutor newInstance() {
        return new DbExecutor();
    }

    /** A body of work run in one transaction. */
    public interface DbTransactionTask {
        Object execInTransaction(DbTransaction transaction);
    }

    private static SQLiteDatabase db() {
        return SQLiteDatabaseHelper.getInstance().getWritableDatabase();
    }

    public static Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                               String orderBy, String limit) {
        try {
            return db().query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
        } catch (RuntimeException e) {
            Logger.w(TAG, "query failed: " + e);
            return null;
        }
    }

    public static Cursor rawQuery(String sql, String[] args) {
        try {
            return db().rawQuery(sql, args);
        } catch (RuntimeException e) {
            Logger.w(TAG, "rawQuery failed: " + e);
            return null;
        }
    }

    public static Task<Cursor> rawQueryAsync(final String sql, final String[] args) {
        return Task.call(new Callable<Cursor>() {
            @Override
            public Cursor call() {
                return rawQuery(sql, args);
            }
        });
    }

    public static long insert(String table, ContentValues values) {
        try {
            return db().insert(table, null, values);
        } catch (RuntimeException e) {
            Logger.w(TAG, "insert failed: " + e);
            return -1L;
        }
    }

    public static Task<Long> insertAsync(final String table, final ContentValues values) {
        return Task.call(new Callable<Long>() {
            @Override
            public Long call() {
                return insert(table, values);
            }
        });
    }

    public static boolean update(String table, ContentValues values, String where, String[] whereArgs) {
        try {
            return db().update(table, values, where, whereArgs) > 0;
        } catch (RuntimeException e) {
            Logger.w(TAG, "update failed: " + e);
            return false;
        }
    }

    public static Task<Boolean> updateAsync(final String table, final ContentValues values, final String where,
                                            final String[] whereArgs) {
        return Task.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return update(table, values, where, whereArgs);
            }
        });
    }

    public static boolean delete(String table, String where, String[] whereArgs) {
        try {
            return db().delete(table, where, whereArgs) > 0;
        } catch (RuntimeException e) {
            Logger.w(TAG, "delete failed: " + e);
            return false;
        }
    }

    public static void execSql(String sql) {
        try {
            db().execSQL(sql);
        } catch (RuntimeException e) {
            Logger.w(TAG, "execSql failed: " + e);
        }
    }

    /** Runs the body in a transaction now and returns what it returns. */
    public static Object execute(DbTransactionTask task) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            Object result = task.execInTransaction(new DbTransaction(db));
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the body in a transaction on a background thread. */
    @SuppressWarnings("unchecked")
    public static <T> Task<T> executeTransaction(final DbTransactionTask task) {
        return Task.call(new Callable<T>() {
            @Override
            public T call() {
                return (T) execute(task);
            }
        });
    }

    /** Deletes rows once the given task is done. */
    @SuppressWarnings("unchecked")
    public Task<Boolean> deleteAsync(Task<?> after, final String table, final String where, final String[] whereArgs) {
        return ((Task<Object>) after).continueWithTask(new cn.jpush.im.android.tasks.Continuation<Object, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<Object> task) {
                return Task.forResult(delete(table, where, whereArgs));
            }
        });
    }
}
