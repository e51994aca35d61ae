/*
 * Common base for outgoing requests tracked in PendingSendCache.tasks under their requestId. A
 * subclass builds the packet, and buildEnvelope wraps it with the requestId. When a reply arrives,
 * dispatchResponse looks up the pending task by that id and either forces a logout and calls
 * onFailure, or hands the packet to handleResponse. notifyError runs the user callback and removes
 * the cache entry, and getExecutor picks the thread that continuations run on from the callback's
 * preference.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.network.protocol.request.envelope.RequestEnvelope;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.helpers.PendingSendCache;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;
import com.google.gson.annotations.Expose;

import java.util.concurrent.Executor;

public abstract class RequestTask
{
  private static final String[] STRINGS = { decode(""), decode(""), decode(""), decode("") };
  protected BasicCallback callback;
  @Expose
  protected long clientId = 0L;
  @Expose
  protected long requestId = 0L;
  /**
   * Command number set by each subclass, such as 46 for chatroom delete or 67 for member sync.
   */
  protected int requestType;

  // Reverses the XOR obfuscation of the string constants.
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    do
    {
      int j = i % 5;
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ (j == 0 ? 93 : j == 1 ? 73 : j == 2 ? 104 : j == 3 ? 51 : 24));
      i++;
    }
    while (i < arrayOfChar.length);
    return new String(arrayOfChar).intern();
  }

  public RequestTask(int requestType, long clientId, long requestId)
  {
    this.requestType = requestType;
    this.requestId = requestId;
    this.clientId = clientId;
  }

  abstract Packet buildPacket(long uid, String appKey);

  public final RequestEnvelope buildEnvelope(String appKey)
  {
    // clientId is passed as the uid argument of buildPacket.
    return new RequestEnvelope(this.requestId, buildPacket(this.clientId, appKey));
  }

  public abstract void onError();

  public final void dispatchResponse(Packet response)
  {
    // The reply goes to whichever task is cached under this requestId, not necessarily this
    // instance. If none is cached, for example after notifyError already removed it, the reply is
    // only logged and dropped.
    RequestTask pendingTask = PendingSendCache.tasks.get(this.requestId);
    if (pendingTask == null)
    {
      Logger.d(STRINGS[2], STRINGS[3]);
      return;
    }
    boolean bool;
    Object failureMessage;
    int i = response.status.getCode();
    int j = response.getCommand();
    bool = false;
    failureMessage = null;
    // A status of 800013 or 800016 on any command other than 2 posts a LoginStateChangeEvent and
    // logs the client out. The pending task then gets onFailure instead of handleResponse.
    if ((j != 2) && ((i == 800013) || (i == 800016)))
    {
      EventBus.getDefault().post(new LoginStateChangeEvent(JMessageClient.getMyInfo(), LoginStateChangeEvent.Reason.user_login_status_unexpected));
      JMessageClient.logout();
      bool = true;
      failureMessage = STRINGS[1];
    }
    if (bool)
    {
      Logger.w(STRINGS[2], STRINGS[0]);
      pendingTask.onFailure((String)failureMessage);
      return;
    }
    pendingTask.handleResponse(response);
  }

  public final Executor getExecutor()
  {
    BasicCallback callback = this.callback;
    // With no callback, or one that asks for the UI thread, continuations run on the UI executor.
    // Only a callback whose isRunInUIThread is false moves them to the background executor.
    if ((callback != null) && (!callback.isRunInUIThread()))
      return Task.BACKGROUND_EXECUTOR;
    return Task.UI_THREAD_EXECUTOR;
  }

  public final BasicCallback getCallback()
  {
    return this.callback;
  }

  public abstract void handleResponse(Packet response);

  protected final void notifyError(int errorCode, String errorMessage)
  {
    CallbackUtils.doCallback(this.callback, errorCode, errorMessage);
    // The entry is removed after the callback is invoked, so a reply arriving later for this
    // requestId finds nothing in dispatchResponse.
    PendingSendCache.tasks.remove(Long.valueOf(this.requestId));
  }

  public abstract void onFailure(String errorMessage);

  public final void setCallback(BasicCallback callback)
  {
    this.callback = callback;
  }

  public final int getType()
  {
    return this.requestType;
  }

  /**
   * Continuation whose then ignores the previous task's result and error. It reports only the code
   * and message captured at construction through the task's notifyError.
   */
  public static final class FailureNotifier
    implements Continuation
  {
    private int code;
    private String message;
    private RequestTask task;

    public FailureNotifier(RequestTask task, int code, String message)
    {
      this.task = task;
      this.code = code;
      this.message = message;
    }

    @Override
    public final Object then(Task paramTask)
      throws Exception
    {
      this.task.notifyError(this.code, this.message);
      return null;
    }
  }
}
