/*
 * Sends approval and application forms for the approval screens to one server endpoint,
 * ApiUrls.getServerIp(), by HTTP POST, and passes each outcome to a StatusCallback. The server
 * picks the operation from the "do" form field, and almost every request carries the token from
 * DepartmentUtils.getToken(). Most methods use an OkGo PostRequest tagged with the activity. The
 * approval-list and welfare-list methods instead build an OkHttp FormBody and enqueue it on the
 * client that App.getInstance() returns. The typed apply methods flatten a bean into RequestParams
 * and then hand it to submitFormRecord or submitFormList, which add the token and send it.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.KeyValue;
import com.brirerel.huejieoa.bean.QApply;
import com.brirerel.huejieoa.bean.QCheckApply;
import com.brirerel.huejieoa.bean.QNewsApply;
import com.brirerel.huejieoa.bean.QPassportApply;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import app.http.RequestParams;
import app.ui.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

/**
 * Every method is asynchronous and returns before the server answers, so the result reaches the
 * caller only through the callback object passed to execute or enqueue.
 */
public class ApprovalRepository implements ApprovalApi {
    /**
     * The activity is used both as the request tag and to get the LoadingDialog, so each request
     * made here is grouped under this activity.
     */
    private Activity context;

    public ApprovalRepository(Activity context) {
        this.context = context;
    }

    /**
     * Posts the caller's map with the "do" field fixed to updatePayment and passes the loading
     * dialog and callback to a VoidResponseCallback. The dialog is not shown here.
     */
    @Override
    public void submitForm(HashMap<String, String> params, final StatusCallback<String> callback) {
        // The token is written into the caller's own map, so the caller's HashMap is changed. When
        // params is null, no token is added.
        if (params != null) params.put("token", DepartmentUtils.getToken());
        LoadingDialog loadingDialog = LoadingDialog.getInstance(context);
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params("do", "updatePayment")
                        .params(params);
        post.execute(new VoidResponseCallback(this, loadingDialog, callback));
    }

    /**
     * Posts the map as it is, apart from the token. The caller must put the "do" field in params.
     * The reply goes to an ApplyInfoCallback.
     */
    @Override
    public void submitFormData(HashMap<String, String> params, final StatusCallback<String> callback) {
        if (params != null) params.put("token", DepartmentUtils.getToken());
        LoadingDialog loadingDialog = LoadingDialog.getInstance(context);
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params(params);
        post.execute(new ApplyInfoCallback(this, loadingDialog, callback));
    }

    /**
     * Works like submitFormData but replies through an ApplyNoticeCallback. submitCheckApply sends
     * its flattened bean through this method.
     */
    @Override
    public void submitFormRecord(HashMap<String, String> params, final StatusCallback<String> callback) {
        if (params != null) params.put("token", DepartmentUtils.getToken());
        LoadingDialog loadingDialog = LoadingDialog.getInstance(context);
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params(params);
        post.execute(new ApplyNoticeCallback(this, loadingDialog, callback));
    }

    /**
     * Sends a remark for one welfare reimbursement record, adding the SFU_ID read from App.sp. No
     * loading dialog is created on this path.
     */
    @Override
    public void updateWelfareReimbursementRemark(String fwrId, String remark, final StatusCallback callback) {
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params("do", "updateWelfareReimbursement1")
                        .params("SFU_ID", App.sp.getString("SFU_ID"))
                        .params("token", DepartmentUtils.getToken())
                        .params("FWR_ID", fwrId)
                        .params("FWR_Remark", remark);
        post.execute(new ModifyCallback(this, callback));
    }

