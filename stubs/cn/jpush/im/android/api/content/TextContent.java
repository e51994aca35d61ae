// Stands in for the JMessage IM SDK (not served): text content.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class TextContent extends MessageContent {
    private String text;

    public TextContent(String text) {
        super(ContentType.text);
        this.text = text;
    }

    TextContent() {
        super(ContentType.text);
    }

    public String getText() {
        return text;
    }
}
