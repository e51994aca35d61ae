/*
 * Fills the fragment's seven bound view fields from the inflated layout when ButterKnife.bind is
 * called: each id is looked up in source through finder, then cast to the field's type.
 * findRequiredView fails if an id is missing and castView fails on a wrong type, and the quoted
 * field name appears in either error. unbind nulls the same fields and is reached through
 * ButterKnife.unbind in onDestroyView.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class ExpenseReimbursementFragment$$ViewBinder<T extends ExpenseReimbursementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_finance_review, "field 'mEtFinanceReview'");
    target.mEtFinanceReview = finder.castView(view, R.id.et_finance_review, "field 'mEtFinanceReview'");
    view = finder.findRequiredView(source, R.id.ll_finance_review, "field 'mLlFinanceReview'");
    target.mLlFinanceReview = finder.castView(view, R.id.ll_finance_review, "field 'mLlFinanceReview'");
    view = finder.findRequiredView(source, R.id.tv_expense_info, "field 'mTvExpenseInfo'");
    target.mTvExpenseInfo = finder.castView(view, R.id.tv_expense_info, "field 'mTvExpenseInfo'");
    view = finder.findRequiredView(source, R.id.rv_info, "field 'mRvInfo'");
    target.mRvInfo = finder.castView(view, R.id.rv_info, "field 'mRvInfo'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'mTvTotalMoney'");
    target.mTvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'mTvTotalMoney'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'mRvPic'");
    target.mRvPic = finder.castView(view, R.id.rv_pic, "field 'mRvPic'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'mLlPic'");
    target.mLlPic = finder.castView(view, R.id.ll_pic, "field 'mLlPic'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment object
    // lives on.
    target.mEtFinanceReview = null;
    target.mLlFinanceReview = null;
    target.mTvExpenseInfo = null;
    target.mRvInfo = null;
    target.mTvTotalMoney = null;
    target.mRvPic = null;
    target.mLlPic = null;
  }
}
