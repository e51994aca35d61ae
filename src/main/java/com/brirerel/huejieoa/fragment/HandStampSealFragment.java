/*
 * Collects a personal-seal use application whose seal type, passed as an argument, picks the
 * title, the form name and the request action. onViewCreated binds views, prefills the handler and
 * department from App.sp, loads the cached department list and wires listeners. buildFormParams
 * later reads the trimmed text fields and maps the shown department name back to its ID through
 * that list. Files picked in FilesActivity return through onActivityResult under request code 100
 * and are appended to the list the grid adapter shows. sealType must be non-null before
 * onViewCreated, getApplyFormName or buildFormParams run, since each branches on it.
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
import app.common.util.PermissionHelper;
import app.model.InfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandStampSealFragment extends BaseSealFragment {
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
     * Shared with attachmentAdapter and returned by getAttachments; onActivityResult appends to it
     * in place, so the adapter shows new files after notifyDataSetChanged.
     */
    ArrayList<InfoBean> attachments = new ArrayList<>();
    AttachmentAdapter attachmentAdapter;
    @Bind(R.id.tv_jbr)
    TextView tv_jbr;
    @Bind(R.id.tv_szbm)
    TextView tv_szbm;
    @Bind(R.id.tv_yzlx)
    TextView tv_yzlx;
    @Bind(R.id.ll_yzlx)
    LinearLayout llYzlx;
    /**
     * Shown together with llYzlx only for SEAL_PRIVATE_MANAGER.
     */
    @Bind(R.id.view_yzlx)
    View view_yzlx;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String extraParam;
    /**
     * Seal type key from ARG_PARAM2; one of the three SEAL_PRIVATE_* values selects the title,
     * form name and do action.
     */
    private String sealType;

    /**
     * Filled from the cached deptList JSON by loadDepartments and searched by findDeptIdByName.
     */
    List<Department> departments = new ArrayList<>();
    /**
     * Stays empty when sealType matches none of the three cases, and getSealInfo then reports an
     * empty seal name.
     */
    private String sealTitle = "";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2, the seal type.
     * @param index  Not used.
     * @return A new instance of fragment HandStampSealFragment.
     */
    public static HandStampSealFragment newInstance(String param1, String param2, int index) {
        HandStampSealFragment fragment = new HandStampSealFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments sealType stays null, which the later switch and equalsIgnoreCase calls
        // cannot accept.
        if (getArguments() != null) {
            extraParam = getArguments().getString(ARG_PARAM1);
            sealType = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_seal, container, false);
        // Binds the fields to root so they exist as soon as the view is returned.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are gone, so nothing may touch them until the view is
        // rebuilt.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A String switch throws NullPointerException on a null sealType; matching here is
        // case-sensitive, unlike the equalsIgnoreCase checks elsewhere.
        switch (sealType) {
            case "SEAL_PRIVATE_CHAIRMAN":
                sealTitle = "董事长手签章使用申请";
                break;
            case "SEAL_PRIVATE_MANAGER":
                sealTitle = "总经理个人章申请";
                break;
            case "SEAL_PRIVATE_MANAGER_ZHONGNAN":
                sealTitle = "中南分公司负责人个人章申请";
                break;
            default:
                break;
        }
        // Only the general-manager type exposes the seal-kind row; the other types keep the
        // layout's default visibility.
        if (!TextUtils.isEmpty(sealType) && sealType.equalsIgnoreCase("SEAL_PRIVATE_MANAGER")) {
            llYzlx.setVisibility(View.VISIBLE);
            view_yzlx.setVisibility(View.VISIBLE);
        }
        // Handler name and department come from stored session values, not from user input.
        tv_jbr.setText(App.sp.getString("SFU_Name"));
        tv_szbm.setText(App.sp.getString("SFD_Name"));
        // Loads the list that buildFormParams later searches to turn the department name into an
        // ID.
        loadDepartments();
        tv_szbm.setOnClickListener(new HandStampSealDepartmentClickListener(this));

        attachmentAdapter = new AttachmentAdapter(getActivity(), attachments);
        gv_fujian.setAdapter(attachmentAdapter);
        attachmentAdapter.setDeleteListener(new HandStampSealRemoveListener(this));
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public SealInfo getSealInfo() {
        SealInfo info = new SealInfo();
        info.setSealName(sealTitle);
        info.setDepartment(tv_szbm.getText().toString());
        return info;
    }

    public ArrayList<InfoBean> getAttachments() {
        return attachments;
    }

    /**
     * Each type maps to its own form name, e.g. SEAL_PRIVATE_MANAGER gives OF_ChairmanSealApply1;
     * an unmatched type yields an empty string.
     */
    public String getApplyFormName() {
        if (sealType.equalsIgnoreCase("SEAL_PRIVATE_CHAIRMAN")) {
            return "OF_ChairmanSealApply";
        }

        if (sealType.equalsIgnoreCase("SEAL_PRIVATE_MANAGER")) {
            return "OF_ChairmanSealApply1";
        }

        if (sealType.equalsIgnoreCase("SEAL_PRIVATE_MANAGER_ZHONGNAN")) {
            return "OF_ChairmanSealApply2";
        }
        return "";
    }

    /**
     * Parses the deptList string from App.sp into departments, replacing earlier contents. A
     * missing or empty string leaves the list untouched, entries JsonUtils cannot read as objects
     * are skipped, and any exception ends the loop silently, possibly leaving the list partly
     * filled.
     */
    private void loadDepartments() {
        String deptListJson = App.sp.getString("deptList");
        if (TextUtils.isEmpty(deptListJson)) {
            return;
        }
        try {
            JSONArray deptArray = new JSONArray(deptListJson);
            // Cleared only after the JSON array parses, so a parse failure keeps the previous
            // list.
            departments.clear();
            for (int i = 0; i < deptArray.length(); i++) {
                Department dept = new Department();
                JSONObject dataObj = JsonUtils.getJSONObjectAt(deptArray, i);
                if (dataObj != null) {
                    dept.SFD_ID = JsonUtils.getString(dataObj, "SFD_ID");
                    dept.count = JsonUtils.getInt(dataObj, "count");
                    dept.SFD_Name = JsonUtils.getString(dataObj, "SFD_Name");
                    departments.add(dept);
                }
            }
        } catch (Exception ex) {
            //do nothing, just ignore it...
        }
    }

    /**
     * Both storage permissions must be granted to open the file browser; otherwise a permission
     * request is made with a grant listener holding this fragment.
     */
    @OnClick(R.id.rl_fujian)
    public void fujian() {
        if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！", new HandStampSealFileGrantListener(this), "android.permission-group.STORAGE");
        } else {
            Intent it = new Intent(getActivity(), FilesActivity.class);
            // Request code 100 is the value onActivityResult checks before accepting returned
            // files.
            startActivityForResult(it, 100);
        }
    }

    /**
     * Builds submit parameters: the do action follows sealType, e.g. SEAL_PRIVATE_CHAIRMAN adds
     * chairmanSealApplyApplication, and only SEAL_PRIVATE_MANAGER also sends SEAL_Type. An
     * unmatched type adds no do parameter; the shared fields are sent either way.
     */
    public RequestParams buildFormParams() {
        String yzfs = et_yzfs.getText().toString().trim();
        String yzcs = et_cs.getText().toString().trim();
        String syyy = et_sysy.getText().toString().trim();
        String bz = et_bz.getText().toString().trim();

        RequestParams params = new RequestParams();
        if (sealType.equalsIgnoreCase("SEAL_PRIVATE_CHAIRMAN")) {
            params.addParam("do", "chairmanSealApplyApplication");
        }
        if (sealType.equalsIgnoreCase("SEAL_PRIVATE_MANAGER")) {
            params.addParam("do", "chairmanSealApply1Application");
            String yzlx = tv_yzlx.getText().toString().trim();
            // 未选择印章类型时传占位值 "xx"
            params.addParam("SEAL_Type", TextUtils.isEmpty(yzlx) ? "xx" : yzlx);
        }
        if (sealType.equalsIgnoreCase("SEAL_PRIVATE_MANAGER_ZHONGNAN")) {
            params.addParam("do", "chairmanSealApply2Application");
        }
        // SFU_ID comes from stored session values, not from a field on screen.
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("SEAL_Num", yzfs);
        params.addParam("SEAL_CNum", yzcs);
        params.addParam("APP_Reason", syyy);
        params.addParam("APP_Remark", bz);

        // The department is sent as an ID looked up from the visible name, so a name absent from
        // departments sends SFD_ID as an empty string.
        String deptName = tv_szbm.getText().toString().trim();
        String sfd_id = findDeptIdByName(deptName);

        params.addParam("SFD_ID", sfd_id);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 100 with data are handled; a cancelled pick changes
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            // The files extra is cast unchecked to a list of InfoBean and appended, so earlier
            // picks are kept and new ones follow them.
            List<InfoBean> filesList = (List<InfoBean>) data.getSerializableExtra("files");
            attachments.addAll(filesList);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据部门名称找部门ID，找不到时返回空串
     */
    private String findDeptIdByName(String sfd_name) {
        // Linear scan returning the first matching name, so duplicate names resolve to the
        // earliest entry; sfd_name must be non-null.
        for (int i = 0; i < departments.size(); i++) {
            if (sfd_name.equals(departments.get(i).SFD_Name)) {
                return departments.get(i).SFD_ID;
            }
        }
        return "";
    }

    /**
     * Offers the two fixed seal kinds in a non-cycling picker that closes on an outside touch,
     * with a 10dp top padding converted to pixels; the choice goes to a listener holding this
     * fragment.
     */
    @OnClick(R.id.tv_yzlx)
    public void tvYzlx() {
        List<String> yzlxs = new ArrayList<>();
        yzlxs.add("方章");
        yzlxs.add("签名章");
        OptionPickerDialog<String> dialog = new OptionPickerDialog<>(Objects.requireNonNull(getActivity()), yzlxs);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCycleDisable(true);
        dialog.setTopPadding(DensityUtils.dp2px(getActivity(), 10.0F));
        dialog.setOnOptionPickListener(new HandStampSealYzlxChangeListener(this));
        dialog.show();
    }

    /**
     * Same picker setup as tvYzlx, but for a caller-supplied list of names and with the department
     * pick listener.
     */
    final void showSealTypePicker(List<String> sealTypeNames) {
        OptionPickerDialog<String> dialog = new OptionPickerDialog<>(Objects.requireNonNull(getActivity()), sealTypeNames);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCycleDisable(true);
        int padding = DensityUtils.dp2px(getActivity(), 10.0F);
        dialog.setTopPadding(padding);
        dialog.setOnOptionPickListener(new HandStampSealDepartmentPickListener(this));
        dialog.show();
    }

}
