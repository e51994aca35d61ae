// Stands in for the JMessage IM SDK (not served): a request packet with its request id.
package cn.jpush.im.android.network.protocol.request.envelope;

import cn.jpush.im.android.message.chatroom.Packet;

public final class RequestEnvelope {
    private final long requestId;
    private final Packet packet;

    public RequestEnvelope(long requestId, Packet packet) {
        this.requestId = requestId;
        this.packet = packet;
    }

    public long getRequestId() {
        return requestId;
    }

    public Packet getPacket() {
        return packet;
    }
}
