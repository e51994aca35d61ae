package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.huejieoa.R;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The seals for a seal-making reason picked in ChooseActivity ("刻制印章", "启用印章"): the title
 * is the reason's text and the list shows the seal types the server keeps (getSealType). It only
 * shows them; back closes it.
 */
public class SealListActivity extends BaseActivity {

    TextView tv_title;

    /**
     * Shared with sealAdapter, so call notifyDataSetChanged after changing it.
     */
    List<String> sealNames = new ArrayList<>();
    ArrayAdapter<String> sealAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_type);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("text"));
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new SealListBackListener(this));

        sealAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sealNames);
        ((ListView) findViewById(R.id.listView)).setAdapter(sealAdapter);
        loadSeals();
    }

    private void loadSeals() {
        RequestParams params = new RequestParams();
        params.addParam("do", "getSealType");
        RequestHelper.post(this, ApiUrls.getServerIp(), params, new SealListCallback(this));
    }

    public void back() {
        finish();
    }
}
