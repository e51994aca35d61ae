/*
 * Form for applying for a finance seal. It takes a source and a type from its arguments, shows the
 * current user's name and department from App.sp, and lets the user pick a department and attach
 * files. The type decides both the title and the SEAL_Type code sent on submit. The department
 * name shown in tv_szbm is turned back into its ID through the list loaded from the stored
 * deptList JSON. Callers read the form through getSealInfo, getAttachments and buildUploadParams,
 * which read the bound views, so they must run between onViewCreated and onDestroyView.
 */
package com.brirerel.huejieoa.fragment;

import android.Manifest;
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
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.AttachmentAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.SealInfo;
import com.brirerel.library.view.AllShowGridView;

import ui.widget.picker.view.OptionPickerDialog;
import lib.picker.core.util.DensityUtils;

import app.http.JsonUtils;
import app.http.RequestParams;
import app.model.InfoBean;
import app.common.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinanceSealApplyFragment extends BaseSealFragment {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    private String sealSource;
    private String sealType;

    @Bind(R.id.ll_yzlx)
    LinearLayout llYzlx;
    @Bind(R.id.view_yzlx)
    View view_yzlx;
    @Bind(R.id.tv_yzlx)
    TextView tv_yzlx;
    @Bind(R.id.tv_jbr)
    TextView tv_jbr;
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
    @Bind(R.id.gv_fujian)
    AllShowGridView gv_fujian;

    /**
     * Files chosen in FilesActivity accumulate here, and the adapter shown in gv_fujian wraps this
     * same list, so it must be notified after each change.
     */
    ArrayList<InfoBean> attachments = new ArrayList<>();

    /**
     * Set in onViewCreated from sealType, and stays null for a type that matches neither finance
     * case.
     */
    private String sealTitle;

    AttachmentAdapter attachmentAdapter;

    /**
     * Filled by loadDepartments and searched by findDepartmentId to map a displayed name to its
     * SFD_ID.
     */
    List<Department> departments = new ArrayList<>();

    public FinanceSealApplyFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes sealSource and param2 becomes sealType in onCreate.
     */
    public static FinanceSealApplyFragment newInstance(String param1, String param2) {
        FinanceSealApplyFragment fragment = new FinanceSealApplyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sealSource = getArguments().getString(ARG_PARAM1);
            sealType = getArguments().getString(ARG_PARAM2);
        }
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Only the two finance types get a title; SEAL_FINANCE_ZHONGNAN gives the second title,
        // while SEAL_PRIVATE_MANAGER leaves sealTitle unset.
        switch (sealType) {
            case "SEAL_FINANCE_HEADQUARTERS":
                sealTitle = "星辰公司财务章申请";
                break;
            case "SEAL_FINANCE_ZHONGNAN":
                sealTitle = "中南分公司财务章申请";
                break;
        }
        if (!TextUtils.isEmpty(sealType)) {
            // The seal-kind row and its divider are shown only for SEAL_PRIVATE_MANAGER, compared
            // without regard to case.
            if (sealType.equalsIgnoreCase("SEAL_PRIVATE_MANAGER")) {
                llYzlx.setVisibility(View.VISIBLE);
                view_yzlx.setVisibility(View.VISIBLE);
            }
        }
        tv_jbr.setText(App.sp.getString("SFU_Name"));
        tv_szbm.setText(App.sp.getString("SFD_Name"));

        // Loaded here so that findDepartmentId can resolve the prefilled tv_szbm name at submit
        // time.
        loadDepartments();

        tv_szbm.setOnClickListener(new DepartmentPickClickListener(this));

        attachmentAdapter = new AttachmentAdapter(getActivity(), attachments);
        gv_fujian.setAdapter(attachmentAdapter);
        attachmentAdapter.setDeleteListener(new FinanceAttachmentRemoveListener(this));

        KeyboardUtils.hideSoftInput(getActivity());
    }

    private void loadDepartments() {
        String deptData = App.sp.getString("deptList");
        // With no stored deptList the list stays empty, so every name lookup returns an empty ID.
        if (!TextUtils.isEmpty(deptData)) {
            // Any parse error is swallowed, and departments keeps whatever entries were added
            // before the failure, possibly none.
            try {
                JSONArray jsonDepts = new JSONArray(deptData);
                // Cleared before refilling so that a second call does not duplicate entries.
                departments.clear();
                for (int i=0; i < jsonDepts.length(); i++) {
                    Department department = new Department();
                    JSONObject jo = JsonUtils.getJSONObjectAt(jsonDepts, i);
                    department.SFD_ID = JsonUtils.getString(jo, "SFD_ID");
                    department.count = JsonUtils.getInt(jo, "count");
                    department.SFD_Name = JsonUtils.getString(jo, "SFD_Name");
                    departments.add(department);
                }
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Returns the title chosen in onViewCreated and the department name as shown, not its ID.
     */
    @Override
    public SealInfo getSealInfo() {
        SealInfo sealInfo = new SealInfo();
        sealInfo.setSealName(sealTitle);
        sealInfo.setDepartment(tv_szbm.getText().toString());
        return sealInfo;
    }

    public ArrayList<InfoBean> getAttachments() {
        return attachments;
    }

    /**
     * Builds the submit request from trimmed form text without validating it, so empty fields are
     * sent as empty strings.
     */
    public RequestParams buildUploadParams() {
        String yzfs = et_yzfs.getText().toString().trim();
        String cs = et_cs.getText().toString().trim();
        String sysy = et_sysy.getText().toString().trim();
        String bz = et_bz.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.addParam("do", "financeSealApplyApplication");
        // The headquarters type maps to HJ and ZHONGNAN maps to HJZN; any other type, such as
        // SEAL_PRIVATE_MANAGER, adds no SEAL_Type parameter.
        if (sealType.equalsIgnoreCase("SEAL_FINANCE_HEADQUARTERS")) {
            params.addParam("SEAL_Type", "HJ");
        }else if (sealType.equalsIgnoreCase("SEAL_FINANCE_ZHONGNAN")) {
            params.addParam("SEAL_Type", "HJZN");
        }
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("SEAL_Num", yzfs);
        params.addParam("SEAL_CNum", cs);
        params.addParam("APP_Reason", sysy); // 使用事由
        params.addParam("APP_Remark", bz);
        // The shown name is mapped back to its ID, and a name not in departments sends an empty
        // SFD_ID.
        params.addParam("SFD_ID", findDepartmentId(tv_szbm.getText().toString().trim()));
        return params;
    }

    @OnClick(R.id.rl_fujian)
    public void fujian() {
        // Both read and write storage must be granted to open the file browser directly; otherwise
        // the storage group is requested with an explanatory message, and FilePermissionCallback
        // is called with the outcome.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermission(
                    "查看文件需要存储权限，请同意授权！",
                    new FilePermissionCallback(this),
                    Manifest.permission_group.STORAGE
            );
        } else {
            Intent intent = new Intent(getActivity(), FilesActivity.class);
            // Request code 100 is the code onActivityResult checks to pick up the chosen files.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data != null) {
                // FilesActivity returns its picks as a serializable list under files, and they are
                // appended to earlier picks rather than replacing them.
                List<InfoBean> fls = (List<InfoBean>) data.getSerializableExtra("files");
                attachments.addAll(fls);
                attachmentAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_yzlx)
    public void tvYzlx() {
        // Two fixed seal kinds are offered on a looping wheel, and FinanceSealTypeCallback
        // receives the pick.
        List<String> options = new ArrayList<>();
        options.add("方章");
        options.add("签名章");
        OptionPickerDialog<String> pickerDialog = new OptionPickerDialog<>(getActivity(), options);
        pickerDialog.setCanLoop(true);
        pickerDialog.setWheelModeEnable(true);
        pickerDialog.setPadding( DensityUtils.dp2px(getActivity(), 10.0F) );
        pickerDialog.setOnItemPickListener(new FinanceSealTypeCallback(this));
        pickerDialog.show();
    }

    /**
     * Same dialog settings as tvYzlx, but with options supplied by the caller and
     * FinanceSzbmCallback receiving the pick.
     */
    final void showOptionPicker(List<String> options) {
        OptionPickerDialog<String> pickerDialog = new OptionPickerDialog<>(getActivity(), options);
        pickerDialog.setCanLoop(true);
        pickerDialog.setWheelModeEnable(true);
        pickerDialog.setPadding( DensityUtils.dp2px(getActivity(), 10.0F) );
        pickerDialog.setOnItemPickListener(new FinanceSzbmCallback(this));
        pickerDialog.show();
    }

    /**
     * Linear search by exact, case-sensitive name, where the first match wins. If departments
     * holds SFD_Name A with SFD_ID 7, then A gives 7, while a or an unknown name gives an empty
     * string.
     */
    private String findDepartmentId(String name) {
        for (int i=0; i < departments.size(); i++) {
            if (name.equals(departments.get(i).SFD_Name)) {
                return departments.get(i).SFD_ID;
            }
        }
        return "";
    }
}
