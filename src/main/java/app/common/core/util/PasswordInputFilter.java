package app.common.core.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only visible ASCII characters (letters, digits and symbols) into a password field:
 * spaces, Chinese characters and emoji are dropped.
 */
public class PasswordInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c > ' ' && c < 127) {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? kept.toString() : null;
    }
}
