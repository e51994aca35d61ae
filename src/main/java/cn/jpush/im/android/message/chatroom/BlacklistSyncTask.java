/*
 * Sends one blacklist request carrying a single user id and ignores the outcome. The constructor
 * fixes request type 61, and buildPacket wraps blockedUserId in a BlacklistProto. The error,
 * response and failure callbacks are empty, so nothing is done with the result.
 */
package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.BlacklistProtos;

public final class BlacklistSyncTask
  extends RequestTask
{
  @com.google.gson.annotations.Expose
  long blockedUserId;
  
  public BlacklistSyncTask(long blockedUserId, long requestId, long clientId)
  {
    super(61, clientId, requestId);
    this.blockedUserId = blockedUserId;
  }
  
  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    BlacklistProtos.BlacklistProto blacklistProto = BlacklistProtos.BlacklistProto.newBuilder().setUid(this.blockedUserId).build();
    return new Packet(this.requestType, 1, uid, appKey, blacklistProto);
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet response) {}
  
  @Override
  public final void onFailure(String errorMessage) {}
}
