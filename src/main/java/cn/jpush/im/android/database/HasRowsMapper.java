/*
 * Continuation that turns a finished cursor task into UserDao.hasRows's true-or-false answer.
 */
package cn.jpush.im.android.database;

import android.database.Cursor;

import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;

final class HasRowsMapper implements Continuation<Cursor, Boolean> {
    @Override
    public Boolean then(Task<Cursor> task) throws Exception {
        return UserDao.hasRows(task.getResult());
    }
}
