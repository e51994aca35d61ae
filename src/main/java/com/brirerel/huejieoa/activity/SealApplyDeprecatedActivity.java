/*
 * Runs an older single screen for applying to use a seal, with three fixed pages: official seal,
 * chairman's hand-signed seal and technical-results seal, in that order. submit picks the form by
 * currentPage (0, 1 or 2), so the page order in setupPages must match the branches in submit. Each
 * branch builds a parameter map from its fragment, checks it, and sets the workflow code, display
 * name and attachments. The map then goes with the applicant's details to WorkSubmitActivity under
 * request code 116, and onActivityResult closes this screen on RESULT_OK.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.fragment.HandStampSealFragment;
import com.brirerel.huejieoa.fragment.OfficialSealFragment;
import com.brirerel.huejieoa.fragment.TechnicalResultsSealFragment;
import com.brirerel.library.view.LazyViewPager;
import com.brirerel.library.view.PagerSlidingTabStrip;

import app.common.util.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class SealApplyDeprecatedActivity extends BaseActivity
{

    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.viewPager)
    LazyViewPager        viewPager;

    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Supplies the tab labels and the page count for the adapter. It has three entries to match
     * the three fragments added in setupPages.
     */
    private String[] tabTitles = {"公章", "董事长手签章", "技术成果章"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_apply);
        ButterKnife.bind(this);

        setupPages();
    }

    private void setupPages()
    {
        tv_title.setText("印章使用申请");
        // Both text arguments are empty strings here, unlike the category-specific seal keys that
        // SealApplyActivity passes.
        fragments.add(OfficialSealFragment.newInstance("", "", 0));
        fragments.add(HandStampSealFragment.newInstance("", "", 0));
        fragments.add(TechnicalResultsSealFragment.newInstance("", ""));

        DeprecatedSealPagerAdapter adapter = new DeprecatedSealPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Converts 4 dp to pixels for this display; at density 3.0 this gives 12 px after the cast
        // truncates.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        tabs.setViewPager(viewPager);
        // Page changes go to SealApplyDeprecatedPageChangeListener, which is given this activity.
        tabs.setOnPageChangeListener(new SealApplyDeprecatedPageChangeListener(this));
    }

    /**
     * Selects which form submit handles. It is package-private and is never written in this class,
     * so it stays 0 unless code outside the class sets it.
     */
    int currentPage = 0;

    @OnClick(R.id.iv_back)
    public void back()
    {
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void submit()
    {
        Intent intent = new Intent(SealApplyDeprecatedActivity.this, WorkSubmitActivity.class);
        // Holds the form's parameters and is sent as CP_Data; each branch assigns it from its own
        // fragment.
        HashMap<String, String> param = null;
        if (currentPage == 0)
        {
            // The official and hand-stamp branches check, in order: SEAL_Num present and above 0,
            // SEAL_CNum present and above 0, then APP_Reason present. The first failure shows a
            // toast and returns. A count that is not an int, such as "2x", throws
            // NumberFormatException, and the catch returns silently after printing the stack
            // trace.
            try
            {
                OfficialSealFragment officalSealFragment = (OfficialSealFragment) fragments.get(currentPage);
                param = officalSealFragment.buildApplyParams();

                if (TextUtils.isEmpty((param.get("SEAL_Num"))))
                {
                    ToastUtils.showShort(R.string.str_plz_seal_fenshu);
                    return;
                }

                if (Integer.parseInt(param.get("SEAL_Num")) <= 0)
                {
                    ToastUtils.showShort(R.string.str_fenshu_cannt_less_zero);
                    return;
                }

                if (TextUtils.isEmpty(param.get("SEAL_CNum")))
                {
                    ToastUtils.showShort(R.string.str_plz_input_chushu);
                    return;
                }

                if (Integer.parseInt(param.get("SEAL_CNum")) <= 0)
                {
                    ToastUtils.showShort(R.string.str_chushu_cannt_less_zero);
                    return;
                }

                if (TextUtils.isEmpty(param.get("APP_Reason")))
                {
                    ToastUtils.showShort(R.string.str_plz_input_use_reason);
                    return;
                }

                // The workflow code and display name are fixed for each page here instead of
                // coming from the fragment.
                intent.putExtra("MWF_Code", "OF_OfficialSealApply").putExtra("name", "公章使用申请").putExtra("fujian",
                                                                                                          officalSealFragment
                                                                                                                  .getAttachments());
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                return;
            }
        }
        else if (currentPage == 1)
        {
            // Applies the same checks as the official branch, in the same order, to the hand-stamp
            // form.
            try
            {
                HandStampSealFragment officialSealFragment = (HandStampSealFragment) fragments.get(currentPage);

                param = officialSealFragment.buildFormParams();

                if (TextUtils.isEmpty((param.get("SEAL_Num"))))
                {
                    ToastUtils.showShort(R.string.str_plz_seal_fenshu);
                    return;
                }

                if (Integer.parseInt(param.get("SEAL_Num")) <= 0)
                {
                    ToastUtils.showShort(R.string.str_fenshu_cannt_less_zero);
                    return;
                }

                if (TextUtils.isEmpty(param.get("SEAL_CNum")))
                {
                    ToastUtils.showShort(R.string.str_plz_input_chushu);
                    return;
                }

                if (Integer.parseInt(param.get("SEAL_CNum")) <= 0)
                {
                    ToastUtils.showShort(R.string.str_chushu_cannt_less_zero);
                    return;
                }

                if (TextUtils.isEmpty(param.get("APP_Reason")))
                {
                    ToastUtils.showShort(R.string.str_plz_input_use_reason);
                    return;
                }

                intent.putExtra("MWF_Code", "OF_ChairmanSealApply").putExtra("name", "董事长手签章使用申请").putExtra(
                        "fujian", officialSealFragment.getAttachments());
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                return;
            }
        }
        else if (currentPage == 2)
        {
            // The technical-results form checks project name, seal type and usage reason
            // (APP_Reason1) before the two counts. It has no APP_Reason check, and a non-numeric
            // count ends in the catch with no toast.
            try
            {
                TechnicalResultsSealFragment technicalResultsSealApplyFragment = (TechnicalResultsSealFragment) fragments.get(
                        currentPage);
                param = technicalResultsSealApplyFragment.buildRequestParams();
                if(TextUtils.isEmpty(param.get("PPI_Name")))
                {
                    ToastUtils.showShort(R.string.str_plz_project_name);
                    return;
                }

                if (TextUtils.isEmpty((param.get("SEAL_Type"))))
                {
                    ToastUtils.showShort(R.string.str_plz_select_seal_type);
                    return;
                }

                if (TextUtils.isEmpty((param.get("APP_Reason1"))))
                {
                    ToastUtils.showShort("请选择使用事由");
                    return;
                }

                if (TextUtils.isEmpty((param.get("SEAL_Num"))))
                {
                    ToastUtils.showShort(R.string.str_plz_seal_fenshu);
                    return;
                }

                if (Integer.parseInt(param.get("SEAL_Num")) <= 0)
                {
                    ToastUtils.showShort(R.string.str_fenshu_cannt_less_zero);
                    return;
                }

                if (TextUtils.isEmpty(param.get("SEAL_CNum")))
                {
                    ToastUtils.showShort(R.string.str_plz_input_chushu);
                    return;
                }

                if (Integer.valueOf(param.get("SEAL_CNum")) <= 0)
                {
                    ToastUtils.showShort(R.string.str_chushu_cannt_less_zero);
                    return;
                }

                intent.putExtra("MWF_Code", "OF_TechnologySealApply").putExtra("name", "技术成果章使用申请").putExtra(
                        "fujian", technicalResultsSealApplyFragment.getAttachments());
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                return;
            }
        }

        // The department name comes from the SFD_Name preference, and the applicant's name and
        // department id also come from App.sp. Request code 116 is what onActivityResult waits
        // for.
        startActivityForResult(
                intent.putExtra("department", App.sp.getString("SFD_Name"))
                      .putExtra("qdr", "启动人：" + App.sp.getString("SFU_Name"))
                      .putExtra("dqbz", "启动")
                      .putExtra("sqrq", "申请日期：" + AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
                      .putExtra("dept_id", App.sp.getString("SFU_Department"))
                      .putExtra("CP_Data", param)
                      .putExtra("from", "sealApply"), 116);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Close once the submit screen reports success
        if (resultCode == RESULT_OK && requestCode == 116)
        {
            finish();
        }
    }

    /**
     * Count and titles come from tabTitles while pages come from fragments, so both must keep
     * three entries in the same order.
     */
    class DeprecatedSealPagerAdapter extends FragmentPagerAdapter
    {

        public DeprecatedSealPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Positions stay below getCount(), so the modulo does not change the index; for
            // example, 2 % 3 = 2.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return tabTitles.length;
        }
    }
}
