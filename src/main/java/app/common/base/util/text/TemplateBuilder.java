package app.common.base.util.text;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills a text template: every "{key}" is replaced by the value put for that key. Keys the
 * template does not hold are ignored; placeholders without a value stay as they are.
 */
public class TemplateBuilder {

    private final CharSequence template;
    private final Map<String, CharSequence> values = new LinkedHashMap<>();

    private TemplateBuilder(CharSequence template) {
        this.template = template;
    }

    public static TemplateBuilder create(CharSequence template) {
        return new TemplateBuilder(template);
    }

    public TemplateBuilder put(String key, CharSequence value) {
        values.put(key, value);
        return this;
    }

    public TemplateBuilder put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public CharSequence build() {
        String text = template == null ? "" : template.toString();
        for (Map.Entry<String, CharSequence> entry : values.entrySet()) {
            text = text.replace("{" + entry.getKey() + "}", entry.getValue() == null ? "" : entry.getValue());
        }
        return text;
    }
}
