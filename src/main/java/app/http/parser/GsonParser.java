package app.http.parser;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Reads one JSON value of the given type from a reader with a shared Gson.
 */
public final class GsonParser {
    private static final Gson GSON = new Gson();

    private GsonParser() {
    }

    public static <T> T parse(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }

    public static <T> T parse(JsonReader reader, Class<T> clazz) {
        return GSON.fromJson(reader, clazz);
    }
}
