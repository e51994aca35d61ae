/*
 * Fills in an application form for an official seal, for headquarters or for one of two branch
 * types chosen by applyType. onCreate reads the arguments and the department list. onViewCreated
 * binds the views, starts loading purposes, fills in the user and department, and sets up the
 * department row and attachment grid according to applyType. The purpose picker, department
 * picker, file result and delete listener update fields that buildApplyParams, getSealInfo,
 * getApplyType and getAttachments read later. buildApplyParams is the only method that checks
 * input, and it returns null when no purpose is chosen.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.RPurpose;
import com.brirerel.huejieoa.bean.SealInfo;
import com.brirerel.huejieoa.fragment.model.PurposeRequestPresenter;
import com.brirerel.huejieoa.fragment.view.PurposeCallback;
import com.brirerel.library.view.AllShowGridView;

import app.common.util.DepartmentUtils;
import app.common.util.PermissionHelper;
import app.http.RequestParams;
import app.model.InfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公章申请
 */
public class OfficialSealFragment extends BaseSealFragment implements PurposeCallback {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String param1;
    /**
     * Compared with SEAL_PUBLIC_HEADQUARTERS, SEAL_PUBLIC_SICHUANG and SEAL_PUBLIC_ZHONGNAN to
     * pick the request action, where the department comes from, and the form setup; other values
     * match none of these branches.
     */
    private String applyType;
    private int sealCount;

    @Bind(R.id.tv_jbr)
    TextView tv_jbr;

    @Bind(R.id.ll_szbm)
    LinearLayout ll_szbm;

    @Bind(R.id.tv_szbm)
    TextView tv_szbm;

    @Bind(R.id.et_yzfs)
    EditText et_yzfs;

    @Bind(R.id.et_cs)
    EditText et_cs;

    @Bind(R.id.et_sysy)
    EditText et_sysy;

    @Bind(R.id.et_bz)
    EditText et_bz;

    @Bind(R.id.ll_yt)
    LinearLayout ll_yt;

    @Bind(R.id.tv_yt)
    TextView tv_yt;

    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;

    private AttachmentAdapter attachmentAdapter;
    private DepartmentPresenter departmentPresenter;

    /**
     * Files returned from FilesActivity, appended in onActivityResult and removed by the grid's
     * delete listener.
     */
    private ArrayList<InfoBean> attachments = new ArrayList<>();

    /**
     * Replaced by onPurposeLoaded when a load succeeds.
     */
    private List<RPurpose.RPurposeBean> purposes = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced when a purpose is picked; its code is sent as
     * SEAL_Purpose.
     */
    private RPurpose.RPurposeBean selectedPurpose = new RPurpose.RPurposeBean();
    /**
     * Set according to applyType in onViewCreated and sent as the seal name by getSealInfo; it
     * stays empty for an unmatched type.
     */
    private String usageText = "";
    /**
     * Department id sent as SFD_ID for the two branch types, in place of a lookup by name.
     */
    String sealDeptId;

    @Override
    public SealInfo getSealInfo() {
        SealInfo sealInfo = new SealInfo();
        sealInfo.setSealName(usageText);
        // The department is the text on screen, so a choice made in the department picker shows up
        // here.
        sealInfo.setDepartment(tv_szbm.getText().toString());
        return sealInfo;
    }

    public ArrayList<InfoBean> getAttachments() {
        return attachments;
    }

    public String getApplyType() {
        // The comparison ignores case, so "seal_public_headquarters" also gives
        // OF_OfficialSealApply; an unmatched type gives an empty string.
        if (applyType.equalsIgnoreCase("SEAL_PUBLIC_HEADQUARTERS")) {
            return "OF_OfficialSealApply";
        } else if (applyType.equalsIgnoreCase("SEAL_PUBLIC_SICHUANG") || applyType.equalsIgnoreCase("SEAL_PUBLIC_ZHONGNAN")) {
            return "OF_OfficialSealApply1";
        }
        return "";
    }

    /**
     * Replaced in onCreate by the list from DepartmentUtils; used to turn a department name into
     * its id and as the headquarters picker's list.
     */
    private List<Department> deptId = new ArrayList<>();

    private Department department = new Department();