    /**
     * params must be non-null, because get is called on it for each BDP_ key. A key missing from
     * the map gives a null value for that field.
     */
    @Override
    public void updateDocument(HashMap<String, String> params, final StatusCallback callback) {
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params("do", "updateDocumentPost")
                        .params("token", DepartmentUtils.getToken())
                        .params("BDP_Copies", params.get("BDP_Copies"))
                        .params("BDP_CopySent", params.get("BDP_CopySent"))
                        .params("BDP_Dept", params.get("BDP_Dept"))
                        .params("BDP_FileName", params.get("BDP_FileName"))
                        .params("BDP_FileNumber", params.get("BDP_FileNumber"))
                        .params("BDP_ID", params.get("BDP_ID"))
                        .params("BDP_LordSent", params.get("BDP_LordSent"))
                        .params("BDP_Remark", params.get("BDP_Remark"));
        post.execute(new SaveCallback(this, callback));
    }

    /**
     * params must be non-null. Only the four OSL_ return fields are read from it, so any other
     * keys in the map are not sent.
     */
    @Override
    public void updateSealLoan(HashMap<String, String> params, StatusCallback callback) {
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params("do", "updateSealLoan")
                        .params("token", DepartmentUtils.getToken())
                        .params("OSL_ID", params.get("OSL_ID"))
                        .params("OSL_ReturnUser", params.get("OSL_ReturnUser"))
                        .params("OSL_ReturnUserID", params.get("OSL_ReturnUserID"))
                        .params("OSL_RealReturnDate", params.get("OSL_RealReturnDate"));
        post.execute(new DeleteCallback(this, callback));
    }

    /**
     * Works like submitFormData but replies through an ApplyStatusCallback. submitNewsApply and
     * updateBusiness both use this method, so they get their token here.
     */
    @Override
    public void submitFormList(HashMap<String, String> params,
                               final StatusCallback<String> callback) {
        if (params != null) params.put("token", DepartmentUtils.getToken());
        LoadingDialog loadingDialog = LoadingDialog.getInstance(context);
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params(params);
        post.execute(new ApplyStatusCallback(this, loadingDialog, callback));
    }

    /**
     * Sends a daily-cost opinion keyed by FC_ID with the SFU_ID from App.sp. The reply goes to a
     * SimpleCompleteCallback.
     */
    @Override
    public void updateDailyCost(String fcId, String opinion, StatusCallback callback) {
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params("do", "updateDailyCost")
                        .params("SFU_ID", App.sp.getString("SFU_ID"))
                        .params("token", DepartmentUtils.getToken())
                        .params("FC_ID", fcId)
                        .params("opinion", opinion);
        post.execute(new SimpleCompleteCallback(this, callback));
    }

    /**
     * Works like updateDailyCost with the travel keys FT_ID and do=updateTravel, but replies
     * through a SimpleResultCallback.
     */
    @Override
    public void updateTravel(String ftId, String opinion, StatusCallback callback) {
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params("do", "updateTravel")
                        .params("SFU_ID", App.sp.getString("SFU_ID"))
                        .params("token", DepartmentUtils.getToken())
                        .params("FT_ID", ftId)
                        .params("opinion", opinion);
        post.execute(new SimpleResultCallback(this, callback));
    }

    /**
     * Unlike the other typed apply methods, this one sends the request itself rather than going
     * through submitFormRecord or submitFormList. For that reason it adds the token on its own,
     * and the "do" value comes from the bean's getAction().
     */
    @Override
    public void submitPassportApply(QPassportApply apply, final StatusCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.addParam("do", apply.getAction());
        params.addParam("HPA_ID", apply.getHPAID());
        params.addParam("HPA_Birthday", apply.getHPABirthday());
        params.addParam("HPA_Department", apply.getHPADepartment());
        params.addParam("HPA_Post", apply.getHPAPost());
        params.addParam("HPA_PostCategory", apply.getHPAPostCategory());
        params.addParam("HPA_Remark", apply.getHPARemark());
        params.addParam("HPA_Sex", apply.getHPASex());
        params.addParam("HPA_Title", apply.getHPATitle());
        params.addParam("HPA_User", apply.getHPAUser());
        params.addParam("HPA_UserName", apply.getHPAUserName());
        params.addParam("SFD_ID", apply.getSFDID());
        params.addParam("token", DepartmentUtils.getToken());
        params.addParam("SFU_ID", apply.getSFUID());
        // The shared approval fields are added last, after the HPA_ fields.
        addApplyFields(params, apply);
        LoadingDialog loadingDialog = LoadingDialog.getInstance(context);
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params(params);
        post.execute(new ApplyCodeCallback(this, loadingDialog, callback));
    }

