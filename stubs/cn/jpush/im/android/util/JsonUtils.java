// Stands in for the JMessage IM SDK (not served): JSON helpers on Gson.
package cn.jpush.im.android.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Null where the text is null, empty or not JSON of that shape. */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            Logger.w("JsonUtils", "not JSON of " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            Logger.w("JsonUtils", "not JSON of " + type + ": " + e.getMessage());
            return null;
        }
    }
}
