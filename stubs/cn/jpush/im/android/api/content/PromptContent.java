// Stands in for the JMessage IM SDK (not served): a prompt shown in a conversation (a retracted message, a notice).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class PromptContent extends MessageContent {
    private String promptText;
    private PromptType promptType;

    public PromptContent(String promptText, PromptType promptType) {
        super(ContentType.prompt);
        this.promptText = promptText;
        this.promptType = promptType;
    }

    PromptContent() {
        super(ContentType.prompt);
    }

    public String getPromptText() {
        return promptText;
    }

    public enum PromptType {
        message_retract, app_rprbs
    }
}
