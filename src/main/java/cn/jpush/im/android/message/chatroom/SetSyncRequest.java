/*
 * Sends a command-67 group-member change built from a GroupMemberHelper.Change, copying its group
 * id, operation and user ids into exposed fields. The reply's code and message go to a
 * SyncCallable started with Task.call. That callable updates local group data for successful
 * operations 3 and 4 and completes the callback. Errors and failures go straight to notifyError
 * with fixed codes.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.helpers.GroupMemberHelper;
import cn.jpush.im.android.network.protocol.group.GroupMemberPacket;
import com.google.gson.annotations.Expose;

import java.util.Set;

public class SetSyncRequest extends RequestTask
{
  private static final String encodedLabel = decode("");
  static final String tag = SetSyncRequest.class.getSimpleName();

  @Expose
  long groupId;

  @Expose
  int operation;
  /**
   * The whole Change is kept for SyncCallable's log line. The packet is built from the copied
   * fields instead.
   */
  GroupMemberHelper.Change spec;

  @Expose
  Set<Long> userIds;

  // Reverses the XOR obfuscation of the string constant.
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    do
    {
      int j = i % 5;
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ (j == 0 ? 72 : j == 1 ? 76 : j == 2 ? 68 : j == 3 ? 2 : 68));
      i++;
    }
    while (i < arrayOfChar.length);
    return new String(arrayOfChar).intern();
  }

  public SetSyncRequest(long clientId, GroupMemberHelper.Change change, long requestId)
  {
    super(67, clientId, requestId);
    this.spec = change;
    this.groupId = change.groupId;
    this.operation = change.operation;
    // The set reference is shared with the Change, so later edits to change.userIds also show in
    // the packet and in the member update.
    this.userIds = change.userIds;
  }

  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    return new Packet(67, 1, uid, appKey, GroupMemberPacket.newBuilder().setGroupId(this.groupId).setOperation(this.operation).setUserIds(this.userIds).build());
  }

  @Override
  public final void onError()
  {
    notifyError(871201, encodedLabel);
  }

  @Override
  public final void handleResponse(Packet response)
  {
    int i = response.status.getCode();
    String str = response.status.getMessage().toStringUtf8();
    // No continuation is attached here. SyncCallable itself invokes the callback and removes the
    // pending entry.
    Task.call(new SyncCallable(this, i, str));
  }

  @Override
  public final void onFailure(String errorMessage)
  {
    notifyError(871300, errorMessage);
  }
}
