/*
 * Lets the user check reasons from a fixed list and returns them to the caller as a result.
 * onCreate binds the views, then builds one unchecked CheckBean per reason for the adapter.
 * confirm joins the checked labels into APP_Reason1 and, when 其它事由 is checked, also returns the
 * adapter's typed text as APP_Reason2.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.SealTypeAdapter;
import com.brirerel.huejieoa.bean.CheckBean;

import java.util.ArrayList;
import java.util.List;

public class UseReasonActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.listView)
    ListView listView;

    SealTypeAdapter adapter;

    List<CheckBean> reasons = new ArrayList<>();

    private void initViews(){

        tv_title.setText("使用事由");

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");

        String[] array = new String[]{
                "初步设计扉页","施工图设计扉页",
                "工可报告扉页","规划扉页",
                "课题研究报告扉页","PPP项目报告扉页",
                "技术咨询报告扉页","技术方案报告扉页",
                "设计文件","安全性评价报告签署页",
                "其它事由"
        };

        for(int i = 0;i < array.length;i++){
            CheckBean checkBean = new CheckBean(array[i],false);
            reasons.add(checkBean);
        }

        adapter = new SealTypeAdapter(this,reasons);
        listView.setAdapter(adapter);
        adapter.setOnItemCheckedListener(new UseReasonCheckedListener(this));

    }

    @OnClick(R.id.tv_right)
    public void confirm(){

        String str = "";
        Intent mIntent = new Intent();

        for(int i = 0;i < reasons.size();i++){
            if(reasons.get(i).isCheck){
                // Checking 其它事由 requires typed text. If the text is empty, a toast shows and the
                // screen stays open with no result set. Otherwise the text goes out as
                // APP_Reason2, and the label itself is still added to APP_Reason1.
                if(reasons.get(i).text.equals("其它事由")){
                    if(TextUtils.isEmpty(adapter.getOtherText())){
                        ToastUtils.showShort(R.string.str_plz_input_reason);
                        return;
                    }else{
                        mIntent.putExtra("APP_Reason2",adapter.getOtherText());
                    }
                }
                str += (reasons.get(i).text + ",");
            }
        }

        // Strips the trailing comma, so 'A,B,' becomes 'A,B'. With nothing checked, str stays
        // empty and APP_Reason1 is an empty string.
        if(str.contains(",")){
            str = str.substring(0,str.lastIndexOf(","));
        }

        setResult(RESULT_OK,mIntent.putExtra("APP_Reason1",str));

        finish();
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields from this layout, so it has to run before
        // initViews uses them.
        setContentView(R.layout.activity_seal_type);
        ButterKnife.bind(this);

        initViews();
    }
}
