/*
 * Lets the user pick a channel. It lists eight fixed channel names, the user checks one through
 * SealTypeAdapter, and confirm returns the chosen name to the caller. PublishNoticeActivity starts
 * it with request code 105 and reads the name from the "choose" extra.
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

public class PinDaoChooseActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.listView)
    ListView listView;
    List<CheckBean> checkBeans = new ArrayList<>();
    SealTypeAdapter checkAdapter;
    /**
     * -1 means no channel picked. Any value of 0 or more must be a valid index into checkBeans,
     * because confirm reads checkBeans at that index.
     */
    int selectedIndex = -1;

    private void initData() {
        tv_title.setText("频道选择");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        // Every channel starts unchecked, so nothing is preselected.
        checkBeans.add(new CheckBean("办公信息", false));
        checkBeans.add(new CheckBean("生产经营", false));
        checkBeans.add(new CheckBean("人力资源", false));
        checkBeans.add(new CheckBean("财务管理", false));
        checkBeans.add(new CheckBean("资产管理", false));
        checkBeans.add(new CheckBean("技术质量", false));
        checkBeans.add(new CheckBean("资质管理", false));
        checkBeans.add(new CheckBean("新闻中心", false));
        checkAdapter = new SealTypeAdapter(this, checkBeans);
        listView.setAdapter(checkAdapter);
        checkAdapter.setOnItemCheckedListener(new PinDaoChooseSelectListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_type);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void confirm() {
        // 未选择频道时不返回结果
        if (selectedIndex < 0) {
            return;
        }
        Intent in = new Intent();
        // The result carries the channel text, not its index: for selectedIndex 2 the caller gets
        // 人力资源.
        in.putExtra("choose", checkBeans.get(selectedIndex).text);
        setResult(RESULT_OK, in);
        finish();
    }
}
