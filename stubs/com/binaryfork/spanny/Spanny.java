// Stand-in for the Spanny span builder (not served): a SpannableStringBuilder that can append text
// with a span over it.
package com.binaryfork.spanny;

import android.text.Spanned;
import android.text.SpannableStringBuilder;

public class Spanny extends SpannableStringBuilder {

    public Spanny(CharSequence text) {
        super(text);
    }

    /** Appends the text with the span set over exactly that text. */
    public Spanny append(CharSequence text, Object span) {
        int start = length();
        append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
