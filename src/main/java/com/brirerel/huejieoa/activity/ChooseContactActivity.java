/*
 * Hosts ContactFragment2 in R.id.content_layout under the title "选择联系人". It passes the fragment a
 * "Choose" argument in its arguments bundle, and the back icon finishes the activity.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.fragment.ContactFragment2;

public class ChooseContactActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contact);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        tv_title.setText("选择联系人");

        Fragment fragment = new ContactFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("Choose", "Choose");
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in content_layout, so running initView again, as
        // after recreation, leaves a single ContactFragment2 there instead of stacking them.
        transaction.replace(R.id.content_layout, fragment);
        transaction.commit();

    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

}
