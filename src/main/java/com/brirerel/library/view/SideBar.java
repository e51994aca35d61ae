/*
 * Draws the 27 entries of LETTERS in equal bands down the view's height and turns touches into
 * entries. dispatchTouchEvent maps the finger's y to a band and stores it in choose. It reports to
 * the listener and to textDialog only when the band changes, and onDraw then highlights that
 * entry. Lifting or cancelling clears the choice and the shaded background.
 */
package com.brirerel.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirerel.huejieoa.R;

/**
 * The A–Z index beside the contact lists. Touching or sliding over a letter reports it to the
 * listener and shows it in the text view given by setTextView while the finger is down.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnLetterChangedListener listener;

    /**
     * The index into LETTERS under the finger, or -1.
     */
    private int choose = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextView textDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view that shows the touched letter; it is hidden again when the finger lifts.
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each entry gets height/27 pixels; on a 540px bar that is 20px per band.
        float singleHeight = (float) height / LETTERS.length;
        int normalColor = ContextCompat.getColor(getContext(), R.color.textColorGray);
        int chosenColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? chosenColor : normalColor);
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Centers the text in its band. Paint.Align.CENTER makes x the middle, and subtracting
            // half of descent plus ascent (ascent is negative) moves the baseline down so the
            // glyphs sit on the band's midline.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int oldChoose = choose;
        // Example: y = 250 on a 540px bar gives 250/540*27 = 12.5, truncated to 12, the letter M.
        // Dragging well past the bottom gives 27 or more, which the range check below ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
            invalidate();
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        setBackgroundColor(0x22000000);
        // Firing only on a band change means sliding within one letter reports it once, not on
        // every move event.
        if (oldChoose != index && index >= 0 && index < LETTERS.length) {
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            choose = index;
            invalidate();
        }
        return true;
    }

    /**
     * Told the letter under the finger each time it changes.
     */
    public interface OnLetterChangedListener {

        void onLetterChanged(String value);
    }
}
