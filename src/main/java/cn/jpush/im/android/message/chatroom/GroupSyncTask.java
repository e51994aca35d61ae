/*
 * Sends a group request carrying one group id under request type 64 and discards the outcome.
 * buildPacket wraps groupId in a GroupProto as its gid, and the error, response and failure
 * callbacks are all empty.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.GroupProtos;

public final class GroupSyncTask
  extends RequestTask
{
  @com.google.gson.annotations.Expose
  long groupId;
  
  public GroupSyncTask(long groupId, long requestId, long clientId)
  {
    super(64, clientId, requestId);
    this.groupId = groupId;
  }
  
  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    GroupProtos.GroupProto groupProto = GroupProtos.GroupProto.newBuilder().setGid(this.groupId).build();
    return new Packet(this.requestType, 1, uid, appKey, groupProto);
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet response) {}
  
  @Override
  public final void onFailure(String errorMessage) {}
}
