/*
 * Turns the row count produced earlier in the upsert chain into a Boolean that is true only when
 * the count is above zero, logging the outcome. ConversationUpsert reads that Boolean to choose
 * between update and insert.
 */
package cn.jpush.im.android.database;

import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.util.Logger;

final class UnreadCountCheck implements Continuation {

    private static final String[] strings;

    static {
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
                    key = 26;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 52;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public final Object then(Task result) throws Exception {
        Logger.d(strings[0], strings[1] + (((Integer) result.getResult()) > 0));
        // The result must be a non-null Integer or the cast and unboxing throw. For example, 0
        // gives false, so the row is inserted, and 1 or more gives true, so it is updated.
        return (((Integer) result.getResult()) > 0);
    }
}