    @OnClick(R.id.rl_fujian)
    public void fujian() {
        // Both storage permissions are needed to open the file browser; otherwise the storage
        // group is requested with a message, and OfficialSealFilePermissionCallback gets the
        // answer.
        if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！",
                    new OfficialSealFilePermissionCallback(this),
                    "android.permission-group.STORAGE");
        } else {
            // Request code 100 is the code onActivityResult accepts for returned files.
            startActivityForResult(new Intent(getActivity(), FilesActivity.class), 100);
        }
    }

    public RequestParams buildApplyParams() {
        String num = et_yzfs.getText().toString().trim();
        String cnum = et_cs.getText().toString().trim();
        String sysy = et_sysy.getText().toString().trim();
        String remark = et_bz.getText().toString().trim();

        // tv_yt is given text only by the purpose picker, which sets selectedPurpose at the same
        // time, so empty text means no purpose was chosen; callers must handle the null result.
        if (TextUtils.isEmpty(tv_yt.getText().toString().trim())) {
            ToastUtils.showLong("请选择用途");
            return null;
        }


        RequestParams params = new RequestParams();
        // Headquarters sends the id found for the department name on screen, and the branch types
        // send sealDeptId. Any other type adds neither the action nor SFD_ID, but the common
        // fields below are still added.
        if (applyType.equalsIgnoreCase("SEAL_PUBLIC_HEADQUARTERS")) {
            params.addParam("do", "officialSealApplyApplication");
            //公章
            params.addParam("SFD_ID", DepartmentUtils.getDepartmentId(tv_szbm.getText().toString().trim(), deptId));
        } else if (applyType.equalsIgnoreCase("SEAL_PUBLIC_SICHUANG") || applyType.equalsIgnoreCase("SEAL_PUBLIC_ZHONGNAN")) {
            //分公司公章
            params.addParam("do", "officialSealApply1Application");
            params.addParam("SFD_ID", sealDeptId);
        }

            // OSA_ID is sent empty; the count, reason and remark fields go out as trimmed text
            // with no further checks.
            params.addParam("OSA_ID", "");
            params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
            params.addParam("SEAL_Num", num);
            params.addParam("SEAL_CNum", cnum);
            params.addParam("APP_Reason", sysy);
            params.addParam("APP_Remark", remark);
            params.addParam("SEAL_Purpose", selectedPurpose.getCode());

        return params;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with code 100 and data is used. The returned list is appended,
        // so picking the same file twice lists it twice.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    List<InfoBean> newAtts = (List<InfoBean>) data.getSerializableExtra("files");
                    attachments.addAll(newAtts);
                    attachmentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            applyType = getArguments().getString(ARG_PARAM2);
            sealCount = getArguments().getInt(ARG_PARAM3);
        }
        // Loaded here, before onViewCreated, so showDepartment and the headquarters picker have
        // the list.
        deptId = DepartmentUtils.getDepartments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_seal, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        departmentPresenter = new DepartmentPresenter(getActivity());
        // The loaded purposes arrive later through onPurposeLoaded; until then purposes is the
        // empty starting list.
        new PurposeRequestPresenter(getActivity()).loadPurposes(this);

        ll_yt.setVisibility(View.VISIBLE);
        // The lambda reads the purposes field when the row is clicked, not when the listener is
        // set, so it sees a list that loaded later.
        ll_yt.setOnClickListener(view1 ->
                departmentPresenter.bindList(purposes, (position, rvb) -> {
                    tv_yt.setText(rvb.getName());
                    selectedPurpose = rvb;
                }));


        tv_jbr.setText(App.sp.getString("SFU_Name"));

        // Sets the text and the department bean from the user's department; the switch below may
        // then overwrite the text.
        showDepartment(DepartmentUtils.getUserInfo().getSFD_Name());

        // An applyType outside these cases keeps the user's department text, adds no picker and
        // leaves usageText empty.
        switch (applyType) {
            case "SEAL_PUBLIC_HEADQUARTERS":
                // Only headquarters gets a clickable department row with an arrow; the branch
                // types show a fixed name with no drawable.
                ll_szbm.setOnClickListener(view1 ->
                        showDepartments(deptId));
                tv_szbm.setText(App.sp.getString("SFD_Name"));
                tv_szbm.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        getResources().getDrawable(R.mipmap.arrow_right),
                        null);
                usageText = "公章使用申请";
                break;
            case "SEAL_PUBLIC_SICHUANG":
                // Loads the departments and passes the branch name to DepartmentMatchCallback.
                showBranchCompany("四川分公司");
                tv_szbm.setText("四川分公司");
                tv_szbm.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null);
                usageText = "分公司公章使用申请";
                break;
            case "SEAL_PUBLIC_ZHONGNAN":
                showBranchCompany("中南分公司");
                tv_szbm.setText("中南分公司");
                tv_szbm.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null);
                usageText = "分公司公章使用申请";
                break;
        }

        attachmentAdapter = new AttachmentAdapter(getActivity(), attachments);
        gv_fujian.setAdapter(attachmentAdapter);

        // Deleting removes the entry at the given grid position and redraws the grid.
        attachmentAdapter.setDeleteListener(position -> {
            attachments.remove(position);
            attachmentAdapter.notifyDataSetChanged();
        });

        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment OfficialSealFragment.
     */
    public static OfficialSealFragment newInstance(String param1, String applyType, int sealCount) {
        OfficialSealFragment fragment = new OfficialSealFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, applyType);
        args.putInt(ARG_PARAM3, sealCount);
        fragment.setArguments(args);
        return fragment;
    }

    private void showDepartment(String deptName) {
        tv_szbm.setText(deptName);
        // The id comes from matching the name against deptId.
        department.setSFD_ID(DepartmentUtils.getDepartmentId(deptName, deptId));
        department.setSFD_Name(deptName);
    }

    private void showDepartments(List<Department> departments) {
        // The picker changes only the shown name; for headquarters, buildApplyParams later looks
        // up the id from that name.
        departmentPresenter.bindList(departments, (position, what) -> {
            tv_szbm.setText(what.getSFD_Name());
        });
    }

    private void showBranchCompany(String address) {
        departmentPresenter.loadDepartments(new DepartmentMatchCallback(this, address));
    }

    @Override
    public void onPurposeLoaded(RPurpose rPurpose) {
        // A null reply or a null list keeps the current purposes.
        if (rPurpose != null && rPurpose.getList() != null) {
            purposes = rPurpose.getList();
        }
    }
}
