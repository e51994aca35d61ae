/*
 * Final step of the asynchronous upsert chain built in ConversationDao.upsertConversation. It
 * receives a Boolean telling whether a matching row exists. When true it updates the stored row
 * with the prepared ContentValues; otherwise it inserts them and hands the insert Task to
 * ConversationInsertCallback together with itself.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;

import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;

final class ConversationUpsert implements Continuation {

    private static final String[] strings;
    /**
     * Built by toValues before the count query starts, so they describe the conversation as it was
     * when the upsert began.
     */
    final ContentValues values;
    final InternalConversation conversation;

    static {
        // Two entries, matching the two indices read in then.
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
    }

    // XOR-decodes an obfuscated string literal with a five-value repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 105;
                    break;
                case 1:
                    key = 57;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 124;
                    break;
                default:
                    key = 116;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Holds both references for then and for the ConversationInsertCallback created there, which
     * is given this instance.
     */
    ConversationUpsert(ContentValues contentValues, InternalConversation internalConversation) {
        this.values = contentValues;
        this.conversation = internalConversation;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // The previous task's result must be a non-null Boolean, or the cast and unboxing throw.
        // For example, a count of 2 gives true and an update, while 0 gives false and an insert.
        if ((Boolean) task.getResult()) {
            return DbExecutor.updateAsync(strings[1], values, strings[0], new String[]{});
        } else {
            return DbExecutor.insertAsync(strings[1], values).continueWith(new ConversationInsertCallback(this));
        }
    }
}
