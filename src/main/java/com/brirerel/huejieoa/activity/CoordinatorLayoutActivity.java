/*
 * Builds a tabbed pager: three FrientFragment pages, each made from the same thirty-name list, are
 * held by a state pager adapter. The adapter is linked to a TabLayout, which gets one tab per
 * page, and the three tabs are then relabelled.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.fragment.FrientFragment;

import java.util.ArrayList;
import java.util.List;

public class CoordinatorLayoutActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordinator_layout);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<String> arrayList = new ArrayList<>();
        // Produces the labels name 0 through name 29.
        for (int i = 0; i < 30; i++) {
            arrayList.add("name " + i);
        }
        fragments.add(FrientFragment.newInstance(arrayList));
        FrientFragment fragment2 = FrientFragment.newInstance(arrayList);
        FrientFragment fragment3 = FrientFragment.newInstance(arrayList);
        fragments.add(fragment2);
        fragments.add(fragment3);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so it must follow setAdapter. The
        // getTabAt calls below find tabs only because there are exactly three pages; with fewer,
        // getTabAt returns null.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("tab0");
        tabLayout.getTabAt(1).setText("tab1");
        tabLayout.getTabAt(2).setText("tab2");
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen page fragments, keeping only their saved
     * state.
     */
    static class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            // The given list replaces the default empty list; a null list gives a count of zero.
            this.fragments = list;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
