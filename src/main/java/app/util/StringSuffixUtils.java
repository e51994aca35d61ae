/*
 * Tests whether s ends with the suffix as given, in all upper case or in all lower case, so
 * "a.PDF" matches "pdf". Null or empty inputs give false.
 */
package app.util;

import android.text.TextUtils;

public class StringSuffixUtils {
    public static boolean endsWithIgnoreCase(String s,String suffixUpper) {
        if(TextUtils.isEmpty(s)){
            return false;
        }
        if(TextUtils.isEmpty(suffixUpper)){
            return false;
        }
        return (s.endsWith(suffixUpper) || s.endsWith(suffixUpper.toUpperCase())
                || s.endsWith(suffixUpper.toLowerCase()));
    }
}
