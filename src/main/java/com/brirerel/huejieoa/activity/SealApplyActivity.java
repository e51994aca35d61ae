/*
 * Runs a tabbed screen for applying to use a seal. The int extra "action" picks one of four seal
 * categories, and setupPages fills the pager with one form fragment for each seal owner in that
 * category. On submit, the fragment at currentPage builds its request parameters, which are
 * checked according to the fragment's type. Valid parameters go with the applicant's details in an
 * Intent to WorkSubmitActivity, started with request code 116, and onActivityResult closes this
 * screen when that request returns RESULT_OK. readIntent must run before setupPages, because
 * setupPages reads actionType.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.SealInfo;
import com.brirerel.huejieoa.fragment.BaseSealFragment;
import com.brirerel.huejieoa.fragment.FinanceSealApplyFragment;
import com.brirerel.huejieoa.fragment.HandStampSealFragment;
import com.brirerel.huejieoa.fragment.OfficialSealFragment;
import com.brirerel.huejieoa.fragment.TechnicalResultsSealFragment;
import com.brirerel.library.view.LazyViewPager;
import com.brirerel.library.view.PagerSlidingTabStrip;

import app.common.util.AppUtils2;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SealApplyActivity extends BaseActivity
{

    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.viewPager)
    LazyViewPager        viewPager;

    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Screen titles, indexed by actionType. The owner arrays below supply the tab labels for each
     * category, and their lengths set the page count.
     */
    private String[] tabTitles = {"公章申请", "个人章申请", "财务章申请", "科技成果章申请"};

    /**
     * setupPages points this at one of the owner arrays. The adapter reads it for page titles and
     * page count, and it stays empty if no category matched.
     */
    private String[] pageTitles       = {};
    private String[] officialSealOwners     = {"总公司公章", "中南分公司", "四川分公司"};
    private String[] handStampSealOwners      = {"董事长印章", "总经理印章", "中南负责人"};
    private String[] financeSealOwners        = {"总公司财务章", "中南财务章"};
    private String[] techSealOwners           = {"科技成果章"};

    /**
     * setupPages fills this in the same order as pageTitles. Each category adds exactly as many
     * fragments as it has titles (3, 3, 2 and 1), so getItem stays in bounds for every position
     * the adapter reports.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Defaults to 0, so a launch without the "action" extra shows the official-seal category.
     */
    private int actionType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_apply);
        ButterKnife.bind(this);

        readIntent();
        setupPages();
    }

    private void readIntent()
    {
        actionType = getIntent().getIntExtra("action", 0);
    }

    private void setupPages()
    {
        // actionType is used directly as an array index, so only values 0 to 3 select a title
        // here.
        tv_title.setText(tabTitles[actionType]);
        if (actionType == 0)
        {
            pageTitles = officialSealOwners;
            // Each page gets its own fragment instance, and the instances differ only in the
            // second argument.
            fragments.add(OfficialSealFragment.newInstance("", "SEAL_PUBLIC_HEADQUARTERS", 0));
            fragments.add(OfficialSealFragment.newInstance("", "SEAL_PUBLIC_ZHONGNAN", 0));
            fragments.add(OfficialSealFragment.newInstance("", "SEAL_PUBLIC_SICHUANG", 0));
        }
        else if (actionType == 1)
        {
            pageTitles = handStampSealOwners;
            fragments.add(HandStampSealFragment.newInstance("", "SEAL_PRIVATE_CHAIRMAN", 0));
            fragments.add(HandStampSealFragment.newInstance("", "SEAL_PRIVATE_MANAGER", 0));
            fragments.add(HandStampSealFragment.newInstance("", "SEAL_PRIVATE_MANAGER_ZHONGNAN", 0));
        }
        else if (actionType == 2)
        {
            pageTitles = financeSealOwners;
            fragments.add(FinanceSealApplyFragment.newInstance("", "SEAL_FINANCE_HEADQUARTERS"));
            fragments.add(FinanceSealApplyFragment.newInstance("", "SEAL_FINANCE_ZHONGNAN"));
        }
        else if (actionType == 3)
        {
            pageTitles = techSealOwners;
            fragments.add(TechnicalResultsSealFragment.newInstance("", "SEAL_TECH_ONE"));
        }

        // A category with a single owner, which is only the technical-results one, hides the tab
        // strip so its one page fills the pager.
        if (pageTitles.length <= 1)
        {
            tabs.setVisibility(View.GONE);
        }

        SealPagerAdapter adapter = new SealPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Converts 4 dp to pixels for the current display, and the cast truncates the result; at
        // density 2.0 this gives an 8 px gap between pages.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        // The strip is attached only after the pager has its adapter. Page changes are reported to
        // SealApplyPageChangeListener, which is given this activity.
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(new SealApplyPageChangeListener(this));
    }

    /**
     * Selects the fragment that submit acts on. It is package-private and is not written anywhere
     * in this class, so it stays 0 unless code outside the class sets it.
     */
    int currentPage = 0;

    @OnClick(R.id.iv_back)
    public void back()
    {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void submit()
    {
        Intent intent = new Intent(SealApplyActivity.this, WorkSubmitActivity.class);
        RequestParams params = null;
        // The current fragment is cast to BaseSealFragment. Its SealInfo is read before any
        // validation and later supplies the name and department extras.
        BaseSealFragment fragment = (BaseSealFragment) fragments.get(currentPage);

        SealInfo info = fragment.getSealInfo();

        // Each branch builds params from its fragment and returns as soon as a check fails, which
        // leaves this screen open. Only a branch that passes every check sets MWF_Code and fujian
        // on the intent.
        if (fragment instanceof OfficialSealFragment)
        {
            OfficialSealFragment officialSealFragment = (OfficialSealFragment) fragment;
            params = officialSealFragment.buildApplyParams();

            // A null result from buildApplyParams stops submission here without showing a toast.
            if (params == null) {
                return;
            }

            // validateSeal returns true when a check fails, and it has already shown its own toast
            // by then.
            if (validateSeal(params)) {
                return;
            }

            intent.putExtra("MWF_Code", officialSealFragment.getApplyType())
                  .putExtra("fujian", officialSealFragment.getAttachments());
        }
        else if (fragment instanceof HandStampSealFragment)
        {
            HandStampSealFragment handStampSealApplyFragment = (HandStampSealFragment) fragment;
            params = handStampSealApplyFragment.buildFormParams();


            // A SEAL_Type of "xx" is treated as no seal type chosen, so submission stops with a
            // toast.
            if ("xx".equals(params.get("SEAL_Type")))
            {
                ToastUtils.showShort("请选择印章类型");
                return;
            }

            if (validateSeal(params)) {
                return;
            }

            intent.putExtra("MWF_Code", handStampSealApplyFragment.getApplyFormName())
                  .putExtra("fujian", handStampSealApplyFragment.getAttachments());
        }
        else if (fragment instanceof FinanceSealApplyFragment)
        {
            FinanceSealApplyFragment financeSealFragment = (FinanceSealApplyFragment) fragment;
            params = financeSealFragment.buildUploadParams();

            if (validateSeal(params)) {
                return;
            }

            // The finance form uses a fixed workflow code instead of getting one from the
            // fragment.
            intent.putExtra("MWF_Code", "OF_FinanceSealApply")
                  .putExtra("fujian", financeSealFragment.getAttachments());
        }
        else if (fragment instanceof TechnicalResultsSealFragment)
        {
            TechnicalResultsSealFragment technicalResultsSealApplyFragment =
                    (TechnicalResultsSealFragment) fragment;
            // These checks run inline. Project name, seal type and usage reason (APP_Reason1) must
            // be non-empty before the two counts are checked. A count that is not a valid int,
            // such as "3a", throws NumberFormatException; the catch below stops submission with a
            // printed stack trace and no toast.
            try {
                params = technicalResultsSealApplyFragment.buildRequestParams();

                if(TextUtils.isEmpty(params.get("PPI_Name")))
                {
                    ToastUtils.showShort(R.string.str_plz_project_name);
                    return;
                }

                if (TextUtils.isEmpty((params.get("SEAL_Type"))))
                {
                    ToastUtils.showShort(R.string.str_plz_select_seal_type);
                    return;
                }

                if (TextUtils.isEmpty((params.get("APP_Reason1"))))
                {
                    ToastUtils.showShort("请选择使用事由");
                    return;
                }

                if (TextUtils.isEmpty((params.get("SEAL_Num"))))
                {
                    ToastUtils.showShort(R.string.str_plz_seal_fenshu);
                    return;
                }

                if (Integer.parseInt(params.get("SEAL_Num")) <= 0)
                {
                    ToastUtils.showShort(R.string.str_fenshu_cannt_less_zero);
                    return;
                }

                if (TextUtils.isEmpty(params.get("SEAL_CNum")))
                {
                    ToastUtils.showShort(R.string.str_plz_input_chushu);
                    return;
                }

                if (Integer.valueOf(params.get("SEAL_CNum")) <= 0)
                {
                    ToastUtils.showShort(R.string.str_chushu_cannt_less_zero);
                    return;
                }

                intent.putExtra("MWF_Code", "OF_TechnologySealApply")
                      .putExtra("fujian", technicalResultsSealApplyFragment.getAttachments());

            } catch (NumberFormatException e)
            {
                e.printStackTrace();
                return;
            }
        }

        // The seal name and department come from the fragment's SealInfo. The applicant's name and
        // department id come from App.sp.
        intent.putExtra("name", info.getSealName());

        // The date line is built from the current time in yyyy-MM-dd format. Request code 116 is
        // the one onActivityResult checks before closing this screen.
        startActivityForResult(
                intent.putExtra("department", info.getDepartment())
                      .putExtra("qdr", "启动人：" + App.sp.getString("SFU_Name"))
                      .putExtra("dqbz", "启动")
                      .putExtra("sqrq", "申请日期：" + AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
                      .putExtra("dept_id", App.sp.getString("SFU_Department"))
                      .putExtra("CP_Data", params)
                      .putExtra("from", "sealApply"), 116);
    }

    /**
     * Runs the checks shared by the official, hand-stamp and finance forms, in this order:
     * SEAL_Num present and above 0, SEAL_CNum present and above 0, then APP_Reason present.
     * Returns true when a check fails, after showing the matching toast, and false when all checks
     * pass. Counts go through parseCount, so "abc" is read as 0 and gets the not-above-zero toast
     * instead of throwing.
     */
    private boolean validateSeal(RequestParams params) {
        if (TextUtils.isEmpty((params.get("SEAL_Num"))))
        {
            ToastUtils.showShort(R.string.str_plz_seal_fenshu);
            return true;
        }

        if (parseCount(params.get("SEAL_Num")) <= 0)
        {
            ToastUtils.showShort(R.string.str_fenshu_cannt_less_zero);
            return true;
        }

        if (TextUtils.isEmpty(params.get("SEAL_CNum")))
        {
            ToastUtils.showShort(R.string.str_plz_input_chushu);
            return true;
        }

        if (parseCount(params.get("SEAL_CNum")) <= 0)
        {
            ToastUtils.showShort(R.string.str_chushu_cannt_less_zero);
            return true;
        }

        if (TextUtils.isEmpty(params.get("APP_Reason")))
        {
            ToastUtils.showShort(R.string.str_plz_input_use_reason);
            return true;
        }

        return false;
    }

    /**
     * Parses a count and turns any unparseable value into 0. For example, "12" gives 12, while
     * "1.5" or "99999999999" (beyond int range) give 0, which callers reject as not positive.
     */
    private static int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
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
     * Serves the fragments that setupPages prepared. Count and titles come from pageTitles and
     * pages come from fragments, so the two must have the same length.
     */
    class SealPagerAdapter extends FragmentPagerAdapter
    {

        public SealPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // The pager only asks for positions below getCount(), so the modulo leaves the index
            // unchanged; for example, 1 % 3 = 1.
            return pageTitles[position % pageTitles.length];
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return pageTitles.length;
        }
    }
}
