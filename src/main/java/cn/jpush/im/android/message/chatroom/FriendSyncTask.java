package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.EventProtos;

public final class FriendSyncTask
  extends RequestTask
{
  @com.google.gson.annotations.Expose
  long friendId;
  
  public FriendSyncTask(long paramLong1, long paramLong2, long paramLong3)
  {
    super(41, paramLong3, paramLong2);
    this.friendId = paramLong1;
  }
  
  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    EventProtos.FriendProto localFriendProto = EventProtos.FriendProto.newBuilder().setUid(this.friendId).build();
    return new Packet(this.requestType, 1, paramLong, paramString, localFriendProto);
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet paramPacket) {}
  
  @Override
  public final void onFailure(String paramString) {}
}
