/*
 * Shows one record that arrives as a JSON string through newInstance. onCreate reads the arguments
 * and seeds the list with a header row. onViewCreated then binds the views, fills the text fields
 * from the JSON, rebuilds the list rows from the unit array and hands them to a RefundAdapter.
 * mxClick shows or hides that list and flips the arrow beside its toggle.
 */
package com.brirerel.huejieoa.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.RefundAdapter;
import com.brirerel.huejieoa.bean.TextBean;
import com.brirerel.library.view.AllShowListView;

import app.http.JsonUtils;
import app.constant.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuihuanBzjFragment extends Fragment {
    private String json;
    private String extra;

    @Bind(R.id.listView)
    AllShowListView listView;
    @Bind(R.id.tv_xmmc)
    TextView tv_xmmc;
    @Bind(R.id.tv_zbmc)
    TextView tv_zbmc;
    @Bind(R.id.tv_xmbh)
    TextView tv_xmbh;
    @Bind(R.id.tv_kbrq)
    TextView tv_kbrq;
    @Bind(R.id.tv_thrq)
    TextView tv_thrq;
    @Bind(R.id.tv_bcthje)
    TextView tv_bcthje;
    @Bind(R.id.tv_ljthje)
    TextView tv_ljthje;
    @Bind(R.id.tv_sqzje)
    TextView tv_sqzje;
    @Bind(R.id.tv_thmx)
    TextView tv_thmx;
    @Bind(R.id.ll_arrears_state)
    LinearLayout ll_arrears_state;

    @Bind(R.id.ll_return_explain)
    LinearLayout ll_return_explain;

    @Bind(R.id.tv_arrears_state)
    TextView tv_arrears_state;

    @Bind(R.id.tv_return_explain)
    TextView tv_return_explain;

    public TuihuanBzjFragment() {

    }

    /**
     * The values go into the arguments Bundle, which the system restores when it recreates the
     * fragment. onCreate reads them back under the same param1 and param2 keys.
     */
    public static TuihuanBzjFragment newInstance(String json, String extra) {
        TuihuanBzjFragment fragment = new TuihuanBzjFragment();
        Bundle args = new Bundle();
        args.putString("param1", json);
        args.putString("param2", extra);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the header row at index 0, followed by one row per unit from the JSON.
     */
    List<TextBean> textBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("param1");
            extra = getArguments().getString("param2");
        }
        // The header is added once per fragment instance, so it stays first even when the view is
        // rebuilt.
        textBeans.add(new TextBean("单位名称", "本次退还金额（万元）"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuihuan_bzj, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        try {
            // If the JSON string fails to parse, control goes to the catch below. The error is
            // only printed, the list gets no adapter, and fields set before the failure keep their
            // text.
            JSONObject object = new JSONObject(json);

            tv_xmmc.setText(JsonUtils.getString(object, "PBR_ProName"));
            tv_zbmc.setText(JsonUtils.getString(object, "PBR_BIdName"));
            tv_xmbh.setText(JsonUtils.getString(object, "PBR_ProNo"));
            tv_kbrq.setText(JsonUtils.getString(object, "PBR_StartDate"));
            tv_thrq.setText(JsonUtils.getString(object, "PBR_returnDate"));
            tv_bcthje.setText(JsonUtils.getString(object, "BRU_ThisMoney"));
            tv_ljthje.setText(JsonUtils.getString(object, "BRU_ReturnMoney"));
            tv_sqzje.setText(JsonUtils.getString(object, "BRU_Money"));

            // arrears state and return explanation are shown only for some departments
            if (AppConstants.isConsultDept(JsonUtils.getString(object, "SFD_Name"))) {
                // Nothing here hides these again, so for other departments they keep the
                // visibility they were inflated with.
                ll_arrears_state.setVisibility(View.VISIBLE);
                ll_return_explain.setVisibility(View.VISIBLE);
                tv_arrears_state.setText(JsonUtils.getString(object, "PBR_IsDebt"));
                tv_return_explain.setText(JsonUtils.getString(object, "PBR_ReturnInstructions"));
            }

            JSONArray array = JsonUtils.optJSONArray(object, "result_RegistrationUnit");
            // Drops the rows left from an earlier view creation but keeps the header. For example,
            // three units give a list of 4 rows; rebuilding the view clears it back to 1 and
            // re-adds 3 rather than growing to 7. The header must be present, since subList(1, 0)
            // on an empty list would throw.
            textBeans.subList(1, textBeans.size()).clear();
            // Without the unit array, the list shows only the header row.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    TextBean textBean = new TextBean();
                    JSONObject object1 = JsonUtils.getJSONObjectAt(array, i);
                    textBean.name = JsonUtils.getString(object1, "BRU_UnitName");
                    textBean.code = JsonUtils.getString(object1, "BRU_Money");
                    textBeans.add(textBean);
                }
            }
            // A new adapter is set on every view creation, and each one wraps the same list
            // instance.
            listView.setAdapter(new RefundAdapter(getActivity(), textBeans));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // toggles the refund detail list and its arrow icon
    @OnClick(R.id.tv_thmx)
    public void mxClick() {
        // isGone is true when the list is visible now, meaning this click will hide it. A visible
        // list gets arrow_up and becomes GONE; a hidden list gets arrow_down and becomes VISIBLE.
        boolean isGone = listView.getVisibility() == View.VISIBLE;
        Drawable img = getResources().getDrawable(
                isGone ? R.mipmap.arrow_up : R.mipmap.arrow_down);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to its minimum size. The icon goes in the right-hand slot, after the text.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tv_thmx.setCompoundDrawables(null, null, img, null);
        listView.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

}
