/*
 * Draws progress as a pie wedge over a filled background circle, then covers its centre with a
 * smaller circle so only a ring of the wedge shows, and centres the percentage text on top. The
 * base onDraw calls drawBackground and then drawText, which relies on the colour fields and
 * progress set up by both classes' attribute readers.
 */
package com.brirerel.tbs.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.brirerel.huejieoa.R;

public class CircleProgressBar extends AbsProgressBar {
    private float progressWidth;
    private float textSize;
    private int smallCircleColor;

    /**
     * Code-only construction skips readAttributes, so textSize, progressWidth and smallCircleColor
     * stay 0 until their setters run.
     */
    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the base constructor has set context, which readAttributes needs.
        readAttributes(attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
    }


    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        textSize = ta.getDimension(R.styleable.CircleProgressBar_textSize, dpToPx(15));
        progressWidth = ta.getDimension(R.styleable.CircleProgressBar_progressWidth, dpToPx(3));
        smallCircleColor = ta.getColor(R.styleable.CircleProgressBar_smallCircleColor, Color.WHITE);
        ta.recycle();
    }

    @Override
    public void drawBackground(Canvas canvas) {
        paint.setColor(backgroundColor);
        //绘制背景色
        canvas.drawCircle(width/2,height/2,width/2,paint);
        paint.setColor(progressColor);
        RectF rectF = new RectF(0,0,width,height);
        // The sweep starts at -90 degrees, which is 12 o'clock, and treats progress as a
        // percentage: progress 25 gives 0.25 * 360 = 90 degrees.
        canvas.drawArc(rectF,-90, (float) ((progress/100.0) * 360),true,paint);
        paint.setColor(smallCircleColor);
        // The inner radius is width/2 minus progressWidth, so the visible ring is progressWidth
        // thick.
        canvas.drawCircle(width/2,height/2,width/2-progressWidth,paint);
    }

    @Override
    public void drawText(Canvas canvas) {
        // Resets the shared Paint so the inner circle's colour from drawBackground does not leak
        // into the text setup.
        initPaint();
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(progress+"%");

        paint.setColor(textColor);
        // Subtracting half the measured width centres the text horizontally; adding textSize/3
        // lowers the baseline so the digits sit near the vertical centre.
        canvas.drawText(progress+"%",width/2-textWidth/2,height/2+textSize/3,paint);
    }


    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    public void setSmallCircleColor(int smallCircleColor) {
        this.smallCircleColor = smallCircleColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
