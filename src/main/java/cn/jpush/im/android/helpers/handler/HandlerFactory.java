/*
 * Picks the sync handler for an item from two codes: a first code compared with fixed values, and
 * a second code tested by each handler's type predicate, with UnknownHandler as the fallback.
 */
package cn.jpush.im.android.helpers.handler;

import cn.jpush.im.android.util.Logger;

public class HandlerFactory
{
    public static BaseSyncHelper createHandler(int i, int j)
    {
        Logger.verbose(TAG, (new StringBuilder(strings[1])).append(i).append(strings[0]).append(j).toString());
        // The first match wins: first code 3 always gives ReceiptHandler, and first code 7 with
        // second code 56 gives GroupApprovalHandler, because that test comes earlier.
        if(3 == i)
            return new ReceiptHandler();
        if(6 == i || GroupApprovalHandler.isGroupApprovalType(j))
            return new GroupApprovalHandler();
        if(7 == i || RelationSyncHelper.isRelationCmd(j))
            return new RelationSyncHelper();
        if(8 == i || ContactSyncHelper.isContactCmd(j))
            return new ContactSyncHelper();
        if(9 == i || OfflineMessageTask.isNoticeCode(j))
            return new OfflineMessageTask(9 == i);
        else
            return new UnknownHandler();
    }

    private static final String TAG = HandlerFactory.class.getSimpleName();
    private static final String strings[];

    static 
    {
        String as[] = new String[2];
        as[0] = decode("");
        as[1] = decode("");
        strings = as;
    }

    // Reverses the XOR obfuscation applied to the string literals
    private static String decode(String s)
    {
        char cs[] = s.toCharArray();
        for(int i = 0; i < cs.length; i++)
        {
            int k = i % 5;
            // Index 6 gives 6 % 5 = 1, so that char is XORed with 72.
            cs[i] = (char)(cs[i] ^ (k == 0 ? 125 : k == 1 ? 72 : k == 2 ? 62 : k == 3 ? 127 : 8));
        }
        return new String(cs).intern();
    }
}
