/*
 * Connects BillApplyActivity's fields and click handlers to the views of its layout. bind looks up
 * each id in source with findRequiredView, and castView assigns the result to the matching field
 * of the target. If a view is missing or has the wrong type, the lookup fails with the quoted
 * description. Views whose description names onViewClicked also get a listener built from this
 * binder and the target. unbind clears only the fields. It must run after the layout is set,
 * because bind needs the views to exist.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowGridView;

public class BillApplyActivity$$ViewBinder<T extends BillApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener must follow its own
        // findRequiredView to attach to the right view.
        View view;
        // The third argument only feeds the error message, so it should name the field and any
        // method that depends on the view.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_sqbm, "field 'tv_sqbm' and method 'onViewClicked'");
        target.tv_sqbm = finder.castView(view, R.id.tv_sqbm, "field 'tv_sqbm'");
        // tv_sqbm is both a field and a click source; its listener holds this binder and the
        // target activity.
        view.setOnClickListener(
                new BillApplySqbmClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_sqr, "field 'tv_sqr'");
        target.tv_sqr = finder.castView(view, R.id.tv_sqr, "field 'tv_sqr'");
        view = finder.findRequiredView(source, R.id.tv_sqrq, "field 'tv_sqrq'");
        target.tv_sqrq = finder.castView(view, R.id.tv_sqrq, "field 'tv_sqrq'");
        // Field name tvZplb differs from id tv_zplb; both the id and the description must stay in
        // step with the activity's @Bind fields.
        view = finder.findRequiredView(source, R.id.tv_zplb, "field 'tvZplb' and method 'onViewClicked'");
        target.tvZplb = finder.castView(view, R.id.tv_zplb, "field 'tvZplb'");
        view.setOnClickListener(
                new BillApplyZplbClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_yjje, "field 'tvYjje' and method 'onViewClicked'");
        target.tvYjje = finder.castView(view, R.id.tv_yjje, "field 'tvYjje'");
        view.setOnClickListener(
                new BillApplyYjjeClickListener(this, target));
        // tv_real_money is cast to the EditText type of tvRealMoney, so the layout view must be an
        // EditText or castView fails.
        view = finder.findRequiredView(source, R.id.tv_real_money, "field 'tvRealMoney'");
        target.tvRealMoney = finder.castView(view, R.id.tv_real_money, "field 'tvRealMoney'");
        view = finder.findRequiredView(source, R.id.tv_real_cap, "field 'tvRealCap'");
        target.tvRealCap = finder.castView(view, R.id.tv_real_cap, "field 'tvRealCap'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(
                new BillApplySubmitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.tv_yongtu, "field 'tvYongtu'");
        target.tvYongtu = finder.castView(view, R.id.tv_yongtu, "field 'tvYongtu'");
        view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
        target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
        // rl_fujian and iv_back get listeners only, not fields, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.rl_fujian, "method 'onViewClicked'");
        view.setOnClickListener(
                new BillApplyFujianClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(
                new BillApplyBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulls the same twelve fields bind assigned; the click listeners stay on the views.
        target.tv_title = null;
        target.tv_sqbm = null;
        target.tv_sqr = null;
        target.tv_sqrq = null;
        target.tvZplb = null;
        target.tvYjje = null;
        target.tvRealMoney = null;
        target.tvRealCap = null;
        target.tvSubmit = null;
        target.tvArea = null;
        target.tvYongtu = null;
        target.gv_fujian = null;
    }
}
