// Stands in for the JMessage IM SDK (not served): step after a conversation row was inserted; the
// conversation takes the new row id.
package cn.jpush.im.android.database;

import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;

final class ConversationInsertCallback implements Continuation<Long, Boolean> {
    private final ConversationUpsert upsert;

    ConversationInsertCallback(ConversationUpsert upsert) {
        this.upsert = upsert;
    }

    @Override
    public Boolean then(Task<Long> task) {
        Long id = task.getResult();
        if (id != null && id > 0) {
            if (upsert.conversation.getId() == null) {
                upsert.conversation.setId(String.valueOf(id));
            }
            return true;
        }
        return false;
    }
}
