/*
 * Runs a batch of user writes as one task for DbExecutor's transaction runner. The constructor
 * captures the user list and four flags. execInTransaction passes each user, with those same
 * flags, to UserDao.upsertUser between two debug log lines. The per-user results are discarded,
 * and the task always returns null.
 */
package cn.jpush.im.android.database;

import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.transaction.DbTransaction;
import cn.jpush.im.android.util.Logger;

import java.util.List;

final class BatchSaveTask implements DbExecutor.DbTransactionTask {

    /**
     * Holds three log strings, filled once by the static block. Slot 2 is the first argument of
     * both Logger.d calls in execInTransaction, and slots 0 and 1 are the second arguments before
     * and after the loop.
     */
    private static final String[] STRINGS;

    final List<UserEntity> users;
    /**
     * Passed on as upsertUser's updateTs flag. It only decides whether a successful update of an
     * existing row notifies listeners; a successful insert notifies either way.
     */
    final boolean notify;
    /**
     * This flag and the two below are passed on as upsertUser's sync flags. When one is false, an
     * update of an existing row leaves that column group as stored, but an insert still writes
     * every group.
     */
    final boolean includeBlacklist;
    final boolean includeNoDisturb;
    final boolean includeNotes;

    // decodes the class's string table
    static {
        String[] strings = new String[3];
        String encoded = "";
        int stage = -1;
        int index = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        // Each character is XORed with one of five key values picked by its
                        // position modulo 5, so positions 0, 5 and 10 share a key, as do positions
                        // 1, 6 and 11.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 56 : 121 : 58 : 72 : 35));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    // After every character has been transformed, the interned result goes into
                    // the current slot. Stage -1 fills slot 0, stage 0 fills slot 1, and stage 1
                    // fills slot 2, publishes the array to STRINGS and leaves the outer loop.
                    String decoded = new String(chars).intern();
                    if (stage != 0) {
                        if (stage != 1) {
                            strings[index] = decoded;
                            encoded = "";
                            stage = 0;
                            index = 1;
                            break;
                        }
                        strings[index] = decoded;
                        STRINGS = strings;
                        break decode;
                    }
                    strings[index] = decoded;
                    encoded = "";
                    stage = 1;
                    index = 2;
                    break;
                }
                pending = 1;
            }
        }
    }

    BatchSaveTask(List<UserEntity> users, boolean notify, boolean includeBlacklist, boolean includeNoDisturb, boolean includeNotes) {
        this.users = users;
        this.notify = notify;
        this.includeBlacklist = includeBlacklist;
        this.includeNoDisturb = includeNoDisturb;
        this.includeNotes = includeNotes;
    }

    @Override
    public Object execInTransaction(DbTransaction dbTransaction) {
        Logger.d(STRINGS[2], STRINGS[0]);
        for (UserEntity user : users) {
            // A null list throws a NullPointerException here. A null element is only logged by
            // upsertUser, which returns false, and the loop moves on to the next user.
            UserDao.upsertUser(user, notify, includeBlacklist, includeNoDisturb, includeNotes);
        }
        Logger.d(STRINGS[2], STRINGS[1]);
        return null;
    }
}
