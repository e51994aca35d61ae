package cn.jpush.im.android.message.chatroom;

import cn.jpush.im.android.network.protocol.EventProtos;

public final class ConversationOpTask
  extends RequestTask
{
  @com.google.gson.annotations.Expose
  int opType;
  @com.google.gson.annotations.Expose
  long targetId;
  @com.google.gson.annotations.Expose
  long userId;
  @com.google.gson.annotations.Expose
  long groupId;
  
  public ConversationOpTask(long paramLong1, long paramLong2, long paramLong3, int paramInt, long paramLong4, long paramLong5)
  {
    super(39, paramLong5, paramLong4);
    this.userId = paramLong1;
    this.groupId = paramLong2;
    this.targetId = paramLong3;
    this.opType = paramInt;
  }
  
  @Override
  final Packet buildPacket(long paramLong, String paramString)
  {
    EventProtos.ConversationProto localConversationProto = EventProtos.ConversationProto.newBuilder().setUserOp(EventProtos.UserOpProto.newBuilder().setUid(this.userId).setOpType(this.opType)).setGroupRef(EventProtos.GroupRefProto.newBuilder().setGid(this.groupId)).setTargetRef(EventProtos.TargetRefProto.newBuilder().setTargetId(this.targetId)).build();
    return new Packet(39, 1, paramLong, paramString, localConversationProto);
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet paramPacket) {}
  
  @Override
  public final void onFailure(String paramString) {}
}
