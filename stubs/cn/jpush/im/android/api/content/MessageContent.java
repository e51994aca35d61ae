// Stands in for the JMessage IM SDK (not served): the content of a message, stored as JSON.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {
    private static final Gson GSON = new Gson();
    protected transient ContentType contentType;
    protected Map<String, String> stringExtras = new HashMap<>();
    protected Map<String, Number> numExtras = new HashMap<>();
    protected Map<String, Boolean> booleanExtras = new HashMap<>();

    protected MessageContent(ContentType contentType) {
        this.contentType = contentType;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public void setNumberExtra(String key, Number value) {
        numExtras.put(key, value);
    }

    public void setBooleanExtra(String key, Boolean value) {
        booleanExtras.put(key, value);
    }

    public void setExtras(Map<String, String> extras) {
        stringExtras.putAll(extras);
    }

    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    /** Reads content saved by {@link #toJson()}, as the class the content type names. */
    public static MessageContent fromJson(String json, ContentType type) {
        Class<? extends MessageContent> cls;
        if (type == null) {
            type = ContentType.unknown;
        }
        switch (type) {
            case text:
                cls = TextContent.class;
                break;
            case image:
                cls = ImageContent.class;
                break;
            case voice:
                cls = VoiceContent.class;
                break;
            case file:
                cls = FileContent.class;
                break;
            case custom:
                cls = CustomContent.class;
                break;
            case prompt:
                cls = PromptContent.class;
                break;
            // Video and location content fall to this default and are read as UnknownContent in
            // this stub, while JMessage has LocationContent and VideoContent classes for them.
            default:
                cls = UnknownContent.class;
                break;
        }
        MessageContent content = json == null ? null : GSON.fromJson(json, cls);
        if (content == null) {
            return null;
        }
        content.contentType = type;
        if (content.stringExtras == null) {
            content.stringExtras = new HashMap<>();
        }
        if (content.numExtras == null) {
            content.numExtras = new HashMap<>();
        }
        if (content.booleanExtras == null) {
            content.booleanExtras = new HashMap<>();
        }
        return content;
    }
}
