// Stands in for the JMessage IM SDK (not served): whether a message was sent from or received on this device.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
