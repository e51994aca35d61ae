/*
 * Search screen with three tabbed pages (notices, approvals and people) shown in a lazy pager
 * under a sliding tab strip. The fragments sit in a list that the pager adapter reads by position.
 * Text changes in the search field go to NoticeSearchTextWatcher, which is given this activity.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.fragment.LiuChengFragment;
import com.brirerel.huejieoa.fragment.OfficeInfoFragment;
import com.brirerel.huejieoa.fragment.PersonnelFragment;
import com.brirerel.library.view.LazyViewPager;
import com.brirerel.library.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class NoticeSearchActivity extends BaseActivity {

    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;
    @Bind(R.id.et_search)
    EditText et_search;

    /**
     * The titles set the page count, so tabTitles and fragments must keep the same length and
     * order.
     */
    private String[] tabTitles = new String[]{"公告", "审批", "人员"};
    /**
     * Filled in initFragments; the fragment at index n is the page under tab n.
     */
    List<Fragment> fragments = new ArrayList<>();

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void clean() {
        et_search.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_search);
        ButterKnife.bind(this);

        initViewPager();
        // getItem reads this list directly, so the fragments must be added before the pager first
        // asks for a page.
        initFragments();
    }

    private void initFragments() {
        fragments.add(OfficeInfoFragment.newInstance("", "", true));
        fragments.add(LiuChengFragment.newInstance("", ""));
        fragments.add(PersonnelFragment.newInstance("", ""));
    }

    private void initViewPager() {
        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Converts 4dp to pixels for this screen; at density 2.0 that gives 8px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);
        // The tab strip reads the page count and titles from the adapter, so the adapter has to be
        // set first.
        tabs.setViewPager(viewPager);

        et_search.addTextChangedListener(new NoticeSearchTextWatcher(this));
    }

    class SearchPagerAdapter extends FragmentPagerAdapter {
        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range; because getCount equals tabTitles.length, it is
            // just the position.
            return tabTitles[position % tabTitles.length];
        }
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet,
            // and the prebuilt fragment is returned.
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }
}
