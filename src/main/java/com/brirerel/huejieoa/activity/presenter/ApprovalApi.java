/*
 * Declares the approval and form requests, one method each, and every method reports its outcome
 * through the StatusCallback passed as its last argument. The map-based methods take the form as
 * key-value strings, while the others take typed request beans, KeyValue lists or single ids. Some
 * callbacks are typed StatusCallback<String> and others are raw.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.bean.KeyValue;
import com.brirerel.huejieoa.bean.QCheckApply;
import com.brirerel.huejieoa.bean.QNewsApply;
import com.brirerel.huejieoa.bean.QPassportApply;
import java.util.HashMap;
import java.util.List;

/**
 * The approval and form requests that WorkSubmitActivity sends through ApprovalRepository.
 */
public interface ApprovalApi {

    void submitForm(HashMap<String, String> params, StatusCallback<String> callback);

    void submitFormData(HashMap<String, String> params, StatusCallback<String> callback);

    void submitFormRecord(HashMap<String, String> params, StatusCallback<String> callback);

    void updateWelfareReimbursementRemark(String fwrId, String remark, StatusCallback callback);

    void updateDocument(HashMap<String, String> params, StatusCallback callback);

    void updateSealLoan(HashMap<String, String> params, StatusCallback callback);

    void submitFormList(HashMap<String, String> params, StatusCallback<String> callback);

    void updateDailyCost(String fcId, String opinion, StatusCallback callback);

    /**
     * In WorkflowSubmitCallback the opinion argument is the "financeReviewStr" intent extra and
     * ftId is the "FT_ID" extra.
     */
    void updateTravel(String ftId, String opinion, StatusCallback callback);

    void submitPassportApply(QPassportApply apply, StatusCallback<String> callback);

    void updateDimission(HashMap<String, String> params, StatusCallback<String> callback);

    void submitApprovalAndShare(List<KeyValue> list, String shareUserId, String nextUserId, StatusCallback<String> callback);

    void submitApproval(List<KeyValue> list, String shareUserId, String nextUserId, StatusCallback<String> callback);

    void submitCheckApply(QCheckApply apply, StatusCallback<String> callback);

    void submitNewsApply(QNewsApply apply, StatusCallback<String> callback);

    void updateWelfareReimbursement(List<KeyValue> list, StatusCallback callback);

    /**
     * WorkflowSubmitCallback fills fibId and businessType from the FIB_ID and FIB_BussinessType
     * KeyValue entries, and passes empty strings when an entry is absent.
     */
    void updateBusiness(String fibId, String businessType, StatusCallback<String> callback);
}
