/*
 * Draws solid dividers between RecyclerView items for a vertical or a horizontal list. The
 * constructor converts every size from dp to pixels once. getItemOffsets reserves dividerSize
 * pixels after each item, below it or to its right, and onDraw paints a rectangle into that gap.
 * The two methods must therefore agree on orientation and size.
 */
package app.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Insets in pixels, converted from the padding rect. Vertical dividers use left and right;
     * horizontal dividers use top and bottom.
     */
    int left;
    int right;
    int top;
    int bottom;
    /**
     * When false, vertical lists skip the divider after the last attached child. Horizontal lists
     * always draw one per child.
     */
    private boolean includeLast = true;
    private int orientation = LinearLayoutManager.VERTICAL;
    private Paint paint;
    private int dividerSize = 1; //默认分割线大小


    /**
     * Sizes are in dp and truncated to whole pixels. A dividerSize of 0.5 dp gives 1.5 px at
     * density 3, cast to 1 px, but 0 px at density 1, so no divider shows. padding must not be
     * null. color must be a string that Color.parseColor accepts, such as "#E0E0E0"; empty or null
     * uses colorDivider.
     */
    public DividerItemDecoration(Context context, int orientation, float dividerSize, Rect padding, String color, boolean includeLast) {
        this.left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.left, context.getResources().getDisplayMetrics());
        this.right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.right, context.getResources().getDisplayMetrics());
        this.top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.top, context.getResources().getDisplayMetrics());
        this.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.bottom, context.getResources().getDisplayMetrics());
        this.includeLast = includeLast;
        this.orientation = orientation;
        // The check runs after the fields are set, but an invalid orientation still throws before
        // the object is returned.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerSize, context.getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (!TextUtils.isEmpty(color)) {
            paint.setColor(Color.parseColor(color));
        } else {
            paint.setColor(context.getResources().getColor(R.color.colorDivider));
        }
        paint.setStyle(Paint.Style.FILL);
    }




    /**
     * Space is reserved after every item, including the last one, even when includeLast is false
     * and nothing is drawn there.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (orientation == LinearLayoutManager.VERTICAL) {
            drawRowDividers(c, parent, left, right);
        } else {
            drawColumnDividers(c, parent);
        }
    }

    /**
     * 处理纵向列表的分割线
     */
    private void drawRowDividers(Canvas c, RecyclerView parent, int left, int right) {
        int left2 = parent.getPaddingLeft() + left;
        int right2 = parent.getMeasuredWidth() - parent.getPaddingRight() - right;
        final int childCount = parent.getChildCount();
        if (includeLast) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding translationY keeps the divider attached to its item while the item
                // animates.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left2, top, right2, top + dividerSize, paint);
            }
        } else {
            // childCount counts the children attached now, so the skipped child is the last
            // visible one, not necessarily the last adapter item.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left2, top, right2, top + dividerSize, paint);
            }
        }
    }

    /**
     * 处理横向列表的分割线
     */
    private void drawColumnDividers(Canvas c, RecyclerView parent) {

        final int top = parent.getPaddingTop() + this.top;
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom() - this.bottom;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Horizontal dividers ignore translationX, unlike the vertical path, and start at the
            // child's right edge plus its margin.
            final int left = child.getRight() + params.rightMargin;
            c.drawRect(left, top, left + dividerSize, bottom, paint);
        }
    }


}
