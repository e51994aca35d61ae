/*
 * Hosts a DocDisplayFragment for a document under the title "详情". onCreate binds the views and
 * reads the DocInfo passed as "DOCINFO". initView then reuses a fragment already in the container,
 * or creates one from that DocInfo.
 */
package com.brirerel.huejieoa.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.fragment.DocDisplayFragment;

import app.common.util.AppUtils2;

import java.io.Serializable;

/**
 * 类 名 称：DocFileDisplayActivity
 */
public class DocFileDisplayActivity extends BaseActivity {
    private Context context;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;

    DocDisplayFragment fragment;

    private DocInfo docInfo;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 函数作用：初始化View
     */
    private void initView() {
        tv_title.setText("详情");
        fragment = (DocDisplayFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // A new fragment is built only when the container holds none yet, so a recreated activity
        // does not add a second copy.
        if (fragment == null) {
            fragment = DocDisplayFragment.newInstance(docInfo);
            AppUtils2.replaceFragment(getSupportFragmentManager(), fragment, R.id.fl_fragment_container);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc);
        context = this;
        ButterKnife.bind(this);

        // docInfo stays null if the extra is absent, and it is handed to the fragment as it is.
        if (getIntent() != null)
            docInfo = (DocInfo) getIntent().getSerializableExtra("DOCINFO");

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serializable so it can travel as an intent extra; it exposes getters only.
     */
    public static class DocInfo implements Serializable {

        private String path;

        private String name;

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }
    }
}
