/*
 * Shows a passport application parsed from JSON and builds the update request from it. newInstance
 * stores the JSON and a mode in arguments, and onCreate reads them back. onViewCreated binds the
 * views, fills them from the parsed RPassportApply and sets only the remark field's enabled state,
 * from mode and the application's flag. buildApply later reads the remark and copies the parsed
 * record's fields into a QPassportApply, so it depends on onViewCreated having run.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.QPassportApply;
import com.brirerel.huejieoa.bean.RPassportApply;

public class PassportApplyFragment extends BaseWorkFragmet {
    /**
     * Raw JSON from the param1 argument, parsed in onViewCreated.
     */
    private String json;
    private int mode;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_department)
    EditText tvDepartment;
    @Bind(R.id.tv_sex)
    EditText tvSex;
    @Bind(R.id.tv_birthday)
    EditText tvBirthday;
    @Bind(R.id.tv_pos)
    EditText tvPos;
    @Bind(R.id.tv_academic)
    EditText tvAcademic;
    @Bind(R.id.tv_post_category)
    EditText tvPostCategory;
    @Bind(R.id.tv_shuoming)
    EditText tvShuoming;
    @Bind(R.id.ll_department)
    LinearLayout llDepartment;
    /**
     * Parsed in onViewCreated; buildApply copies id, sex, birthday, post, title and category from
     * it and skips them all while it is null.
     */
    private RPassportApply rApply;

    public static PassportApplyFragment newInstance(String param1, int param2) {
        PassportApplyFragment fragment = new PassportApplyFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    public QPassportApply buildApply() {
        String remark = tvShuoming.getText().toString();
        // An empty remark aborts with a toast and a null return, so callers must check for null
        // before sending.
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showLong("请填写申领说明");
            return null;
        }
        QPassportApply apply = new QPassportApply();
        apply.setAction("updatePassportApplication");
        if (rApply != null) {
            apply.setHPAID(rApply.getId());
            apply.setHPASex(rApply.getSex());
            apply.setHPABirthday(rApply.getBirthday());
            apply.setHPAPost(rApply.getPost());
            apply.setHPATitle(rApply.getTitle());
            apply.setHPAPostCategory(rApply.getPostCategory());
        }

        // The remark comes from the field, so the user's edit replaces the remark parsed from
        // JSON.
        apply.setHPARemark(remark);
        return apply;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("param1");
            mode = getArguments().getInt("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passport, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The department row is hidden, though tvDepartment still gets its text below.
        llDepartment.setVisibility(View.GONE);

        // Parsing runs on each view creation, so rApply is rebuilt whenever the view is recreated.
        rApply = GsonUtils.fromJson(json, RPassportApply.class);
        boolean editable = rApply.getIsBeginFalg();
        // mode 2 is read-only
        tvShuoming.setEnabled(2 != mode && editable);


        tvName.setText(rApply.getSFUName());
        tvDepartment.setText(rApply.getSFDName());
        tvSex.setText(rApply.getSex());
        tvBirthday.setText(rApply.getBirthday());
        tvPos.setText(rApply.getPost());
        tvAcademic.setText(rApply.getTitle());
        tvPostCategory.setText(rApply.getPostCategory());
        tvShuoming.setText(rApply.getRemark());
    }
}
