/*
 * Turns money amounts into text: a plain decimal form, and the Chinese capital form used on forms.
 * Every toCapital overload ends in the BigDecimal one. That one rounds to fen and writes the sign,
 * then the integer part with 元, then 角 and 分 or 整. The integer part is split into four-digit
 * groups, each written digit by digit with 拾, 佰 or 仟 and followed by its group unit, with 零 for
 * skipped zeros inside and between groups.
 */
package app.common.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money amounts: plain display and the Chinese capital form written on forms
 * (1200.5 gives "壹仟贰佰元伍角").
 */
public class MoneyUtils {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    /**
     * Unit written after each four-digit group, indexed from the lowest group; its length also
     * caps how many groups integerToCapital reads.
     */
    private static final String[] GROUP_UNITS = {"", "万", "亿", "万"};

    /**
     * True when text is a plain decimal number, such as "12.5" or "125000".
     */
    public static boolean isWanAmount(String text) {
        // No sign, exponent or lone dot is accepted, so "-3", "1e5" and "12." all fail.
        return !TextUtils.isEmpty(text) && text.matches("\\d+(\\.\\d+)?");
    }

    /**
     * The amount without trailing zeros and without grouping: 125000.0 gives "125000", 12.50
     * gives "12.5".
     */
    public static String formatAmount(double amount) {
        return new DecimalFormat("0.##").format(amount);
    }

    /**
     * The capital form of a number text; "" when text is not a number.
     */
    public static String toCapital(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            // Surrounding spaces are dropped; any other text that is not a number makes BigDecimal
            // throw and gives "".
            return toCapital(new BigDecimal(text.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String toCapital(double amount) {
        return toCapital(BigDecimal.valueOf(amount));
    }

    /**
     * The capital form, rounded to fen (two decimals); amounts up to the 万亿 range.
     */
    public static String toCapital(BigDecimal amount) {
        // HALF_UP rounding: 0.125 becomes 0.13.
        BigDecimal value = amount.setScale(2, RoundingMode.HALF_UP);
        StringBuilder builder = new StringBuilder();
        if (value.signum() < 0) {
            builder.append("负");
            value = value.negate();
        }
        long integer = value.longValue();
        // For 1200.50: 1200.50 - 1200 = 0.50, moved two places gives 50 cents, so jiao 5 and fen
        // 0.
        int cents = value.subtract(BigDecimal.valueOf(integer)).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;
        if (integer == 0 && cents == 0) {
            return builder.append("零元整").toString();
        }
        if (integer > 0) {
            builder.append(integerToCapital(integer)).append("元");
        }
        if (cents == 0) {
            builder.append("整");
        } else {
            if (jiao > 0) {
                builder.append(DIGITS[jiao]).append("角");
            } else if (integer > 0) {
                builder.append("零");
            }
            if (fen > 0) {
                builder.append(DIGITS[fen]).append("分");
            }
        }
        return builder.toString();
    }

    private static String integerToCapital(long integer) {
        // Groups of four digits, lowest first.
        int[] groups = new int[GROUP_UNITS.length];
        int count = 0;
        while (integer > 0 && count < groups.length) {
            groups[count++] = (int) (integer % 10000);
            integer /= 10000;
        }
        StringBuilder builder = new StringBuilder();
        boolean zeroPending = false;
        for (int g = count - 1; g >= 0; g--) {
            int group = groups[g];
            // A zero group writes nothing but marks a 零 for the next non-zero group: 100000005
            // gives "壹亿零伍", and 100000000 gives just "壹亿".
            if (group == 0) {
                zeroPending = builder.length() > 0;
                continue;
            }
            // A lower group under 1000 also needs 零 for its leading zeros: 10005 gives "壹万零伍".
            if (builder.length() > 0 && (zeroPending || group < 1000)) {
                builder.append("零");
            }
            zeroPending = false;
            builder.append(groupToCapital(group)).append(GROUP_UNITS[g]);
        }
        return builder.toString();
    }

    private static String groupToCapital(int group) {
        StringBuilder builder = new StringBuilder();
        boolean zeroPending = false;
        for (int position = 3; position >= 0; position--) {
            // For group 1200 at position 2: 1200 / 100 = 12, and 12 % 10 = 2.
            int digit = (group / (int) Math.pow(10, position)) % 10;
            if (digit == 0) {
                // Inner zeros collapse to one 零 before the next digit, and trailing zeros write
                // nothing: 1005 gives "壹仟零伍", 1200 gives "壹仟贰佰".
                zeroPending = builder.length() > 0;
                continue;
            }
            if (zeroPending) {
                builder.append("零");
                zeroPending = false;
            }
            builder.append(DIGITS[digit]).append(UNITS[position]);
        }
        return builder.toString();
    }
}
