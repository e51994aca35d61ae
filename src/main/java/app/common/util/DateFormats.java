package app.common.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date formats the forms write and parse (a new instance each call: SimpleDateFormat is not
 * thread-safe).
 */
public class DateFormats {

    /**
     * "2019-10-23 08:30"
     */
    public static DateFormat getDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    }

    /**
     * "2019-10-23"
     */
    public static DateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }
}
