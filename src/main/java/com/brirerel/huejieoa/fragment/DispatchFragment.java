/*
 * Shows one dispatch document, read from a JSON string in the fragment arguments, and builds the
 * parameter map for an updateDocumentPost request. onCreate reads the arguments and loads the
 * cached department list. onViewCreated then binds the views, fills them from the JSON and picks a
 * mode from the process id, the IsBeginFalg value and the flag: either every document field is
 * editable or only the file number is. The chosen mode creates params, which collectParams later
 * validates and returns, so collectParams must run after onViewCreated. In editable mode a
 * department picker is attached to a view owned by the host activity.
 */
package com.brirerel.huejieoa.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;

import lib.picker.core.util.DensityUtils;

import app.http.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispatchFragment extends BaseWorkFragmet {

    // true when the file number is the editable field at this step
    public static boolean fileNumberMode = false;

    @Bind(R.id.et_wjbh)
    EditText et_wjbh;

    @Bind(R.id.tv_wjmc)
    EditText tv_wjmc;

    @Bind(R.id.tv_wjfs)
    EditText tv_wjfs;

    @Bind(R.id.tv_zs)
    EditText tv_zs;

    @Bind(R.id.tv_cs)
    EditText tv_cs;

    @Bind(R.id.tv_bz)
    EditText tv_bz;

    /**
     * Sent as BDP_Dept; in editable mode it starts as the JSON's BDP_Dept value.
     */
    String deptId;

    String deptName;
    /**
     * Parallel to departments: index i of both lists describes the same department.
     */
    List<String> deptNames = new ArrayList<>();
    /**
     * Taken from the host activity's layout, not from this fragment's view.
     */
    TextView deptView;

    /**
     * Stays null unless onViewCreated chose one of the two modes, and collectParams then returns
     * null.
     */
    private HashMap params;

    private boolean fileFieldsEditable;

    private List<Department> departments = new ArrayList<>();


    private String infoJson;
    private String flag;


    /**
     * Reads the JSON array stored under deptList in App.sp and rebuilds both lists. An empty value
     * or an array that fails to parse leaves the old lists unchanged, while an error partway
     * through the loop leaves them partly filled. Example:
     * [{"SFD_ID":"d1","SFD_Name":"Sales","count":3}] gives deptNames ["Sales"] and one Department.
     */
    public void loadDepartments() {
        final String deptList = App.sp.getString("deptList");
        if (!TextUtils.isEmpty(deptList)) {
            try {
                JSONArray depts = new JSONArray(deptList);
                deptNames.clear();
                departments.clear();
                for (int i = 0; i < depts.length(); i++) {
                    Department department = new Department();
                    JSONObject dp = JsonUtils.getJSONObjectAt(depts, i);
                    department.SFD_ID = JsonUtils.getString(dp, "SFD_ID");
                    department.count = JsonUtils.getInt(dp, "count");
                    department.SFD_Name = JsonUtils.getString(dp, "SFD_Name");
                    deptNames.add(department.SFD_Name);
                    departments.add(department);
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Returns null after showing a toast when a required field is empty. In editable mode the
     * name, copies and main recipient are required, while the copy recipients and remark may be
     * empty. Repeated calls overwrite the same keys in the one map. In file-number mode only
     * BDP_FileNumber is added, because the other values were copied from the JSON earlier.
     */
    public HashMap collectParams() {

        if (fileFieldsEditable) {
            String fileName = tv_wjmc.getText().toString().trim();
            if (TextUtils.isEmpty(fileName)) {
                ToastUtils.showShort(R.string.str_plz_input_filename);
                return null;
            }
            String fileCopies = tv_wjfs.getText().toString().trim();
            if (TextUtils.isEmpty(fileCopies)) {
                ToastUtils.showShort(R.string.str_plz_input_file_fenshu);
                return null;
            }
            String lordSent = tv_zs.getText().toString().trim();
            if (TextUtils.isEmpty(lordSent)) {
                ToastUtils.showShort(R.string.str_plz_zhusongxiang);
                return null;
            }
            String copySent = tv_cs.getText().toString().trim();

            String remark = tv_bz.getText().toString().trim();

            params.put("BDP_FileName", fileName);
            params.put("BDP_Copies", fileCopies);
            params.put("BDP_LordSent", lordSent);
            params.put("BDP_CopySent", copySent);
            params.put("BDP_Remark", remark);
            // deptId still holds the JSON value unless something has set it since.
            params.put("BDP_Dept", deptId);

        } else {
            if (fileNumberMode && params != null) {
                String fileNumber = et_wjbh.getText().toString().trim();
                if (TextUtils.isEmpty(fileNumber)) {
                    ToastUtils.showShort(R.string.str_plz_input_file_number);
                    return null;
                }
                params.put("BDP_FileNumber", fileNumber);
            }
        }
        return params;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys match those written by newInstance.
        if (getArguments() != null) {
            infoJson = this.getArguments().getString("param1");
            flag =  this.getArguments().getString("param2");
        }

        // Runs before the view exists, so the names are ready for the picker.
        loadDepartments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any field access, because the fields are null until bound.
        ButterKnife.bind(this, view);
        JSONObject json = null;
        try {
            // On a JSONException the fields stay empty, fileFieldsEditable keeps its false default
            // and params stays null.
            json = new JSONObject(infoJson);
            final String processId = JsonUtils.getString(json, "MFN_ID");
            final String workId = JsonUtils.getString(json, "BDP_ID");
            boolean isBeginFalg = JsonUtils.getBoolean(json, "IsBeginFalg");

            // Example: IsBeginFalg true, the first process id and flag "1" make every document
            // field editable.
            this.fileFieldsEditable = isBeginFalg && processId.equals("MFN20180808001") && flag.equals("1");
            // The process id is compared with a different constant here, so the two modes are
            // never true at the same time.
            this.fileNumberMode = processId.equals("MFN20180808003") && flag.equals("1");

            et_wjbh.setEnabled(fileNumberMode);

            tv_wjmc.setText(JsonUtils.getString(json, "BDP_FileName"));
            et_wjbh.setText(JsonUtils.getString(json, "BDP_FileNumber"));

            tv_wjfs.setText(JsonUtils.getString(json, "BDP_Copies"));
            tv_zs.setText(JsonUtils.getString(json, "BDP_LordSent"));
            tv_cs.setText(JsonUtils.getString(json, "BDP_CopySent"));
            tv_bz.setText(JsonUtils.getString(json, "BDP_Remark"));


            tv_wjmc.setEnabled(fileFieldsEditable);
            tv_wjfs.setEnabled(fileFieldsEditable);
            tv_zs.setEnabled(fileFieldsEditable);
            tv_cs.setEnabled(fileFieldsEditable);
            tv_bz.setEnabled(fileFieldsEditable);

            if(fileFieldsEditable){
                this.params = new HashMap();
                params.put("do", "updateDocumentPost");
                params.put("BDP_ID", workId);
                this.deptId = JsonUtils.getString(json, "BDP_Dept");
                // The fragment must be hosted in a HandlerWorkActivity, or this cast fails.
                deptView = (TextView) (((HandlerWorkActivity) getActivity()).getViewById(R.id.tv_bumen));

                Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                // setCompoundDrawables draws using the drawable's bounds, so they must be set
                // first or the arrow will not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                deptView.setCompoundDrawablePadding(10);
                deptView.setCompoundDrawables(null, null, drawable, null);
                deptView.setOnClickListener(new DispatchDeptClickListener(DispatchFragment.this));

            }else if(fileNumberMode){
                et_wjbh.setHint(R.string.str_plz_input_file_number);

                // Copies the stored values unchanged so that the request sends them again; only
                // the file number comes from the user.
                this.params = new HashMap();
                params.put("do", "updateDocumentPost");
                params.put("BDP_ID", workId);
                params.put("BDP_FileName", JsonUtils.getString(json, "BDP_FileName"));
                params.put("BDP_Copies", JsonUtils.getString(json, "BDP_Copies"));
                params.put("BDP_LordSent", JsonUtils.getString(json, "BDP_LordSent"));
                params.put("BDP_CopySent", JsonUtils.getString(json, "BDP_CopySent"));
                params.put("BDP_Remark", JsonUtils.getString(json, "BDP_Remark"));
                params.put("BDP_Dept", JsonUtils.getString(json, "BDP_Dept"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists the given names in a dialog; the chosen item goes to DispatchSelectCallback. The top
     * padding is 10dp turned into pixels for this screen.
     */
    final void showDeptPicker(List<String> items) {
        OptionPickerDialog dialog = new OptionPickerDialog<>(getActivity(), items);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCycleDisable(true);
        dialog.setTopPadding(DensityUtils.dp2px(getActivity(), 10f));
        dialog.setOnItemPickListener(new DispatchSelectCallback(DispatchFragment.this));
        dialog.show();
    }


    public static DispatchFragment newInstance(String infoJson, String flag) {
        DispatchFragment fragment = new DispatchFragment();
        Bundle args = new Bundle();
        args.putString("param1", infoJson);
        args.putString("param2", flag);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Linear scan that returns the id of the first department whose name equals name, or "" when
     * none matches. name must not be null. Example: with Sales→d1, "Sales" gives "d1" and "Ops"
     * gives "".
     */
    final String getDeptIdByName(String name) {
        String deptId = "";
        for (int i = 0; i < departments.size(); i++) {
            if (name.equals(departments.get(i).SFD_Name)) {
                deptId = departments.get(i).SFD_ID;
                break;
            }
        }
        return deptId;
    }

}
