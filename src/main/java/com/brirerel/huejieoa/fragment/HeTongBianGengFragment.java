/*
 * Shows a contract change read-only, taking its data from a JSON string passed as the first
 * argument. Once the view exists, onViewCreated binds the eight TextViews, parses that string and
 * copies its eight BCA_ values into the matching views. Nothing is written back; the fragment only
 * displays what it was given.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

import app.http.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HeTongBianGengFragment extends Fragment {
    @Bind(R.id.tv_bgzl)
    TextView tv_bgzl;
    @Bind(R.id.tv_yhtmc)
    TextView tv_yhtmc;
    @Bind(R.id.tv_bghtmc)
    TextView tv_bghtmc;
    @Bind(R.id.tv_ydfmc)
    TextView tv_ydfmc;
    @Bind(R.id.tv_bgdfmc)
    TextView tv_bgdfmc;
    @Bind(R.id.tv_yhtje)
    TextView tv_yhtje;
    @Bind(R.id.tv_bghtje)
    TextView tv_bghtje;
    @Bind(R.id.tv_bgyy)
    TextView tv_bgyy;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Raw JSON from ARG_PARAM1; it must hold a JSON object for the views to be filled.
     */
    private String jsonData;
    private String extraParam;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param jsonData Parameter 1, the contract change as JSON.
     * @param extraParam Parameter 2.
     * @return A new instance of fragment HeTongBianGengFragment.
     */
    public static HeTongBianGengFragment newInstance(String jsonData, String extraParam) {
        HeTongBianGengFragment fragment = new HeTongBianGengFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, jsonData);
        args.putString(ARG_PARAM2, extraParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments jsonData stays null and the views keep their layout text at best.
        if (getArguments() != null) {
            jsonData = getArguments().getString(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hetongbiangeng, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the setText calls below, since the fields are null until then.
        ButterKnife.bind(this, view);
        try {
            // A string that is not a JSON object throws JSONException, which is printed and leaves
            // every view at its layout text.
            JSONObject dataObj = new JSONObject(jsonData);
            // The keys pair old and new values: the Old ones feed the original-contract views
            // tv_yhtmc, tv_ydfmc and tv_yhtje, the New ones the changed-contract views.
            String bca_type = JsonUtils.getString(dataObj, "BCA_Type");
            String bca_oldName = JsonUtils.getString(dataObj, "BCA_OldName");
            String bca_newName = JsonUtils.getString(dataObj, "BCA_NewName");
            String bca_oldOwner = JsonUtils.getString(dataObj, "BCA_OldOwner");
            String bca_newOwner = JsonUtils.getString(dataObj, "BCA_NewOwner");
            String bca_oldMoney = JsonUtils.getString(dataObj, "BCA_OldMoney");
            String bca_newMoney = JsonUtils.getString(dataObj, "BCA_NewMoney");
            String bca_reason = JsonUtils.getString(dataObj, "BCA_Reason");

            // All values are read before any is shown, so a failed parse leaves no view
            // half-filled.
            tv_bgzl.setText(bca_type);
            tv_yhtmc.setText(bca_oldName);
            tv_bghtmc.setText(bca_newName);
            tv_ydfmc.setText(bca_oldOwner);
            tv_bgdfmc.setText(bca_newOwner);
            tv_yhtje.setText(bca_oldMoney);
            tv_bghtje.setText(bca_newMoney);
            tv_bgyy.setText(bca_reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
