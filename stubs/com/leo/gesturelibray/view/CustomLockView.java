// Stand-in for the gesture-lock library's CustomLockView (the library is not served; its companions
// PasswordMode, Point, AngleCalculator and Base64Encoder are in e.k.gesture): a 3x3 pattern view.
// The drawn pattern is encoded and, depending on the mode, set, checked against the old password or
// both, with the outcome reported to the listener.
package com.leo.gesturelibray.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import e.k.gesture.GestureLockResources;
import e.k.gesture.codec.Base64Encoder;
import e.k.gesture.geometry.Point;
import e.k.gesture.password.PasswordMode;
import e.k.gesture.prefs.AngleCalculator;

public class CustomLockView extends View {

    public interface OnCompleteListener {
        /** The pattern was accepted: set (twice the same), verified or cleared. */
        void onComplete(String password, int[] pwdArray);

        /** The first drawing of a new pattern was taken; it must be drawn again. */
        void onAginInputPassword(PasswordMode mode, String password, int[] pwdArray);

        void onPasswordIsShort(int leastPasswordLength);

        void onEnteredPasswordsDiffer();

        /** The old pattern was verified; a new one may be drawn. */
        void onInputNewPassword();

        void onErrorNumberMany();

        void onError(String message);
    }

    private static final long CLEAR_DELAY = 600;

    private final Point[] points = new Point[9];
    private final List<Integer> selected = new ArrayList<>();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int colorUp;
    private final int colorOn;
    private final int colorError;
    private final float innerRingWidth;
    private float radius;
    private float touchX, touchY;
    private boolean drawing;
    private boolean error;

    private PasswordMode mode = PasswordMode.SETTING_PASSWORD;
    private String oldPassword;
    private int passwordMinLength = 4;
    private int errorNumber = 5;
    private int errorCount;
    private String firstPassword;
    private boolean oldVerified;
    private OnCompleteListener listener;

    private final Runnable clear = () -> {
        selected.clear();
        error = false;
        invalidate();
    };

    public CustomLockView(Context context) {
        this(context, null);
    }

    public CustomLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, GestureLockResources.GestureLock_styleable);
        colorUp = a.getColor(GestureLockResources.GestureLock_styleable_color_up_ring, Color.rgb(0xc0, 0xc0, 0xc0));
        colorOn = a.getColor(GestureLockResources.GestureLock_styleable_color_on_ring, Color.rgb(0x37, 0x8f, 0xe6));
        colorError = a.getColor(GestureLockResources.GestureLock_styleable_color_error_ring, Color.RED);
        innerRingWidth = a.getDimension(GestureLockResources.GestureLock_styleable_inner_ring_width, 2 * density);
        a.recycle();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(innerRingWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point();
        }
    }

    public void setMode(PasswordMode mode) {
        this.mode = mode;
        firstPassword = null;
        oldVerified = false;
        errorCount = 0;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPasswordMinLength(int passwordMinLength) {
        this.passwordMinLength = passwordMinLength;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h);
        float cell = side / 3;
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        radius = cell * 0.3f;
        for (int i = 0; i < points.length; i++) {
            points[i].x = left + cell * (i % 3) + cell / 2;
            points[i].y = top + cell * (i / 3) + cell / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clear);
                selected.clear();
                error = false;
                drawing = true;
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    hit();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    hit();
                    drawing = false;
                    if (!selected.isEmpty()) {
                        finishPattern();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                selected.clear();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void hit() {
        for (int i = 0; i < points.length; i++) {
            if (!selected.contains(i) && AngleCalculator.isWithinRadius(points[i].x, points[i].y, radius, touchX, touchY)) {
                selected.add(i);
                points[i].hitCount++;
            }
        }
    }

    private void finishPattern() {
        int[] pwdArray = new int[selected.size()];
        for (int i = 0; i < pwdArray.length; i++) {
            pwdArray[i] = selected.get(i) + 1;
        }
        String password = Base64Encoder.encode(pwdArray);
        if (listener != null) {
            switch (mode) {
                case SETTING_PASSWORD:
                    setPattern(password, pwdArray);
                    break;
                case EDIT_PASSWORD:
                    if (oldVerified) {
                        setPattern(password, pwdArray);
                    } else if (password.equals(oldPassword)) {
                        oldVerified = true;
                        errorCount = 0;
                        listener.onInputNewPassword();
                    } else {
                        wrong();
                    }
                    break;
                case VERIFY_PASSWORD:
                case CLEAR_PASSWORD:
                    if (password.equals(oldPassword)) {
                        errorCount = 0;
                        listener.onComplete(password, pwdArray);
                    } else {
                        wrong();
                    }
                    break;
                default:
                    break;
            }
        }
        postDelayed(clear, CLEAR_DELAY);
    }

    private void setPattern(String password, int[] pwdArray) {
        if (pwdArray.length < passwordMinLength) {
            error = true;
            listener.onPasswordIsShort(passwordMinLength);
        } else if (firstPassword == null) {
            firstPassword = password;
            listener.onAginInputPassword(mode, password, pwdArray);
        } else if (firstPassword.equals(password)) {
            firstPassword = null;
            listener.onComplete(password, pwdArray);
        } else {
            firstPassword = null;
            error = true;
            listener.onEnteredPasswordsDiffer();
        }
    }

    private void wrong() {
        error = true;
        errorCount++;
        for (int index : selected) {
            points[index].missCount++;
        }
        if (errorNumber > 0 && errorCount >= errorNumber) {
            listener.onErrorNumberMany();
        } else {
            listener.onError("密码错误，还可以输入" + (errorNumber - errorCount) + "次");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = error ? colorError : colorOn;
        for (int i = 0; i < points.length; i++) {
            boolean on = selected.contains(i);
            ringPaint.setColor(on ? activeColor : colorUp);
            canvas.drawCircle(points[i].x, points[i].y, radius, ringPaint);
            if (on) {
                dotPaint.setColor(activeColor);
                canvas.drawCircle(points[i].x, points[i].y, radius / 3, dotPaint);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        linePaint.setColor(activeColor);
        Path path = new Path();
        Point first = points[selected.get(0)];
        path.moveTo(first.x, first.y);
        for (int i = 1; i < selected.size(); i++) {
            Point from = points[selected.get(i - 1)];
            Point to = points[selected.get(i)];
            path.lineTo(to.x, to.y);
            drawArrow(canvas, from, AngleCalculator.getDirectionAngle(from, to));
        }
        if (drawing) {
            path.lineTo(touchX, touchY);
        }
        canvas.drawPath(path, linePaint);
    }

    /** A small triangle inside the ring, pointing along the given angle in degrees. */
    private void drawArrow(Canvas canvas, Point at, float angle) {
        float size = radius / 3;
        Path arrow = new Path();
        arrow.moveTo(at.x + radius * 0.75f, at.y);
        arrow.lineTo(at.x + radius * 0.75f - size, at.y - size / 2);
        arrow.lineTo(at.x + radius * 0.75f - size, at.y + size / 2);
        arrow.close();
        canvas.save();
        canvas.rotate(angle, at.x, at.y);
        canvas.drawPath(arrow, dotPaint);
        canvas.restore();
    }
}
