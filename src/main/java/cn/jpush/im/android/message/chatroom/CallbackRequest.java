/*
 * Base for requests whose reply may update a global no-disturb setting before the callback is told
 * the outcome. Errors and failures map to fixed codes through notifyError. runAndNotify applies
 * the update inside Task.call, then a FailureNotifier continuation on getExecutor() passes the
 * given code and message to the callback and clears the pending entry.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.tasks.Task;

import java.util.concurrent.Callable;

public abstract class CallbackRequest extends RequestTask
{
  private static final String label = decode("");

  // Reverses the XOR obfuscation of the string constant.
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    do
    {
      int j = i % 5;
      // Each character is XORed with one of five keys picked by its index modulo 5, so index 7
      // uses the same key as index 2.
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ (j == 0 ? 127 : j == 1 ? 73 : j == 2 ? 127 : j == 3 ? 91 : 90));
      i++;
    }
    while (i < arrayOfChar.length);
    return new String(arrayOfChar).intern();
  }

  public CallbackRequest(int requestType, long clientId, long requestId)
  {
    super(requestType, clientId, requestId);
  }

  @Override
  public final void onError()
  {
    notifyError(871201, label);
  }

  final void runAndNotify(final int code, String message, final int noDisturbGlobal)
  {
    Task.call(new Callable()
    {
      @Override
      public final Object call()
        throws Exception
      {
        // Codes 0, 835001 and 856001 all apply the local update. Any other code leaves ClientInfo
        // unchanged but is still reported through the continuation.
        if ((code == 0) || (835001 == code) || (856001 == code))
          ClientInfo.update(noDisturbGlobal);
        return null;
      }
    }).continueWith(new RequestTask.FailureNotifier(this, code, message), getExecutor());
  }

  @Override
  public final void onFailure(String errorMessage)
  {
    notifyError(871300, errorMessage);
  }
}
