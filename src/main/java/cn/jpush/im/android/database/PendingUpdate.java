/*
 * Carries one deferred row update through a task chain. buildMessage creates it with a table, the
 * values to write and a message id, then attaches it after hasTableAsync. When that check's result
 * is true, then starts DbExecutor.updateAsync and returns its task, so the chain's result becomes
 * the update's result. Otherwise it logs and resolves false.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;

import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.StringUtils2;

final class PendingUpdate implements Continuation {
    /**
     * Index 0 and 1 are the log arguments; index 2 names the column for the update's where clause.
     */
    private static final String[] strings = decode(new String[]{"", "", ""}, 103, 89, 43, 27, 97);

    private final int id;
    private final String table;
    private final ContentValues values;

    /**
     * The argument order (table, values, id) differs from the field order; buildMessage passes
     * them in this order.
     */
    PendingUpdate(String table, ContentValues values, int id) {
        this.table = table;
        this.values = values;
        this.id = id;
    }

    // Strings are XOR-encoded with a repeating five-value key; a string of at most one char is always decoded at index 0.
    private static String[] decode(String[] encoded, int k0, int k1, int k2, int k3, int k4) {
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int count = chars.length <= 1 ? 1 : chars.length;
            for (int i = 0; i < count; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = k0;
                        break;
                    case 1:
                        key = k1;
                        break;
                    case 2:
                        key = k2;
                        break;
                    case 3:
                        key = k3;
                        break;
                    default:
                        key = k4;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            // Interning makes equal decoded results share one String instance.
            decoded[n] = new String(chars).intern();
        }
        return decoded;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // The previous task's result must be a non-null Boolean, which hasTableAsync always
        // supplies.
        if (((Boolean) task.getResult()).booleanValue()) {
            String[] strings = new String[]{PendingUpdate.strings[2]};
            String[] strings2 = new String[0];
            // Returning the update task makes the outer chain wait for the write and take its
            // Boolean result.
            return DbExecutor.updateAsync(table, values, StringUtils2.joinList(strings), strings2);
        }
        Logger.debug(PendingUpdate.strings[0], PendingUpdate.strings[1]);
        return Task.forResult(Boolean.valueOf(false));
    }
}
