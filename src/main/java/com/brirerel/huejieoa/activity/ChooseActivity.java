/*
 * Shows a list of checkable items passed in through the intent and returns the checked ones.
 * onCreate binds the views, then initView fills checkList from the extras and hands it to
 * SealTypeAdapter, whose check callback writes each item's isCheck flag. confirm reads those flags
 * back from checkList to build the result list and a comma-joined text. When the type extra is 1,
 * the adapter's onPosItemChecked callback opens SealListActivity instead.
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

public class ChooseActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.listView)
    ListView listView;

    List<CheckBean> checkList = new ArrayList<>();
    SealTypeAdapter adapter;
    int checkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_type);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tv_title.setText(getIntent().getStringExtra("title"));

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");

        checkType = getIntent().getIntExtra("type",0);

        // The caller must put an ArrayList<CheckBean> under "list", because addAll throws on a
        // null extra.
        checkList.addAll((ArrayList<CheckBean>)getIntent().getSerializableExtra("list"));

        adapter = new SealTypeAdapter(this,checkList);
        listView.setAdapter(adapter);

        adapter.setOnItemCheckedListener(new SealTypeAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(int position,boolean isChecked) {
                checkList.get(position).isCheck = isChecked ;
            }
            @Override
            public void onPosItemChecked(int position) {

                // Only type 1 reacts here. For any other value, including the default 0 when the
                // extra is absent, this callback does nothing. The position is sent as a string,
                // e.g. "3".
                if(checkType ==1){

                    startActivity(new Intent(ChooseActivity.this, SealListActivity.class)
                            .putExtra("selectposition",""+position)
                            .putExtra("SealType",checkList.get(position).other)
                            .putExtra("text",checkList.get(position).text));

                }
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_right)
    public void confirm(){
        Intent intent = new Intent();

        ArrayList<CheckBean> result = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < checkList.size(); i++) {
            // Items keep the order of checkList, so the joined text follows the list order and not
            // the order in which items were checked.
            if(checkList.get(i).isCheck){
                result.add(checkList.get(i));

                stringBuilder.append(checkList.get(i).text+",");
            }
        }
        String temp = stringBuilder.toString();
        // Removes the trailing separator. Checked texts A and B give "A,B,", and lastIndexOf cuts
        // at index 3, leaving "A,B". With nothing checked the builder is empty, temp stays "", and
        // result is an empty list.
        if(temp.contains(",")){
            temp = temp.substring(0,temp.lastIndexOf(","));
        }

        intent.putExtra("result",result);
        intent.putExtra("text",temp);
        setResult(RESULT_OK,intent);
        finish();
    }
}
