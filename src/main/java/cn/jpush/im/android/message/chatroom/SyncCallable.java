/*
 * Completes a SetSyncRequest after the server replies, and runs inside Task.call. It logs the
 * code, message and Change. On a zero code with a nonzero group id, it either refreshes the group
 * (operation 3) or replaces the local conversation's members (operation 4) before reporting to the
 * owner's callback and removing its requestId from PendingSendCache. A nonzero code or a zero
 * group id reports the server's code and message directly.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.ContactUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.helpers.PendingSendCache;
import cn.jpush.im.api.BasicCallback;

import java.util.concurrent.Callable;

final class SyncCallable
  implements Callable
{
  private static final String[] STRINGS = { decode(""), decode(""), decode("") };
  final int code;
  final String message;
  final SetSyncRequest owner;

  // Reverses the XOR obfuscation of the string constants.
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    do
    {
      int j = i % 5;
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ (j == 0 ? 47 : j == 1 ? 10 : j == 2 ? 4 : j == 3 ? 125 : 124));
      i++;
    }
    while (i < arrayOfChar.length);
    return new String(arrayOfChar).intern();
  }

  SyncCallable(SetSyncRequest owner, int code, String message)
  {
    this.owner = owner;
    this.code = code;
    this.message = message;
  }

  @Override
  public final Object call()
    throws Exception
  {
    Logger.d(SetSyncRequest.tag, new StringBuilder(STRINGS[1]).append(this.code).append(STRINGS[2]).append(this.message).append(STRINGS[0]).append(this.owner.spec).toString());
    // A zero code with an operation other than 3 or 4 matches neither inner branch. In that case
    // nothing is reported, and the pending entry is left in place.
    if ((0L != this.owner.groupId) && (this.code == 0))
    {
      if (3 == this.owner.operation)
      {
        // For operation 3, the callback gets the refresh's own code and message, not the sync
        // reply's. The pending entry is removed only once the refresh reports back.
        ContactUtils.refreshGroup(this.owner.groupId, new BasicCallback()
        {
          @Override
          public final void gotResult(int responseCode, String responseMessage)
          {
            CallbackUtils.doCallback(SyncCallable.this.owner.callback, responseCode, responseMessage);
            PendingSendCache.tasks.remove(Long.valueOf(SyncCallable.this.owner.requestId));
          }
        });
      }
      else if (4 == this.owner.operation)
      {
        // The conversation is fetched or created. A null result skips the member update, but the
        // callback still receives the reply's code and message.
        InternalConversation conversation = ConversationManager.getInstance().getOrCreateGroupConversation(this.owner.groupId);
        if (conversation != null)
          conversation.updateMembers(this.owner.userIds);
        CallbackUtils.doCallback(this.owner.callback, this.code, this.message);
        PendingSendCache.tasks.remove(Long.valueOf(this.owner.requestId));
      }
    }
    else
    {
      CallbackUtils.doCallback(this.owner.callback, this.code, this.message);
      PendingSendCache.tasks.remove(Long.valueOf(this.owner.requestId));
    }
    return null;
  }
}
