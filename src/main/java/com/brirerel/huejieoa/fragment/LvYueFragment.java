/*
 * Lets the user pick a contact for the tv_fzr row. A tap on ll_choose starts ChooseContactActivity
 * for a result, and onActivityResult handles what comes back. Views are bound in onViewCreated, so
 * tv_fzr is only usable after that.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ChooseContactActivity;
import com.brirerel.huejieoa.bean.Constact;

public class LvYueFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String initialArg;
    private String extraArg;

    public LvYueFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialArg = getArguments().getString(ARG_PARAM1);
            extraArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lvyue, container, false);
    }

    @Bind(R.id.tv_fzr)
    TextView tv_fzr;

    @OnClick(R.id.ll_choose)
    public void choose(){
        Intent intent = new Intent(getActivity(), ChooseContactActivity.class);
        // Request code 112 must match the check in onActivityResult, or every pick would be
        // ignored.
        startActivityForResult(intent, 112);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick fails the result-code check and a different request code fails the
        // second check, so data is only read when both pass.
        if(resultCode == Activity.RESULT_OK && requestCode == 112){
            // The picked contact comes back as a Serializable extra under the key "result".
            Constact constact = (Constact) data.getSerializableExtra("result");
            tv_fzr.setText("dfd");
        }
    }
}
