/*
 * Writes each newly selected approval page back into ApproveActivity and resets its filters. Only
 * onPageSelected does any work; the two scroll callbacks are left empty.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.bean.ChooseItem;
import com.brirerel.library.view.LazyViewPager;

class ApprovePageChangeListener implements LazyViewPager.OnPageChangeListener {
    final ApproveActivity activity;

    ApprovePageChangeListener(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The right-hand title action shows only on pages 0 and 1; page 2 and every later page
        // hide it.
        activity.tv_right.setVisibility(position > 1 ? View.GONE : View.VISIBLE);
        activity.filterTab=position;
        // Pages 0 and 1 set the type choice back to index 0 and empty the type list, keyword,
        // department label and deptId. The selection loop runs before clear(), so it changes only
        // the items present at that moment.
        if (position <= 1) {
            for (int i = 0; i < activity.typeItems.size(); i++) {
                ((ChooseItem) activity.typeItems.get(i)).isSelect = i == 0 ? true : false;
            }
            activity.selectedTypeIndex = 0;
            activity.typeItems.clear();
            activity.filterKeyword = "";
            activity.tv_xzbm.setText("");
            activity.deptId = "";
            activity.typeAdapter.notifyDataSetChanged();
            // Only page 1 also resets the status choices, leaving the first status item selected.
            if (position == 1) {
                for (int i = 0; i < activity.statusItems.size(); i++) {
                    ((ChooseItem) activity.statusItems.get(i)).isSelect = i == 0 ? true : false;
                }
                activity.statusAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
