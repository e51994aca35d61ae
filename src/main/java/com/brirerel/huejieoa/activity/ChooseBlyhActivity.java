/*
 * Lets the user pick the user who will handle an item and returns the choice as checked CheckBean
 * objects. initView parses the JSON string from the "data" extra, turns each entry of its Users
 * array into an unchecked CheckBean, and gives the list to SealTypeAdapter. The adapter's check
 * callback keeps at most one user checked. When MFN_DoType is "0" and another row is already
 * checked, it shows a dialog before clearing the other rows. confirm then collects the checked
 * beans from userList and finishes with RESULT_OK.
 */
package com.brirerel.huejieoa.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import app.http.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseBlyhActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.listView)
    ListView listView;

    List<CheckBean> userList = new ArrayList<>();
    SealTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_type);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tv_title.setText("办理用户");

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");

        try {
            JSONObject listItem = new JSONObject(getIntent().getStringExtra("data"));

            JSONArray Users = JsonUtils.optJSONArray(listItem,"Users");
            String MFN_DoType = JsonUtils.getString(listItem,"MFN_DoType");

            // Without a Users array the list stays empty, but the adapter below is still created
            // and attached.
            if(Users!=null){
                for (int i = 0; i < Users.length(); i++) {
                    JSONObject _doc = JsonUtils.getJSONObjectAt(Users,i);

                    // Each bean is built from the entry's SFU_Name and SFU_ID and starts
                    // unchecked.
                    CheckBean bean = new CheckBean(JsonUtils.getString(_doc,"SFU_Name"),JsonUtils.getString(_doc,"SFU_ID"),false);
                    userList.add(bean);
                }
            }

            adapter = new SealTypeAdapter(this,userList);
            listView.setAdapter(adapter);

            adapter.setOnItemCheckedListener(new SealTypeAdapter.OnItemCheckedListener() {
                @Override
                public void onItemChecked(int position,boolean isChecked) {
                    // Both branches leave at most one user checked. When MFN_DoType is "0" and a
                    // row is being checked, the dialog opens only when the loop reaches another
                    // row that is already checked.
                    for (int i1 = 0; i1 < userList.size(); i1++) {
                        if(MFN_DoType.equals("0") && i1 != position && isChecked && userList.get(i1).isCheck){
                            new AlertDialog.Builder(ChooseBlyhActivity.this)
                                    .setMessage("选择\"按部门选择\"后暂时不支持选其他人")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                            // The dialog is only built when MFN_DoType is "0", so
                                            // this loop keeps just the tapped position checked,
                                            // clears every other row, and then redraws the
                                            // adapter.
                                            for (int i2 = 0; i2 < userList.size(); i2++) {
                                                if(MFN_DoType.equals("0") && i2 == position){
                                                    userList.get(i2).isCheck = true;
                                                }else {
                                                    userList.get(i2).isCheck = false;
                                                }
                                            }
                                            adapter.notifyDataSetChanged();
                                        }})
                                    .show();
                            // Stops at the first conflicting row, so rows after it are not cleared
                            // here, and the tapped row is still set below before the user answers.
                            // Example: with row 0 checked, checking row 2 stops at i1 0 and marks
                            // row 2 at once. Both stay checked until OK clears row 0.
                            break;
                        }else{
                            userList.get(i1).isCheck = false;
                        }
                    }

                    userList.get(position).isCheck = isChecked ;
                }
                @Override
                public void onPosItemChecked(int position) {

                }
            });

        } catch (JSONException e) {
            // A parse failure is only logged. If it happens before the adapter is created, adapter
            // stays null and the list shows nothing.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_right)
    public void confirm(){
        Intent intent = new Intent();

        ArrayList<CheckBean> result = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            if(userList.get(i).isCheck){
                result.add(userList.get(i));
            }
        }

        // Only the checked beans are returned, with no joined text as ChooseActivity sends.
        intent.putExtra("result",result);
        setResult(RESULT_OK,intent);
        finish();
    }
}
