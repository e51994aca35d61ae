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
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ (j == 0 ? 127 : j == 1 ? 73 : j == 2 ? 127 : j == 3 ? 91 : 90));
      i++;
    }
    while (i < arrayOfChar.length);
    return new String(arrayOfChar).intern();
  }

  public CallbackRequest(int paramInt, long paramLong1, long paramLong2)
  {
    super(paramInt, paramLong1, paramLong2);
  }

  @Override
  public final void onError()
  {
    notifyError(871201, label);
  }

  final void runAndNotify(final int paramInt1, String paramString, final int paramInt2)
  {
    Task.call(new Callable()
    {
      @Override
      public final Object call()
        throws Exception
      {
        if ((paramInt1 == 0) || (835001 == paramInt1) || (856001 == paramInt1))
          ClientInfo.update(paramInt2);
        return null;
      }
    }).continueWith(new RequestTask.FailureNotifier(this, paramInt1, paramString), getExecutor());
  }

  @Override
  public final void onFailure(String paramString)
  {
    notifyError(871300, paramString);
  }
}
