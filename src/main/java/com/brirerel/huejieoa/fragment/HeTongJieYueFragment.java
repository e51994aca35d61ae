/*
 * Shows one borrowed-contract record passed in as JSON, together with its detail rows, and lets
 * the user set who returned the contracts and when. The arguments written by newInstance are read
 * in onCreate. onViewCreated parses them, decides from the mode, the step name and the flow code
 * whether the return fields can be edited, and fills the detail list. Picking a contact comes back
 * through onActivityResult with request code 112, and picking a date goes through showDatePicker.
 * updateReturnInfo and updateDetailState both post to the server keyed by bucId, so they depend on
 * onViewCreated having run first.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ChooseContactActivity;
import com.brirerel.huejieoa.adapter.ContractAdapter;
import com.brirerel.huejieoa.adapter.TextBeanAdapter;
import com.brirerel.huejieoa.bean.Constact;
import com.brirerel.huejieoa.bean.TextBean;
import com.brirerel.library.view.AllShowListView;

import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;

import lib.picker.view.widget.DatePicker;
import lib.picker.core.util.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeTongJieYueFragment extends BaseWorkFragmet{
    @Bind(R.id.listView) AllShowListView listView;
    @Bind(R.id.ll_gh) View ll_gh;
    @Bind(R.id.tv_ghr) TextView tv_ghr;
    @Bind(R.id.tv_ghrq) TextView tv_ghrq;
    private ContractAdapter adapter;

    /**
     * The last contact picked in ChooseContactActivity, or null until a pick succeeds.
     */
    Constact selectedContact;
    /**
     * Starts as the empty string, so picking a contact does not post anything until a return date
     * has been stored here.
     */
    String returnDate="";
    /**
     * Set from BUC_ID in onViewCreated. Both server updates send it to say which record they
     * change.
     */
    private String bucId;
    /**
     * Set to true only in the mode "1" branch for step "生产预算部办结", the only branch where the return
     * fields stay enabled.
     */
    public boolean returnEnabled;
    /**
     * True only when the incoming record already has both BUC_ReUser and BUC_ReDate filled in.
     */
    public boolean returnFilled = false;
    /**
     * Passed to the detail adapter. It stays false in mode "2", in hidden mode, and in mode "1"
     * when neither the step name nor the flow code matches.
     */
    private boolean editable;

    @OnClick(R.id.tv_ghr)
    public void chooseConstact(){
        // The request code 112 must match the check in onActivityResult, or the picked contact is
        // ignored.
        startActivityForResult(new Intent(getActivity(), ChooseContactActivity.class),112);
    }

    @OnClick(R.id.tv_ghrq)
    public void chooseDate(){
        showDatePicker(tv_ghrq);
    }

    /**
     * Strips the label prefix before testing for emptiness. A field that shows only "归还人："
     * therefore counts as empty. Returns 1 for a missing person, 2 for a missing date and 0 when
     * both are set. The person is checked first, so when both are empty the result is 1.
     */
    public int checkReturnInfo(){
        String ghr = tv_ghr.getText().toString().trim().replace("归还人：","");
        String ghrq = tv_ghrq.getText().toString().trim().replace("归还日期：","");
        if(TextUtils.isEmpty(ghr))
            return 1;
        if(TextUtils.isEmpty(ghrq))
            return 2;

        return 0;
    }
    public HeTongJieYueFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==Activity.RESULT_OK&&requestCode==112){
            // The contact comes back as a Serializable extra under "result".
            selectedContact = (Constact)data.getSerializableExtra("result");
            if(!TextUtils.isEmpty(returnDate)){
                // Sends the update only when a date is already known, using the contact's SFU_ID
                // rather than the name shown on screen.
                updateReturnInfo(selectedContact.SFU_ID,returnDate);
            }
            tv_ghr.setText("归还人："+selectedContact.SFU_Name);
        }
    }

    private String argJson;
    private String mode;
    private String flowCode;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys that newInstance writes: "param1" holds the record JSON, "param2" the
        // mode and "param3" the flow code.
        if (getArguments() != null) {
            argJson = getArguments().getString("param1");
            mode = getArguments().getString("param2");
            flowCode = 	getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hetongjieyue, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any field is touched, since each view field stays null until
        // then.
        ButterKnife.bind(this,view);
        try {
            JSONObject jsonObject = new JSONObject(argJson);
            String mfl_Name = JsonUtils.getString(jsonObject,"MFN_Name");
            // Only the mode "1" branch looks at the step name. Within it, the two step names are
            // tried before the flow code, so a matching step name wins even when the flow code
            // also matches.
            if(mode.equals("1")){
                if(mfl_Name.equals("生产预算部办结")){
                    //归还时，可编辑
                    ll_gh.setVisibility(View.VISIBLE);
                    tv_ghr.setEnabled(true);
                    tv_ghrq.setEnabled(true);
                    tv_ghr.setText("归还人："+JsonUtils.getString(jsonObject,"BUC_ReUser"));
                    tv_ghrq.setText("归还日期："+JsonUtils.getString(jsonObject,"BUC_ReDate"));
                    returnFilled = !TextUtils.isEmpty(JsonUtils.getString(jsonObject,"BUC_ReUser"))
                            &&!TextUtils.isEmpty(JsonUtils.getString(jsonObject,"BUC_ReDate"));
                    returnEnabled = true;
                    editable = true;
                }else if(mfl_Name.equals("生产预算部确认")){
                    //只可勾选
                    ll_gh.setVisibility(View.VISIBLE);
                    tv_ghr.setEnabled(false);
                    tv_ghrq.setEnabled(false);
                    // The read-only branches grey the text and clear the compound drawables, so
                    // the fields no longer look tappable.
                    tv_ghr.setTextColor(Color.parseColor("#666666"));
                    tv_ghrq.setTextColor(Color.parseColor("#666666"));
                    tv_ghr.setCompoundDrawables(null,null,null,null);
                    tv_ghrq.setCompoundDrawables(null,null,null,null);
                    tv_ghr.setText("归还人："+JsonUtils.getString(jsonObject,"BUC_ReUser"));
                    tv_ghrq.setText("归还日期："+JsonUtils.getString(jsonObject,"BUC_ReDate"));
                    editable = true;
                }else if(flowCode.equals("MFN20180408001")){
                    ll_gh.setVisibility(View.VISIBLE);
                    tv_ghr.setEnabled(false);
                    tv_ghrq.setEnabled(false);
                    tv_ghr.setTextColor(Color.parseColor("#666666"));
                    tv_ghrq.setTextColor(Color.parseColor("#666666"));
                    tv_ghr.setCompoundDrawables(null,null,null,null);
                    tv_ghrq.setCompoundDrawables(null,null,null,null);
                    tv_ghr.setText("归还人："+JsonUtils.getString(jsonObject,"BUC_ReUser"));
                    tv_ghrq.setText("归还日期："+JsonUtils.getString(jsonObject,"BUC_ReDate"));
                    editable = true;
                }
            }else if(mode.equals("2")){
                ll_gh.setVisibility(View.VISIBLE);
                tv_ghr.setEnabled(false);
                tv_ghrq.setEnabled(false);
                tv_ghr.setTextColor(Color.parseColor("#666666"));
                tv_ghrq.setTextColor(Color.parseColor("#666666"));
                tv_ghr.setText("归还人："+JsonUtils.getString(jsonObject,"BUC_ReUser"));
                tv_ghrq.setText("归还日期："+JsonUtils.getString(jsonObject,"BUC_ReDate"));
                tv_ghr.setCompoundDrawables(null,null,null,null);
                tv_ghrq.setCompoundDrawables(null,null,null,null);
            }else{
                // Any mode other than "1" or "2" hides the return block entirely.
                ll_gh.setVisibility(View.GONE);
            }

            bucId = JsonUtils.getString(jsonObject,"BUC_ID");
            // Cleared before refilling, so the list holds exactly one map per UserConDetail entry.
            // Without this, creating the view a second time would repeat the rows.
            detailList.clear();
            JSONArray array = JsonUtils.optJSONArray(jsonObject,"UserConDetail");
            if(array!=null){
                for (int i = 0; i < array.length(); i++) {
                    Map<String,String> map = new HashMap<>();
                    JSONObject object = JsonUtils.getJSONObjectAt(array,i);
                    map.put("BMC_Name",JsonUtils.getString(object,"BMC_Name"));
                    map.put("BMC_Code",JsonUtils.getString(object,"BMC_Code"));
                    map.put("BUD_Info",JsonUtils.getString(object,"BUD_Info"));
                    map.put("BUD_ID",JsonUtils.getString(object,"BUD_ID"));
                    map.put("BUD_State",JsonUtils.getString(object,"BUD_State"));
                    detailList.add(map);
                }
            }
            // The adapter gets the same list object, so later changes to detailList show up after
            // the adapter is refreshed.
            adapter = new ContractAdapter(getActivity(),detailList);
            adapter.setEditable(editable);
            listView.setAdapter(adapter);
            adapter.setListener(new HeTongBudgetTextBinder(this));


        } catch (JSONException e) {
            // A parse failure is only printed. In that case no adapter is set, and the views keep
            // whatever the steps before the failure left them.
            e.printStackTrace();
        }
    }
    /**
     * Each map holds five keys copied from one detail entry: BMC_Name, BMC_Code, BUD_Info, BUD_ID
     * and BUD_State.
     */
    List<Map<String,String>> detailList = new ArrayList<>();

