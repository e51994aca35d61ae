/*
 * Sends a conversation operation whose ConversationProto nests three sub-messages. The first is a
 * user operation holding userId and opType, the second a group reference holding groupId, and the
 * third a target reference holding targetId. The constructor sets all four values and only
 * buildPacket reads them. The server's answer, errors and failures are all ignored.
 */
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
  
  public ConversationOpTask(long userId, long groupId, long targetId, int opType, long requestId, long clientId)
  {
    super(39, clientId, requestId);
    this.userId = userId;
    this.groupId = groupId;
    this.targetId = targetId;
    this.opType = opType;
  }
  
  @Override
  final Packet buildPacket(long uid, String appKey)
  {
    // The nested builders are passed unbuilt, and each outer setter builds its sub-message when it
    // is set.
    EventProtos.ConversationProto conversationProto = EventProtos.ConversationProto.newBuilder().setUserOp(EventProtos.UserOpProto.newBuilder().setUid(this.userId).setOpType(this.opType)).setGroupRef(EventProtos.GroupRefProto.newBuilder().setGid(this.groupId)).setTargetRef(EventProtos.TargetRefProto.newBuilder().setTargetId(this.targetId)).build();
    return new Packet(39, 1, uid, appKey, conversationProto);
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void handleResponse(Packet response) {}
  
  @Override
  public final void onFailure(String errorMessage) {}
}
