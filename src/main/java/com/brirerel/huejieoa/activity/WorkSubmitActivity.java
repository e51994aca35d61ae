/*
 * Shows one step of an approval workflow and submits it to the server, choosing the request from
 * intent extras. onCreate binds the views, reads isEdit and the from extra into fromType, and
 * calls initViews. initViews fills the header and, depending on fromType, lcType, isBack, isEnd
 * and MWF_Code, shows or hides the node, handler and copy rows and posts requests that load next
 * nodes, the previous node or copy users. Picks from chooser screens build the comma-ended id
 * lists shareUserIds and nextUserIds. submit dispatches first by fromType, then by MWF_Code, to
 * one of many submit paths, and the callbacks either upload filtered attachments or toast success
 * and finish with RESULT_OK.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.MessageCallback;
import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.activity.presenter.ApprovalRepository;
import com.brirerel.huejieoa.activity.presenter.AttachmentService;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.ButtonState;
import com.brirerel.huejieoa.bean.CheckBean;
import com.brirerel.huejieoa.bean.Constact;
import com.brirerel.huejieoa.bean.KeyValue;
import com.brirerel.huejieoa.bean.QApply;
import com.brirerel.huejieoa.bean.QCheckApply;
import com.brirerel.huejieoa.bean.QNewsApply;
import com.brirerel.huejieoa.bean.QPassportApply;

import ui.widget.picker.view.OptionPickerDialog;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.model.InfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements both StatusCallback and MessageCallback, so presenters and uploaders report back
 * through the overridden methods below. Most of those methods either toast success and finish, or
 * pass the returned id to showUploadDialog.
 */
