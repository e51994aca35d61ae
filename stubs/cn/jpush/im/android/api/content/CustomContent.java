// Stands in for the JMessage IM SDK (not served): content of key/value pairs made by the app.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {
    public CustomContent() {
        super(ContentType.custom);
    }
}
