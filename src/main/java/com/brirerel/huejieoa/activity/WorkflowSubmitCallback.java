/*
 * Handles the server reply after WorkSubmitActivity submits a workflow step. On success it
 * branches on workCode. Some codes then save or update the related form through the activity or
 * its submitPresenter, often only on the final step or at a specific node id. The rest show a
 * success toast and call finishWithResult. onStart shows the loading dialog, and onFinish hides it
 * and re-enables tv_submit. When the reply says the flow was already handled, a
 * BooleanHolder(true) is posted on EventBus and the activity closes.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.KeyValue;
import com.brirerel.huejieoa.fragment.DispatchFragment;

import app.data.holder.BooleanHolder;
import app.http.ApiUrls;
import app.http.JsonCallback;
import app.http.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class WorkflowSubmitCallback extends JsonCallback {
    WorkflowSubmitCallback(WorkSubmitActivity activity, String workCode, boolean isFinalStep) {
        this.activity = activity;
        this.workCode = workCode;
        this.isFinalStep = isFinalStep;
    }

    final WorkSubmitActivity activity;
    final String workCode;
    final boolean isFinalStep;

    @Override
    public void onSuccess(JSONObject json) {
        // Leave codes take this branch only for the three listed mfnId values or when the intent's
        // isBegin is true. Otherwise none of the later tests match and they reach the final else.
        // mfnId must be non-null here, since equals is called on it.
        if ((workCode.equals("OA_Leave") || workCode.equals("OA_Leave_ZN")) &&
                (activity.mfnId.equals("MFN20110120003") || activity.mfnId.equals("MFN20180831006") || activity.mfnId.equals("MFN20090310003")
                        || activity.getIntent().getBooleanExtra("isBegin", false))) {
            HashMap<String, String> param = (HashMap<String, String>) activity.getIntent().getSerializableExtra("param");
            // The intent's MFL_ID is added to the form map before the leave save is posted, with
            // LeaveSaveCallback wrapping this callback.
            param.put("MFL_ID", activity.getIntent().getStringExtra("MFL_ID"));
            RequestHelper.post(this, ApiUrls.getLeaveUrl(), param, new LeaveSaveCallback(this));
        } else if (workCode.equals("ISO_Payment")) {
            HashMap<String, String> param = (HashMap<String, String>) activity.getIntent().getSerializableExtra("param");
            activity.submitPresenter.submitForm(param, activity);
        } else if (workCode.equals("PM_CommonPayList") || workCode.equals("PM_CommonPay")) {
            if (isFinalStep) {
                activity.submitCommentPayList();
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else if (workCode.equalsIgnoreCase("OF_CarUseApply")) {
            // The map is read before the step check, though only the final-step call uses it.
            HashMap<String, String> param = (HashMap<String, String>) activity.getIntent().getSerializableExtra("param");
            if (isFinalStep) {
                activity.submitJiekuanMap(param);
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else if (workCode.equals("PM_CheckGetList")) {
            String mfn_id = activity.getIntent().getStringExtra("mfn_id");
            if (isFinalStep || "MFN20180719005".equals(mfn_id)) {
                activity.submitUpdateApply();
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else if (workCode.equalsIgnoreCase("IN_NewsApproval")) {
            String mfn_id = activity.getIntent().getStringExtra("mfn_id");
            // Same rule as the check branch, with its own node id: update on the final step or at
            // that node, otherwise toast and finish.
            if (isFinalStep || "MFN20190604002".equals(mfn_id)) {
                activity.submitParamApply();
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else if (workCode.equalsIgnoreCase("HR_PassportApplication")) {
            if (isFinalStep) {
                activity.submitPassportApply();
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else if (workCode.equalsIgnoreCase("FI_BussinessApply")) {
            // Here param is a KeyValue list rather than a map.
            ArrayList<KeyValue> param = (ArrayList<KeyValue>) activity.getIntent().getSerializableExtra("param");
            if (isFinalStep) {
                activity.submitKeyValueList(param);
            } else if (activity.mfnId.equals("MFN20191023003")) {
                String bussinessType = "";
                String FIB_ID = "";
                for (int i = 0; i < param.size(); i++) {
                    String key = param.get(i).getKey();
                    if ("FIB_BussinessType".equals(key)) {
                        bussinessType = param.get(i).getValue();
                    }
                    if ("FIB_ID".equals(key)) {
                        FIB_ID = param.get(i).getValue();
                    }
                }
                activity.submitPresenter.updateBusiness(FIB_ID, bussinessType, activity);
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else if (workCode.equalsIgnoreCase("FI_Travel")) {
            // Only the isFinanceEditable extra decides here, and isFinalStep is not consulted. The
            // id and financeReviewStr are passed to updateTravel.
            if (activity.getIntent().getBooleanExtra("isFinanceEditable", false)) {
                String FT_ID = activity.getIntent().getStringExtra("FT_ID");
                String FT_CheckResult = activity.getIntent().getStringExtra("financeReviewStr");
                activity.submitPresenter.updateTravel(FT_ID, FT_CheckResult, activity);
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else if (workCode.equalsIgnoreCase("FI_Daily_Cost")) {
            if (activity.getIntent().getBooleanExtra("isFinanceEditable", false)) {
                // The id is read from the FC_ID extra, although the local keeps the FT_ID name
                // from the travel branch.
                String FT_ID = activity.getIntent().getStringExtra("FC_ID");
                String FT_CheckResult = activity.getIntent().getStringExtra("financeReviewStr");
                activity.submitPresenter.updateDailyCost(FT_ID, FT_CheckResult, activity);
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else if (workCode.equalsIgnoreCase("FI_WelfareReimbursement")) {
            // isWarmEditable is checked first, so when both flags are true only
            // registerActionReceiver runs and there is no toast or finish here.
            if (activity.getIntent().getBooleanExtra("isWarmEditable", false)) {
                activity.registerActionReceiver();
            } else if (activity.getIntent().getBooleanExtra("isFinanceEditable", false)) {
                String FT_ID = activity.getIntent().getStringExtra("FWR_ID");
                String FT_CheckResult = activity.getIntent().getStringExtra("financeReviewStr");
                activity.submitPresenter.updateWelfareReimbursementRemark(FT_ID, FT_CheckResult, activity);
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else if (workCode.equalsIgnoreCase("OF_SealLoan")) {
            HashMap<String, String> param = (HashMap<String, String>) activity.getIntent().getSerializableExtra("param");
            // Seal loan always sends its form map for update, with no step check.
            activity.submitPresenter.updateSealLoan(param, activity);
        } else if (workCode.equalsIgnoreCase("HR_DimissionZN")) {
            // HR_DimissionZN always calls submitMapApply, whatever isFinalStep is.
            activity.submitMapApply();
        } else if (workCode.equalsIgnoreCase("BM_DocumentPost")) {
            // Depends on the static DispatchFragment.fileNumberMode, state held outside this class
            // and the intent.
            if (DispatchFragment.fileNumberMode) {
                HashMap<String, String> param = (HashMap<String, String>) activity.getIntent().getSerializableExtra("param");
                activity.submitPresenter.updateDocument(param, activity);
            } else {
                ToastUtils.showShort(R.string.str_op_success);
                activity.finishWithResult();
            }
        } else {
            // Default for any other workCode, and for leave codes that miss the leave conditions.
            ToastUtils.showShort(R.string.str_op_success);
            activity.finishWithResult();
        }
    }

    @Override
    public void onStart() {
        // Passing null leaves the dialog text to showLoadingDialog.
        activity.showLoadingDialog(null);
    }

    @Override
    public void onFinish() {
        // tv_submit is turned back on here, so the submit button is usable again once the request
        // has finished.
        activity.tv_submit.setEnabled(true);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(String msg) {
        // The base failure handling runs first. Only the exact already-handled message also posts
        // the event and closes; the constant-first comparison tolerates a null msg.
        super.onFailure(msg);
        // 流程已经被办理
        if ("该流程已经被办理".equals(msg)) {
            EventBus.getDefault().post(new BooleanHolder(true));
            activity.finish();
        }
    }
}
