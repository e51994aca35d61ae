package com.brirerel.huejieoa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirerel.huejieoa.R;

/**
 * A text field with a clear button at its end (password, user name, phone and code fields). The
 * button shows while the field has focus and text; a tap on it empties the field. Screens put
 * their filters and watchers on getEditText() and read the text with getText().
 */
public class SuperEditText extends LinearLayout {

    /**
     * Read in this order from the layout and passed on to the inner field. The ids must stay in
     * ascending order for obtainStyledAttributes.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.hint, android.R.attr.inputType};

    private final EditText editText;

    private final ImageView clearView;

    public SuperEditText(Context context) {
        this(context, null);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setPadding(0, 0, 0, 0);
        editText.setSingleLine();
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
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        clearView = new ImageView(context);
        clearView.setImageResource(R.drawable.ic_clear);
        clearView.setVisibility(GONE);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        addView(clearView, new LayoutParams(size, size));
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearButton();
            }
        });
    }

    private void updateClearButton() {
        boolean show = editText.hasFocus() && !TextUtils.isEmpty(editText.getText());
        clearView.setVisibility(show ? VISIBLE : GONE);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The text as typed, never null.
     */
    public String getText() {
        return editText.getText().toString();
    }
}
