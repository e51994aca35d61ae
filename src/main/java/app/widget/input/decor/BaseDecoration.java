/*
 * Draws coloured dividers around RecyclerView items and reserves room for them. A subclass
 * supplies a DecorationStyle for each item position through getStyle. getItemOffsets converts each
 * enabled side's thickness from dp to pixels and insets the item by that amount. onDraw paints a
 * filled rectangle of the same thickness in that gap, just outside the child's layout margins. One
 * Paint is shared by all four draw helpers and is recoloured before each rectangle.
 */
package app.widget.input.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import lib.picker.core.util.DensityUtils;

public abstract class BaseDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    /**
     * Fill-only and anti-aliased; its colour is set again for every divider, so no divider takes
     * on the colour of the one drawn before it.
     */
    private Paint paint;

    public BaseDecoration(Context context) {
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
    }

    /**
     * offsetStart and offsetEnd arrive here as dividerMarginTop and dividerMarginBottom. A value
     * of zero or less extends the strip past that end by its own thickness, covering the corner
     * where a top or bottom divider meets it. A positive value instead shortens the strip by that
     * many pixels at that end.
     */
    private void drawLeftDivider(View child, Canvas canvas, RecyclerView parent, int dividerColor, int dividerThickness, int dividerMarginTop, int dividerMarginBottom) {
        if (dividerMarginTop <= 0) {
            dividerMarginTop = -dividerThickness;
        }
        if (dividerMarginBottom <= 0) {
            dividerMarginBottom = dividerThickness;
        } else {
            dividerMarginBottom = -dividerMarginBottom;
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Example: a child whose top is 100, with no layout margin and thickness 8, gives a strip
        // top of 92 when the margin is 0 and 110 when it is 10. A bottom of 200 gives 208 or 190
        // the same way.
        int parentTop = child.getTop() - layoutParams.topMargin + dividerMarginTop;
        int parentBottom = child.getBottom() + layoutParams.bottomMargin + dividerMarginBottom;
        int childLeft = child.getLeft() - layoutParams.leftMargin;

        paint.setColor(dividerColor);
        // The strip ends at the child's left margin edge, inside the left inset that
        // getItemOffsets reserved.
        Rect rect = new Rect(childLeft - dividerThickness, parentTop, childLeft, parentBottom);
        canvas.drawRect(rect, paint);
    }

    private void drawRightDivider(View child, Canvas canvas, RecyclerView parent, int dividerColor, int dividerThickness, int dividerMarginTop, int dividerMarginBottom) {
        if (dividerMarginTop <= 0) {
            dividerMarginTop = -dividerThickness;
        }
        if (dividerMarginBottom <= 0) {
            dividerMarginBottom = dividerThickness;
        } else {
            dividerMarginBottom = -dividerMarginBottom;
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int parentTop = child.getTop() - layoutParams.topMargin + dividerMarginTop;
        int parentBottom = child.getBottom() + layoutParams.bottomMargin + dividerMarginBottom;
        // Mirrors the left divider: it starts at the right margin edge and grows outward by the
        // thickness.
        int childRight = child.getRight() + layoutParams.rightMargin;

        paint.setColor(dividerColor);
        Rect rect = new Rect(childRight, parentTop, childRight + dividerThickness, parentBottom);
        canvas.drawRect(rect, paint);
    }

    /**
     * Applies the same margin rule as the vertical dividers, turned sideways: offsetStart sets the
     * left end and offsetEnd the right end.
     */
    private void drawTopDivider(View child, Canvas canvas, RecyclerView parent, int dividerColor, int dividerThickness, int dividerMarginLeft, int dividerMarginRight) {
        if (dividerMarginLeft <= 0) {
            dividerMarginLeft = -dividerThickness;
        }
        if (dividerMarginRight <= 0) {
            dividerMarginRight = dividerThickness;
        } else {
            dividerMarginRight = -dividerMarginRight;
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int dividerLeft = child.getLeft() - layoutParams.leftMargin + dividerMarginLeft;
        int dividerRight = child.getRight() + layoutParams.rightMargin + dividerMarginRight;
        int parentTop = child.getTop() - layoutParams.topMargin;

        paint.setColor(dividerColor);
        // Sits directly above the child's top margin edge, in the top inset.
        Rect rect = new Rect(dividerLeft, parentTop - dividerThickness, dividerRight, parentTop);
        canvas.drawRect(rect, paint);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = layoutParams.getViewLayoutPosition();
            // getStyle is called for every visible child on each draw, and again for each item in
            // getItemOffsets.
            final DecorationStyle style = getStyle(position);
            if (style.getLeft().isEnabled()) {
                // Dp values are converted to pixels with the same call getItemOffsets uses for
                // thickness, so the painted strip exactly fills the reserved gap.
                int thickness = DensityUtils.dp2px(context, style.getLeft().getThickness()),
                        top = DensityUtils.dp2px(context, style.getLeft().getOffsetStart()),
                        bottom = DensityUtils.dp2px(context, style.getLeft().getOffsetEnd());
                drawLeftDivider(child, canvas, parent, style.getLeft().getColor(), thickness, top, bottom);
            }
            if (style.getTop().isEnabled()) {
                int thickness = DensityUtils.dp2px(context, style.getTop().getThickness()),
                        left = DensityUtils.dp2px(context, style.getTop().getOffsetStart()),
                        right = DensityUtils.dp2px(context, style.getTop().getOffsetEnd());
                drawTopDivider(child, canvas, parent, style.top.getColor(), thickness, left, right);
            }
            if (style.getRight().isEnabled()) {
                int thickness = DensityUtils.dp2px(context, style.getRight().getThickness()),
                        top = DensityUtils.dp2px(context, style.getRight().getOffsetStart()),
                        bottom = DensityUtils.dp2px(context, style.getRight().getOffsetEnd());
                drawRightDivider(child, canvas, parent, style.getRight().getColor(), thickness, top, bottom);
            }
            if (style.getBottom().isEnabled()) {
                int thickness = DensityUtils.dp2px(context, style.getBottom().getThickness()),
                        left = DensityUtils.dp2px(context, style.getBottom().getOffsetStart()),
                        right = DensityUtils.dp2px(context, style.getBottom().getOffsetEnd());
                drawBottomDivider(child, canvas, parent, style.getBottom().getColor(), thickness, left, right);
            }
        }
    }

    private void drawBottomDivider(View child, Canvas canvas, RecyclerView parent, int dividerColor, int dividerThickness, int dividerMarginLeft, int dividerMarginRight) {
        if (dividerMarginLeft <= 0) {
            dividerMarginLeft = -dividerThickness;
        }
        if (dividerMarginRight <= 0) {
            dividerMarginRight = dividerThickness;
        } else {
            dividerMarginRight = -dividerMarginRight;
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int dividerLeft = child.getLeft() - layoutParams.leftMargin + dividerMarginLeft;
        int dividerRight = child.getRight() + layoutParams.rightMargin + dividerMarginRight;
        // Starts at the child's bottom margin edge and extends downward by the thickness.
        int dividerTop = child.getBottom() + layoutParams.bottomMargin;

        paint.setColor(dividerColor);
        Rect rect = new Rect(dividerLeft, dividerTop, dividerRight, dividerTop + dividerThickness);
        canvas.drawRect(rect, paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        DecorationStyle style = getStyle(position);
        // A null style falls back to the builder default, where every side is disabled, so the
        // item gets no inset.
        if (style == null) {
            style = new DecorationStyleBuilder().build();
        }
        int left = style.getLeft().isEnabled() ? DensityUtils.dp2px(context, style.getLeft().getThickness()) : 0,
                top = style.getTop().isEnabled() ? DensityUtils.dp2px(context, style.getTop().getThickness()) : 0,
                right = style.getRight().isEnabled() ? DensityUtils.dp2px(context, style.getRight().getThickness()) : 0,
                bottom = style.getBottom().isEnabled() ? DensityUtils.dp2px(context, style.getBottom().getThickness()) : 0;

        // These insets are added outside the child's margins, which is exactly where the draw
        // helpers paint.
        outRect.set(left, top, right, bottom);
    }

    /**
     * @param position item position in rv
     * @return decoration's deco for the item at <em>position</em>
     */
    public abstract DecorationStyle getStyle(int position);
}
