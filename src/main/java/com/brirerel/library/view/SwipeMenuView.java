/*
 * Lays out the first child as the row content, with the other visible children side by side just
 * outside it, and reveals those children by scrolling the whole view sideways.
 * onInterceptTouchEvent takes a horizontal drag from the children once it passes the touch slop.
 * onTouchEvent moves scrollX within the limits from clamp, and on release smoothExpand or
 * smoothClose animates through the Scroller, with computeScroll applying each frame. scrollX is
 * the only open or closed state, with 0 meaning closed, and the static openView records the row
 * that last started to open.
 */
package com.brirerel.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is the content and whose other children are a menu (e.g. a delete
 * button) hidden beside it. Swiping sideways slides the menu in; letting go past half of the menu
 * opens it fully, otherwise it closes. With left swipe the menu sits on the right and a swipe to
 * the left shows it; without, it sits on the left. Only one row is open at a time.
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * The row whose menu is open, closed when another row starts to swipe.
     */
    private static SwipeMenuView openView;

    private boolean ios = true;

    private boolean leftSwipe = true;

    private boolean swipeEnable = true;

    private final int touchSlop;

    private final Scroller scroller;

    /**
     * Sum of the visible menu children's widths, recomputed on each measure; it bounds the scroll
     * and sets the halfway release point.
     */
    private int menuWidth;

    private float downX;

    private float lastX;

    /**
     * Set when a move passes the slop, by whichever touch method sees it first, and cleared on
     * down in onInterceptTouchEvent and after the release that settles the menu.
     */
    private boolean dragging;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        setClickable(true);
    }

    /**
     * In iOS mode a tap on the content of an open row only closes the menu; otherwise the tap
     * also reaches the content.
     */
    public SwipeMenuView setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        if (this.leftSwipe != leftSwipe) {
            this.leftSwipe = leftSwipe;
            scrollTo(0, 0);
            requestLayout();
        }
        return this;
    }

    public SwipeMenuView setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            // The row's size is the content plus its margins; the menus add no width because they
            // lie outside the bounds until scrolled in.
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Menu items take the content's height.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // A menu with a fixed positive width keeps that width; match_parent or wrap_content is
            // measured freely to its natural width.
            int menuWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int left = getPaddingLeft() + clp.leftMargin;
        int top = getPaddingTop() + clp.topMargin;
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        // With leftSwipe the menus start after the content's right margin, past the right edge.
        // Otherwise they end at the left padding, so with no padding and 160px of menus they span
        // -160 to 0.
        int menuLeft = leftSwipe ? content.getRight() + clp.rightMargin : left - clp.leftMargin - menuWidth;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(menuLeft, getPaddingTop(), menuLeft + menu.getMeasuredWidth(), getPaddingTop() + menu.getMeasuredHeight());
            menuLeft += menu.getMeasuredWidth();
        }
    }

    private boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // A down on any other row closes the open one, even if this gesture turns out to
                // be only a tap.
                if (openView != null && openView != this) {
                    openView.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it; in iOS mode the tap stops here.
                if (isMenuOpen() && ev.getX() < getWidth() - getScrollX() && ev.getX() > -getScrollX()) {
                    smoothClose();
                    return ios;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger left makes lastX - x positive and scrolls right, which
                    // reveals a right-hand menu; clamp keeps scrollX within 0..menuWidth, or
                    // -menuWidth..0.
                    int target = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(clamp(target), 0);
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Example: with a 160px menu, releasing at scrollX 90 opens it fully, while
                    // releasing at 80 or 70 closes it.
                    if (Math.abs(getScrollX()) > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    dragging = false;
                    // Consuming the release stops the drag from also counting as a click on the
                    // row.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private int clamp(int scrollX) {
        if (leftSwipe) {
            return Math.max(0, Math.min(menuWidth, scrollX));
        }
        return Math.max(-menuWidth, Math.min(0, scrollX));
    }

    /**
     * Slides the menu fully in.
     */
    private void smoothExpand() {
        // openView is set as the animation starts, so a down on another row can close this one
        // before it has finished opening.
        openView = this;
        int target = leftSwipe ? menuWidth : -menuWidth;
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        invalidate();
    }

    /**
     * Slides the menu out again.
     */
    private void smoothClose() {
        if (openView == this) {
            openView = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row stops being the recorded open row and is reset to closed, so it comes
        // back closed if it is attached again.
        if (openView == this) {
            openView = null;
        }
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * onMeasure and onLayout cast the content's params to MarginLayoutParams, and these four
     * overrides give every child that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
