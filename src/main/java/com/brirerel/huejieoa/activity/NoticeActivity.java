/*
 * Hosts a NoticeFragment in fl_content and routes search results back to it. initView adds the
 * fragment under the tag NoticeFragment2 on creation. search opens SearchActivity with an empty
 * INR_Status for request 118. onActivityResult finds the fragment by that same tag and passes the
 * result on.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.fragment.NoticeFragment;

public class NoticeActivity extends BaseActivity {

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;

    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment noticeFragment = NoticeFragment.newInstance("", "");
        // This tag must match the one in onActivityResult, because that is the only way the
        // fragment is found again; replace runs on every onCreate, including recreation.
        fragmentTransaction.replace(R.id.fl_content, noticeFragment, "NoticeFragment2");
        fragmentTransaction.commit();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only a successful search result (118) that has data. The fragment must still be
        // attached under its tag, or noticeFragment is null at the call below.
        if (requestCode == 118 && resultCode == RESULT_OK && data != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            NoticeFragment noticeFragment = (NoticeFragment) fragmentManager.findFragmentByTag("NoticeFragment2");
            noticeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.tv_right)
    public void search() {
        // 118 is the request code onActivityResult checks before forwarding.
        startActivityForResult(
                new Intent(this, SearchActivity.class).putExtra("INR_Status", "")
                , 118);
    }
}
