/*
 * Sends a friend request carrying one user id, friendId, under request type 41 and discards the
 * outcome. buildPacket wraps the id in a FriendProto, and the error, response and failure
 * callbacks are all empty.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.EventProtos;

public final class FriendSyncTask
  extends RequestTask
{
  @com.google.gson.annotations.Expose
  long friendId;
  
  public FriendSyncTask(long friendId, long requestId, long clientId)
  {
    super(41, clientId, requestId);
    this.friendId = friendId;
  }
  
  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    EventProtos.FriendProto friendProto = EventProtos.FriendProto.newBuilder().setUid(this.friendId).build();
    return new Packet(this.requestType, 1, uid, appKey, friendProto);
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet response) {}
  
  @Override
  public final void onFailure(String errorMessage) {}
}
