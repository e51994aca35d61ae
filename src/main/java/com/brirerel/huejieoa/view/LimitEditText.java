package com.brirerel.huejieoa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input field (an amount, a phone number) with a line under it for the message of a failed
 * check. The forms put their filters and listeners on getEditText(), and a filter's callback
 * calls showError or hideError.
 */
public class LimitEditText extends LinearLayout {

    /**
     * Read in this order from the layout and passed on to the inner field. The ids must stay in
     * ascending order for obtainStyledAttributes.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.hint, android.R.attr.inputType};

    private final EditText editText;

    private final TextView errorView;

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setPadding(0, 0, 0, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        if (ta.hasValue(0)) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(0, 0));
        }
        if (ta.hasValue(1)) {
            editText.setTextColor(ta.getColor(1, Color.BLACK));
        }
        if (ta.hasValue(2)) {
            editText.setHint(ta.getText(2));
        }
        if (ta.hasValue(3)) {
            editText.setInputType(ta.getInt(3, 0));
        }
        ta.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Replaces the field's text; null clears it.
     */
    public void setEditText(String text) {
        editText.setText(text == null ? "" : text);
    }

    public void showError(String message) {
        errorView.setText(message);
        errorView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public void hideError() {
        errorView.setText("");
        errorView.setVisibility(GONE);
    }

    /**
     * Enables or disables the inner field together with this view.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }
}