public class WorkSubmitActivity extends BaseActivity implements StatusCallback<String>, MessageCallback {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_department)
    TextView tv_department;
    @Bind(R.id.tv_qdr)
    TextView tv_qdr;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_dqbz)
    TextView tv_dqbz;
    @Bind(R.id.et_blsm)
    EditText et_blsm;
    @Bind(R.id.tv_bljs)
    TextView tv_bljs;
    @Bind(R.id.tv_blyh)
    TextView tv_blyh;
    @Bind(R.id.tv_chaosong)
    TextView tv_chaosong;
    @Bind(R.id.tv_title_bm)
    TextView tv_title_bm;
    @Bind(R.id.tv_title_yh)
    TextView tv_title_yh;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    /**
     * When true, the next onMessage clears it and re-submits through
     * submitWithFinishState(pendingCode) instead of finishing. onError also clears it.
     */
    boolean retryPending;
    String pendingCode;
    /**
     * Set in initViews when a document-receipt, project-assignment or dimission step is being
     * closed out, which also hides the node, handler and copy rows. It lets submit skip the
     * handler check, and for BM_DocumentReceipt it selects the finish request in
     * submitWithFinishState.
     */
    boolean isFinished;
    @Bind(R.id.ll_tijiao)
    LinearLayout ll_tijiao;
    @Bind(R.id.ll_chaosong)
    LinearLayout ll_chaosong;
    @Bind(R.id.ll_chaosong_n)
    LinearLayout ll_chaosong_n;
    /**
     * Read from the isBack extra only on the general branch of initViews. When true, submit goes
     * to submitBackNode, which returns the step to lastNodeId and lastUserId instead of moving it
     * forward.
     */
    private boolean isBack;
    @Bind(R.id.ll_blyh)
    LinearLayout ll_blyh;
    @Bind(R.id.ll_mbjd)
    LinearLayout ll_mbjd;
    @Bind(R.id.ll_bljs)
    LinearLayout ll_bljs;
    @Bind(R.id.iv_mbjd)
    View iv_mbjd;
    @Bind(R.id.iv_bljs)
    View iv_bljs;
    //抄送人
    @Bind(R.id.tv_chaosong_n)
    TextView tv_chaosong_n;
    //目标节点
    @Bind(R.id.tv_mbjd)
    TextView tv_mbjd;
    //抄送清除
    @Bind(R.id.iv_cs_clean)
    ImageView iv_cs_clean;
    //清除办理用户
    @Bind(R.id.iv_yh_clean)
    ImageView iv_yh_clean;
    /**
     * Handler choices passed to ChooseBlyhActivity as a JSON string. While it is null, tapping the
     * handler row does nothing.
     */
    JSONObject blyhJson;
    /**
     * Chooses the flow id for the attachment upload in showUploadDialog: the MFL_ID extra when
     * editing, otherwise the id string returned by the submit call.
     */
    private boolean isEdit;
    /**
     * 是否到最后一步
     */
    private boolean isEnd;
    /**
     * The from extra, replaced by an empty string when missing, so the many equals checks in
     * initViews and submit never run on null.
     */
    private String fromType;

    /**
     * Copy-recipient ids, each followed by a comma, for example "a,b,". The trailing comma lets
     * onActivityResult match whole ids, and most submit paths strip one comma before sending.
     */
    String shareUserIds = "";

    //下一节点办理人
    String nextUserIds = "";

    @Bind(R.id.line_jd)
    View line_jd;

    @Bind(R.id.iv_blyh)
    View iv_blyh;

    /*** 附件集合*/
    ArrayList<InfoBean> attachments = new ArrayList<InfoBean>();
    /*** 流程ID*/
    String flowId = "";


    /**
     * Current node id from the MFN_ID extra. It is set on the general branch of initViews before
     * any loadCopyUsers call there, which sends it as MFN_ID.
     */
    String mfnId;
    String nextNode;
    /**
     * Target node id. It is set from the picked node's three value in onActivityResult (request
     * 121) and sent as next_MFN by submitWorkFlow, submitLeave and submitBackNode. It stays empty
     * if no node is picked.
     */
    String nextMfn = "";
    /**
     * Together with lastUserId, this must be non-empty before submitBackNode sends anything. The
     * two are sent as last_node_ID and last_SFU_ID.
     */
    String lastNodeId = "";
    String lastUserId = "";
    /**
     * Set only when a node is picked on screen (request 121). With lcType 1, submit refuses to
     * continue until it is true, even if tv_mbjd already shows text.
     */
    private boolean nodeSelected;

    /**
     * Created in onCreate after initViews. showUploadDialog and uploadAttachments use it to send
     * files once the main request has produced an id.
     */
    private AttachmentService attachmentUploader;
    /**
     * Options shown by showNodePopup. While the list is empty the picker is never opened.
     */
    List<String> popupItems = new ArrayList<String>();
    List<Constact> contacts = new ArrayList<Constact>();

    /**
     * Created in onCreate only after initViews has run, so view setup cannot use it; only the
     * submit paths and registerActionReceiver call it.
     */
    ApprovalRepository submitPresenter;

    /**
     * Posts getChaosong with the user, department, current node and flow ids, and
     * CopyUsersCallback handles the reply. It reads mfnId, so it must run after initViews has set
     * that field.
     */
    private void loadCopyUsers() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getChaosong");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("SFD_ID", App.sp.getString("SFU_Department"));
        params.addParam("MFN_ID", mfnId);
        params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));
        RequestHelper.post(this, url, params, new CopyUsersCallback(this));
    }

    /**
     * Requests the node that a returned step goes back to. It is called only on the isBack branch,
     * and WorkBackNodeCallback handles the reply.
     */
    private void loadLastNode() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getLastNode");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));
        params.addParam("MWF_Code", getIntent().getStringExtra("MWF_Code"));
        RequestHelper.post(this, url, params, new WorkBackNodeCallback(this));
    }

    /**
     * Builds the getNextNode request from intent extras. Project department fields are added only
     * when both PPI department extras exist, and business-apply fields only for FI_BussinessApply.
     */
    private void loadNextNode() {
        RequestParams params = new RequestParams();
        String url = ApiUrls.getServerIp();

        if (getIntent().hasExtra("PPI_MainDeptid")&&getIntent().hasExtra("PPI_BusinessDeptid")){
            params.addParam("PPI_MainDept",getIntent().getStringExtra("PPI_MainDeptid"));
            params.addParam("PPI_BusinessDept",getIntent().getStringExtra("PPI_BusinessDeptid"));
            params.addParam("PPI_ID",getIntent().getStringExtra("PPI_ID"));
            params.addParam("PPI_AssistDept",getIntent().getStringExtra("PPI_AssistDept"));
        }
        params.addParam("do", "getNextNode");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("SFD_ID", App.sp.getString("SFU_Department"));
        params.addParam("SFD_ID_Select", getIntent().getStringExtra("dept_id"));
        params.addParam("MWF_Code", getIntent().getStringExtra("MWF_Code"));
        params.addParam("do_type", getIntent().getStringExtra("do_type"));
        params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));

        // For dispatch and FROM_APPLY screens, SFD_ID is added a second time with the selected
        // dept_id, after the user's own department was already added above.
        if ((getIntent().hasExtra("from")&&getIntent().getStringExtra("from").equals("dispatch"))
                ||"FROM_APPLY".equals(getIntent().getStringExtra("from"))){
            params.addParam("SFD_ID", getIntent().getStringExtra("dept_id"));
        }


        // FIB_Type is derived from the name extra: 1, 2 or 3 when the name contains the ccsq, hysq
        // or qtzc string resource, tested in that order, and 0 otherwise. For example, a name
        // containing both the ccsq and hysq texts gives 1.
        if ("FI_BussinessApply".equals(getIntent().getStringExtra("MWF_Code"))) {
            String name = getIntent().getStringExtra("name");
            int type=0;
            if (name != null&&name.contains(getString(R.string.ccsq))){
                type=1;
            } else  if (name != null&&name.contains(getString(R.string.hysq))) {
                type=2;
            } else if(name != null&&name.contains(getString(R.string.qtzc))){
                type=3;
                String payType="";
                ArrayList<KeyValue> payTypes=new ArrayList<>();
                // Either param or params may hold the key-value list. When both are present params
                // wins, because it is assigned last.
                ArrayList param1= (ArrayList) getIntent().getSerializableExtra("param");
                ArrayList param2= (ArrayList) getIntent().getSerializableExtra("params");
                if (param1!=null){
                    payTypes=param1;
                }
                if(param2!=null) {
                    payTypes=param2;
                }
                // The loop has no break, so the last FIB_PayType entry wins, with the key compared
                // ignoring case. With no such entry an empty pay type is sent.
                for (int i = 0; i < payTypes.size(); i++) {
                    if ("FIB_PayType".equalsIgnoreCase(payTypes.get(i).getKey())){
                        payType=payTypes.get(i).getValue();
                    }
                }
                params.addParam("FIB_PayType",payType);
            }
            params.addParam("FIB_Type",String.valueOf(type));

            ArrayList<KeyValue> keyValues;
            // FROM_APPLY screens pass their list as params and other screens as param. Only the
            // first FIB_InDepartment entry is sent, and nothing is added if the list or the key is
            // missing.
            if (fromType.equals("FROM_APPLY")){
                keyValues= (ArrayList<KeyValue>) getIntent().getSerializableExtra("params");
            }else {
                keyValues= (ArrayList<KeyValue>) getIntent().getSerializableExtra("param");
            }
            if (keyValues!=null){
                for (int i = 0; i < keyValues.size(); i++) {
                    if ("FIB_InDepartment".equals(keyValues.get(i).getKey())){
                        params.addParam("FIB_InDepartment",keyValues.get(i).getValue());
                        break;
                    }
                }
            }
        }

        RequestHelper.post(this, url, params, new NextNodeCallback(this));
    }

    /**
     * The same getNextNodeLeave request that initViews sends, keyed by OAL_ID. It is posted each
     * time the target-node row is tapped, and WorkNodeCallback handles the result.
     */
    private void loadNextNodeLeave() {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getNextNodeLeave");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("Data_ID", getIntent().getStringExtra("OAL_ID"));
        params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));
        RequestHelper.post(this, url, params, new WorkNodeCallback(this));
    }

    /**
     * When a pe_map extra is present, execute info is saved first through ExecuteInfoSaveCallback.
     * Without it the step is submitted directly.
     */
    private void submitWithExecuteInfo() {
        HashMap<String, String> pe_map = (HashMap<String, String>) getIntent().getSerializableExtra("pe_map");
        if (pe_map != null) {
            saveExecuteInfo(pe_map);
        } else {
            submitWorkFlow();
        }
    }

    /**
     * For the Leave screen the target node is fixed, so its row is disabled and its arrow hidden.
     * The isZNcomp extra switches to the general getNextNode request; otherwise getNextNodeLeave
     * is sent with the Data_ID extra rather than OAL_ID.
     */
    private void initLeaveFlow() {

        ll_mbjd.setEnabled(false);

        iv_mbjd.setVisibility(View.GONE);
        
        if(getIntent().getBooleanExtra("isZNcomp", false)){
            loadNextNode();
        } else{
            String url = ApiUrls.getServerIp();
            RequestParams params = new RequestParams();
            params.addParam("do", "getNextNodeLeave");
            params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
            params.addParam("Data_ID", getIntent().getStringExtra("Data_ID"));
            params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));
            RequestHelper.post(this, url, params, new NextApproverCallback(this));
        }

    }

    /**
     * Runs from onCreate before submitPresenter and attachmentUploader exist, so it only posts
     * through RequestHelper. The branches are tested in order: Leave first, then every fromType
     * other than dispatch and applyUse, and last dispatch and applyUse, which lock the target row
     * and only load next nodes.
     */
    private void initViews() {
        tv_title.setText("工作办理");

        Intent intent = getIntent();

        tv_name.setText(getIntent().getStringExtra("name"));
        tv_department.setText(getIntent().getStringExtra("department"));
        tv_qdr.setText(intent.getStringExtra("qdr"));
        tv_date.setText(intent.getStringExtra("sqrq"));
        tv_dqbz.setText(getIntent().getStringExtra("dqbz"));

        if (fromType.equals("Leave")){
            initLeaveFlow();
        } else if (!fromType.equals("dispatch")&&!fromType.equals("applyUse")) {
            // commentpay and jiekuan keep the target row but hide its arrow with INVISIBLE, so the
            // arrow still takes up its layout space.
            if (fromType.equals("commentpay")||fromType.equals("jiekuan")) {
                iv_mbjd.setVisibility(View.INVISIBLE);
                loadNextNode();
            } else {
                mfnId = getIntent().getStringExtra("MFN_ID");
                // lcType 1 means the user picks the target node, so that row is enabled with its
                // arrow shown, while the handler row is locked with no hint. submit then requires
                // a picked node instead of handlers.
                if (getIntent().getIntExtra("lcType", 0) == 1) {
                    iv_mbjd.setVisibility(View.VISIBLE);

                    iv_blyh.setVisibility(View.GONE);

                    ll_blyh.setEnabled(false);
                    tv_blyh.setHint("");
                    ll_mbjd.setEnabled(true);
                    loadCopyUsers();
                } else {

                    // Otherwise the handler row is the one the user taps and the target-node row
                    // is locked.
                    iv_mbjd.setVisibility(View.GONE);

                    iv_blyh.setVisibility(View.VISIBLE);

                    ll_mbjd.setEnabled(false);
                    ll_blyh.setEnabled(true);

                    isBack = getIntent().getBooleanExtra("isBack", false);
                    isEnd = getIntent().getBooleanExtra("isEnd", false);
                    // A return step hides node selection, shows the back-node arrow and makes
                    // ll_bljs open the back-node choice. loadLastNode supplies the data for that
                    // choice.
                    if (isBack) {
                        ll_mbjd.setVisibility(View.GONE);

                        line_jd.setVisibility(View.GONE);

                        iv_bljs.setVisibility(View.VISIBLE);

                        iv_blyh.setVisibility(View.GONE);

                        ll_bljs.setOnClickListener(new BackNodeClickListener(this));

                        loadLastNode();
                    } else {
                        // Not the last step, so the requests depend on MWF_Code: leave and
                        // equipment-stock flows use getNextNodeLeave keyed by OAL_ID, and the
                        // others use loadNextNode.
                        if (!isEnd) {
                            if (getIntent().getStringExtra("MWF_Code").equals("OA_Leave") || getIntent().getStringExtra("MWF_Code").equals("OA_EquipmentStock")) {
                                ll_mbjd.setVisibility(View.VISIBLE);
                                ll_tijiao.setVisibility(View.VISIBLE);
                                String url = ApiUrls.getServerIp();
                                RequestParams params = new RequestParams();
                                params.addParam("do", "getNextNodeLeave");
                                params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
                                params.addParam("Data_ID", getIntent().getStringExtra("OAL_ID"));
                                params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));
                                RequestHelper.post(this, url, params, new WorkSubmitNextNodeCallback(this));
                                loadCopyUsers();
                            } else if (getIntent().getStringExtra("MWF_Code").equals("BM_DocumentReceipt")&&getIntent().getSerializableExtra("param")!=null) {//如果是“文件处理”流程，并点击按钮“文件处理完毕”时，不显示目标节点、办理用户、抄送人
                                // The param extra is read as a HashMap here. A state value of
                                // multipleFinish marks the closing action, which sends no node or
                                // copy choices.
                                HashMap<String, String> param = (HashMap<String, String>) getIntent().getSerializableExtra("param");
                                if(param.get("state") != null && param.get("state").equals("multipleFinish")){
                                    isFinished = true;
                                    ll_mbjd.setVisibility(View.GONE);
                                    ll_tijiao.setVisibility(View.GONE);
                                    ll_chaosong_n.setVisibility(View.GONE);
                                    ll_chaosong.setVisibility(View.GONE);
                                }else{
                                    ll_mbjd.setVisibility(View.VISIBLE);
                                    ll_tijiao.setVisibility(View.VISIBLE);
                                    loadNextNode();
                                    loadCopyUsers();
                                }
                            }else if(getIntent().getStringExtra("MWF_Code").equals("ISO_PrjAssignment")){
                                // A missing isFinished extra counts as not finished, so nodes and
                                // copy users load as usual. HR_DimissionZN below follows the same
                                // rule.
                                ButtonState btnState = (ButtonState)getIntent().getSerializableExtra("isFinished");
                                if(btnState != null && btnState.isFinished()){
                                    isFinished = true;
                                    ll_mbjd.setVisibility(View.GONE);
                                    ll_tijiao.setVisibility(View.GONE);
                                    ll_chaosong_n.setVisibility(View.GONE);
                                    ll_chaosong.setVisibility(View.GONE);
                                }else{
                                    ll_mbjd.setVisibility(View.VISIBLE);
                                    ll_tijiao.setVisibility(View.VISIBLE);
                                    loadNextNode();
                                    loadCopyUsers();
                                }
                            }else if(getIntent().getStringExtra("MWF_Code").equals("HR_DimissionZN")){
                                //离职转岗办理
                                ButtonState btnState = (ButtonState)getIntent().getSerializableExtra("isFinished");
                                if(btnState != null && btnState.isFinished()){
                                    isFinished = true;
                                    ll_mbjd.setVisibility(View.GONE);
                                    ll_tijiao.setVisibility(View.GONE);
                                    ll_chaosong_n.setVisibility(View.GONE);
                                    ll_chaosong.setVisibility(View.GONE);
                                }else{
                                    ll_mbjd.setVisibility(View.VISIBLE);
                                    ll_tijiao.setVisibility(View.VISIBLE);
                                    loadNextNode();
                                    loadCopyUsers();
                                }
                            }else {
                                ll_mbjd.setVisibility(View.VISIBLE);
                                ll_tijiao.setVisibility(View.VISIBLE);
                                LogUtils.i("------------------"+getIntent().getStringExtra("MWF_Code"));
                                loadNextNode();
                                loadCopyUsers();
                            }
                        } else {

                            // Last step: only OA_EquipmentStock with lcType 2 or 3 still loads a
                            // next node. Every other flow hides the node and submit rows and loads
                            // only copy users.
                            int lcType = getIntent().getIntExtra("lcType", 0);
                            if (getIntent().getStringExtra("MWF_Code").equals("OA_EquipmentStock")&&(lcType==2||lcType==3)){
                                ll_mbjd.setVisibility(View.VISIBLE);
                                ll_tijiao.setVisibility(View.VISIBLE);
                                String url = ApiUrls.getServerIp();
                                RequestParams params = new RequestParams();
                                params.addParam("do", "getNextNodeLeave");
                                params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
                                params.addParam("Data_ID", getIntent().getStringExtra("OAL_ID"));
                                params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));
                                RequestHelper.post(this, url, params, new WorkSubmitNextCallback(this));
                                loadCopyUsers();
                            }else {
                                ll_mbjd.setVisibility(View.GONE);
                                ll_tijiao.setVisibility(View.GONE);
                                loadCopyUsers();
                            }
                        }
                    }
                }
            }
        } else {
            ll_mbjd.setEnabled(false);
            iv_mbjd.setVisibility(View.GONE);
            loadNextNode();
        }
    }

    /**
     * 提交离职流程
     */
    private void submitLeave() {
        // Always sends the fixed 同意 result with empty sign text and last-node fields and an empty
        // copy list. nextUserIds is sent without stripping its trailing comma.
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "submitWorkFlow");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));//员工id
        params.addParam("SFD_ID", App.sp.getString("SFU_Department"));//员工当前所在部门
        params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));
        params.addParam("sign_result","同意");
        params.addParam("sign_text","");
        params.addParam("MFS_Field","");
        params.addParam("last_node_ID","");
        params.addParam("next_MFN", nextMfn);
        params.addParam("share_user_id", "");
        params.addParam("last_SFU_ID", "");
        params.addParam("next_user_id", nextUserIds);
        RequestHelper.post(this, url, params, new LeaveFlowSubmitCallback(this));
    }

    /*
     * 提交借款管理申请
     * */
    private void submitLoan(){
        // dataTag means base data was edited, so pm_update is posted as-is through
        // LoanUpdateCallback instead of the plain workflow submit. If dataTag is set but
        // pm_update is missing, nothing is posted.
        if (getIntent().getBooleanExtra("dataTag",false)){
            //是否在基础信息处修改过额度等数据
            Serializable pm_map = getIntent().getSerializableExtra("pm_update");
            if (pm_map!=null) {
                HashMap<String, String> param = (HashMap<String, String>) pm_map;
                RequestHelper.post(this, ApiUrls.getServerIp(), param, new LoanUpdateCallback(this));
            }
        }else {
            submitWorkFlow();
        }
    }

    /**
     * Keeps the fujian attachments for the later upload, stamps ids and the 同意 result on the
     * QNewsApply extra, and hands it to the presenter. The presenter reports back through this
     * activity's callbacks.
     */
    private void submitNewsApply() {
        attachments = (ArrayList) getIntent().getSerializableExtra("fujian");
        QNewsApply qNewsApply = (QNewsApply) getIntent().getSerializableExtra("qNewsApply");
        fillApplyFields(qNewsApply);
        submitPresenter.submitNewsApply(qNewsApply, this);
    }

    /**
     * Same pattern as submitUpdateApply, but the stamped param map is sent through submitFormList.
     */
    final void submitParamApply() {
        attachments = (ArrayList) getIntent().getSerializableExtra("fujian");

        HashMap<String, String> qNewsApply = (HashMap<String, String>) getIntent().getSerializableExtra("param");

        fillMapFields(qNewsApply);
        submitPresenter.submitFormList(qNewsApply, this);

    }

    /**
     * Passport variant of submitNewsApply, stamping the QPassportApply extra the same way.
     */
    final void submitPassportApply() {
        attachments = (ArrayList) getIntent().getSerializableExtra("fujian");
        QPassportApply qPassportApply = (QPassportApply) getIntent().getSerializableExtra("qPassportApply");
        fillApplyFields(qPassportApply);
        submitPresenter.submitPassportApply(qPassportApply, this);
    }

    /**
     * Map variant sent through updateDimission after the same id and sign stamping.
     */
    final void submitMapApply() {
        attachments = (ArrayList) getIntent().getSerializableExtra("fujian");

        HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("param");
        fillMapFields(map);
        submitPresenter.updateDimission(map, this);
    }

    final void submitUpdateApply() {
        attachments = (ArrayList) getIntent().getSerializableExtra("fujian");

        HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("param");
        fillMapFields(map);
        submitPresenter.submitFormData(map, this);
    }

    /**
     * Writes the id lists and the fixed 同意 result into the given map, so the map must not be null.
     * Only one trailing comma is removed: nextUserIds "u1,u2," becomes "u1,u2", and an empty value
     * stays "".
     */
    private void fillMapFields(HashMap<String, String> map) {
        map.put("next_user_id", TextUtils.isEmpty(nextUserIds) ? "" : (nextUserIds.endsWith(",") ? nextUserIds.substring(0, nextUserIds.length() - 1) : nextUserIds));
        map.put("share_user_id", TextUtils.isEmpty(shareUserIds) ? "" : (shareUserIds.endsWith(",") ? shareUserIds.substring(0, shareUserIds.length() - 1) : shareUserIds));
        map.put("sign_result", "同意");
        map.put("sign_text", "");
    }

    /**
     * The QApply counterpart of fillMapFields, setting the same four values through setters.
     */
    private void fillApplyFields(QApply qNewsApply) {
        qNewsApply.setNext_user_id(TextUtils.isEmpty(nextUserIds) ? "" : (nextUserIds.endsWith(",") ? nextUserIds.substring(0, nextUserIds.length() - 1) : nextUserIds));
        qNewsApply.setShare_user_id(TextUtils.isEmpty(shareUserIds) ? "" : (shareUserIds.endsWith(",") ? shareUserIds.substring(0, shareUserIds.length() - 1) : shareUserIds));
        qNewsApply.setSign_result("同意");
        qNewsApply.setSign_text("");
    }

    /**
     * Used for the dispatch, applyUse and sealApply screens. It adds fixed sign fields and the
     * comma-stripped copy ids to the CP_Data map, sends nextUserIds unstripped, and posts the map
     * through WorkSubmitCheckCallback.
     */
    private void submitCommentPay() {
        HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("CP_Data");
        attachments = (ArrayList) getIntent().getSerializableExtra("fujian");

        map.put("sign_result", "同意");
        map.put("sign_text", "");
        map.put("audit_text", "");
        String nextShareId = "";
        if (!TextUtils.isEmpty(shareUserIds)) {
            if (shareUserIds.endsWith(",")) {
                nextShareId = shareUserIds.substring(0, shareUserIds.length() - 1);
            } else {
                nextShareId = shareUserIds;
            }
        }
        map.put("share_user_id", nextShareId);
        map.put("next_user_id", nextUserIds);

        RequestHelper.post(this, ApiUrls.getServerIp(), map, new WorkSubmitCheckCallback(this));
    }

    /**
     * Called only from submitBackNode, right after its request is posted. For the three finance
     * codes, matched ignoring case, and only when isFinanceEditable is set, it also sends the
     * financeReviewStr note for the matching record id extra; other codes do nothing.
     */
    private void submitFinanceReview() {

        String MWF_Code = getIntent().getStringExtra("MWF_Code");
        if (MWF_Code.equalsIgnoreCase("FI_Travel")) {
            boolean financeEditable = getIntent().getBooleanExtra("isFinanceEditable", false);
            if (financeEditable) {
                String FT_ID = getIntent().getStringExtra("FT_ID");
                String financeReviewStr = getIntent().getStringExtra("financeReviewStr");
                submitPresenter.updateTravel(FT_ID, financeReviewStr, this);
            }
        } else if (MWF_Code.equalsIgnoreCase("FI_Daily_Cost")) {
            boolean financeEditable = getIntent().getBooleanExtra("isFinanceEditable", false);
            if (financeEditable) {
                String FC_ID = getIntent().getStringExtra("FC_ID");
                String financeReviewStr = getIntent().getStringExtra("financeReviewStr");
                submitPresenter.updateDailyCost(FC_ID, financeReviewStr, this);
            }
        } else if (MWF_Code.equalsIgnoreCase("FI_WelfareReimbursement")) {
            boolean financeEditable = getIntent().getBooleanExtra("isFinanceEditable", false);
            if (financeEditable) {
                String FWR_ID = getIntent().getStringExtra("FWR_ID");
                String financeReviewStr = getIntent().getStringExtra("financeReviewStr");
                submitPresenter.updateWelfareReimbursementRemark(FWR_ID, financeReviewStr, this);
            }
        }
    }

    /**
     * The shared submit step. It disables the button, posts submitWorkFlow with sign data from
     * extras, the next node fields and comma-stripped id lists, and passes code and isBegin to
     * WorkflowSubmitCallback. Many submit branches end here, as do the fallbacks of submitLoan,
     * submitWithExecuteInfo and submitWithFinishState.
     */
    final void submitWorkFlow() {
        tv_submit.setEnabled(false);
        String code = getIntent().getStringExtra("MWF_Code");
        boolean isBegin = getIntent().getBooleanExtra("isBegin", false);
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "submitWorkFlow");
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));//员工id
        params.addParam("SFD_ID", App.sp.getString("SFU_Department"));//员工当前所在部门
        params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));
        params.addParam("sign_result",getIntent().getStringExtra("sign_result"));
        params.addParam("sign_text", getIntent().getStringExtra("sign_text"));
        params.addParam("MFS_Field", getIntent().getStringExtra("MFS_Field"));
        params.addParam("MFL_step", "");
        params.addParam("do_type", getIntent().getStringExtra("do_type"));
        params.addParam("next_node",nextNode);
        params.addParam("next_MFN", nextMfn);

        params.addParam("MWF_Code", code);
        // Strips one trailing comma, so "a,b," gives "a,b". An empty list sends "".
        String nextShareId = "";
        if (!TextUtils.isEmpty(shareUserIds)) {
            if (shareUserIds.endsWith(",")) {
                nextShareId = shareUserIds.substring(0, shareUserIds.length() - 1);
            } else {
                nextShareId = shareUserIds;
            }
        }
        params.addParam("share_user_id", nextShareId);//分享用户
        String nextId = "";
        if (!TextUtils.isEmpty(nextUserIds)) {
            if (nextUserIds.endsWith(",")) {
                nextId = nextUserIds.substring(0, nextUserIds.length() - 1);
            } else {
                nextId = nextUserIds;
            }
        }
        params.addParam("next_user_id", nextId);
        RequestHelper.post(this, url, params, new WorkflowSubmitCallback(this,code,isBegin));

    }

    /**
     * First step of the document and seal flows. It posts the prepared param map as it is, without
     * adding the ids chosen on this screen.
     */
    private void submitParamFlow(String code) {
        HashMap<String, String> param = (HashMap<String, String>) getIntent().getSerializableExtra("param");
        RequestHelper.post(this, ApiUrls.getServerIp(), param, new ParamFlowSubmitCallback(this,code));
    }

    /**
     * Like submitParamFlow, but first stores the fujian attachments and the MFL_ID flow id in
     * fields, then posts the param map through AttachmentSubmitCallback.
     */
    private void submitWithAttachments(String code) {
        attachments = (ArrayList) getIntent().getSerializableExtra("fujian");
        flowId = getIntent().getStringExtra("MFL_ID");
        HashMap<String, String> param = (HashMap<String, String>) getIntent().getSerializableExtra("param");
        RequestHelper.post(this, ApiUrls.getServerIp(), param, new AttachmentSubmitCallback(this,code));
    }

    /**
     * Uploads the current uploadFiles list against the given id on the UI thread, passing no class
     * name. uploadFiles must already have been filled, for example by showUploadDialog; otherwise
     * the initial empty list is sent.
     */
    final void uploadAttachments(String id) {
        runOnUiThread(() -> {
            attachmentUploader.uploadAttachments(uploadFiles, id, null, WorkSubmitActivity.this);
        });
    }

    /**
     * Passes the returned id, together with the NewsApprovalApplyActivity class name, to the
     * upload step.
     */
    @Override
    public void onRefreshSuccess(String msg) {
        showUploadDialog(msg, NewsApprovalApplyActivity.className);
    }

    /**
     * Passes the message, together with the PassportApplyActivity tag, to the same upload step.
     */
    @Override
    public void onFailure(String msg) {
        showUploadDialog(msg, PassportApplyActivity.TAG);
    }

    /**
     * Keeps only attachments with a non-empty budget value. If any remain, they are uploaded on
     * the UI thread under MFL_ID when editing or msg otherwise; if none remain, success is toasted
     * and the screen finishes. For example, three attachments of which one has a budget value
     * upload one file.
     */
    private void showUploadDialog(String msg, String className) {
        // Storing the filtered list in the field also affects onError, which re-enables the button
        // only while this list is empty.
        uploadFiles = filterAttachments(attachments);
        if (uploadFiles.size() > 0) {
            if (isEdit) {
                flowId = getIntent().getStringExtra("MFL_ID");
            } else {
                flowId = msg;
            }
            runOnUiThread(() -> {
                attachmentUploader.uploadAttachments(uploadFiles, flowId, className, WorkSubmitActivity.this);
            });
        } else {
            ToastUtils.showShort(R.string.str_op_success);
            finishWithResult();
        }
    }

    @Override
    public void onRefreshFailure(String msg) {
        uploadAndFinish(msg);
    }

    /**
     * Upload step with no class name. It finishes directly only when no attachment passes the
     * filter.
     */
    private void uploadAndFinish(String msg) {
        showUploadDialog(msg, null);
    }

    /**
     * 显示节点列表
     *
     * @param tv_name
     */
    public void showNodePopup(TextView tv_name) {
        // Shows popupItems in a non-cycling picker that closes on an outside touch, and
        // ContactPickCallback receives the pick together with tv_name.
        if (popupItems.size() <= 0) {
            return;
        }
        OptionPickerDialog picker = new OptionPickerDialog<>(this, popupItems);
        picker.setCanceledOnTouchOutside(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(lib.picker.core.util.DensityUtils.dp2px(this, 10.0F));
        picker.setOnItemPickListener(new ContactPickCallback(this, tv_name));
        picker.show();
    }

    /**
     * RESULT_OK tells the opening screen the step went through, and most success callbacks end
     * here.
     */
    final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 选择抄送人
     */
    @OnClick(R.id.ll_chaosong_n)
    public void chaosong() {
        // Request code 112 is matched in onActivityResult to append one copy recipient.
        startActivityForResult(new Intent(this, ChooseContactActivity.class), 112);
    }

    /**
     * 选择办理用户
     */
    @OnClick(R.id.ll_blyh)
    public void blyh() {
        // Request code 120 is matched in onActivityResult, where the picked handlers replace
        // nextUserIds.
        if (blyhJson != null) {
            Intent intent = new Intent(this,ChooseBlyhActivity.class);
            intent.putExtra("data",blyhJson.toString());
            startActivityForResult(intent, 120);
        }
    }
    
    /**
     * 获取目标节点
     */
    @OnClick(R.id.ll_mbjd)
    public void mbjd() {
        // Re-posts the node request on every tap instead of reusing an earlier list.
        loadNextNodeLeave();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without RESULT_OK or without data are ignored, so backing out of a chooser
        // leaves the lists unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 112) {
                //抄送人
                iv_cs_clean.setVisibility(View.VISIBLE);
                Constact contact = (Constact) data.getSerializableExtra("result");
                // Wrapping both sides in commas matches whole ids only. With shareUserIds "12,3,",
                // picking 3 finds ",3," in ",12,3," and is skipped, while picking 2 does not match
                // and is appended.
                if (("," + shareUserIds).contains("," + contact.SFU_ID + ",")) {
                    return;
                }
                tv_chaosong_n.setText(TextUtils.isEmpty(tv_chaosong_n.getText()) ? contact.SFU_Name
                        : tv_chaosong_n.getText() + "," + contact.SFU_Name);
                shareUserIds = shareUserIds + contact.SFU_ID + ",";
            } else if (requestCode == 120) {
                //办理用户
                iv_yh_clean.setVisibility(View.VISIBLE);
                ArrayList<CheckBean> users = (ArrayList<CheckBean>) data.getSerializableExtra("result");
                // An empty result keeps the previous handlers, although the clear icon has already
                // been made visible.
                if (users == null || users.size() == 0) {
                    return;
                }
                StringBuilder names = new StringBuilder();
                // A handler pick replaces the previous list rather than adding to it. For example,
                // picking A (a1) and B (b2) shows "A,B" and sets nextUserIds to "a1,b2,".
                nextUserIds = "";
                for (int i = 0; i < users.size(); i++) {
                    names.append(users.get(i).text);
                    names.append(",");
                    nextUserIds = nextUserIds + users.get(i).other + ",";
                }
                if (!TextUtils.isEmpty(names.toString())) {
                    tv_blyh.setText(names.substring(0, names.length() - 1));
                }
            } else if (requestCode == 121) {
                //目标节点，选中后加载该节点的办理用户
                ArrayList<CheckBean> nodes = (ArrayList<CheckBean>) data.getSerializableExtra("result");
                // Only the first picked node is used. Its three value becomes nextMfn and is sent
                // with getNextUserLeave to load that node's handlers.
                if (nodes.size() > 0) {
                    CheckBean node = nodes.get(0);
                    tv_mbjd.setText(node.text);
                    nextMfn = node.three;
                    nodeSelected = true;
                    String url = ApiUrls.getServerIp();
                    RequestParams params = new RequestParams();
                    params.addParam("do", "getNextUserLeave");
                    params.addParam("SFD_ID", App.sp.getString("SFU_Department"));
                    params.addParam("MFN_ID", node.three);
                    params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));
                    RequestHelper.post(this, url, params, new NextUserLeaveCallback(this));
                }
            }
        }
    }

    /**
     * The order of steps matters. bind must run before initViews, which touches the bound views,
     * and fromType must be made non-null before initViews compares it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_submit);
        ButterKnife.bind(this);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        fromType = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(fromType)) {
            fromType = "";
        }
        initViews();
        submitPresenter = new ApprovalRepository(this);
        attachmentUploader = new AttachmentService(this);
    }

    /**
     * 提交申请
     */
    @OnClick(R.id.tv_submit)
    public void submit() {
        //防止重复点击
       tv_submit.setEnabled(false);
        //是否开始节点
        boolean isBegin = getIntent().getBooleanExtra("isBegin", false);
        // fromType is checked first, and MWF_Code is consulted only for screens without a
        // recognised from value. isBack is checked before the node and handler validation.
        if (fromType.equals("fromPassportApply")) {
            submitPassportApply();
        } else if (fromType.equals("fromNewsApply")) {
            submitNewsApply();
        } else if(fromType.equals("fromCheckApply")){
            submitCheckApply();
        } else if (fromType.equals("Leave")) {
            submitLeave();
        } else if(fromType.equals("commentpay")) {
            submitCommentPayList();
        } else if (fromType.equals("dispatch")||fromType.equals("applyUse")) {
            submitCommentPay();
        } else if(fromType.equals("sealApply")){
            submitCommentPay();
        }else if(fromType.equals("jiekuan")){
            submitJiekuanMap((HashMap<String, String>) getIntent().getSerializableExtra("params"));
        }else if(fromType.equals("carUse")){
            submitJiekuanMap((HashMap<String, String>) getIntent().getSerializableExtra("params"));
        }else if (fromType.equals("FROM_APPLY")){
            submitKeyValueList((ArrayList<KeyValue>) getIntent().getSerializableExtra("params"));
        } else if(isBack){
            submitBackNode();
        }else {
            // With lcType 1 a picked node is required. Other flows require handlers unless this is
            // the last step or a finish action, and a failed check re-enables the button.
            if (getIntent().getIntExtra("lcType", 0) == 1) {
                if (TextUtils.isEmpty(tv_mbjd.getText().toString().trim())||!nodeSelected) {
                    ToastUtils.showShort(R.string.str_plz_select_target_node);
                    tv_submit.setEnabled(true);
                    return;
                }
            } else {
                if (TextUtils.isEmpty(nextUserIds)&&!isEnd&&!isFinished) {
                    ToastUtils.showShort(R.string.str_plz_select_do_user);
                    tv_submit.setEnabled(true);
                    return;
                }
            }

            String code = getIntent().getStringExtra("MWF_Code");
            String mfnid = getIntent().getStringExtra("MFN_ID");
            // These code and node pairs first write the contract number through
            // updateContractCode, which derives the type it sends from the code.
            if((code.equals("BM_ConComment")&&mfnid.equals("MFN20171221001"))
                    ||(code.equals("BM_ConsignComment")&&mfnid.equals("MFN20170323003"))
                    ||(code.equals("ISO_CPrjAssignment")&&mfnid.equals("MFN20080820004"))){
                updateContractCode(code);
            }else if(code.equals("ISO_PrjAssignment")){
                updateBillCode();
            } else if (code.equals("PM_CommonPayList") || code.equals("PM_CommonPay")) {
                submitWorkFlow();
            }else if (code.equals("PM_Loan")){
                submitLoan();
            }else if (code.equalsIgnoreCase("OF_CarUseApply")) {
                submitWorkFlow();
            }else if (code.equals("OF_OfficialSealApply")||code.equals("OF_OfficialSealApply1")||code.equals("OF_ChairmanSealApply")
                    ||code.equals("OF_ChairmanSealApply1")||code.equals("OF_ChairmanSealApply2")||code.equalsIgnoreCase("OF_FinanceSealApply")){
                // Seal flows post the prepared param map with attachments on the first step, and
                // use the shared submit step otherwise.
                if(isBegin){
                    submitWithAttachments(code);
                }else{
                    submitWorkFlow();
                }
            } else if (code.equals("BM_DocumentPost")||code.equals("OF_SealHandle")||code.equals("OF_TechnologySealApply")||code.equals("BM_DocumentReceipt")) {
                // Document and seal-handling flows post the param map unchanged on the first step,
                // and use the shared submit step otherwise.
                if (isBegin) {
                    submitParamFlow(code);
                } else {
                    submitWorkFlow();
                }
            } else if (code.equals("PM_CheckGetList")) {
                submitWorkFlow();
            } else if (code.equalsIgnoreCase("IN_NewsApproval")) {
                submitWorkFlow();
            } else if (code.equalsIgnoreCase("HR_PassportApplication")) {
                submitWorkFlow();
            } else if (code.equalsIgnoreCase("HR_DimissionZN")) {
                // A nodeState2 of finish sends the btnState=finish request instead of the shared
                // submit step.
                if("finish".equals(getIntent().getStringExtra("nodeState2"))){
                    submitWithFinishState("HR_DimissionZN");
                }else {
                    submitWorkFlow();
                }
            } else if (code.equalsIgnoreCase("FI_BussinessApply")) {
                submitWorkFlow();
            } else if (code.equalsIgnoreCase("FI_Travel")) {
                submitWorkFlow();
            } else if (code.equalsIgnoreCase("FI_Daily_Cost")) {
                submitWorkFlow();
            } else if (code.equalsIgnoreCase("FI_WelfareReimbursement")) {
                submitWorkFlow();
            } else if (code.equalsIgnoreCase("OF_SealLoan")) {
                submitWorkFlow();
            } else {
                // Codes not listed above fall back to submitWithExecuteInfo.
                submitWithExecuteInfo();
            }
        }
    }

    /**
     * 清空抄送人
     */
    @OnClick(R.id.iv_cs_clean)
    public void cs_clean(){
        // Clears the shown names and the id list together, so the text and the ids stay in step.
        tv_chaosong_n.setText("");
        shareUserIds = "";
        iv_cs_clean.setVisibility(View.GONE);
    }

    /**
     * 清空办理用户
     */
    @OnClick(R.id.iv_yh_clean)
    public void yh_clean(){
        // Clears the handler names and ids together, so an empty field means no handlers are sent.
        tv_blyh.setText("");
        nextUserIds = "";
        iv_yh_clean.setVisibility(View.GONE);
    }

    /**
     * HR_DimissionZN always, and BM_DocumentReceipt only when isFinished, send btnState=finish
     * with no next node or user fields; any other code goes to submitWorkFlow. onMessage can call
     * this again through pendingCode.
     */
    final void submitWithFinishState(String code) {
        if ((code.equals("BM_DocumentReceipt") && isFinished) || code.equals("HR_DimissionZN")) {//如果是“文件处理”流程，并点击按钮“文件处理完毕”时
            //防止重复点击
            tv_submit.setEnabled(false);
            String url = ApiUrls.getServerIp();
            RequestParams params = new RequestParams();
            params.addParam("do", "submitWorkFlow");
            params.addParam("SFU_ID", App.sp.getString("SFU_ID"));//员工id
            params.addParam("SFD_ID", App.sp.getString("SFU_Department"));//员工当前所在部门
            params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));

            params.addParam("btnState", "finish");

            params.addParam("sign_result",getIntent().getStringExtra("sign_result"));
            params.addParam("sign_text", getIntent().getStringExtra("sign_text"));
            params.addParam("MFS_Field", getIntent().getStringExtra("MFS_Field"));
            RequestHelper.post(this, url, params, new FinishSubmitCallback(this,code));
        }else {
            submitWorkFlow();
        }
    }

    /**
     * 插入合同编号
     */
    private void updateContractCode(String code) {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "updateCode");
        params.addParam("id",getIntent().getStringExtra("htid"));
        params.addParam("code",getIntent().getStringExtra("bianhao"));
        // The type is 2 for BM_ConComment, 3 for BM_ConsignComment, and 1 for anything else, such
        // as ISO_CPrjAssignment.
        params.addParam("type", code.equals("BM_ConComment") ? "2" : code.equals("BM_ConsignComment")?"3":"1");
        RequestHelper.post(this, url, params, new ContractCodeCallback(this));
    }

    /*
    插入项目编号
     */
    private void updateBillCode(){
        // Project-number variant of updateContractCode, always sending type 1 and keyed by the
        // PPI_ID extra.
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "updateCode");
        params.addParam("id",getIntent().getStringExtra("PPI_ID"));
        params.addParam("code",getIntent().getStringExtra("bianhao"));
        params.addParam("type", "1");
        RequestHelper.post(this, url, params, new WorkSubmitEnabledCallback(this));
    }

    @Override
    public void showProgress() {
        ToastUtils.showShort(R.string.str_op_success);
        finishWithResult();
    }

    @Override
    public void onRefresh() {
        ToastUtils.showShort(R.string.str_op_success);
        finishWithResult();
    }


    /**
     * Attachments chosen for upload by the last showUploadDialog call, and empty until then.
     * onError reads it to decide whether the submit button comes back.
     */
    ArrayList<InfoBean> uploadFiles = new ArrayList<InfoBean>();

    @Override
    public void showWarning(String msg) {
        uploadAndFinish(msg);
    }

    @Override
    public void showNotice(String msg) {
        showUploadDialog(msg, BillApplyActivity.className);
    }

    @Override
    public void showMessage(String msg) {
         uploadAndFinish(msg);
    }

    @Override
    public void onSuccess(String msg) {
         uploadAndFinish(msg);
    }

    @Override
    public void onEmpty() {
        ToastUtils.showShort(R.string.str_op_success);
        finishWithResult();
    }

    /**
     * Used for the jiekuan and carUse screens. The params map gets the stamped ids and goes
     * through submitFormData, the same call that submitUpdateApply uses.
     */
    final void submitJiekuanMap(HashMap<String, String> map) {
        attachments= (ArrayList<InfoBean>) getIntent().getSerializableExtra("fujian");

        fillMapFields(map);
        submitPresenter.submitFormData(map, this);
    }

    /**
     * Returns a new list and never null. Null or empty input gives an empty list, and only entries
     * whose getBudget value is non-empty are kept.
     */
    ArrayList<InfoBean> filterAttachments(ArrayList<InfoBean> attachments) {
        ArrayList<InfoBean> uploadFiles = new ArrayList<InfoBean>();
        if (attachments != null && attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                InfoBean infoBean = attachments.get(i);
                if (!TextUtils.isEmpty(infoBean.getBudget())) {
                    uploadFiles.add(infoBean);
                }
            }
        }
        return uploadFiles;
    }

    /**
     * Here CP_Data is a KeyValue list, unlike the map used by submitCommentPay. Ids are passed
     * with their trailing commas. Null data shows a toast and sends nothing.
     */
    final void submitCommentPayList() {
            List<KeyValue> list = (List<KeyValue>) getIntent().getSerializableExtra("CP_Data");
            attachments = (ArrayList) getIntent().getSerializableExtra("fujian");
            if (list != null) {
                submitPresenter.submitApproval(list, shareUserIds, nextUserIds, this);
            } else {
                ToastUtils.showLong("数据为空cp_data");
            }
    }

    /**
     * FROM_APPLY path, handing the list and the raw id strings to submitApprovalAndShare. A null
     * list only shows a toast.
     */
    final void submitKeyValueList(ArrayList<KeyValue> params) {
        attachments = (ArrayList) getIntent().getSerializableExtra("fujian");
        if (params != null) {
            submitPresenter.submitApprovalAndShare(params, shareUserIds, nextUserIds, this);
        } else {
            ToastUtils.showLong("数据为空cp_data");
        }
    }



    /**
     * Sends the five PEI values from pe_map; a missing key sends a null value, since HashMap.get
     * returns null. ExecuteInfoSaveCallback handles the reply.
     */
    private void saveExecuteInfo(HashMap<String, String> pe_map) {
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "savePM_ExecuteInfo");
        params.addParam("PEI_DeptStone", pe_map.get("PEI_DeptStone"));
        params.addParam("PEI_DeptRate", pe_map.get("PEI_DeptRate"));
        params.addParam("PEI_FactStone", pe_map.get("PEI_FactStone"));
        params.addParam("PEI_FactRate", pe_map.get("PEI_FactRate"));
        params.addParam("PEI_ID", pe_map.get("PEI_ID"));
        RequestHelper.post(this, url, params, new ExecuteInfoSaveCallback(this));
    }



    /**
     * Check-apply variant of submitNewsApply, stamping ids and the sign result on the checkApply
     * extra.
     */
    private void submitCheckApply() {

        attachments = (ArrayList) getIntent().getSerializableExtra("fujian");

        QCheckApply qCheckApply = (QCheckApply) getIntent().getSerializableExtra("checkApply");
        fillApplyFields(qCheckApply);
        submitPresenter.submitCheckApply(qCheckApply, this);

    }

    /**
     * A pending retry takes precedence. Otherwise the message is used as the broadcast action in
     * finishSuccess.
     */
    @Override
    public void onMessage(String message) {
        if (retryPending) {
            retryPending = false;
            submitWithFinishState(pendingCode);
        } else {
            finishSuccess(message);
        }
    }


    @Override
    public void hideProgress() {
       ToastUtils.showShort(R.string.str_op_success);
        finishWithResult();
    }

    @Override
    public void onError(String message) {
        retryPending = false;
        // Errors may come on a network thread. After the form went through, a failed attachment
        // upload leaves the button off, so the form is not sent twice.
        if (uploadFiles.isEmpty()) {
            runOnUiThread(() -> tv_submit.setEnabled(true));
        }
        ToastUtils.showLong(message);
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort(R.string.str_op_success);
        finishWithResult();
    }

    /**
     * The message string becomes the broadcast Intent action, so receivers registered for that
     * action are notified before the screen closes.
     */
    private void finishSuccess(String message) {
        ToastUtils.showShort("办理成功");
        sendBroadcast(new Intent(message));
        finishWithResult();
    }
    /**
     * Sends the QWARMCM list to updateWelfareReimbursement, and the results come back through this
     * activity's callbacks.
     */
    final void registerActionReceiver() {
       ArrayList fuliList = (ArrayList) getIntent().getSerializableExtra("QWARMCM");
        submitPresenter.updateWelfareReimbursement(fuliList, this);

    }
    @OnClick(R.id.tv_back)
    public void tv_back(){
        finish();
    }


    @Override
    public void onReset() {

        ToastUtils.showShort(R.string.str_op_success);
        finishWithResult();
    }

    @Override
    public void onSaved() {
        ToastUtils.showShort(R.string.str_op_success);
        finishWithResult();
    }

    /**
     * Requires a chosen back node and user, re-enabling the button if either is missing. It then
     * posts the return with last_node_ID and last_SFU_ID and immediately sends the finance note as
     * well, without waiting for the first reply.
     */
    private void submitBackNode() {
        tv_submit.setEnabled(false);
        if (isBack){
            if (TextUtils.isEmpty(lastNodeId)||TextUtils.isEmpty(lastUserId)){
                ToastUtils.showShort(R.string.str_plz_select_back_node);
                tv_submit.setEnabled(true);
                return;
            }
        }
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "submitWorkFlow");

        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("SFD_ID", App.sp.getString("SFU_Department"));
        params.addParam("MFL_ID", getIntent().getStringExtra("MFL_ID"));

        params.addParam("sign_result",getIntent().getStringExtra("sign_result"));
        params.addParam("sign_text", getIntent().getStringExtra("sign_text"));
        params.addParam("MFS_Field", getIntent().getStringExtra("MFS_Field"));

        params.addParam("last_node_ID", lastNodeId);
        params.addParam("next_MFN", nextMfn);
        params.addParam("do_type", getIntent().getStringExtra("do_type"));

        params.addParam("MWF_Code", getIntent().getStringExtra("MWF_Code"));

        params.addParam("last_SFU_ID", lastUserId);
        RequestHelper.post(this, url, params, new WorkSubmitResultCallback(this));
        submitFinanceReview();
    }



}
