package com.brirerel.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that takes the height of all its rows, for lists placed inside a ScrollView. It
 * does not scroll by itself.
 */
public class AllShowListView extends ListView {

    public AllShowListView(Context context) {
        super(context);
    }

    public AllShowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllShowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST size (the top two bits hold the mode) lets every row be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
