// Stands in for the JMessage IM SDK (not served): base of the message events (a code and a description).
package cn.jpush.im.android.api.event;

public abstract class MessageBaseEvent {
    protected int responseCode;
    protected String responseDesc;

    protected MessageBaseEvent(int responseCode, String responseDesc) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
    }
}