//BUD_State：IN（已归还）、OUT（已借出）
    //BUC_ReUser	归还人 SFU_ID
    //BUC_ReDate	归还日期 BUC_ReDate
    final void updateDetailState(String detailId,String state){
        String url = ApiUrls.getServerIp();
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("do","updateUserConDetail");
        requestParams.addParam("BUC_ID",bucId);
        requestParams.addParam("BUD_ID",detailId);
        requestParams.addParam("BUD_State",state);
        // Changes the state of one detail row under the current record.
        // HeTongJieYueSuccessCallback receives the server's reply.
        RequestHelper.post(this, url, requestParams, new HeTongJieYueSuccessCallback(this));
    }

    public void showDatePicker(final TextView textView){
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(DensityUtils.dpToPx(getActivity(),10));
        // Dates can be picked from 1960-01-01 through 2111-01-11.
        datePicker.setRangeEnd(2111,1,11);
        datePicker.setRangeStart(1960,1,1);
        // Calendar.MONTH counts from zero, so the +1 turns it into the 1-based month the picker
        // expects; in March, for example, MONTH is 2 and the picker gets 3. The Calendar is read
        // three separate times, so a call made right at midnight could mix two days.
        datePicker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH)+1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePicker.setResetWhileWheel(false);
        // The chosen date is handled by HeTongJieYueReturnDateListener, which gets both the
        // fragment and the text view to update.
        datePicker.setOnDatePickListener(new HeTongJieYueReturnDateListener(this, textView));
        datePicker.show();
    }

    void updateReturnInfo(String ghrId,String ghrDate){
        String url = ApiUrls.getServerIp();
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("do","updateUseContract");
        requestParams.addParam("BUC_ID",bucId);
        requestParams.addParam("BUC_ReUser",ghrId);
        requestParams.addParam("BUC_ReDate",ghrDate);
        // The callback receives the person id and date that were sent, so the reply can be matched
        // to exactly these values.
        RequestHelper.post(this, url, requestParams,new HeTongJieYueLoadCallback(this,ghrId, ghrDate));
    }

    public static HeTongJieYueFragment newInstance(String param1,String mode,String flowcode) {
        HeTongJieYueFragment fragment = new HeTongJieYueFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", mode);
        args.putString("param3", flowcode);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Opens a 100 by 200 dp dropdown under tv that lists six detail states. Each state pairs a
     * label for display with the code that is sent.
     */
    void showStatusPopup(TextView tv,final String currentState){
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_status, null);
        PopupWindow popupWindow = new PopupWindow(
                contentView,
                SizeUtils.dp2px(100),
                SizeUtils.dp2px(200));
        //  点击其他地方消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        ListView statusListView = (ListView) contentView.findViewById(R.id.listView);
        final List<TextBean> statusList = new ArrayList<>();
        statusList.add(new TextBean("已借出","OUT"));
        statusList.add(new TextBean("已归还","IN"));
        statusList.add(new TextBean("未签订","WQD"));
        statusList.add(new TextBean("已签未回","YQWH"));
        statusList.add(new TextBean("不返还","BFH"));
        statusList.add(new TextBean("未借出","WJC"));
        TextBeanAdapter textBeanAdapter = new TextBeanAdapter(getActivity(),statusList);
        statusListView.setAdapter(textBeanAdapter);
        // The listener gets the popup so it can close it, and currentState so it can compare the
        // picked code with the current one.
        statusListView.setOnItemClickListener(new PopupTextItemClickListener(this, tv, statusList, popupWindow, currentState));
        popupWindow.showAsDropDown(tv,0,0);
    }
}
