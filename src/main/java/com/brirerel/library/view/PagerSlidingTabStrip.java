/*
 * Keeps a row of text tabs in step with a LazyViewPager. setViewPager registers the inner
 * PageListener and builds one tab per adapter page. After that, the pager's scroll and selection
 * callbacks update currentPosition, currentPositionOffset and selectedPosition, scroll the strip
 * and redraw it, and then forward each callback to the delegate listener. onDraw places the
 * indicator line from currentPosition and currentPositionOffset, while selectedPosition only picks
 * the highlighted text color.
 */
package com.brirerel.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brirerel.huejieoa.R;

/**
 * A row of tabs above a LazyViewPager: one tab for each page, titled with the adapter's page
 * title, with a line under the current tab that follows the pager while it scrolls. Tapping a tab
 * shows its page. The tabs share the width when they fit, and scroll sideways otherwise.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The only child of this scroll view: one TextView per page in page order, so a child index
     * equals a page index.
     */
    private final LinearLayout tabsContainer;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final PageListener pageListener = new PageListener();

    private ViewPager pager;

    /**
     * Told of the pager's page changes after the strip itself.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    private int currentPosition = 0;

    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page; it is 0 when the
     * pager is at rest.
     */
    private float currentPositionOffset = 0f;

    /**
     * Set in onPageSelected, which can arrive before scrolling settles, so it may differ from
     * currentPosition for a while.
     */
    private int selectedPosition = 0;

    private final int indicatorHeight;

    private final int tabPadding;

    private final int selectedTextColor;

    private final int textColor;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; clearing this flag lets onDraw paint the indicator
        // line.
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        tabPadding = dp(12);
        selectedTextColor = ContextCompat.getColor(context, R.color.colorPrimary);
        textColor = ContextCompat.getColor(context, R.color.textColor);
        indicatorPaint.setColor(selectedTextColor);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The pager must have its adapter already; the tabs are built from it now.
     */
    public void setViewPager(LazyViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab, so the tab count still matches the page count.
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 is the shared-width form; onMeasure may switch a tab to wrap
        // content.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tabs share the width while they all fit; otherwise each takes its own width and the
        // strip scrolls.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int needed = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            needed += tab.getMeasuredWidth();
        }
        // Example: on a 360px strip, three tabs measuring 100, 120 and 90px need 310px, so they
        // fit and each gets weight 1. If a fourth 100px tab raises the need to 410px, each tab
        // wraps its text and the strip scrolls. A size of 0 also counts as fitting.
        boolean fits = width == 0 || needed <= width;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
            lp.width = fits ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = fits ? 1.0f : 0f;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // Brings the tab at position, moved on by offset pixels, to the left edge. For any state
        // except the first tab at rest, it stops four paddings (48dp) short, so that much of the
        // strip before it stays in view.
        int scrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            scrollX -= tabPadding * 4;
        }
        scrollTo(scrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // While scrolling, the line moves between the current tab and the next one.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend by the offset: with the current tab at 0–100 and the next at 100–220,
            // an offset of 0.5 draws the line from 50 to 160.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position < tabsContainer.getChildCount()) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // The pixel offset is the scroll fraction times the current tab's width, so the
                // strip moves in step with the line.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // At rest, the position is reread from the pager and the offset is reset, so the line
            // settles exactly on the current tab.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
