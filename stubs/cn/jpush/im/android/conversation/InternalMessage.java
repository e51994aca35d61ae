// Stands in for the JMessage IM SDK (not served): the base of the SDK's own message class.
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.model.Message;

public abstract class InternalMessage extends Message {
}
