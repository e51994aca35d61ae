/*
 * Hosts a tabbed pager of notice lists, one page per entry in tabTitles. onViewCreated binds the
 * tab strip and pager, then setupViewPager attaches TabPagerAdapter. Its getItem builds an
 * OfficeInfoFragment for a position, using that position as the channel code and passing param1
 * from this fragment's arguments. onActivityResult hands each result on to the page of the tab
 * shown at that moment.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.LazyViewPager;
import com.brirerel.library.view.PagerSlidingTabStrip;

public class NoticeFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate; param1 is handed to every page built by getItem.
     */
    private String param1;
    private String param2;

    private OfficeInfoFragment officeInfoFragment;

    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Bind(R.id.viewPager)
    LazyViewPager viewPager;
    // the tab index is passed to OfficeInfoFragment as its channel code
    private String[] tabTitles = new String[]{"全部", "新闻中心", "办公信息", "生产经营", "人事管理", "财务管理", "资产管理", "技术管理", "资质管理"};
    /**
     * Holds the position passed to the latest getItem call. FragmentPagerAdapter calls getItem
     * only when it has no page for that position yet, so this value need not match the tab on
     * screen.
     */
    private int currentPage = 0;

    private void setupViewPager() {
        // The child fragment manager owns the pages, which is also the manager onActivityResult
        // searches by tag.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // Converts 4 dp to whole pixels for the gap between pages; at density 2.0 this gives 8 px,
        // and at 2.625 the cast truncates 10.5 to 10.
        int offsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

        viewPager.setPageMargin(offsetPx);
        tabs.setViewPager(viewPager);
    }

    public NoticeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the page of the visible tab, looked up by the tag FragmentPagerAdapter
        // gives it.
        Fragment page = getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem());
        // The page is null when the adapter has not built the visible position yet, and then the
        // result is dropped.
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notice, container ,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupViewPager, which uses tabs and viewPager.
        ButterKnife.bind(this, view);
        setupViewPager();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NoticeFragment.
     */
    public static NoticeFragment newInstance(String param1, String param2) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getCount limits positions to 0 through 8; the modulo would wrap a larger index, so
            // 10 gives the title at index 1.
            return tabTitles[position % tabTitles.length];
        }


        @Override
        public Fragment getItem(int position) {
            currentPage = position;
            // Position 3, for example, becomes channel code "3"; every page is created with
            // showDetail true.
            officeInfoFragment = OfficeInfoFragment.newInstance(param1, "" + position, true);
            return officeInfoFragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

}
