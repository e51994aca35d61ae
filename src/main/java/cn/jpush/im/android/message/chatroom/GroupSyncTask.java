package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.GroupProtos;

public final class GroupSyncTask
  extends RequestTask
{
  @com.google.gson.annotations.Expose
  long groupId;
  
  public GroupSyncTask(long paramLong1, long paramLong2, long paramLong3)
  {
    super(64, paramLong3, paramLong2);
    this.groupId = paramLong1;
  }
  
  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    GroupProtos.GroupProto localGroupProto = GroupProtos.GroupProto.newBuilder().setGid(this.groupId).build();
    return new Packet(this.requestType, 64, paramLong, paramString, localGroupProto);
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet paramPacket) {}
  
  @Override
  public final void onFailure(String paramString) {}
}
