/*
 * Handles the reply naming the next node of a workflow submission in WorkSubmitActivity. On
 * success it shows the node name and roles, stores the node id, chooses the handling users, and
 * keeps the whole reply in blyhJson. A failure saying the process was already handled posts
 * BooleanHolder(true) and closes the screen.
 */
package com.brirerel.huejieoa.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import app.data.holder.BooleanHolder;
import app.http.JsonCallback;
import app.http.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

  class NextNodeCallback extends JsonCallback
{
    final WorkSubmitActivity activity;

    NextNodeCallback(WorkSubmitActivity workSubmitActivity)
    {
        super();
        activity = workSubmitActivity;
    }

    @Override
    public void onFailure(String s)
    {
        // The base handling runs for every failure. Only this one message also closes the screen.
        super.onFailure(s);
        if ("该流程已经被办理".equals(s))
        {
            EventBus.getDefault().post(new BooleanHolder(Boolean.valueOf(true)));
            activity.finish();
        }
    }    
    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        JSONObject jsonobject1;
        activity.nextNode = JsonUtils.getString(jsonobject, "MFN_Name");
        activity.tv_mbjd.setText(activity.nextNode);
        activity.tv_bljs.setText(JsonUtils.getString(jsonobject, "Roles"));
        activity.nextMfn = JsonUtils.getString(jsonobject, "MFN_ID");
        JSONArray jsonarray = JsonUtils.optJSONArray(jsonobject, "Users");
        // With exactly one user, that user is shown and stored as nextUserIds. The row is then
        // disabled and its arrow hidden, so the choice is fixed.
        if (jsonarray != null && jsonarray.length() == 1)
        {
            activity.tv_blyh.setText(JsonUtils.getString(JsonUtils.getJSONObjectAt(jsonarray, 0), "SFU_Name"));
            activity.iv_blyh.setVisibility(View.GONE);
            activity.nextUserIds = JsonUtils.getString(JsonUtils.getJSONObjectAt(jsonarray, 0), "SFU_ID");
            activity.ll_blyh.setEnabled(false);
        } else        
        {
            // Only these MWF_Code values from the intent take all returned users at once; some
            // qualify only at the given MFN_ID nodes. For other workflows, or a null array,
            // nothing is set here and the row stays selectable.
            if (jsonarray != null && ((activity.getIntent().getStringExtra("MWF_Code").equals("OF_OfficialSealApply") && activity.getIntent().getStringExtra("MFN_ID").equals("MFN20180830008") || activity.getIntent().getStringExtra("MWF_Code").equals("OF_ChairmanSealApply") && (activity.getIntent().getStringExtra("MFN_ID").equals("MFN20180830013") || activity.getIntent().getStringExtra("MFN_ID").equals("MFN20180830012"))) || activity.getIntent().getStringExtra("MWF_Code").equals("OF_OfficialSealApply1") || activity.getIntent().getStringExtra("MWF_Code").equals("OF_ChairmanSealApply1") || activity.getIntent().getStringExtra("MWF_Code").equals("OF_ChairmanSealApply2") || activity.getIntent().getStringExtra("MWF_Code").equals("HR_DimissionZN") || activity.getIntent().getStringExtra("MWF_Code").equals("OF_SealLoan")))
            {
                StringBuilder stringbuilder = new StringBuilder();
                for (int i = 0; i < jsonarray.length(); i++)
                {
                    jsonobject1 = JsonUtils.getJSONObjectAt(jsonarray, i);
                    // Each id is appended with a trailing comma onto whatever nextUserIds already
                    // holds. For example, starting from "" the ids U1 and U2 give "U1,U2,".
                    activity.nextUserIds = (new StringBuilder()).append(activity.nextUserIds).append(JsonUtils.getString(jsonobject1, "SFU_ID")).append(",").toString();
                    stringbuilder.append((new StringBuilder()).append(JsonUtils.getString(jsonobject1, "SFU_Name")).append(",").toString());
                }

                String s = stringbuilder.toString();
                if (activity.nextUserIds.contains(","))
                {
                    // This drops the final comma, so "U1,U2," becomes "U1,U2".
                    activity.nextUserIds = activity.nextUserIds.substring(0, -1 + activity.nextUserIds.length());
                }
                // An empty array leaves s empty, and this check skips a substring that would
                // otherwise throw on end index -1.
                if (!TextUtils.isEmpty(s))
                {
                    activity.tv_blyh.setText(s.substring(0, -1 + s.length()));
                }
                activity.ll_blyh.setEnabled(false);
                activity.iv_blyh.setVisibility(View.GONE);
            }
        }
        // The full reply is kept after every successful reply, whichever branch ran.
        activity.blyhJson = jsonobject;
    }

    @Override
    public void onStart()
    {
        LogUtils.e("Loading", "WorkSubmitActivity::onBefore");
    }

    @Override
    public void onFinish(){}
}
