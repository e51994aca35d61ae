/*
 * Shows a project form filled from a JSON string passed as the first argument. newInstance stores
 * the JSON and a type string in the arguments bundle, onCreate copies them into fields, and
 * onViewCreated binds the views and fills them from the JSON. The project-number field is editable
 * only for one MFN_ID value; getProjectCode reads it back for the caller and returns null with a
 * toast when it is blank.
 */
package com.brirerel.huejieoa.fragment;

import android.graphics.Color;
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

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.http.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhaoBiaoLiXiangFragment extends BaseWorkFragmet {
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same strings or the values
     * come back null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * JSON text of the record shown; it is parsed only in onViewCreated, and if parsing fails
     * every view stays unfilled.
     */
    private String jsonArgs;
    private String typeArg;

    @Bind(R.id.tv_xmmc)
    TextView tv_xmmc;

    @Bind(R.id.tv_hqfs)
    TextView tv_hqfs;

    @Bind(R.id.tv_yzdw)
    TextView tv_yzdw;

    @Bind(R.id.tv_xmlb)
    TextView tv_xmlb;

    @Bind(R.id.tv_jybm)
    TextView tv_jybm;

    @Bind(R.id.tv_zbbm)
    TextView tv_zbbm;

    @Bind(R.id.tv_fzr)
    TextView tv_fzr;

    @Bind(R.id.tv_zsr)
    TextView tv_zsr;

    @Bind(R.id.tv_cjry)
    TextView tv_cjry;

    @Bind(R.id.tv_ysry)
    TextView tv_ysry;

    @Bind(R.id.tv_esry)
    TextView tv_esry;

    @Bind(R.id.tv_ssry)
    TextView tv_ssry;

    @Bind(R.id.ll_kancha)
    LinearLayout ll_kancha;

    @Bind(R.id.ll_zhaobiao)
    LinearLayout ll_zhaobiao;

    @Bind(R.id.tv_shry)
    TextView tv_shry;

    @Bind(R.id.tv_wjbzry)
    TextView tv_wjbzry;

    @Bind(R.id.tv_qtry)
    TextView tv_qtry;

    /**
     * Declared as EditText because the project number can be typed in for one flow; the binder
     * casts to this type.
     */
    @Bind(R.id.tv_xmbh)
    EditText tv_xmbh;

    /**
     * Passing values through the arguments bundle lets them survive the fragment being re-created
     * by the system, which a constructor would not.
     */
    public static ZhaoBiaoLiXiangFragment newInstance(String param1, String param2) {
        ZhaoBiaoLiXiangFragment fragment = new ZhaoBiaoLiXiangFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Trims before checking, so input of only spaces counts as empty: "  AB12 " gives "AB12", "
     * " shows the toast and gives null. Callers must check for null, and this only works after
     * onViewCreated has bound tv_xmbh.
     */
    public String getProjectCode(){
        String projectCode = tv_xmbh.getText().toString().trim();
        if (TextUtils.isEmpty(projectCode)){
            ToastUtils.showShort(R.string.str_plz_input_project_number);
            return null;
        }
        return projectCode;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built without newInstance, both fields stay
        // null.
        if (getArguments() != null) {
            jsonArgs = getArguments().getString(ARG_PARAM1);
            typeArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_kanchalixiang, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any view field is used below, or those fields are still null.
        ButterKnife.bind(this,view);
        try {
            JSONObject jsonObject = new JSONObject(jsonArgs);

            String mfnId = JsonUtils.getString(jsonObject, "MFN_ID");
            // Only MFN_ID "MFN20080820004" leaves the project number editable; any other value
            // disables it, greys the text, clears the hint and removes the background so it reads
            // as plain text.
            if (mfnId.equals("MFN20080820004")){
                tv_xmbh.setEnabled(true);
            }else {
                tv_xmbh.setEnabled(false);
                tv_xmbh.setTextColor(Color.parseColor("#666666"));
                tv_xmbh.setHint("");
                tv_xmbh.setBackgroundResource(0);
            }

            tv_xmmc.setText(JsonUtils.getString(jsonObject,"PPI_Name"));
            // Pre-fills the project number; in the editable case the user can overwrite it, and
            // getProjectCode returns whatever is there when called.
            tv_xmbh.setText(JsonUtils.getString(jsonObject,"PPI_Code"));
            tv_hqfs.setText(JsonUtils.getString(jsonObject,"PPI_XMHDFS"));
            tv_yzdw.setText(JsonUtils.getString(jsonObject,"PPI_Owner"));
            tv_jybm.setText(JsonUtils.getString(jsonObject,"PPI_BusinessDept"));
            tv_xmlb.setText(JsonUtils.getString(jsonObject,"PMP_Name"));
            tv_zbbm.setText(JsonUtils.getString(jsonObject,"PPI_MainDept"));
            tv_fzr.setText(JsonUtils.getString(jsonObject,"PPI_ProjectManager"));
            tv_zsr.setText(JsonUtils.getString(jsonObject,"PPI_Money"));

            // The layout holds both sections; this fragment always hides ll_kancha and shows
            // ll_zhaobiao.
            ll_kancha.setVisibility(View.GONE);
            ll_zhaobiao.setVisibility(View.VISIBLE);

            tv_shry.setText(JsonUtils.getString(jsonObject,"attend"));
            tv_wjbzry.setText(JsonUtils.getString(jsonObject,"audit1"));
            tv_qtry.setText(JsonUtils.getString(jsonObject,"audit2"));


        } catch (JSONException e) {
            // A parse failure is only printed; views not yet filled stay empty and no message is
            // shown.
            e.printStackTrace();
        }
    }
}
