/*
 * Checks each edit to a text field before Android applies it, allowing only a non-negative decimal
 * within a min–max range. filter() rebuilds the text as it would read after the edit and rejects
 * anything that is not digits with at most one point. It also rejects text with too many decimals,
 * then checks the range. Each outcome is reported to the optional listener. Returning the source
 * keeps an insertion, and returning the empty string drops it.
 */
package app.common.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class DecimalRangeFilter implements InputFilter {
    private long min, max;
    private int maxDecimals = 2;
    private DecimalFilterListener listener;
    /**
     * When true, an out-of-range insertion is still accepted and only the listener hears of it;
     * the two shorter constructors leave this false.
     */
    private boolean keepOutOfRange;

    public DecimalRangeFilter(long min, long max) {
        this.min = min;
        this.max = max;
    }

    public DecimalRangeFilter(long min, long max, int maxDecimals, boolean keepOutOfRange, DecimalFilterListener listener) {
        this.min = min;
        this.max = max;
        this.maxDecimals = maxDecimals;
        this.keepOutOfRange = keepOutOfRange;
        this.listener = listener;
    }

    public DecimalRangeFilter(long min, long max, int maxDecimals, DecimalFilterListener listener) {
        this.min = min;
        this.max = max;
        this.maxDecimals = maxDecimals;
        this.listener = listener;
    }

    // the bounds may be given in either order
    private boolean isInRange(long from, long to, double value) {
        // Both bounds are inclusive and are compared as doubles.
        return to > from ? value >= from && value <= to : value >= to && value <= from;
    }

    private boolean isDigitsOnly(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private boolean matchesDecimalFormat(String str) {
        return Pattern.compile("^\\d+\\.?\\d{0," + maxDecimals + "}$").matcher(str).matches();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Text after the edit: dest before dstart, then the new source, then dest after dend.
        String result = dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length());

        if (TextUtils.isEmpty(source)) { //delete action performed
            // A deletion that reaches the end of the text is accepted as it stands.
            if (dest.length() - 1 < dend) {
                if (listener != null) listener.onValid();
                return null;
            } else {
                // removing the decimal point must not push the value over the maximum
                String removed = dest.subSequence(dstart, dend) + "";
                String remaining = dest.subSequence(0, dstart) + "" + dest.subSequence(dend, dest.length());
                // Example: with max 100, deleting the point from "10.5" leaves 105, so the point
                // is handed back and the text stays unchanged.
                if (".".equals(removed) && Double.valueOf(remaining) > max) {
                    if (listener != null) listener.onOutOfRange();
                    return dest.subSequence(dstart, dend);
                }
            }
        }

        // digits only, at most one decimal point and no leading decimal point
        if (isDigitsOnly(result.replace(".", "")) && (result.length() - result.replace(".", "").length()) <= 1 && !result.startsWith(".")) {
            // With maxDecimals 2 the pattern accepts "12" and "12." but rejects "12.345". For a
            // deletion that falls through to here, returning the empty string still removes the
            // range, so only the listener call differs.
            if (!matchesDecimalFormat(result)) {
                if (listener != null) listener.onInvalidFormat();
                return "";
            }
            double value = Double.valueOf(result);
            if (isInRange(min, max, value)) {
                if (listener != null) listener.onValid();
                return source.toString();
            } else {
                if (listener != null) listener.onOutOfRange();
                return keepOutOfRange ? source.toString() : "";
            }
        } else {
            if (listener != null) listener.onNotNumber();
            return "";
        }

    }

    public interface DecimalFilterListener {
        void onValid();

        void onOutOfRange();

        void onInvalidFormat();

        void onNotNumber();
    }
}
