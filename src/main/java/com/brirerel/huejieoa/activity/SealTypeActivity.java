/*
 * Lets the user pick one of four fixed seal types. The list is shown through SealTypeAdapter,
 * whose check listener receives this activity. Tapping the right-hand title text returns
 * selectedType as the "text" extra with RESULT_OK. The back button closes the screen without
 * setting a result.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.SealTypeAdapter;
import com.brirerel.huejieoa.bean.CheckBean;

import java.util.ArrayList;
import java.util.List;

public class SealTypeActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.listView)
    ListView listView;

    SealTypeAdapter adapter;
    /**
     * The entries are added in initView, each starting unchecked.
     */
    List<CheckBean> typeList = new ArrayList<>();

    /**
     * This is null until an item is checked, so confirming with nothing selected returns a null
     * "text" extra.
     */
    String selectedType;

    private void initView() {
        tv_title.setText("选择印章类型");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");

        typeList.add(new CheckBean("技术成果章", false));
        typeList.add(new CheckBean("中间成果章", false));
        typeList.add(new CheckBean("出图专用章", false));
        typeList.add(new CheckBean("其他类成果章", false));

        adapter = new SealTypeAdapter(this, typeList);
        listView.setAdapter(adapter);
        // The check listener gets this activity, which is how a checked row can reach
        // selectedType.
        adapter.setOnItemCheckedListener(new SealTypeCheckListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_type);
        ButterKnife.bind(this);

        initView();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void confirm() {
        // The result is always RESULT_OK when confirm is tapped, even if nothing was chosen.
        setResult(RESULT_OK, new Intent().putExtra("text", selectedType));
        finish();
    }
}
