package app.common.core.util;

import com.blankj.utilcode.util.GsonUtils;

/**
 * Text helpers for request fields.
 */
public class StringUtil {

    /**
     * The values as a JSON array text, e.g. ["a","b"].
     */
    public static String jsonJoin(Object[] values) {
        return GsonUtils.toJson(values);
    }
}
