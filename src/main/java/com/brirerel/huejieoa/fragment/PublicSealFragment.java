/*
 * Shows a public seal application parsed from JSON, lets the user edit it and choose a purpose,
 * and builds update parameters. onViewCreated fills the fields, decides editability through
 * DepartmentUtils.isEditable and starts loading purposes. onPurposeLoaded stores the list and
 * rebuilds selectedPurpose from the saved purpose name. getExtraParams validates the fields and
 * writes them into the params map created in onViewCreated, so it must run after the view exists.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.RPublicSealApply;
import com.brirerel.huejieoa.bean.RPurpose;
import com.brirerel.huejieoa.bean.RPurpose.RPurposeBean;
import com.brirerel.huejieoa.fragment.model.PurposeRequestPresenter;
import com.brirerel.huejieoa.fragment.view.PurposeCallback;

import app.common.util.DepartmentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublicSealFragment extends BaseWorkFragmet implements PurposeCallback {
    private String applyJson;
    private String sealType;
    private int editMode;

    @Bind(R.id.tv_fs)
    EditText tv_fs;
    @Bind(R.id.tv_cs)
    EditText tv_cs;
    @Bind(R.id.tv_sysy)
    EditText tv_sysy;
    @Bind(R.id.tv_bz)
    EditText tv_bz;
    //用途
    @Bind(R.id.ll_yt)
    LinearLayout ll_yt;
    @Bind(R.id.tv_yt)
    TextView tv_yt;
    @Bind(R.id.tv_maohao)
    TextView tv_maohao;

    /**
     * Result of DepartmentUtils.isEditable; it also decides whether an empty purpose blocks
     * getExtraParams.
     */
    private boolean editable;
    /**
     * Purpose name from the parsed application, matched by name against the loaded purposes.
     */
    private String purposeName;
    /**
     * Created in onViewCreated and returned by every successful getExtraParams call, so the same
     * map is filled again each time.
     */
    private HashMap params;
    private String osaId;
    /**
     * Read when the row is clicked, so the list loaded later is used; before loading it is still
     * the empty initial list.
     */
    private List<RPurposeBean> purposes = new ArrayList<>();
    /**
     * The chosen purpose; its code becomes SEAL_Purpose, or an empty string while this is null.
     */
    private RPurposeBean selectedPurpose;


    /**
     * applyJson is the application JSON. sealType is the seal type that selects the update action.
     * editMode is the mode passed to DepartmentUtils.canEdit.
     */
    public static PublicSealFragment newInstance(String applyJson, String sealType, int editMode) {
        PublicSealFragment fragment = new PublicSealFragment();
        Bundle args = new Bundle();
        args.putString("param1", applyJson);
        args.putString("param2", sealType);
        args.putInt("param3", editMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null after a toast on the first failed check, in the order tv_fs, tv_cs, purpose,
     * tv_sysy; tv_bz may be empty.
     */
    @Override
    public HashMap getExtraParams() {
        String fenshu = tv_fs.getText().toString().trim();
        if (TextUtils.isEmpty(fenshu)) {
            ToastUtils.showShort(R.string.str_fenshu_cannt_empty);
            return null;
        }
        String chushu = tv_cs.getText().toString().trim();
        if (TextUtils.isEmpty(chushu)) {
            ToastUtils.showShort(R.string.str_chushu_cannt_empty);
            return null;
        }

        String yongtu = tv_yt.getText().toString().trim();
        // A purpose is required only when editable, so a read-only form may have none.
        if (editable && TextUtils.isEmpty(yongtu)) {
            ToastUtils.showLong("请选择用途");
            return null;
        }

        String reason = tv_sysy.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort(R.string.str_reason_cannt_empty);
            return null;
        }

        String remark = tv_bz.getText().toString().trim();

        params.put("SEAL_Num", fenshu);
        params.put("SEAL_CNum", chushu);
        params.put("APP_Reason", reason);
        params.put("APP_Remark", remark);
        params.put("SEAL_Purpose", selectedPurpose == null ? "" : selectedPurpose.getCode());
        params.put("OSA_ID", osaId);

        //SFU_ID
        params.put("SFU_ID", App.sp.getString("SFU_ID"));
        //更新
        if ("OF_OfficialSealApply".equals(sealType)) {
            params.put("do", "updateOfficialSealApply");
        } else {
            // With any other sealType no do key is added.
            if ("OF_OfficialSealApply1".equals(sealType)) {
                params.put("do", "updateOfficialSealApply1");
            }
        }
        return params;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            applyJson = getArguments().getString("param1");
            sealType = getArguments().getString("param2");
            editMode = getArguments().getInt("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_use, container, false);
        return view;
    }

    @Override
    public void onError(String error) {
        super.onError(error);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        params = new HashMap<>();
        // Fields are filled from the parsed application each time the view is created.
        RPublicSealApply rApply = GsonUtils.fromJson(applyJson, RPublicSealApply.class);
        tv_fs.setText(rApply.getNum());
        tv_cs.setText(rApply.getCnum());
        tv_sysy.setText(rApply.getReason());
        tv_bz.setText(rApply.getRemark());
        purposeName = rApply.getPurpose();
        tv_yt.setText(purposeName);
        tv_yt.setGravity(Gravity.LEFT);
        tv_maohao.setVisibility(View.VISIBLE);
        osaId = rApply.getId();

        // The local shadows the field. The field keeps canEdit's result, which combines editMode
        // with the application's own flag.
        boolean editable = rApply.getIsBeginFalg();
        this.editable = DepartmentUtils.isEditable(editMode, editable);
        tv_fs.setEnabled(this.editable);
        tv_cs.setEnabled(this.editable);
        tv_sysy.setEnabled(this.editable);
        tv_bz.setEnabled(this.editable);
        ll_yt.setEnabled(this.editable);
        // The hint and the right arrow are shown only when editable.
        tv_yt.setHint(this.editable ? "请选择" : "");

        tv_yt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                this.editable ? getResources().getDrawable(R.mipmap.arrow_right) : null, null);

        //选择用途
        ll_yt.setOnClickListener((view1) -> {
            // Picker over the current purposes; the chosen bean replaces selectedPurpose and its
            // name fills tv_yt.
            new DepartmentPresenter(getActivity()).bindList(purposes, (index, r) -> {
                tv_yt.setText(r.getName());
                selectedPurpose = r;
            });
        });
        // Results arrive in onPurposeLoaded through this fragment as the PurposeCallback.
        new PurposeRequestPresenter(getActivity()).loadPurposes(this);
    }

    @Override
    public void onPurposeLoaded(RPurpose purposeList) {
        // A null result or list leaves purposes and selectedPurpose unchanged.
        if (purposeList == null || purposeList.getList() == null){
            return;
        }
        purposes = purposeList.getList();
        String code = "";
        // The first bean whose name equals purposeName supplies the code, e.g. beans A/01 and B/02
        // with purposeName B give code 02; no match leaves the code empty.
        for (int i1 = 0; i1 < purposeList.getList().size(); i1++) {
            RPurposeBean purposeBean = purposeList.getList().get(i1);
            if (purposeBean.getName().equals(purposeName)) {
                code = purposeBean.getCode();
                break;
            }
        }

        // A fresh bean carries the saved name and the found code, so getExtraParams sends that
        // code unless the user picks another purpose afterwards.
        selectedPurpose = new RPurposeBean();
        selectedPurpose.setCode(code);
        selectedPurpose.setName(purposeName);
    }
}