    /**
     * Token and do=updateDimissionZN are set before the caller's map is added. The loading dialog
     * goes to the ApplyIdCallback.
     */
    @Override
    public void updateDimission(HashMap<String, String> params, final StatusCallback<String> callback) {
        LoadingDialog loadingDialog = LoadingDialog.getInstance(context);
        PostRequest post =
                OkGo.post(ApiUrls.getServerIp())
                        .tag(context)
                        .params("token", DepartmentUtils.getToken())
                        .params("do", "updateDimissionZN")
                        .params(params);
        post.execute(new ApplyIdCallback(this, loadingDialog, callback));
    }

    /**
     * Builds the form in a set order: each list entry first, then sign_result, empty sign_text and
     * audit_text, token, share_user_id and next_user_id. The dialog is shown before the request is
     * enqueued.
     */
    @Override
    public void submitApprovalAndShare(List<KeyValue> list, String shareUserId,
                                       String nextUserId, final StatusCallback<String> callback) {
        LoadingDialog loadingDialog = LoadingDialog.getInstance(context);
        loadingDialog.show();
        FormBody.Builder body = new FormBody.Builder();
        // A null value is sent as an empty string. OkHttp's FormBody keeps repeated names, so a
        // list entry named "token" would be sent next to the appended one.
        for (int i = 0; i < list.size(); i++) {
            KeyValue kv = list.get(i);
            body.add(kv.getKey(), kv.getValue() == null ? "" : kv.getValue());
        }
        body.add("sign_result", "同意")
                .add("sign_text", "")
                .add("audit_text", "")
                .add("token", DepartmentUtils.getToken());
        // Removes exactly one trailing comma. "12,34," becomes "12,34", while "12,," becomes
        // "12,". A null or empty id becomes "".
        String str = (TextUtils.isEmpty(shareUserId)) ? "" :
                ((shareUserId.endsWith(",")) ? shareUserId.substring(0, shareUserId.length() - 1) : shareUserId);
        body.add("share_user_id", str).add("next_user_id", nextUserId);
        okhttp3.Request request = new okhttp3.Request.Builder().url(ApiUrls.getServerIp())
                .post(body.build())
                .tag(context)
                .build();
        // The request runs on the shared OkHttp client instead of OkGo. The callback gets this
        // repository, the caller's callback and the dialog that is already showing.
        App.getInstance().getOkHttpClient().newCall(request).enqueue(new ApplyHttpCallback(this, callback, loadingDialog));
    }

