// Stands in for the JMessage IM SDK (not served): step of a conversation save that reads how many rows
// the conversation already has.
package cn.jpush.im.android.database;

import android.database.Cursor;

import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;

final class ConversationSaveCheck implements Continuation<Cursor, Integer> {
    @Override
    public Integer then(Task<Cursor> task) {
        return ConversationDao.readCount(task.getResult());
    }
}
