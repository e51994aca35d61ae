/*
 * Sends a command-46 request to delete a chatroom and, on a zero status, removes the local
 * chatroom conversation keyed by the id as a string. The reply is handled inside Task.call. The
 * attached FailureNotifier then reports the server's code and UTF-8 message to the callback and
 * drops the request from PendingSendCache, whether or not a deletion ran.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.network.protocol.chatroom.ChatroomPacket;
import cn.jpush.im.android.util.Logger;
import com.google.gson.annotations.Expose;

import java.util.concurrent.Callable;

public class ChatroomDeleteRequest extends RequestTask
{
  private static final String[] STRINGS = { decode(""), decode("") };
  private static final String TAG = ChatroomDeleteRequest.class.getSimpleName();

  @Expose
  private long chatroomId;

  // Reverses the XOR obfuscation of the string constants.
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    do
    {
      int j = i % 5;
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ (j == 0 ? 63 : j == 1 ? 107 : j == 2 ? 99 : j == 3 ? 15 : 127));
      i++;
    }
    while (i < arrayOfChar.length);
    return new String(arrayOfChar).intern();
  }

  public ChatroomDeleteRequest(long chatroomId, long clientId, long requestId)
  {
    super(46, clientId, requestId);
    this.chatroomId = chatroomId;
  }

  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    // A zero id is rejected with a warning, and null is returned as the packet. buildEnvelope
    // wraps that null without checking it.
    if (0L == this.chatroomId)
    {
      Logger.w(TAG, STRINGS[1]);
      return null;
    }
    return new Packet(46, 1, uid, appKey, ChatroomPacket.newBuilder().setChatroomId(this.chatroomId).build());
  }

  @Override
  public final void onError()
  {
    // onError reports 871201. onFailure uses 871300 and receives the forced-logout message from
    // dispatchResponse.
    notifyError(871201, STRINGS[0]);
  }

  @Override
  public final void handleResponse(final Packet response)
  {
    Task.call(new Callable()
    {
      @Override
      public final Object call()
        throws Exception
      {
        // Only a zero status deletes anything; for example, chatroomId 42 deletes the chatroom
        // conversation keyed "42", with an empty third argument.
        if (response.status.getCode() == 0)
          ConversationManager.getInstance().deleteConversation(ConversationType.chatroom, String.valueOf(ChatroomDeleteRequest.this.chatroomId), "");
        return null;
      }
    }).continueWith(new RequestTask.FailureNotifier(this, response.status.getCode(), response.status.getMessage().toStringUtf8()), getExecutor());
  }

  @Override
  public final void onFailure(String errorMessage)
  {
    notifyError(871300, errorMessage);
  }
}