    /**
     * Builds the same form as submitApprovalAndShare, with the same fixed fields and the same
     * trimming of one trailing comma from shareUserId. The only difference is that the reply goes
     * to an ApplyTextCallback.
     */
    @Override
    public void submitApproval(List<KeyValue> list, String shareUserId, String nextUserId, final StatusCallback<String> callback) {
        LoadingDialog loadingDialog = LoadingDialog.getInstance(context);
        loadingDialog.show();
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < list.size(); i++) {
            KeyValue kv = list.get(i);
            body.add(kv.getKey(), kv.getValue() == null ? "" : kv.getValue());
        }
        body.add("sign_result", "同意")
                .add("sign_text", "")
                .add("audit_text", "")
                .add("token", DepartmentUtils.getToken());
        String str = (TextUtils.isEmpty(shareUserId)) ? "" :
                ((shareUserId.endsWith(",")) ? shareUserId.substring(0, shareUserId.length() - 1) : shareUserId);
        body.add("share_user_id", str).add("next_user_id", nextUserId);
        okhttp3.Request request = new okhttp3.Request.Builder().url(ApiUrls.getServerIp())
                .post(body.build())
                .tag(context)
                .build();
        App.getInstance().getOkHttpClient().newCall(request).enqueue(new ApplyTextCallback(this, callback, loadingDialog));
    }

    /**
     * Flattens the PCG_ fields of a QCheckApply under do=checkGetListApplication. RequestParams is
     * passed on as the HashMap that submitFormRecord expects.
     */
    @Override
    public void submitCheckApply(QCheckApply apply, final StatusCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.addParam("do", "checkGetListApplication");
        params.addParam("PCG_SFU", apply.getPCGSFU());
        params.addParam("PCG_UserName", apply.getPCGUserName());
        params.addParam("PCG_SFD", apply.getPCGSFD());
        params.addParam("PCG_Date", apply.getPCGDate());
        params.addParam("PCG_ExpectMoney", apply.getPCGExpectMoney());
        params.addParam("PCG_RealMoney", apply.getPCGRealMoney());
        params.addParam("PCG_RealMoney_Big", apply.getPCGRealMoneyBig());
        params.addParam("PCG_Purpose", apply.getPCGPurpose());
        params.addParam("PCG_ReceiveCompany", apply.getPCGReceiveCompany());
        params.addParam("PCG_NO", apply.getPCGNO());
        params.addParam("PCG_Type", apply.getPCGType());
        addApplyFields(params, apply);
        // submitFormRecord adds the token, shows nothing itself, and sends the map with this "do"
        // value.
        submitFormRecord(params, callback);
    }

    /**
     * Flattens a QNewsApply under do=newsApprovalApplication. The bean's IPA department getter
     * fills INA_Department.
     */
    @Override
    public void submitNewsApply(QNewsApply apply, final StatusCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.addParam("do", "newsApprovalApplication");
        params.addParam("INA_User", apply.getINAUser());
        params.addParam("INA_UserName", apply.getINAUserName());
        params.addParam("INA_Department", apply.getIPADepartment());
        params.addParam("INA_Name", apply.getINAName());
        params.addParam("INA_Department1", apply.getINADepartment1());
        params.addParam("INA_Remark", apply.getINARemark());
        // The SFD_ID and SFU_ID fields take their values from the bean's PCG getters.
        params.addParam("SFD_ID", apply.getPCGSFD());
        params.addParam("SFU_ID", apply.getPCGSFU());
        addApplyFields(params, apply);
        submitFormList(params, callback);
    }

    /**
     * The list entries come first, and "do" and token are appended after them. The request is sent
     * through the shared OkHttp client to an ApplySubmitCallback, with the dialog already shown.
     */
    @Override
    public void updateWelfareReimbursement(List<KeyValue> list, final StatusCallback callback) {
        LoadingDialog loadingDialog = LoadingDialog.getInstance(context);
        loadingDialog.show();
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < list.size(); i++) {
            KeyValue kv = list.get(i);
            body.add(kv.getKey(), kv.getValue() == null ? "" : kv.getValue());
        }
        body.add("do", "updateWelfareReimbursement").add("token", DepartmentUtils.getToken());
        okhttp3.Request request = new okhttp3.Request.Builder().url(ApiUrls.getServerIp()).
                post(body.build())
                .tag(context)
                .build();
        App.getInstance().getOkHttpClient().newCall(request).enqueue(new ApplySubmitCallback(this, callback, loadingDialog));
    }

    /**
     * Sends only FIB_ID and the business type under do=updateBussiness. submitFormList adds the
     * token.
     */
    @Override
    public void updateBusiness(String fibId, String businessType, final StatusCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.addParam("do", "updateBussiness");
        params.addParam("FIB_ID", fibId);
        params.addParam("FIB_BussinessType", businessType);
        submitFormList(params, callback);
    }

    /**
     * Copies the next and share user ids and the sign result and text from any QApply into params.
     * It is shared by the three typed apply methods so these fields are the same in each.
     */
    private void addApplyFields(RequestParams params, QApply apply) {
        params.addParam("next_user_id", apply.getNext_user_id());
        params.addParam("share_user_id", apply.getShare_user_id());
        params.addParam("sign_result", apply.getSign_result());
        params.addParam("sign_text", apply.getSign_text());
    }

}
