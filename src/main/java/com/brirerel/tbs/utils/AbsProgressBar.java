/*
 * Base View for progress indicators: it reads progress and two colours from XML attributes and
 * keeps one shared anti-aliased Paint. On every draw it records the current view size, saves the
 * canvas, calls drawBackground then drawText, and restores the canvas. Both hooks are empty here,
 * so subclasses supply the visuals and read the protected fields directly. setProgress requests a
 * redraw; the colour setters only store the value.
 */
package com.brirerel.tbs.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.brirerel.huejieoa.R;

public class AbsProgressBar extends View {
    protected Context context;
    protected Paint paint;
    protected int backgroundColor;
    protected float width;
    protected float height;
    protected int progress;
    protected int textColor;
    /**
     * Colour of the progress wedge that subclasses draw; no attribute sets it, so it starts as the
     * app's primary colour.
     */
    protected int progressColor = getResources().getColor(R.color.colorPrimary, null);

    /**
     * Built from code with no attributes, so progress starts at 0 and both colour fields stay 0
     * until their setters run.
     */
    public AbsProgressBar(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public AbsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context,attrs);
        initPaint();
    }

    public AbsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context,attrs);
        initPaint();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AbsProgressBar);
        progress = ta.getInteger(R.styleable.AbsProgressBar_progress, 0);
        backgroundColor = ta.getColor(R.styleable.AbsProgressBar_backgroundColor, 0xfff4f4f4);
        textColor = ta.getColor(R.styleable.AbsProgressBar_textColor, Color.WHITE);
        // Passing the value just read through setProgress also calls invalidate, so the view is
        // queued for drawing.
        setProgress(progress);
        // Recycling hands the TypedArray back, so it must come after every read above.
        ta.recycle();
    }


    protected void initPaint() {
        // Reuses the existing Paint when there is one, so a subclass can call this in the middle
        // of drawing to reset colour and text size without allocating.
        if (paint == null) {
            paint = new Paint();
        } else {
            paint.reset();
        }
        paint.setAntiAlias(true);
    }

    protected void getDimension() {
        // Called from onDraw each time, so width and height always match the latest layout.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDimension();
        int id = canvas.save();
        drawBackground(canvas);
        drawText(canvas);
        canvas.restoreToCount(id);
    }

    public void drawText(Canvas canvas) {
    }

    public void drawBackground(Canvas canvas) {
    }

    public float dpToPx(float dp) { // dp转换成px 单位转换工具
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The added 0.5 is meant for rounding, but the float is returned as is: 15dp at density
        // 2.0 gives 30.5.
        return dp * metrics.density + 0.5f;
    }


    /**
     * Replaces View's version without calling super, so only the field changes and no redraw is
     * requested; the new colour shows on the next draw.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }


    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
