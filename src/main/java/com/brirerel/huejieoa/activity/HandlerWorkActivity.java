/*
 * Shows one workflow item so the user can approve it, read it or close it, and gathers everything
 * the submit page needs. onCreate parses the Approve from the launching Intent and asks ApproveApi
 * for the process detail. onJsonResult then stores mainInfo, picks a form fragment by MWF_Code in
 * showApprovalForm, fills the approval history and loads the attachments. The show methods record
 * nodeType, signField and formNumber in fields, and add each fragment under a tag that the submit
 * helpers later use to find it, so both sides must use the same tag. On submit, submitApproval
 * runs a per-code helper that checks the fragment and adds extras to one Intent, and
 * startSubmitActivity opens WorkSubmitActivity with request code 0x74; an OK result from it closes
 * this screen too.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.brirerel.huejieoa.activity.callback.JsonCallback;
import com.brirerel.huejieoa.activity.callback.MessageCallback;
import com.brirerel.huejieoa.activity.presenter.ApproveApi;
import com.brirerel.huejieoa.activity.presenter.CheckNodeRequest;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.adapter.DividerItemDecoration;
import com.brirerel.huejieoa.adapter.Fujian2Adapter;
import com.brirerel.huejieoa.adapter.LiuchengAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.ButtonState;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.ExpenseOverPark;
import com.brirerel.huejieoa.bean.FuJian;
import com.brirerel.huejieoa.bean.KeyValue;
import com.brirerel.huejieoa.bean.Liucheng;
import com.brirerel.huejieoa.bean.NetworkAppendix;
import com.brirerel.huejieoa.bean.QPassportApply;
import com.brirerel.huejieoa.bean.RApply;
import com.brirerel.huejieoa.bean.RCheckApply;
import com.brirerel.huejieoa.bean.RLeave;
import com.brirerel.huejieoa.bean.RNewsApply;
import com.brirerel.huejieoa.bean.RPersonSealApply;
import com.brirerel.huejieoa.bean.RPublicSealApply;
import com.brirerel.huejieoa.bean.SimpleTitle;
import com.brirerel.huejieoa.fragment.ApplyFragment;
import com.brirerel.huejieoa.fragment.BaoHanFragment;
import com.brirerel.huejieoa.fragment.BaseWorkFragmet;
import com.brirerel.huejieoa.fragment.CarUseApplyFragment;
import com.brirerel.huejieoa.fragment.CheckAccessFragment;
import com.brirerel.huejieoa.fragment.CommentPayBaseFragment;
import com.brirerel.huejieoa.fragment.CommentPayFragment;
import com.brirerel.huejieoa.fragment.CommentPayListFragment;
import com.brirerel.huejieoa.fragment.DaiShouBzjFragment;
import com.brirerel.huejieoa.fragment.DispatchFragment;
import com.brirerel.huejieoa.fragment.ExpenseReimbursementFragment;
import com.brirerel.huejieoa.fragment.FenBaoHeTongFragment;
import com.brirerel.huejieoa.fragment.FenBaoPayFragment;
import com.brirerel.huejieoa.fragment.FinanceSealFragment;
import com.brirerel.huejieoa.fragment.FixedAssetsProcurementFragment;
import com.brirerel.huejieoa.fragment.HeTongBianGengFragment;
import com.brirerel.huejieoa.fragment.HeTongJieYueFragment;
import com.brirerel.huejieoa.fragment.InvoiceApplyFragment;
import com.brirerel.huejieoa.fragment.JiDuJianBaoFragment;
import com.brirerel.huejieoa.fragment.JieKuanFragment;
import com.brirerel.huejieoa.fragment.KanChaLiXiangFragment;
import com.brirerel.huejieoa.fragment.NewsApprovalFragment;
import com.brirerel.huejieoa.fragment.PassportApplyFragment;
import com.brirerel.huejieoa.fragment.PublicSealFragment;
import com.brirerel.huejieoa.fragment.QingJiaFragment;
import com.brirerel.huejieoa.fragment.QtHeTongFragment;
import com.brirerel.huejieoa.fragment.ReceiptFragment;
import com.brirerel.huejieoa.fragment.ResignApprovalFragment;
import com.brirerel.huejieoa.fragment.SealLoanFragment;
import com.brirerel.huejieoa.fragment.SealMakeUseFragment;
import com.brirerel.huejieoa.fragment.StampApproveFragment;
import com.brirerel.huejieoa.fragment.TechnicalResultsFragment;
import com.brirerel.huejieoa.fragment.TouBiaoFragment;
import com.brirerel.huejieoa.fragment.TuihuanBzjFragment;
import com.brirerel.huejieoa.fragment.ZhaoBiaoLiXiangFragment;
import com.brirerel.huejieoa.fragment.ZhuHeTongFragment;
import com.brirerel.huejieoa.fragment.ZiXinFragment;
import com.brirerel.huejieoa.view.AttendDialog;
import com.brirerel.huejieoa.view.ExpenseOverDialog;
import com.brirerel.library.view.AllShowListView;

import common.image.bitmap.BitmapUtils;
import app.db.dao.FileDaoImpl;
import app.db.dao.FileRecord;
import app.data.holder.BooleanHolder;
import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;
import common.core.app.http.callback.LoadingCallback;
import lib.common.app.parser.approve.ApproveParser;
import app.ui.base.LoadSirBaseActivity;
import app.common.util.AppUtils2;
import app.common.util.BadgeUtil;
import app.common.util.DepartmentUtils;
import app.common.util.ImageFileUtil;
import app.common.util.PermissionHelper;
import app.common.base.util.AppImageLoader;
import app.common.base.util.text.TemplateBuilder;
import app.model.InfoBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback interfaces so ApproveApi, DepartmentPresenter, CheckNodeRequest,
 * ApplyFragment and GalleryFinal can all report back to this one instance. The fields below are
 * shared state: the response handlers write them and the click handlers read them, so a click only
 * behaves correctly after the detail response has been parsed.
 */
public class HandlerWorkActivity extends LoadSirBaseActivity implements GalleryFinal.OnHanlderResultCallback,
        MessageCallback,
        ExpenseCallback,
        JsonCallback,
        ApplyFragment.OnTitleCallback {
    /**
     * Created only when signInfo has at least one entry; otherwise it stays null and lv_current
     * has no adapter.
     */
    private LiuchengAdapter liuchengAdapter;
    /**
     * Sends the detail, attachment-list, attachment-detail and money-check requests, each time
     * passing this activity in as the callback.
     */
    private ApproveApi handleController;
    private DepartmentPresenter filePresenter;
    /**
     * Read from the "type" extra, with 0 as the default. updateButtonVisibility treats 1 as
     * handling mode, with the signature row and action bar, and 3 as read mode, with only the read
     * row. Any other value is view-only.
     */
    private int handleType;
    /**
     * Set by xzqm. startSubmitActivity, sendto and the inner nodes of checkLeaveSubmit all stop
     * with a toast while it is false, so no submit path opens the submit page without it.
     */
    private boolean isSigned;
    /**
     * Set together with banjieType whenever a form makes tv_banjie visible.
     */
    boolean hasBanjie;
    /**
     * The mainInfo object of the detail response. It is null until onJsonResult parses it, so
     * every submit helper that reads it relies on the detail having loaded first.
     */
    private JSONObject mainInfo;
    /**
     * Copy of IsBeginFalg, taken in onJsonResult; it gates attachment editing and is forwarded to
     * the submit page as isBegin.
     */
    private boolean isBegin;
    /**
     * Decided in showExpenseReimbursementFragment from nodeType. When true, the finance review
     * text and the applicant are added to the submit Intent.
     */
    private boolean isFinanceEditable;
    /**
     * Only ever set to true, for the welfare reimbursement form with welfare type 2 at one node.
     * startExpenseSubmit then collects the fragment's item lines and its summed amount.
     */
    private boolean isWarmEditable;
    /**
     * Created anew in each onSaveResult call. Until then it is null, and onFileUploaded opens the
     * file without saving a record.
     */
    private FileDaoImpl downloadRecordDao; // 用于保存和查询下载文件的记录
    private String dqbzPrefix = "";
    /**
     * Role name of the current node. showApprovalForm reads it only in handling mode, and the show
     * methods switch on it to choose signField.
     */
    private String currentRole = "";
    /**
     * Keeps its last value when the role matches none of a form's cases; it is sent to the submit
     * page as MFS_Field.
     */
    private String signField = "";// 签字字段名
    /**
     * Node code of the current step. Each show method reads it from mainInfo, and
     * setupAttachmentListeners and putNewsParams read it again. The submit helpers compare it with
     * fixed codes to decide which fields are required at this step.
     */
    private String nodeType = "";
    /**
     * Parsed from mainInfo only for the resignation form; submitApproval takes the signer and the
     * date from it for that code.
     */
    private RLeave leave;
    /**
     * Stage of the flow from mainInfo. "End" changes the submit text and sets isEnd on the submit
     * Intent. "Begin" locks the opinion field and triggers the start-node restrictions at the end
     * of onJsonResult.
     */
    String nodeState = "";
    String signResult = "";
    /**
     * Sent as lcType. submit and sendto reset it to 0, and banjie copies banjieType into it before
     * submitting, so the last button pressed decides the value.
     */
    private int flowType = 0;// 流程操作类型
    /**
     * The signInfo array as a string, passed to the reimbursement fragment; it stays null when the
     * response has no such array.
     */
    String signInfoJson = null;
    /**
     * Chosen by the form that is shown: 1 by the leave form, 2 or 3 by fixed-asset purchase
     * depending on budget and amount. It stays 0 for every other form.
     */
    int banjieType = 0;
    /**
     * Filled by the leave, reimbursement and fixed-asset forms, then passed on by putFileParam and
     * checkLeaveSubmit.
     */
    private String formNumber = "";//申请流程的编号
    private String extraText = "";
    /**
     * Rows of the approval history, built from signInfo; onJsonResult appends to it.
     */
    private List<Liucheng> flowList = new ArrayList<>();
    /**
     * Backing rows for the attachment list. It is filled from mainInfo for news approval, extended
     * by the file picker and cleared in onMessage. startSubmitActivity sends the path names of its
     * rows on to the submit page.
     */
    List<FuJian> attachments = new ArrayList<>();
    Fujian2Adapter attachmentAdapter;
    Approve approve;
    /**
     * Department sent with the seal, passport, news and check forms. Its SFD_ID is first set from
     * mainInfo, and the whole object is replaced when the user picks another department.
     */
    Department department = new Department();
    /**
     * Built on first use and reused afterwards, so every showDownloadDialog call has to reset its
     * progress views and listeners.
     */
    private AttendDialog downloadDialog;
    /**
     * Last btnState from onJsonLoaded, forwarded as nodeState2.
     */
    String btnState = "";

    /**
     * Used only as the parent when the download dialog layout is inflated, so that its layout
     * params resolve; attachToRoot is false, so nothing is added to it.
     */
    @Bind(R.id.cl_root)
    LinearLayout clRoot;
    /**
     * Shows the signature image, set either by xzqm or by the gallery result.
     */
    @Bind(R.id.iv_qm)
    ImageView iv_qm;
    /**
     * Opinion text. It is trimmed and sent as sign_text, and it must not be empty on the send-back
     * path.
     */
    @Bind(R.id.et_spyj)
    EditText et_spyj;
    @Bind(R.id.ll_qz)
    View ll_qz;

    /**
     * Its selection changes are handled by HandlerWorkRadioListener. It is hidden at the Begin
     * node in handling mode.
     */
    @Bind(R.id.ll_tyf)
    RadioGroup ll_tyf;
    @Bind(R.id.iv_over)
    View iv_over;
    @Bind(R.id.ll_read)
    View ll_read;
    @Bind(R.id.lv_current)
    AllShowListView lv_current;
    /**
     * Bottom action bar. It is shown only when handleType is 1, and onJsonResult hides it again
     * for some forms at their start node.
     */
    @Bind(R.id.rl_handler)
    View rl_handler;
    /**
     * Its text and its tag both carry state. submitApproval and startSubmitActivity branch on the
     * text. onJsonLoaded stores a ButtonState in the tag, which startSubmitActivity forwards as
     * isFinished.
     */
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.listView)
    RecyclerView rv;
    /**
     * Current-step label; sendto and checkLeaveSubmit copy its text onto the Intent.
     */
    @Bind(R.id.tv_dqbz)
    TextView tv_dqbz;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_bt)
    RelativeLayout rlBt;
    @Bind(R.id.tv_bt)
    TextView tv_bt;
    @Bind(R.id.tv_qdr)
    TextView tv_qdr;
    @Bind(R.id.tv_bumen)
    TextView tv_bumen;

    @Bind(R.id.tv_date) //申请日期
    TextView tv_date;
    @Bind(R.id.tv_addFj)
    TextView tv_addFj;
    /**
     * Hidden unless the leave or fixed-asset form turns it on to offer a direct close.
     */
    @Bind(R.id.tv_banjie)
    TextView tv_banjie;
    @Bind(R.id.tv_attachment_explain)
    TextView tvAttachmentExplain;
    /**
     * Signature date, shown as yyyy-MM-dd once a signature is placed.
     */
    @Bind(R.id.tv_qzrq)
    TextView tv_qzrq;
    /**
     * Made visible only for the reimbursement forms.
     */
    @Bind(R.id.tv_odd_number)//单据编号
    TextView tv_odd_number;

    /**
     * Blocks submitting the contract-borrow form while return details are missing, and only when
     * the fragment has returnEnabled. checkReturnInfo returning 1 means no returner, 2 means no
     * return date, and any other value passes. It may be called twice, so it must not change
     * state. Returns true to stop submitApproval.
     */
    private boolean checkUseContractReturn() {
        HeTongJieYueFragment fragment = (HeTongJieYueFragment) getSupportFragmentManager().findFragmentByTag("BM_UseContract");
        if (fragment != null && fragment.returnEnabled) {
            if (fragment.checkReturnInfo() == 1) {
                ToastUtils.showShort("请选择归还人");
                return true;
            } else if (fragment.checkReturnInfo() == 2) {
                ToastUtils.showShort("请选择归还日期");
                return true;
            }

        }
        return false;
    }

    /**
     * 下载弹框隐藏
     */
    private void dismissDownloadDialog() {
        // Only dismisses a dialog that exists and is showing, so error and completion paths can
        // call it at any time.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * 初始化图片选择器配置
     */
    private void initGalleryFinal() {
        //设置主题
        ThemeConfig.Builder themeBuilder = new ThemeConfig.Builder();
        // Picker theme: the title bar uses the app's login button colour and the check marks are
        // black.
        themeBuilder.setTitleBarBgColor(getResources().getColor(R.color.login_btn_normal));
        themeBuilder.setCheckSelectedColor(ContextCompat.getColor(this, android.R.color.black));
        ThemeConfig themeConfig = themeBuilder.build();
        // The picker allows up to 9 photos, with editing, rotation, cropping, preview and camera
        // all turned off. Its results arrive in onHanlderSuccess.
        FunctionConfig.Builder functionBuilder = new FunctionConfig.Builder();
        functionBuilder.setEnableEdit(false);
        functionBuilder.setEnableRotate(false);
        functionBuilder.setEnableCrop(false);
        functionBuilder.setEnablePreview(false);
        functionBuilder.setEnableCamera(false);
        functionBuilder.setMutiSelectMaxSize(9);
        functionBuilder.setForceCrop(false);
        functionBuilder.setCropSquare(false);
        functionBuilder.setCropWidth(320);
        functionBuilder.setCropHeight(480);
        FunctionConfig functionConfig = functionBuilder.build();
        AppImageLoader imageLoader = new AppImageLoader();
        // CoreConfig binds AppImageLoader and the theme to this context, with animation turned
        // off, before GalleryFinal.init registers it.
        CoreConfig.Builder configBuilder = new CoreConfig.Builder(this, imageLoader, themeConfig);
        configBuilder.setNoAnimcation(true);
        configBuilder.setFunctionConfig(functionConfig);
        GalleryFinal.init(configBuilder.build());
    }

    /**
     * 底部的点击监听初始化
     */
    private void initRadioGroupListener() {
        //监听后，触发HandlerWorkRadioListener里的监听事件
        ll_tyf.setOnCheckedChangeListener(new HandlerWorkRadioListener(this));
    }

    /**
     * Must run before the detail response arrives, because onJsonResult calls replaceData on
     * attachmentAdapter. The adapter starts on the attachments list. Nested scrolling is turned
     * off so the list moves with its scrolling parent instead of scrolling on its own.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        attachmentAdapter = new Fujian2Adapter(R.layout.item_fujian, attachments);
        //优化，是recyclerView的子布局变更的时候，不要有打乱
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(manager);
        rv.setAdapter(attachmentAdapter);
        rv.addItemDecoration(new DividerItemDecoration());
    }

    /**
     * 根据类型更新底部按钮布局的显示
     */
    private void updateButtonVisibility() {
        // Integer.parseInt("1") is simply 1. Handling mode shows the action bar and signature row;
        // mode 3 shows only the read row; any other mode hides all three. onJsonResult calls this
        // after the form is shown, and the start-node rules that follow it may hide rl_handler
        // again.
        if (handleType == Integer.parseInt("1")) {
            rl_handler.setVisibility(View.VISIBLE);
            ll_qz.setVisibility(View.VISIBLE);
            ll_read.setVisibility(View.GONE);
            dqbzPrefix = "";
        } else if (handleType == Integer.parseInt("3")) {
            ll_read.setVisibility(View.VISIBLE);
            rl_handler.setVisibility(View.GONE);
            ll_qz.setVisibility(View.GONE);
        } else {
            //无按钮的布局
            rl_handler.setVisibility(View.GONE);
            ll_qz.setVisibility(View.GONE);
            ll_read.setVisibility(View.GONE);
            dqbzPrefix = "";
        }
    }

    /**
     * 审批按钮触发事件
     */
    private void submitApproval() {
        // Shared entry for submit and banjie, which set flowType first. approve is set in
        // onCreate, so MWF_Code is available on any click.
        String mwf_code = approve.MWF_Code;//流程编码
        String sign_text = et_spyj.getText().toString().trim();//获取输入框的文本
        // SimpleTitle carries the signer and the application date to the submit page. By default
        // they are copied from the header views. The resignation form takes them from leave, and
        // several helpers below overwrite them with the fragment's own title bar.
        SimpleTitle simpleTitle = new SimpleTitle();
        if (mwf_code.equals("HR_DimissionZN")) {
            if (leave != null) {
                simpleTitle.setQdr("" + leave.getSFUName());
                simpleTitle.setSqrq("" + leave.getHDNDate());
            } else {
                ToastUtils.showLong("");
            }
        } else {
            simpleTitle.setQdr(tv_qdr.getText().toString());
            simpleTitle.setSqrq(tv_date.getText().toString());
        }
        SimpleTitle formTitle = null;
        // A single Intent is built across all the steps below. Each helper only adds extras to it,
        // and startSubmitActivity adds the common extras last.
        Intent dialog = new Intent(this, WorkSubmitActivity.class);
        // The send-back case is chosen by comparing the submit button text with a fixed value.
        // onJsonResult and onJsonLoaded write that text, so changing those labels changes which
        // branch runs.
        if (tv_submit.getText().toString().equals("")) { //打回
            // Sending back requires a reason: with a blank opinion a toast is shown and nothing
            // opens.
            if (TextUtils.isEmpty(sign_text)) {
                ToastUtils.showShort(R.string.str_back_reason_cannt_empty);
                return;
            }
            // On send-back, the finance review text and the applicant for reimbursement forms are
            // still attached.
            putFinanceExtras(dialog);
            dialog.putExtra("isBack", true);
            if (mwf_code.equals("ISO_PrjAssignment")) {
                dialog.putExtra("do_type", "");
            }
            // Fragments are found by the tag they were added with, which for most forms is
            // MWF_Code. If the fragment is a BaseWorkFragmet with a title bar, that title bar
            // overrides the signer and date.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(mwf_code);
            if (fragment instanceof BaseWorkFragmet) {
                formTitle = ((BaseWorkFragmet) fragment).getTitleBar();
                if (formTitle != null) {
                    simpleTitle.setQdr("" + formTitle.getQdr());
                    simpleTitle.setSqrq("" + formTitle.getSqrq());
                }
            }
        } else {
            // Forward branch. Each helper returns true to stop, either because validation failed
            // or, for leave, because the submit page is already open. It returns false to go on to
            // startSubmitActivity. Codes with no branch go straight through without form data.
            if (mwf_code.equals("PM_DepositFlow")) {
                if (checkDepositFlow()) {
                    return;
                }
            } else if (mwf_code.equals("PM_GuaranteeApp")) {
                if (checkGuaranteeFlow()) {
                    return;
                }
            } else if (mwf_code.equals("BM_UseContract")) {
                if (checkUseContractReturn()) {
                    return;
                }
            } else if (mwf_code.equals("")) {
                if (putZhuHeTongParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("BM_ConsignComment")) {
                if (putFenBaoHeTongParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("ISO_CPrjAssignment")) {
                if (putZhaoBiaoParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("BM_DocumentPost")) {
                if (putDispatchParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("OF_SealHandle")) {
                if (putSealHandleParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("BM_DocumentReceipt")) {
                if (putReceiptParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("PM_ExecuteInfo")) {
                if (putExecuteInfoParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("PM_CommonPay") || mwf_code.equals("PM_CommonPayList")) {
                if (putCommentPayParams(dialog, simpleTitle, mwf_code)) {
                    return;
                }
            } else if (mwf_code.equals("PM_Loan")) {//借款申请
                if (putLoanParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equalsIgnoreCase("OF_CarUseApply")) {//用车申请
                if (putCarUseParams(dialog, simpleTitle)) {
                    return;
                }
            } else if (mwf_code.equals("OA_Leave") || mwf_code.equals("")) {
                // The leave helper may open WorkSubmitActivity itself and return true, so here
                // true does not always mean a failure.
                if (checkLeaveSubmit(sign_text, dialog)) {
                    return;
                }
            } else if (mwf_code.equals("OF_OfficialSealApply")) {
                if (putBaseWorkParams(dialog, "OF_OfficialSealApply")) {
                    return;
                }
            } else if (mwf_code.equals("OF_OfficialSealApply1")) {
                if (putBaseWorkParams(dialog, "OF_OfficialSealApply1")) {
                    return;
                }
            } else if (mwf_code.equals("OF_ChairmanSealApply")) {
                if (putBaseWorkParams(dialog, "OF_ChairmanSealApply")) {
                    return;
                }
            } else if (mwf_code.equals("OF_ChairmanSealApply1")) {
                if (putBaseWorkParams(dialog, "OF_ChairmanSealApply1")) {
                    return;
                }
            } else if (mwf_code.equals("OF_ChairmanSealApply2")) {
                if (putBaseWorkParams(dialog, "OF_ChairmanSealApply2")) {
                    return;
                }
            } else if (mwf_code.equalsIgnoreCase("OF_FinanceSealApply")) {
                if (putFinanceSealParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("OF_TechnologySealApply")) {//技术成果章使用申请
                if (putTechnologySealParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("PM_CheckGetList")) {
                if (putCheckAccessParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equalsIgnoreCase("IN_NewsApproval")) {
                if (putNewsParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equalsIgnoreCase("HR_PassportApplication")) {
                if (putPassportParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("ISO_PrjAssignment")) {
                if (putKanChaParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("OA_EquipmentStock")) {//固定资产采购
                // Fixed-asset purchase only forwards formNumber and is not validated.
                putFileParam(dialog);
            } else if (mwf_code.equals("BM_OtherContract")) {
                if (putOtherContractParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("HR_DimissionZN")) {
                if (putResignParams(dialog)) {
                    return;
                }
            } else if (mwf_code.equals("FI_BussinessApply")) {
                if (putApplyParams(simpleTitle, dialog)) {
                    return;
                }
            } else if (mwf_code.equals("FI_Travel")) {
                //差旅报销
                startExpenseSubmit(sign_text, simpleTitle, dialog);
                // The three reimbursement codes leave through startExpenseSubmit. The server
                // checks the amount first, and the submit page opens later from
                // onExpenseSubmitted, so these branches return instead of reaching the common call
                // below.
                return;
            } else if (mwf_code.equals("FI_Daily_Cost")) {
                // 日常费用报销
                startExpenseSubmit(sign_text, simpleTitle, dialog);
                return;
            } else if (mwf_code.equals("FI_WelfareReimbursement")) {
                //福利费
                startExpenseSubmit(sign_text, simpleTitle, dialog);
                return;
            } else if (mwf_code.equals("OF_SealLoan")) {
                if (putSealLoanParams(simpleTitle, dialog)) {
                    return;
                }
            } else if (mwf_code.equals("ISO_Payment")) {
                if (putFenBaoPayParams(dialog)) {
                    return;
                }
            }
            // Marks the forward path for every code that gets this far; the reimbursement codes
            // set isBack themselves in startExpenseSubmit.
            dialog.putExtra("isBack", false);
        }
        // Both branches meet here; startSubmitActivity still refuses to open the page when no
        // signature has been placed.
        startSubmitActivity(sign_text, simpleTitle, dialog);
    }

    /**
     * 分包支付
     *
     * @param dialog
     * @return
     */
    private boolean putFenBaoPayParams(Intent dialog) {
        // Finds the fragment by the ISO_Payment tag that showFenBaoPayFragment used. A null map
        // from buildPayParams means the fragment rejected the input, and true stops the submit.
        FenBaoPayFragment fragment = (FenBaoPayFragment) getSupportFragmentManager().findFragmentByTag("ISO_Payment");
        HashMap params = fragment.buildPayParams();
        if (params == null) {
            return true;
        }
        dialog.putExtra("param", params);
        return false;
    }

    /**
     * 离职审批
     *
     * @param dialog
     * @return
     */
    private boolean putResignParams(Intent dialog) {
        // collectFormData returns null when the resignation form is incomplete; otherwise the map
        // is sent as param.
        ResignApprovalFragment fragment = (ResignApprovalFragment) getSupportFragmentManager().findFragmentByTag("HR_DimissionZN");
        HashMap<String, String> map = fragment.collectFormData();
        if (map == null) {
            return true;
        }
        dialog.putExtra("param", map);
        return false;
    }

    /**
     * 接收单据
     *
     * @param dialog
     * @return
     */
    private boolean putReceiptParams(Intent dialog) {
        // The receipt form contributes data only at the node codes compared here; at any other
        // node nothing is added and the submit continues. requireNonNull throws at once if the
        // fragment was never added.
        if (nodeType.equals("") || nodeType.equals("")) {
            HashMap values = Objects.requireNonNull((ReceiptFragment) getSupportFragmentManager()
                    .findFragmentByTag("BM_DocumentReceipt")).collectFormData();
            if (values == null) {
                return true;
            }
            dialog.putExtra("param", values);
        }
        return false;
    }

    /**
     * 固定资产采购编号
     *
     * @param dialog
     */
    private void putFileParam(Intent dialog) {
        // formNumber was read from mainInfo by showFixedAssetsFragment.
        dialog.putExtra("", formNumber);//编号
    }

    /**
     * 项目季度执行简报提交
     *
     * @param dialog
     * @return
     */
    private boolean putExecuteInfoParams(Intent dialog) {
        // Two node codes require different fields. One needs the department manager's stage and
        // rate (PEI_DeptStone, PEI_DeptRate), the other the production department's stage and rate
        // (PEI_FactStone, PEI_FactRate), and each also needs a third value. The map is sent as
        // pe_map. At any other node nothing is checked.
        HashMap<String, String> values;
        if (nodeType.equals("")) {
            values = Objects.requireNonNull((JiDuJianBaoFragment) getSupportFragmentManager()
                    .findFragmentByTag("PM_ExecuteInfo")).collectFormData();

            // TextUtils.isEmpty treats a key that is missing from the map (null) the same as a
            // blank value.
            String deptStone = values.get("PEI_DeptStone");
            String deptRate = values.get("PEI_DeptRate");
            String s3 = values.get("");
            if (TextUtils.isEmpty(deptStone)) {
                ToastUtils.showShort("请选择部门经理审核完成阶段");
                return true;
            }
            if (TextUtils.isEmpty(deptRate)) {
                ToastUtils.showShort("");
                return true;
            }
            if (TextUtils.isEmpty(s3)) {
                ToastUtils.showShort("");
                return true;
            }
            dialog.putExtra("pe_map", values);
        } else if (nodeType.equals("")) {
            values = Objects.requireNonNull((JiDuJianBaoFragment) getSupportFragmentManager()
                    .findFragmentByTag("PM_ExecuteInfo")).collectFormData();

            String factStone = values.get("PEI_FactStone");
            String factRate = values.get("PEI_FactRate");
            String s3 = values.get("");
            if (TextUtils.isEmpty(factStone)) {
                ToastUtils.showShort("请选择生产部核定完成阶段");
                return true;
            }
            if (TextUtils.isEmpty(factRate)) {
                ToastUtils.showShort("");
                return true;
            }
            if (TextUtils.isEmpty(s3)) {
                ToastUtils.showShort("");
                return true;
            }
            dialog.putExtra("pe_map", values);
        }
        return false;
    }

    /**
     * 技术成果章使用申请提交
     *
     * @param dialog
     * @return
     */
    private boolean putTechnologySealParams(Intent dialog) {
        // Only the start node edits this form, so the fragment's extra params are required and
        // sent only then. When IsBeginFalg is false the submit continues without form data.
        boolean isBeginNode = JsonUtils.getBoolean(mainInfo, "IsBeginFalg");//标记是否为流程起点，true-是
        if (isBeginNode) {
            HashMap params = Objects.requireNonNull((TechnicalResultsFragment) getSupportFragmentManager()
                    .findFragmentByTag("OF_TechnologySealApply")).getExtraParams();
            if (params == null) {
                return true;
            }
            dialog.putExtra("param", params);
        }
        return false;
    }

    /**
     * 印章刻制与启用提交
     *
     * @param dialog
     * @return
     */
    private boolean putSealHandleParams(Intent dialog) {
        // At the node compared here, a null from getExtraParams shows a toast and stops the
        // submit.
        if (nodeType.equals("")) {
            HashMap params = Objects.requireNonNull((SealMakeUseFragment) getSupportFragmentManager()
                    .findFragmentByTag("OF_SealHandle")).getExtraParams();
            if (params == null) {
                ToastUtils.showShort("");
                return true;
            }
            dialog.putExtra("param", params);
        }
        return false;
    }

    /**
     * 通用付款申请
     *
     * @param dialog
     * @param simpleTitle
     * @param mwf_code
     * @return
     */
    private boolean putCommentPayParams(Intent dialog, SimpleTitle simpleTitle, String mwf_code) {
        // Serves both the single-line and the multi-line pay forms: each is tagged with its own
        // code and both share CommentPayBaseFragment. The signer and date are taken from mainInfo
        // before validation, so they change even when the method stops. If the fragment is
        // missing, everything is skipped and the submit goes on.
        CommentPayBaseFragment fragment = (CommentPayBaseFragment) getSupportFragmentManager().findFragmentByTag(mwf_code);
        if (fragment != null) {
            List<KeyValue> payItems = fragment.getPayItems();
            String proponents = JsonUtils.getString(mainInfo, "");//申请人
            String sqrq = JsonUtils.getString(mainInfo, "PCL_ApplyDate");//申请日期
            simpleTitle.setQdr("" + proponents);
            simpleTitle.setSqrq("" + sqrq);
            if (payItems == null) {
                return true;
            }
            // dept_id is the department chosen inside the fragment, not the activity's department
            // field. CP_Data needs payItems to be a Serializable list such as an ArrayList,
            // because the cast throws otherwise.
            dialog.putExtra("dept_id", fragment.getDepartment().getSFD_ID());//申请部门
            dialog.putExtra("CP_Data", (Serializable) payItems);
        }
        return false;
    }

    /**
     * 勘察立项提交
     */
    private boolean putKanChaParams(Intent dialog) {
        // The project number is required only at the node compared here. At every node, the
        // department ids from mainInfo and do_type are still passed. do_type is the current submit
        // button text, so whatever onJsonResult or onJsonLoaded last wrote there is what the
        // submit page receives.
        if (nodeType.equals("")) {
            String bianhao = Objects.requireNonNull((KanChaLiXiangFragment) getSupportFragmentManager()
                    .findFragmentByTag("ISO_PrjAssignment")).getProjectNumber();
            if (TextUtils.isEmpty(bianhao)) {
                return true;
            }
            dialog.putExtra("bianhao", bianhao);
        }
        dialog.putExtra("PPI_MainDeptid", JsonUtils.getString(mainInfo, "PPI_MainDeptid"));
        dialog.putExtra("PPI_BusinessDeptid", JsonUtils.getString(mainInfo, "PPI_BusinessDeptid"));
        dialog.putExtra("PPI_AssistDept", JsonUtils.getString(mainInfo, "PPI_AssistDept"));
        dialog.putExtra("", JsonUtils.getString(mainInfo, ""));
        String txt = tv_submit.getText().toString().trim();
        dialog.putExtra("do_type", txt);
        return false;
    }

    /**
     * 招标立项 传递项目编号
     */
    private boolean putZhaoBiaoParams(Intent dialog) {
        // htid is always added. At the node compared here the project code is required, but if the
        // fragment is missing the check is skipped instead of failing.
        dialog.putExtra("htid", JsonUtils.getString(mainInfo, ""));
        if (nodeType.equals("")) {
            ZhaoBiaoLiXiangFragment fragment = (ZhaoBiaoLiXiangFragment) getSupportFragmentManager().findFragmentByTag("ISO_CPrjAssignment");
            if (fragment != null) {
                String s = fragment.getProjectCode();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(R.string.str_plz_input_project_number);
                    return true;
                }
                dialog.putExtra("bianhao", s);
            }
        }
        return false;
    }

    /**
     * 分包合同 传递合同编号
     */
    private boolean putFenBaoHeTongParams(Intent dialog) {
        // Follows the same pattern as the other contract helpers: the contract id comes from
        // mainInfo, and at one node the contract code typed into the fragment is required and sent
        // as bianhao.
        dialog.putExtra("htid", JsonUtils.getString(mainInfo, ""));
        if (nodeType.equals("")) {
            String s = Objects.requireNonNull((FenBaoHeTongFragment) getSupportFragmentManager()
                    .findFragmentByTag("BM_ConsignComment")).getContractCode();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showShort(R.string.str_plz_input_hetong_number);
                return true;
            }
            dialog.putExtra("bianhao", s);
        }
        return false;
    }

    /**
     * 主合同 传递合同编号
     */
    private boolean putZhuHeTongParams(Intent dialog) {
        dialog.putExtra("htid", JsonUtils.getString(mainInfo, ""));
        if (nodeType.equals("")) {
            // Finds the fragment by the tag that showZhuHeTongFragment used, so the two tags must
            // stay identical.
            String s = Objects.requireNonNull((ZhuHeTongFragment) getSupportFragmentManager()
                    .findFragmentByTag("")).getContractCode();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showShort(R.string.str_plz_input_hetong_number);
                return true;
            }
            dialog.putExtra("bianhao", s);
        }
        return false;
    }

    /**
     * 发文处理单
     */
    private boolean putDispatchParams(Intent dialog) {
        // At the nodes in the first test, one of which counts only when the flow is at its start,
        // the fragment's params are required. At the node in the else-if, submitting is always
        // refused with a toast telling the drafter to upload the stamped scan from the computer.
        if (nodeType.equals("") || (JsonUtils.getBoolean(mainInfo, "IsBeginFalg") && nodeType.equals(""))) {
            HashMap values = Objects.requireNonNull((DispatchFragment) getSupportFragmentManager()
                    .findFragmentByTag("BM_DocumentPost")).collectParams();
            if (values == null) {
                return true;
            }
            dialog.putExtra("param", values);
        } else if (nodeType.equals("")) {
            ToastUtils.showShort("拟稿人请到电脑端上传“已盖章的公文扫描件”才能提交流程");
            return true;
        }
        return false;
    }

    /**
     * 其他合同
     */
    private boolean putOtherContractParams(Intent dialog) {
        // The fragment is looked up before the node test but is only dereferenced inside it, where
        // requireNonNull throws if it is missing.
        QtHeTongFragment fragment = (QtHeTongFragment) getSupportFragmentManager().findFragmentByTag("BM_OtherContract");

        if (!TextUtils.isEmpty(nodeType) && nodeType.equalsIgnoreCase("")) {
            String ht_bianma = Objects.requireNonNull(fragment).getContractCode();
            if (TextUtils.isEmpty(ht_bianma)) {
                ToastUtils.showShort("请填写合同编号");
                return true;
            }
            dialog.putExtra("", JsonUtils.getString(mainInfo, ""));
            dialog.putExtra("", ht_bianma);
        }
        return false;
    }

    /**
     * 保函转存承兑汇票领取登记
     */
    private boolean putCheckAccessParams(Intent dialog) {
        // The activity's department id, which the department picker can change, is written into
        // the params under two keys before they are sent.
        CheckAccessFragment fragment = (CheckAccessFragment) getSupportFragmentManager().findFragmentByTag("PM_CheckGetList");
        if (fragment != null) {
            HashMap params = fragment.buildCheckParams();
            if (params == null) {
                return true;
            }
            dialog.putExtra("", fragment.getCheckId());
            params.put("", department.getSFD_ID());
            params.put("", department.getSFD_ID());
            dialog.putExtra("param", params);
        }
        return false;
    }


    /**
     * 财务提交额外数据
     *
     * @param dialog
     */
    private void putFinanceExtras(Intent dialog) {
        // Used only on the send-back path. When the finance review text is blank,
        // isFinanceEditable is sent as false instead of true.
        if (isFinanceEditable) {
            ExpenseReimbursementFragment fragment = (ExpenseReimbursementFragment)
                    getSupportFragmentManager().findFragmentByTag(approve.MWF_Code);
            if (fragment != null) {
                String s = fragment.getFinanceReviewText();
                if (TextUtils.isEmpty(s)) {
                    dialog.putExtra("isFinanceEditable", false);
                } else {
                    dialog.putExtra("isFinanceEditable", isFinanceEditable);
                    dialog.putExtra("financeReviewStr", s);
                }
            }
        }
        // Each reimbursement code adds the applicant from mainInfo only while finance editing is
        // on; other codes add nothing here.
        switch (approve.MWF_Code) {
            case "FI_Travel":
                String proponent = JsonUtils.getString(mainInfo, "");// 申请人
                if (isFinanceEditable) {
                    dialog.putExtra("", proponent);// 申请人
                }
                break;
            case "FI_Daily_Cost":
                proponent = JsonUtils.getString(mainInfo, "");// 申请人
                if (isFinanceEditable) {
                    dialog.putExtra("", proponent);// 申请人
                }
                break;
            case "FI_WelfareReimbursement":
                proponent = JsonUtils.getString(mainInfo, "");// 申请人
                if (isFinanceEditable) {
                    dialog.putExtra("", proponent);// 申请人
                }
                break;
        }
    }

    /**
     * 报销类流程（差旅、日常费用、福利费）提交前校验金额
     *
     * @param signText
     * @param simpleTitle
     * @param dialog
     */
    private void startExpenseSubmit(String signText, SimpleTitle simpleTitle, Intent dialog) {

        /* 财务环节。输入备注信息，提交保存 */
        if (isFinanceEditable) {
            // Repeats the finance review handling of putFinanceExtras, because the forward branch
            // of submitApproval does not call that method for these codes.
            ExpenseReimbursementFragment fragment = (ExpenseReimbursementFragment) getSupportFragmentManager().findFragmentByTag(approve.MWF_Code);
            if (fragment != null) {
                String s = fragment.getFinanceReviewText();
                if (TextUtils.isEmpty(s)) {
                    dialog.putExtra("isFinanceEditable", false);
                } else {
                    dialog.putExtra("isFinanceEditable", isFinanceEditable);
                    dialog.putExtra("financeReviewStr", s);
                }
            }
        }

        // totalPrice stays null unless welfare item editing is on. In that case it is the
        // fragment's summed check amount, and it goes to the money check together with the item
        // list.
        String totalPrice = null;
        if (isWarmEditable) {
            ExpenseReimbursementFragment fragment = (ExpenseReimbursementFragment) getSupportFragmentManager().findFragmentByTag(approve.MWF_Code);
            if (fragment != null) {
                List<KeyValue> params = fragment.buildSubmitParams();
                // A null list means the item lines failed validation, so nothing is sent.
                if (params == null) {
                    return;
                }
                dialog.putExtra("isWarmEditable", isWarmEditable);
                dialog.putExtra("", (Serializable) params);
                totalPrice = fragment.sumCheckMoney();
            }
        }

        dialog.putExtra("isBack", false);
        // welfareType -1 marks the non-welfare codes; only FI_WelfareReimbursement reads a real
        // type from mainInfo.
        String proponent = "";// 申请人
        int welfareType = -1;// 福利费申请
        switch (approve.MWF_Code) {
            case "FI_Travel":
                proponent = JsonUtils.getString(mainInfo, "");// 申请人
                if (isFinanceEditable) {
                    dialog.putExtra("", proponent);// 申请人
                }
                break;
            case "FI_Daily_Cost":
                proponent = JsonUtils.getString(mainInfo, "");// 申请人
                if (isFinanceEditable) {
                    dialog.putExtra("", proponent);// 申请人
                }
                break;
            case "FI_WelfareReimbursement":
                proponent = JsonUtils.getString(mainInfo, "");// 申请人
                welfareType = JsonUtils.getInt(mainInfo, "");// 福利费申请
                if (isFinanceEditable) {
                    dialog.putExtra("", proponent);// 申请人
                }
                break;
        }
        // Hands everything to ApproveApi with this activity as the ExpenseCallback;
        // onExpenseSubmitted below resumes the submit with the same title and Intent.
        handleController.checkAuthorizedMoney(welfareType, totalPrice, proponent, signText, simpleTitle, dialog, approve, this);
    }

    /**
     * Bound by ButterKnife through a raw resource id. If either storage permission is missing, it
     * requests the storage group and leaves the next step to HandlerWorkPermissionListener;
     * otherwise it opens the picker at once.
     */
    @OnClick(2131231688)
    public void addFj() {
        if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！",
                    new HandlerWorkPermissionListener(this), "android.permission-group.STORAGE");
        } else {
            openFilePicker();
        }
    }

    /* 打开文件选择页面 */
    final void openFilePicker() {
        // Package-private so the permission listener can call it. Request code 100 is matched in
        // onActivityResult, which turns the returned files into attachment rows.
        Intent videoPickerIntent = new Intent(this, FilesActivity.class);
        startActivityForResult(videoPickerIntent, 100);
    }

    @OnClick(2131231704)
    public void banjie() {
        // Copies the form's banjieType into flowType so the submit carries it as lcType. When no
        // form has set a type, it stays 0, the same as a normal submit.
        flowType = banjieType;
        submitApproval();
    }

    @OnClick(2131232075)
    public void xzqm() {
        //签名
        try {
            // Reads the cached userInfo JSON, falling back to {} when none is stored, and decodes
            // one of its fields from Base64 into the signature image. isSigned is set whenever the
            // JSON parses, whether or not an image was found; only a JSONException leaves it
            // false.
            JSONObject jsonUser = new JSONObject(App.sp.getString("userInfo", "{}"));
            String qianming = JsonUtils.getString(jsonUser, "");
            if (!TextUtils.isEmpty(qianming)) {
                byte[] decode = Base64.decode(qianming.getBytes(), Base64.DEFAULT);
                iv_qm.setImageBitmap(BitmapUtils.bytesToBitmap(decode));
            }
            tv_qzrq.setVisibility(View.VISIBLE);
            // The signature date is always today's date in the yyyy-MM-dd pattern.
            tv_qzrq.setText(AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
            isSigned = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(2131232001)
    public void submit() {
        // A normal submit always sends flow type 0, even after an earlier direct-close attempt.
        flowType = 0;
        submitApproval();
    }

    @OnClick(2131231089)
    public void back() {
        // Closes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

    @OnClick(2131231977)
    public void sendto() {
        // Opens the submit page directly and skips submitApproval's per-code helpers and checks;
        // only ISO_PrjAssignment gets its department ids here. A signature is required. The Intent
        // always says isBack and isEnd are false, and the signer and date come from the header
        // views.
        flowType = 0;
        Intent intent = new Intent(HandlerWorkActivity.this, WorkSubmitActivity.class);
        String mwf_code = approve.MWF_Code;//流转单编码
        String sign_text = et_spyj.getText().toString().trim();
        if (mwf_code.equals("ISO_PrjAssignment")) {
            intent.putExtra("PPI_MainDeptid", JsonUtils.getString(mainInfo, "PPI_MainDeptid"));
            intent.putExtra("PPI_BusinessDeptid", JsonUtils.getString(mainInfo, "PPI_BusinessDeptid"));
            intent.putExtra("PPI_AssistDept", JsonUtils.getString(mainInfo, "PPI_AssistDept"));
            intent.putExtra("", JsonUtils.getString(mainInfo, ""));
            intent.putExtra("do_type", "");
        }
        if (isSigned) {
            intent.putExtra("", approve.MFL_ID)
                    .putExtra("", approve.MWF_Code)
                    .putExtra("sign_result", signResult)
                    .putExtra("sign_text", sign_text)
                    .putExtra("MFS_Field", signField)
                    .putExtra("", nodeType)
                    .putExtra("name", tv_bt.getText().toString())
                    .putExtra("department", tv_bumen.getText().toString())
                    .putExtra("", tv_qdr.getText().toString())
                    .putExtra("", tv_date.getText().toString())
                    .putExtra("", tv_dqbz.getText().toString())
                    .putExtra("lcType", flowType)
                    .putExtra("isBack", false)
                    .putExtra("isEnd", false)
            ;
            // Uses the same request code as startSubmitActivity, so an OK result closes this
            // screen in onActivityResult.
            startActivityForResult(intent, 0x74);
        } else {
            ToastUtils.showShort(R.string.str_plz_sign_name);
        }
    }

    @OnClick(2131231945)
    public void read() {
        //设置该流程是否已读
        String url = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("", "changeShareState");
        params.addParam("", App.sp.getString(""));
        params.addParam("", approve.MFL_ID);
        RequestHelper.post(this, url, params, new HandlerWorkCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because tv_title is used right after it, so the bound
        // views must be ready by then.
        super.onCreate(savedInstanceState);
        // Registered so that a BooleanHolder event can close this screen; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        approve = ApproveParser.fromIntent(getIntent());
        tv_title.setText(approve.MWF_Name);
        // handleType comes from the "type" extra, while the detail request below uses the separate
        // "handleType" extra with 1 as its default.
        handleType = getIntent().getIntExtra("type", Integer.parseInt("0"));

        handleController = new ApproveApi(this);
        filePresenter = new DepartmentPresenter(this);
        // The adapter must exist before the detail response arrives, since onJsonResult calls
        // replaceData on it.
        initRecyclerView();
        initRadioGroupListener();
        initGalleryFinal();

        // The detail request gets this activity as its callback; onJsonResult builds the whole
        // screen from the reply.
        int detailType = getIntent().getIntExtra("handleType", 1);
        //请求流程详情
        handleController.getProcessDetail(approve, this, detailType);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the finished activity no longer receives bus
        // events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        //下载附件时关闭弹框
        dismissDownloadDialog();
        // Errors from downloads and from parsing share this path. The download dialog is closed
        // first so a failed download does not leave it open, and a blank message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    //重新加载
    @Override
    protected void onReload(View v) {
        // Shows the loading state and repeats the same detail request as onCreate.
        loadService.showCallback(LoadingCallback.class);
        int detailType = getIntent().getIntExtra("handleType", 1);
        handleController.getProcessDetail(approve, this, detailType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BooleanHolder bool) {
        // Any BooleanHolder posted with value true finishes this screen; it is delivered on the
        // main thread.
        if (bool.value) {
            finish();
        }
    }

    @Override
    public void onMessage(String message) {
        // 清空后重新加载附件
        attachments.clear();
        // Runs as the MessageCallback. Whatever the message says, the attachment rows are emptied
        // and requested from the server again.
        loadAttachments();
    }

    @Override
    public void onAttachmentsLoaded(List<FuJian> list) {
        // Ends the loading state as soon as the attachment list arrives.
        loadService.showSuccess();
        // For travel and daily-cost reimbursement, image files go to the fragment as photos and
        // the rest stay in the list. For example, a.jpg and b.pdf become one photo and one file,
        // provided ImageFileUtil treats .jpg as an image. The welfare code is not split.
        if (approve != null && !TextUtils.isEmpty(approve.MWF_Code)
                && (approve.MWF_Code.equals("FI_Travel") || approve.MWF_Code.equals("FI_Daily_Cost"))) {
            // 差旅报销和日常费用报销：将图片与普通附件分离
            List<FuJian> photos = new ArrayList<>();
            List<FuJian> files = new ArrayList<>();
            for (FuJian bean : list) {
                if (ImageFileUtil.isImageFile(bean.INA_Title)) {
                    photos.add(bean);
                    continue;
                }
                files.add(bean);
            }
            ExpenseReimbursementFragment fragment;
            fragment = (ExpenseReimbursementFragment) getSupportFragmentManager().findFragmentByTag(approve.MWF_Code);
            if (fragment != null) {
                fragment.setPhotos(photos);
            }
            // 其他附件
            attachmentAdapter.replaceData(files);
        } else {
            // For every other code, all returned items are shown.
            attachmentAdapter.replaceData(list);
        }
    }

    /**
     * 新闻申报
     *
     * @return
     */
    private boolean putNewsParams(Intent dialog) {
        // Reads nodeType from mainInfo again before deciding. At the start node the update params
        // require at least one attachment and a valid form, and the chosen department id is added.
        // At a later node matching the code here, the approval params are sent together with the
        // node code.
        nodeType = JsonUtils.getString(mainInfo, "");
        boolean isBeginNode = JsonUtils.getBoolean(mainInfo, "IsBeginFalg");//标记是否为流程起点
        if (isBeginNode) {
            HashMap params = Objects.requireNonNull((NewsApprovalFragment) getSupportFragmentManager()
                    .findFragmentByTag("IN_NewsApproval")).buildUpdateParams();
            // Checked before params so that an empty attachment list stops the submit even when
            // the form itself is valid.
            if (attachments.size() == 0) {
                ToastUtils.showShort("");
                return true;
            }
            if (params == null) {
                return true;
            }
            params.put("INA_Department", department.getSFD_ID());
            dialog.putExtra("param", params);
        } else {
            if (!TextUtils.isEmpty(nodeType) && nodeType.equalsIgnoreCase("")) {
                HashMap params = Objects.requireNonNull((NewsApprovalFragment) getSupportFragmentManager()
                        .findFragmentByTag("IN_NewsApproval")).buildApprovalParams();
                if (params == null) {
                    return true;
                }
                dialog.putExtra("", nodeType);  // 节点编号
                dialog.putExtra("param", params);
            }
        }
        return false;
    }

    /**
     * 护照申请
     *
     * @return
     */
    private boolean putPassportParams(Intent dialog) {
        // Only the start node builds a QPassportApply. Its department is overwritten with the
        // activity's department, so a department picked elsewhere is sent.
        boolean isBeginNode = JsonUtils.getBoolean(mainInfo, "IsBeginFalg");//标记是否为流程起点
        if (isBeginNode) {
            QPassportApply qPassportApply = ((PassportApplyFragment) getSupportFragmentManager().findFragmentByTag("HR_PassportApplication")).buildApply();
            if (qPassportApply == null) {
                return true;
            }
            qPassportApply.setHPADepartment(department.getSFD_ID());
            dialog.putExtra("qPassportApply", qPassportApply);
        }
        return false;
    }

    /**
     * 公章、个人章使用申请
     *
     * @return
     */
    private boolean putBaseWorkParams(Intent dialog, String mwf_code) {
        // Shared by the public-seal and personal-seal codes; the tag passed in must match the one
        // used by showPublicSealFragment or showStampFragment.
        HashMap extraParams = Objects.requireNonNull((BaseWorkFragmet) getSupportFragmentManager()
                .findFragmentByTag(mwf_code)).getExtraParams();
        if (extraParams == null) {
            return true;
        }
        // Adds the activity's department id, which may have been changed through the picker.
        extraParams.put("", department.getSFD_ID());
        dialog.putExtra("param", extraParams);
        return false;
    }

    /**
     * 申请的提交参数
     *
     * @param simpleTitle
     * @return
     */
    private boolean putApplyParams(SimpleTitle simpleTitle, Intent dialog) {
        // A null list means the form is invalid. Otherwise the signer and date come from the
        // fragment's title bar, and the flow title is sent as name.
        ApplyFragment fragment = (ApplyFragment) getSupportFragmentManager().findFragmentByTag("FI_BussinessApply");
        ArrayList<KeyValue> map = fragment.buildFormParams();
        if (map == null) {
            return true;
        }
        SimpleTitle formTitle = fragment.getTitleBar();
        simpleTitle.setQdr("" + formTitle.getQdr());
        simpleTitle.setSqrq("" + formTitle.getSqrq());
        dialog.putExtra("param", map);
        dialog.putExtra("name", simpleTitle.getName());//流程标题
        return false;
    }

    /**
     * 印章借用
     *
     * @return
     */
    private boolean putSealLoanParams(SimpleTitle simpleTitle, Intent dialog) {
        // Same steps as putApplyParams, using the seal-loan fragment's map and title bar.
        SealLoanFragment fragment = (SealLoanFragment) getSupportFragmentManager().findFragmentByTag("OF_SealLoan");
        HashMap<String, String> map = fragment.buildSubmitParams();
        if (map == null) {
            return true;
        }
        SimpleTitle formTitle = fragment.getTitleBar();
        simpleTitle.setQdr("" + formTitle.getQdr());
        simpleTitle.setSqrq("" + formTitle.getSqrq());
        dialog.putExtra("param", map);
        dialog.putExtra("name", simpleTitle.getName());//流程标题
        return false;
    }

    /**
     * 借款申请
     *
     * @param dialog
     * @return
     */
    private boolean putLoanParams(Intent dialog) {
        // Loan data is required at certain nodes: by node code alone, by node code at the start
        // node, or by node code combined with a sequence value read from mainInfo. When required,
        // dataTag true and the map (as pm_update) are sent; otherwise nothing is checked.
        String sequence = JsonUtils.getString(mainInfo, "");
        boolean isBeginNode = JsonUtils.getBoolean(mainInfo, "IsBeginFalg");
        if (nodeType.equals("") || (nodeType.equals("") && isBeginNode) || ((Objects.equals(sequence, "")
                || sequence.equals("")
                || sequence.equals("")) && nodeType.equals(""))) {
            HashMap<String, String> map = Objects.requireNonNull((JieKuanFragment) getSupportFragmentManager()
                    .findFragmentByTag("PM_Loan")).buildSubmitParams();
            if (map == null) {
                return true;
            }
            dialog.putExtra("dataTag", true);
            dialog.putExtra("pm_update", map);//传递参数
        }
        return false;
    }


    /**
     * 用车申请
     */
    private boolean putCarUseParams(Intent dialog, SimpleTitle simpleTitle) {
        // The title is copied before the params are checked, so it changes even when the submit
        // stops.
        CarUseApplyFragment fragment = (CarUseApplyFragment) getSupportFragmentManager().findFragmentByTag("OF_CarUseApply");
        HashMap params = Objects.requireNonNull(fragment).buildSubmitParams();
        SimpleTitle formTitle = fragment.getTitleBar();
        simpleTitle.setQdr("" + formTitle.getQdr());
        simpleTitle.setSqrq("" + formTitle.getSqrq());
        if (params == null) {
            return true;
        }
        dialog.putExtra("param", params);
        return false;
    }

    /**
     * 请假申请提交，部分节点在此直接打开提交页面
     */
    private boolean checkLeaveSubmit(String signText, Intent dialog) {
        // Adds formNumber first. Form data is collected at the listed node codes or, in handling
        // mode, at the start node. At any other node nothing is checked and submitApproval goes
        // on.
        dialog.putExtra("", formNumber);//申请流程的编号
        if (nodeType.equals("")
                || nodeType.equals("")
                || nodeType.equals("")
                || (JsonUtils.getBoolean(mainInfo, "IsBeginFalg") && handleType == 1)) {
            HashMap<String, String> updateParams = Objects.requireNonNull((QingJiaFragment) getSupportFragmentManager()
                    .findFragmentByTag("OA_Leave")).collectFormData();
            if (updateParams == null) {
                return true;
            }
            //提交人部门id
            dialog.putExtra("dept_id", updateParams.get("OAL_Department"));
            // At the two inner node codes this method runs its own attachment and signature
            // checks, opens the submit page itself and returns true, so submitApproval stops
            // there.
            if (nodeType.equals("") || nodeType.equals("")) {
                String mwfCode = approve.MWF_Code;
                // A missing OAL_FactDay counts as 0 days, so Double.valueOf never receives null.
                // For the leave type compared below, 3 or more days (for example 3.5) with no
                // attachment stops the submit, while 2.5 days passes that check.
                String oal_factDay = updateParams.get("OAL_FactDay");
                if (TextUtils.isEmpty(oal_factDay)) {
                    oal_factDay = "0";
                }

                // 请假天数大于等于3天时，需要上传附件，不然不能提交
                if ("".equals(JsonUtils.getString(mainInfo, "OAL_Type_Name")) && Double.valueOf(oal_factDay) >= 3 && "OA_Leave".equals(mwfCode) && attachmentAdapter.getItemCount() <= 0) {
                    ToastUtils.showShort(R.string.str_plz_bj_fujian);
                    return true;
                }
                if ("".equals(JsonUtils.getString(mainInfo, "OAL_Type_Name")) && "".equals(mwfCode) && attachmentAdapter.getItemCount() <= 0) {
                    ToastUtils.showShort(R.string.str_plz_bj_fujian);
                    return true;
                } else if (!isSigned) {
                    ToastUtils.showShort(R.string.str_plz_sign_name);
                    return true;
                }

                // Attachment path names are sent as InfoBean budget values, the same list that
                // startSubmitActivity builds.
                ArrayList<InfoBean> fujian = new ArrayList<>();
                for (int i = 0; i < attachments.size(); i++) {
                    InfoBean bean = new InfoBean();
                    bean.setBudget(attachments.get(i).getINA_PathName());
                    fujian.add(bean);
                }
                //判断是否为开始流程
                if (JsonUtils.getBoolean(mainInfo, "IsBeginFalg")) {
                    dialog.putExtra("isBegin", true);
                }
                dialog.putExtra("param", updateParams);
                // These extras match startSubmitActivity's, except that the signer and date come
                // from the header views instead of a SimpleTitle.
                dialog.putExtra("", approve.MFL_ID)
                        .putExtra("", approve.MWF_Code)
                        .putExtra("sign_result", signResult)
                        .putExtra("sign_text", signText)
                        .putExtra("MFS_Field", signField)
                        .putExtra("", nodeType)
                        .putExtra("name", tv_bt.getText().toString())
                        .putExtra("department", tv_bumen.getText().toString())
                        .putExtra("", tv_qdr.getText().toString())
                        .putExtra("", tv_date.getText().toString())
                        .putExtra("", tv_dqbz.getText().toString())
                        .putExtra("lcType", flowType)
                        .putExtra("isEnd", nodeState.equals("End"))
                        .putExtra("fujian", fujian);
                //打开提交流程页面
                startActivityForResult(dialog, 0x74);
                // Here true means the submit page is already open, not that validation failed.
                return true;
            } else {
                // At the outer node codes only isBegin and the form map are added, and the common
                // path opens the page.
                if (JsonUtils.getBoolean(mainInfo, "IsBeginFalg")) {
                    dialog.putExtra("isBegin", true);
                }
                dialog.putExtra("param", updateParams);
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each ACTION_DOWN, the soft keyboard is hidden when the focused view is an EditText
        // and the touch falls outside it; the event then goes through the normal Activity
        // dispatch. isTouchOutsideEditText returns false for a null or non-EditText focus, so v is
        // non-null wherever its window token is used.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // 点击输入框以外的地方，收键盘
            if (isTouchOutsideEditText(v, event)) {
                /* 隐藏软键盘 */
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window's view tree first and fall back to onTouchEvent when no
        // view consumes them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 根据id获取控件
     */
    public View getViewById(int resId) {
        // Exposes findViewById as a public method.
        return findViewById(resId);
    }

    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Compares the touch point with the view's bounds in window coordinates, with the edges
        // counting as outside. For example, an EditText at (100, 200) sized 300×50 spans x 100–400
        // and y 200–250. A touch at (50, 220) fails x > 100 and returns true; a touch at (150,
        // 220) returns false.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void loadAttachments() {
        // Requests this flow's attachment list, passing this activity as the callback.
        handleController.getFlowAttachList(approve.MFL_ID, this);
    }

    /**
     * 附件的点击、长按监听
     */
    private void setupAttachmentListeners() {
        // Reads nodeType from mainInfo again, overwriting the value the show method set.
        // Reimbursement codes disable the add button. Otherwise, in handling mode at the start
        // node or at the node codes compared here, long press is handled by
        // HandlerWorkLongClickListener. A tap always opens the attachment, asking for storage
        // permission first.
        nodeType = JsonUtils.getString(mainInfo, "");
        if (approve != null && !TextUtils.isEmpty(approve.MWF_Code) && (approve.MWF_Code.equals("FI_Travel")
                || approve.MWF_Code.equals("FI_Daily_Cost") || approve.MWF_Code.equals("FI_WelfareReimbursement"))) {
            tv_addFj.setEnabled(false);
        } else if ((isBegin || nodeType.equals("") || nodeType.equals("")) && handleType == 1) {
            attachmentAdapter.setOnItemLongClickListener(new HandlerWorkLongClickListener(this));
        }
        attachmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The title is read when the tap happens, so it matches the adapter's current data
            // even after replaceData.
            String title = attachmentAdapter.getData().get(position).getINA_Title();
            if (!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！",
                        new HandlerWorkFilePermissionListener(this, title), "android.permission-group.STORAGE");
            } else {
                openAttachment(title);
            }
        });
    }

    /**
     * 投标保证金：检查项目负责人
     *
     * @return
     */
    private boolean checkDepositFlow() {
        // A project leader must be chosen only when the fragment marks the user as manager; a
        // missing fragment passes.
        TouBiaoFragment fragment = (TouBiaoFragment) getSupportFragmentManager().findFragmentByTag("PM_DepositFlow");
        if (fragment != null && fragment.isManager) {
            if (TextUtils.isEmpty(fragment.getText())) {
                ToastUtils.showShort(R.string.str_plz_select_project_fuzheren);
                return true;
            }
        }
        return false;
    }

    /**
     * 保函申请：检查项目负责人
     *
     * @return
     */
    private boolean checkGuaranteeFlow() {
        // When the fragment enables the leader field, it must be filled; a missing fragment
        // passes.
        BaoHanFragment fragment = (BaoHanFragment) getSupportFragmentManager().findFragmentByTag("PM_GuaranteeApp");
        if (fragment != null) {
            if (fragment.fzrEnabled && TextUtils.isEmpty(fragment.getFzr())) {
                ToastUtils.showShort(R.string.str_plz_select_project_fuzheren);
                return true;
            }
        }
        return false;
    }

    /**
     * 财务印鉴使用申请
     *
     * @param dialog
     * @return
     */
    private boolean putFinanceSealParams(Intent dialog) {
        // Only the start node sends the finance-seal params. The activity's department id is added
        // to them, so a department picked in the picker is sent.
        boolean isBeginNode = JsonUtils.getBoolean(mainInfo, "IsBeginFalg");//标记是否为流程起点，true-是
        if (isBeginNode) {
            HashMap params = Objects.requireNonNull((FinanceSealFragment) getSupportFragmentManager()
                    .findFragmentByTag("OF_FinanceSealApply")).getExtraParams();
            if (params == null) {
                return true;
            }
            params.put("", department.getSFD_ID());
            dialog.putExtra("param", params);
        }
        return false;
    }

    /**
     * 设置页面标题
     *
     * @param mwfName
     */
    @Override
    public void onTitleChanged(String mwfName) {
        // ApplyFragment calls this after showApplyFragment registers the activity through
        // setOnTitleCallback.
        tv_title.setText(mwfName);
    }

    /**
     * 拍照成功或者图片添加成功后回调
     *
     * @param reqeustCode
     * @param resultList
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Only request code 104 with at least one photo is handled. Every photo is loaded into the
        // same signature view, so with several the last one is shown. isSigned is not changed
        // here.
        if (reqeustCode == 104 && resultList.size() > 0) {
            //图片绑定到控件上显示
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                ImageLoader.getInstance().displayImage("file://" + path, iv_qm);
                tv_qzrq.setVisibility(View.VISIBLE);
                tv_qzrq.setText(AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
            }
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }

    /**
     * 根据返回的按钮状态设置提交按钮
     *
     * @param array
     */
    @Override
    public void onJsonLoaded(JSONObject array) {
        // Stores btnState so it can be sent as nodeState2. Only a response whose type is multiple
        // changes the button: finish puts a finished ButtonState in its tag, and submit changes
        // the text depending on nodeType. The lookup by id returns the same view as the bound
        // field.
        String type = JsonUtils.getString(array, "");
        String btnState = JsonUtils.getString(array, "btnState");
        this.btnState = btnState;
        if (type.equals("multiple")) {
            if (btnState.equals("finish")) {
                TextView tv_submit = (TextView) findViewById(R.id.tv_submit);
                ButtonState state = new ButtonState();
                state.setFinished(true);
                tv_submit.setTag(state);
                tv_submit.setText("");
            } else if (btnState.equals("submit")) {
                TextView tv_submit = (TextView) findViewById(R.id.tv_submit);
                if (nodeType.equals("")) {
                    tv_submit.setText("");
                } else {
                    tv_submit.setText("");
                }
            }
        }
    }

    /**
     * 报销金额校验完成后回调
     *
     * @param result
     * @param simpleTitle
     * @param ipt
     * @param overPark
     */
    @Override
    public void onExpenseSubmitted(String result, SimpleTitle simpleTitle, Intent ipt, ExpenseOverPark overPark) {
        // When the check reports over-limit items, ExpenseOverDialog lists them, and its listener
        // carries the same result, title and Intent forward. With no items or no overPark, the
        // submit page opens at once. result is passed on as the sign text.
        if (overPark != null) {
            if (overPark.getList() != null && overPark.getList().size() > 0) {
                ExpenseOverDialog.showExpenseOverDialog(this, new ExpenseOverSubmitClickListener(this, result, simpleTitle, ipt), overPark);
            } else {
                startSubmitActivity(result, simpleTitle, ipt);
            }
        } else {
            startSubmitActivity(result, simpleTitle, ipt);
        }
    }

    /* 打开提交流程页面 */
    final void startSubmitActivity(String sign_text, SimpleTitle simpleTitle, Intent dialog) {
        // Final step of every submit path except sendto and the leave shortcut. Without a
        // signature it stops with a toast and nothing opens.
        if (isSigned) {//判断是否有签名
            // Uses the same text comparison as submitApproval's send-back branch, so the voucher
            // reminder appears only on the forward path.
            boolean isBjModel = tv_submit.getText().toString().equals("");
            if (!isBjModel && (approve.MWF_Code.equals("FI_Travel")
                    || approve.MWF_Code.equals("FI_Daily_Cost")
                    || approve.MWF_Code.equals("FI_WelfareReimbursement"))) {
                if (!TextUtils.isEmpty(nodeType) &&
                        (nodeType.equals("")
                                || nodeType.equals("")
                                || nodeType.equals(""))) {
                    // At the finance nodes of the reimbursement forms, the library's default toast
                    // maker is restyled (centred, 80 px up, text size 14) before the voucher
                    // reminder is shown.
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, -80);
                    ToastUtils.getDefaultMaker().setBgColor(Color.parseColor(""));
                    ToastUtils.getDefaultMaker().setTextColor(Color.parseColor(""));
                    ToastUtils.getDefaultMaker().setTextSize(14);
                    ToastUtils.showShort("如需生成凭证请至电脑端台账详情操作");
                }
            }
            // tv_submit's tag holds a ButtonState only after onJsonLoaded saw finish; otherwise
            // null is sent.
            dialog.putExtra("isFinished", (ButtonState) tv_submit.getTag());
            // Attachment path names are sent as InfoBean budget values in the fujian extra.
            ArrayList<InfoBean> fujian = new ArrayList<>();
            for (int i = 0; i < attachments.size(); i++) {
                InfoBean bean = new InfoBean();
                bean.setBudget(attachments.get(i).getINA_PathName());
                fujian.add(bean);
            }
            // The signer and date come from simpleTitle, which the helpers may have changed, not
            // straight from the header views.
            dialog.putExtra("", approve.MFL_ID)//流程ID
                    .putExtra("", approve.MWF_Code)//流转单编码
                    .putExtra("sign_result", signResult)
                    .putExtra("sign_text", sign_text)//来自于编辑框，比如：打回原因等
                    .putExtra("MFS_Field", signField)
                    .putExtra("", nodeType)//节点id
                    .putExtra("name", tv_bt.getText().toString())//单据名称
                    .putExtra("department", tv_bumen.getText().toString())//部门
                    .putExtra("", simpleTitle.getQdr())//签单人
                    .putExtra("", simpleTitle.getSqrq())//申请日期
                    .putExtra("", tv_dqbz.getText().toString())//当前办理节点
                    .putExtra("lcType", flowType)//流程操作类型
                    .putExtra("isEnd", nodeState.equals("End"))//是否为结束节点
                    .putExtra("fujian", fujian)//附件
                    .putExtra("isBegin", isBegin)
                    .putExtra("isEdit", true)
                    .putExtra("nodeState2", btnState)
            ;

            // Request code 0x74 ties the reply to onActivityResult, which closes this screen on
            // OK.
            startActivityForResult(dialog, 0x74);
        } else {
            ToastUtils.showShort(R.string.str_plz_sign_name);
        }
    }

    /*
     * 流程详情返回后解析并显示
     */
    @Override
    public void onJsonResult(JSONObject json) {

        // Updates the launcher badge count from the unread count first, whether or not parsing
        // succeeds. The order of the steps below matters.
        AppUtils2.refreshUnreadCount(App.getApp().getApplicationContext(),
                count -> BadgeUtil.setHuaweiBadge(activity, count));

        try {
            // Without mainInfo nothing can be shown, so the error path runs and the method
            // returns.
            mainInfo = json.getJSONObject("mainInfo");//公共数据
        } catch (Exception e) {
            e.printStackTrace();
            onError(getResources().getString(R.string.data_analyze_err));
            onFailure(e);
            return;
        }

        try {
            // A missing signInfo reports an error but does not return here. The later getJSONArray
            // call fails in the same way and returns then, after the form has been shown with
            // signInfoJson still null.
            signInfoJson = json.getJSONArray("signInfo").toString();
        } catch (Exception e) {
            e.printStackTrace();
            onError(getResources().getString(R.string.data_analyze_err));
            onFailure(e);
        }

        nodeState = JsonUtils.getString(mainInfo, "nodeState");//流程所处阶段 End,Begin
        isBegin = JsonUtils.getBoolean(mainInfo, "IsBeginFalg");
        // iv_over appears when MFL_State matches the value compared here and the screen is not in
        // handling mode.
        if (JsonUtils.getString(mainInfo, "MFL_State").equals("") && handleType != Integer.parseInt("1")) {
            iv_over.setVisibility(View.VISIBLE);
        }
        if (nodeState.equals("End")) {
            tv_submit.setText("");
        } else {
            tv_submit.setText("");
        }
        // Adding attachments is allowed only at the start node in handling mode; the arrow
        // drawable marks the row as active.
        if (isBegin && handleType == 1) {
            tv_addFj.setEnabled(true);
            tv_addFj.setCompoundDrawables(null, null,
                    AppUtils2.getDrawableWithBounds(this, R.mipmap.arrow_right),
                    null);
            tv_addFj.setCompoundDrawablePadding(10);
        } else {
            tv_addFj.setEnabled(false);
        }
        // At the Begin node in handling mode the radio group is hidden and the opinion is locked.
        // Otherwise, when the screen was launched with type 1, both are enabled.
        if (nodeState.equals("Begin") && handleType == 1) {
            ll_tyf.setVisibility(View.GONE);
            et_spyj.setEnabled(false);
        } else if (getIntent().getIntExtra("type", Integer.parseInt("0")) == 1) {
            ll_tyf.setVisibility(View.VISIBLE);
            et_spyj.setEnabled(true);
        }

        // 根据流程code显示不同的表单
        showApprovalForm(mainInfo, signInfoJson);
        // The form is shown by this point, so the show method has already set nodeType, signField
        // and formNumber before the history and attachments are built.
        JSONArray arry;

        try {
            //获取流程进度
            arry = json.getJSONArray("signInfo");
        } catch (Exception e) {
            e.printStackTrace();
            onError(getResources().getString(R.string.data_analyze_err));
            onFailure(e);
            return;
        }
        // Each signInfo entry becomes one history row, and a date that is blank or the text "null"
        // is shown as blank. New rows are appended to flowList.
        if (arry != null && arry.length() > 0) {
            for (int i = 0; i < arry.length(); i++) {
                JSONObject object = JsonUtils.getJSONObjectAt(arry, i);
                Liucheng child = new Liucheng();
                child.MFN_Name = JsonUtils.getString(object, "");//审核节点
                child.SFU_Name = JsonUtils.getString(object, "");//审批人
                child.SFD_Name = JsonUtils.getString(object, "");//部门
                String dateTime = JsonUtils.getString(object, "");
                child.MFS_Date = TextUtils.isEmpty(dateTime) || dateTime.equals("null") ? "" : dateTime;//处理日期
                child.MFS_Result = JsonUtils.getString(object, "MFS_Result");//审核结果
                child.MFS_Opinion = JsonUtils.getString(object, "MFS_Opinion");//意见
                child.MIN_DoType = JsonUtils.getString(object, "MIN_DoType");
                flowList.add(child);
            }
            liuchengAdapter = new LiuchengAdapter(this, flowList);
            lv_current.setAdapter(liuchengAdapter);
        }

        // 新闻申报的附件来自主数据
        if ("IN_NewsApproval".equals(approve.MWF_Code)) {
            // News approval lists its attachments from mainInfo's attach_list through Gson, so no
            // attachment request is sent and loading ends here. Size and name become INA_Size and
            // INA_Title.
            List<NetworkAppendix.AttachListBean> bean = GsonUtils.fromJson(mainInfo.toString(), NetworkAppendix.class).getAttach_list();
            if (bean != null) {
                for (int i = 0; i < bean.size(); i++) {
                    FuJian fileDto = new FuJian();
                    fileDto.INA_Size = bean.get(i).getIAA_Size();
                    fileDto.INA_Title = bean.get(i).getIAA_Name();
                    attachments.add(fileDto);
                }
            }
            loadService.showSuccess();
        } else {
            // Every other code fetches its list from the server; onAttachmentsLoaded fills it in
            // later.
            loadAttachments();
        }

        // Shows the current rows at once; for the fetched codes, onAttachmentsLoaded replaces them
        // when the list arrives.
        attachmentAdapter.replaceData(attachments);
        // Listeners and visibility are set after the form, so they see the nodeType it set, and
        // before the start-node rules below, which must override them.
        setupAttachmentListeners();
        updateButtonVisibility();

        /* 离职申请起始节点不能操作，并且不能添加附件 */
        if (nodeState.equals("Begin") && approve.MWF_Code.equals("HR_DimissionZN")) {
            // Resignation at its Begin node: the action bar that updateButtonVisibility may have
            // shown is hidden again, adding is disabled and long press is removed.
            rl_handler.setVisibility(View.GONE);// 隐藏底部操作栏
            tv_addFj.setEnabled(false);
            tv_addFj.setCompoundDrawables(null, null, null, null);
            attachmentAdapter.setOnItemLongClickListener(null);
        }
        /* 报销及印章借用流程起始节点不能操作，并且不能添加附件 */
        if (nodeState.equals("Begin") &&
                (approve.MWF_Code.equals("FI_Travel")
                        || approve.MWF_Code.equals("FI_Daily_Cost")
                        || approve.MWF_Code.equals("FI_WelfareReimbursement")
                        || approve.MWF_Code.equals("OF_SealLoan"))) {
            // Same restriction for the three reimbursement codes and seal loan at their Begin
            // node.
            rl_handler.setVisibility(View.GONE);// 隐藏底部操作栏
            tv_addFj.setEnabled(false);
            tv_addFj.setCompoundDrawables(null, null, null, null);
            attachmentAdapter.setOnItemLongClickListener(null);
        }
    }

    /**
     * 根据流程code显示对应的表单及当前办理节点
     *
     * @param object   主数据
     * @param signInfo 签字信息
     */
    private void showApprovalForm(JSONObject object, String signInfo) {
        // currentRole is read here, and only in handling mode, before the switch, because the show
        // methods choose signField from it. In other modes it keeps its earlier value.
        String tv_dqbz = "";
        if (handleType == Integer.parseInt("1")) {
            currentRole = JsonUtils.getString(object, "");//办理
            tv_dqbz = dqbzPrefix + currentRole;
        } else {
            tv_dqbz = dqbzPrefix;
        }
        this.tv_dqbz.setText(tv_dqbz);
        TemplateBuilder builder;

        // Four name texts are built from mainInfo fields with the same name placeholder; each form
        // receives the one its case passes.
        builder = TemplateBuilder.create("");
        builder.put("name", JsonUtils.getString(object, ""));
        CharSequence nameText = builder.build();

        builder = TemplateBuilder.create("");
        builder.put("name", JsonUtils.getString(object, ""));
        CharSequence nameText1 = builder.build();

        builder = TemplateBuilder.create("");
        builder.put("name", JsonUtils.getString(object, ""));
        CharSequence nameText2 = builder.build();

        builder = TemplateBuilder.create("");
        builder.put("name", JsonUtils.getString(object, ""));
        CharSequence nameText3 = builder.build();

        // 选择显示不同的Fragment
        switch (approve.MWF_Code) {
            // A code with no case reaches default, shows no form and leaves nodeType and signField
            // unchanged.
            case "FI_Travel":
                showExpenseReimbursementFragment(object, nameText3, "FI_Travel", signInfo);
                break;
            case "FI_Daily_Cost":
                showExpenseReimbursementFragment(object, nameText3, "FI_Daily_Cost", signInfo);
                break;
            case "FI_WelfareReimbursement":
                showExpenseReimbursementFragment(object, nameText3, "FI_WelfareReimbursement", signInfo);
                break;
            case "PM_DepositFlow":
                showTouBiaoFragment(object, nameText);
                break;
            case "PM_GuaranteeApp":
                showGuaranteeFragment(object, nameText);
                break;
            case "BM_Letter":
                showZiXinFragment(object, nameText);
                break;
            case "ISO_BusinessInvoice":
                showInvoiceFragment(object, nameText);
                break;
            case "PM_BondReturn":
                showTuihuanFragment(object, nameText1);
                break;
            case "PM_InviteBid":
                showDaiShouFragment(object, nameText1);
                break;
            case "BM_ConComment":
                showZhuHeTongFragment(object, nameText);
                break;
            case "BM_ConsignComment":
                showFenBaoHeTongFragment(object, nameText);
                break;
            case "BM_ContractAlteration":
                showContractChangeFragment(object, nameText);
                break;
            case "BM_OtherContract":
                showOtherContractFragment(object, nameText);
                break;
            case "BM_UseContract":
                showContractBorrowFragment(object);
                break;
            case "ISO_PrjAssignment":
                showKanChaFragment(object, nameText);
                break;
            case "ISO_Payment":
                showFenBaoPayFragment(object, nameText1);
                break;
            // OA_Leave_ZN reuses QingJiaFragment under the OA_Leave tag, so checkLeaveSubmit finds
            // it the same way.
            case "OA_Leave_ZN":
                showLeaveFragmentZN(object, nameText2);
                break;
            case "PM_ExecuteInfo":
                showJiDuJianBaoFragment(object, nameText);
                break;
            case "ISO_CPrjAssignment":
                showZhaoBiaoFragment(object, nameText);
                break;
            case "BM_DocumentPost":
                showDispatchFragment(object, nameText1);
                break;
            case "BM_DocumentReceipt":
                showReceiptFragment(object, nameText1);
                break;
            case "OA_EquipmentStock":  //固定资产采购
                showFixedAssetsFragment(object, nameText1);
                break;
            case "PM_CommonPay":
                showCommonPayFragment(object);
                break;
            case "PM_CommonPayList":
                showCommentPayListFragment(object);
                break;
            case "PM_Loan":
                showLoanFragment(object, nameText1);
                break;
            case "OF_CarUseApply":
                showCarUseFragment(object);
                break;
            case "OA_Leave":
                showLeaveFragment(object, nameText2);
                break;
            case "OF_OfficialSealApply":
                // The two public-seal codes differ only in title and tag, and both read the
                // OSA_ApplyDate date key.
                showPublicSealFragment(object, nameText1, "公章使用申请", "OSA_ApplyDate", "OF_OfficialSealApply");
                break;
            case "OF_OfficialSealApply1":
                showPublicSealFragment(object, nameText1, "分公司公章使用申请", "OSA_ApplyDate", "OF_OfficialSealApply1");
                break;
            case "OF_ChairmanSealApply":
                // The three personal-seal codes share showStampFragment and differ only in title
                // and tag.
                showStampFragment(object, nameText1, "董事长手签章使用申请", "OF_ChairmanSealApply");
                break;
            case "OF_ChairmanSealApply1":
                showStampFragment(object, nameText1, "总经理个人章申请", "OF_ChairmanSealApply1");
                break;
            case "OF_ChairmanSealApply2":
                showStampFragment(object, nameText1, "中南分公司负责人个人章申请", "OF_ChairmanSealApply2");
                break;
            case "OF_FinanceSealApply":
                showFinanceSealFragment(object, nameText1);
                break;
            case "OF_TechnologySealApply":
                showTechnologySealFragment(object, nameText1);
                break;
            case "OF_SealHandle":
                showSealHandleFragment(object, nameText1);
                break;
            case "PM_CheckGetList":
                showCheckAccessFragment(object, nameText1);
                break;
            case "IN_NewsApproval":
                showNewsApprovalFragment(object);
                break;
            case "HR_PassportApplication":
                showPassportFragment(object, nameText1);
                break;
            case "HR_DimissionZN":
                showResignFragment(object);
                break;
            case "FI_BussinessApply":   //申请
                showApplyFragment(object);
                break;
            case "OF_SealLoan":
                showSealLoanFragment(object);
                break;
            default:
                break;
        }
    }

    /**
     * 分包合同会签
     *
     * @param object
     * @param nameText 申请人
     */
    private void showFenBaoHeTongFragment(JSONObject object, CharSequence nameText) {
        // signField maps the current role to its signature column; a role outside these cases
        // leaves signField unchanged.
        tv_bt.setText("分包合同会签");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "MFL_Start")));
        String currentRole = this.currentRole;
        switch (currentRole) {
            case "部门领导":
                signField = "Sign_Dm";
                break;
            case "生产预算部经理":
                signField = "Sign_PM";
                break;
            case "生产预算部办理人":
                signField = "";
                break;
            case "分管领导审核":
                signField = "Sign_VL";
                break;
            case "总经理审定":
                signField = "Sign_GM";
                break;
        }
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Tagged BM_ConsignComment so putFenBaoHeTongParams can find it.
        FenBaoHeTongFragment fragment = FenBaoHeTongFragment.newInstance(object.toString(), "");
        beginTransaction.replace(R.id.content_layout, fragment, "BM_ConsignComment");
        beginTransaction.commit();
    }

    /**
     * 主合同会签
     *
     * @param object
     * @param nameText 申请人
     */
    private void showZhuHeTongFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "MFL_Start")));
        // The contract code from mainInfo is passed to the fragment as its second argument.
        String ht_bianma = JsonUtils.getString(object, "");
        String currentRole = this.currentRole;
        switch (currentRole) {
            case "部门经理":
                signField = "Sign_Dm";
                break;
            case "生产预算部经理":
                signField = "Sign_PM";
                break;
            case "生产预算部办理人":
                signField = "";
                break;
            case "公司分管领导审核":
                signField = "Sign_VL";
                break;
            case "总经理审定":
                signField = "Sign_GM";
                break;
        }
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        ZhuHeTongFragment fragment = ZhuHeTongFragment.newInstance(object.toString(), ht_bianma);
        beginTransaction.replace(R.id.content_layout, fragment, "");
        beginTransaction.commit();
    }

    /**
     * 其他类合同会签
     *
     * @param object
     * @param nameText 申请人
     */
    private void showOtherContractFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("其他类合同会签");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "MFL_Start")));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Tagged BM_OtherContract so putOtherContractParams can find it.
        QtHeTongFragment fragment = QtHeTongFragment.newInstance(object.toString(), "");
        beginTransaction.replace(R.id.content_layout, fragment, "BM_OtherContract");
        beginTransaction.commit();
    }

    /**
     * 合同变更解除会签
     *
     * @param object
     * @param nameText 申请人
     */
    private void showContractChangeFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("合同变更解除会签");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "MFL_Start")));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        HeTongBianGengFragment fragment = HeTongBianGengFragment.newInstance(object.toString(), "");
        // Added without a tag; no submit helper looks this fragment up.
        beginTransaction.replace(R.id.content_layout, fragment);
        beginTransaction.commit();
    }

    /**
     * 分包合同支付申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showFenBaoPayFragment(JSONObject object, CharSequence nameText) {
        // Type "1" or "2" chooses the header title, and any other value keeps the previous title.
        // The same type goes to the fragment together with handleType.
        String type = JsonUtils.getString(object, "");
        if (type.equals("1")) {
            tv_bt.setText("分包合同支付申请");
            JsonUtils.getString(object, "");
        } else if (type.equals("2")) {
            tv_bt.setText("");
        }
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));//部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "MFL_Start")));
        switch (currentRole) {
            case "部门经理":
                signField = "Sign_Dm";
                break;
            case "公司分管领导":
                signField = "Sign_Ve";
                break;
            case "生产预算部":
                signField = "Sign_Em";
                break;
            case "总经理":
                signField = "Sign_Ce";
                break;
        }
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        FenBaoPayFragment fragment = FenBaoPayFragment.newInstance(object.toString(), type, handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "ISO_Payment");
        beginTransaction.commit();
    }

    /**
     * 保证金退还申请
     *
     * @param object
     * @param nameText
     */
    private void showTuihuanFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("保证金退还申请");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        // The date comes from PBR_ApplyDate instead of MFL_Start. The fragment is added without a
        // tag.
        tv_date.setText(formatDate(JsonUtils.getString(object, "PBR_ApplyDate")));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        TuihuanBzjFragment fragment = TuihuanBzjFragment.newInstance(object.toString(), "");
        beginTransaction.replace(R.id.content_layout, fragment);
        beginTransaction.commit();
    }

    /**
     * 招标立项申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showZhaoBiaoFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "MFL_Start")));
        // Only the department-head role sets a signature field for this form.
        if (currentRole.equals("部门负责人批复")) {
            signField = "Sign_Dm";
        }
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        ZhaoBiaoLiXiangFragment fragment = ZhaoBiaoLiXiangFragment.newInstance(object.toString(), "");
        beginTransaction.replace(R.id.content_layout, fragment, "ISO_CPrjAssignment");
        beginTransaction.commit();
    }

    /**
     * 保函申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showGuaranteeFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "PGA_ApplyDate")));
        switch (currentRole) {
            case "部门经理":
                signField = "";
                break;
            case "申请人":
                signField = "";
                break;
            case "总经理":
                signField = "";
                break;
            case "财务部办理":
                signField = "";
                break;
            case "分管领导":
                signField = "";
                break;
        }
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Tagged with MWF_Code, which here is PM_GuaranteeApp, the same tag that
        // checkGuaranteeFlow uses; handleType is passed as a string.
        BaoHanFragment fragment = BaoHanFragment.newInstance(object.toString(), "" + handleType);
        beginTransaction.replace(R.id.content_layout, fragment, approve.MWF_Code);
        beginTransaction.commit();
    }

    /**
     * 借款申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showLoanFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Tagged PM_Loan so putLoanParams can find it.
        JieKuanFragment fragment = JieKuanFragment.newInstance(object.toString(), "" + handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "PM_Loan");
        beginTransaction.commit();
    }

    /**
     * 勘察立项申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showKanChaFragment(JSONObject object, CharSequence nameText) {
        // procedural_type 1 to 3 chooses the header title; any other value keeps it.
        String procedural_type = JsonUtils.getString(object, "");
        if (!TextUtils.isEmpty(procedural_type)) {
            switch (procedural_type) {
                case "1":
                    tv_bt.setText("");
                    break;
                case "2":
                    tv_bt.setText("");
                    break;
                case "3":
                    tv_bt.setText("");
                    break;
            }
        }
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "MFL_Start")));
        switch (currentRole) {
            case "主办部门领导":
                signField = "";
                break;
            case "主管总工":
                signField = "";
                break;
            case "分管领导":
                signField = "";
                break;
            case "协办部门领导":
                signField = "";
                break;
        }
        // Sends a node check for this flow before the fragment is added.
        updateContractCodeFromServer();
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment receives the flow id MFL_ID.
        KanChaLiXiangFragment fragment = KanChaLiXiangFragment.newInstance(object.toString(), approve.MFL_ID);
        beginTransaction.replace(R.id.content_layout, fragment, "ISO_PrjAssignment");
        beginTransaction.commit();
    }

    public void updateContractCodeFromServer() {
        // Sends a node check for MFL_ID through CheckNodeRequest, with this activity as the
        // callback. The survey, resignation and receipt forms use it.
        new CheckNodeRequest(this).checkNode(approve.MFL_ID, this);
    }

    /**
     * 代收保证金申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showDaiShouFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "PIB_ApplyDate")));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Added without a tag.
        DaiShouBzjFragment fragment = DaiShouBzjFragment.newInstance(object.toString(), "");
        beginTransaction.replace(R.id.content_layout, fragment);
        beginTransaction.commit();
    }

    /**
     * 投标保证金申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showTouBiaoFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "PDF_ApplyDate")));
        switch (currentRole) {
            case "部门经理":
                signField = "Sign_Manage";
                break;
            case "申请人":
                signField = "";
                break;
            case "总经理":
                signField = "Sign_TopManager";
                break;
            case "财务部办理":
                signField = "";
                break;
            case "分管领导":
                signField = "Sign_ChangeManager";
                break;
        }
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        TouBiaoFragment fragment = TouBiaoFragment.newInstance(object.toString(), "" + handleType);
        // Tagged with MWF_Code, PM_DepositFlow here, the same tag that checkDepositFlow uses.
        beginTransaction.replace(R.id.content_layout, fragment, approve.MWF_Code);
        beginTransaction.commit();
    }

    /**
     * 请假申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showLeaveFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        nodeType = JsonUtils.getString(object, "");
        // formNumber is kept for checkLeaveSubmit.
        formNumber = JsonUtils.getString(object, "");
        switch (currentRole) {
            case "部门经理":
                signField = "Sign_Dm";
                break;
            case "人力资源部":
                signField = "Sign_Em";
                break;
            case "公司分管领导":
                signField = "Sign_Vm";
                break;
            case "总经理":
                signField = "Sign_Ce";
                break;
        }
        // At the node compared here, with no attachments yet and in handling mode, the add row is
        // enabled again even if onJsonResult turned it off.
        if (nodeType.equals("")
                && attachments.size() == 0 && handleType == Integer.parseInt("1")) {
            tv_addFj.setEnabled(true);
            tv_addFj.setCompoundDrawables(null, null,
                    AppUtils2.getDrawableWithBounds(this, R.mipmap.arrow_right),
                    null);
            tv_addFj.setCompoundDrawablePadding(10);
        }
        // At the node compared here the form can be closed directly: tv_banjie is shown, and
        // banjieType 1 will be sent as lcType.
        if (nodeType.equals("")) {
            // 该节点可直接办结
            tv_banjie.setVisibility(View.VISIBLE);
            banjieType = 1;
            hasBanjie = true;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        QingJiaFragment fragment = QingJiaFragment.newInstance(object.toString(), "" + handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "OA_Leave");
        beginTransaction.commit();
    }

    /**
     * 请假申请（OA_Leave_ZN）
     *
     * @param object
     * @param nameText 申请人
     */
    private void showLeaveFragmentZN(JSONObject object, CharSequence nameText) {
        // Same as showLeaveFragment but without the direct-close option, and tagged OA_Leave so
        // checkLeaveSubmit can find it.
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        nodeType = JsonUtils.getString(object, "");
        formNumber = JsonUtils.getString(object, "");
        switch (currentRole) {
            case "部门经理":
                signField = "Sign_Dm";
                break;
            case "人力资源部":
                signField = "Sign_Em";
                break;
            case "公司分管领导":
                signField = "Sign_Vm";
                break;
            case "总经理":
                signField = "Sign_Ce";
                break;
        }
        if (nodeType.equals("")
                && attachments.size() == 0 && handleType == Integer.parseInt("1")) {
            tv_addFj.setEnabled(true);
            tv_addFj.setCompoundDrawables(null, null,
                    AppUtils2.getDrawableWithBounds(this, R.mipmap.arrow_right),
                    null);
            tv_addFj.setCompoundDrawablePadding(10);
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        QingJiaFragment fragment = QingJiaFragment.newInstance(object.toString(), "" + handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "OA_Leave");
        beginTransaction.commit();
    }

    /**
     * 离职申请
     *
     * @param object
     */
    private void showResignFragment(JSONObject object) {
        // leave is parsed from mainInfo with Gson and kept for the signer and date in
        // submitApproval. The header rows are hidden and the attachment note is shown.
        leave = GsonUtils.fromJson(object.toString(), RLeave.class);
        tv_bt.setText("");
        tv_bumen.setVisibility(View.GONE);//申请部门
        tv_qdr.setVisibility(View.GONE);//申请人
        tv_date.setVisibility(View.GONE);//申请日期
        rlBt.setVisibility(View.GONE);
        tvAttachmentExplain.setVisibility(View.VISIBLE);
        updateContractCodeFromServer();
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        ResignApprovalFragment resignApprovalFragment =
                ResignApprovalFragment.Companion.newInstance(leave, handleType);
        beginTransaction.replace(R.id.content_layout, resignApprovalFragment, "HR_DimissionZN");
        beginTransaction.commit();
    }

    /**
     * 申请
     *
     * @param object
     */
    private void showApplyFragment(JSONObject object) {
        tv_bt.setText(approve.MFL_Title);//标题 单据名称
        tv_bumen.setVisibility(View.GONE);
        tv_qdr.setVisibility(View.GONE);
        tv_date.setVisibility(View.GONE);
        rlBt.setVisibility(View.GONE);
        nodeType = JsonUtils.getString(object, "");
        // The fragment receives the flow title, the raw mainInfo and handleType; the title
        // callback lets it rename the screen.
        ApplyFragment fragment = ApplyFragment.Companion.newInstance(approve.MFL_Title, object.toString(), handleType);
        fragment.setOnTitleCallback(this);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content_layout, fragment, "FI_BussinessApply");
        beginTransaction.commit();
    }

    /**
     * 印章借用
     *
     * @param object
     */
    private void showSealLoanFragment(JSONObject object) {
        tv_bt.setText(approve.MFL_Title);
        tv_bumen.setVisibility(View.GONE);
        tv_qdr.setVisibility(View.GONE);
        tv_date.setVisibility(View.GONE);
        rlBt.setVisibility(View.GONE);
        nodeType = JsonUtils.getString(object, "");
        // Built through the Companion factory and tagged OF_SealLoan so putSealLoanParams can find
        // it.
        SealLoanFragment fragment = SealLoanFragment.Companion.createFragment(approve.MFL_Title, object.toString(), handleType);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content_layout, fragment, "OF_SealLoan");
        beginTransaction.commit();
    }

    /**
     * 差旅、日常费用、福利费报销
     *
     * @param nameText 申请人姓名
     */
    private void showExpenseReimbursementFragment(JSONObject object, CharSequence nameText, String type, String pdf_code) {
        //单据编号
        tv_odd_number.setVisibility(View.VISIBLE);
        // The number row is shown for all three codes, and each code reads its own date key.
        switch (type) {
            case "FI_Travel":// 差旅报销
                tv_bt.setText("");
                tv_date.setText("" + JsonUtils.getString(object, "FT_Date"));
                String oddNumber = JsonUtils.getString(object, "reimburse_no");
                tv_odd_number.setText("" + StringUtils.null2Length0(oddNumber));
                break;
            case "FI_Daily_Cost":// 日常费用报销
                tv_bt.setText("日常费用报销申请");
                tv_date.setText("" + JsonUtils.getString(object, "fc_date"));
                String odd_number = JsonUtils.getString(object, "reimburse_no");
                tv_odd_number.setText("" + StringUtils.null2Length0(odd_number));
                break;
            case "FI_WelfareReimbursement":
                //福利费
                tv_date.setText("" + JsonUtils.getString(object, ""));
                String number = JsonUtils.getString(object, "FCN_Number");
                tv_odd_number.setText("" + StringUtils.null2Length0(number));
                // Welfare types 1 to 4 each set a header title and a screen title; any other type
                // sets only the header title.
                int welfare = JsonUtils.getInt(object, "");
                if (welfare == 1) {
                    String bt_text = "";
                    tv_bt.setText(bt_text);
                    tv_title.setText("子女医药费报销");
                } else if (welfare == 2) {
                    String bt_text = "";
                    tv_bt.setText(bt_text);
                    tv_title.setText("");
                } else if (welfare == 3) {
                    String bt_text = "工会活动费用报销申请";
                    tv_bt.setText(bt_text);
                    tv_title.setText("工会活动费用报销");
                } else if (welfare == 4) {
                    String bt_text = "";
                    tv_bt.setText(bt_text);
                    tv_title.setText("");
                } else {
                    String bt_text = "";
                    tv_bt.setText(bt_text);
                }
                break;
        }
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        nodeType = JsonUtils.getString(object, "");
        formNumber = JsonUtils.getString(object, "");

        // Item editing is turned on only for welfare type 2 at the node compared here; this method
        // never resets the flag.
        if (nodeType.equals("") && "FI_WelfareReimbursement".equals(type)) {
            int welfare = JsonUtils.getInt(object, "");// 福利费申请
            if (2 == welfare) {
                isWarmEditable = true;
            }
        }

        /* 判断是否财务编辑或审核 */
        if (!TextUtils.isEmpty(nodeType)
                && (nodeType.equals("")
                || nodeType.equals("")
                || nodeType.equals(""))) {
            // Finance editing is on for the node codes compared here and off for any other node,
            // including a missing node code.
            isFinanceEditable = true;
        } else {
            isFinanceEditable = false;
        }

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Both flags are passed when the fragment is created. The fragment is tagged with type,
        // which equals MWF_Code, so lookups by approve.MWF_Code find it.
        ExpenseReimbursementFragment fragment = (ExpenseReimbursementFragment) ExpenseReimbursementFragment
                .newInstance(object.toString(), approve, type, isWarmEditable, isFinanceEditable, pdf_code);
        beginTransaction.replace(R.id.content_layout, fragment, type);
        beginTransaction.commit();
    }

    /**
     * 通用付款申请-多笔
     *
     * @param object
     */
    private void showCommentPayListFragment(JSONObject object) {
        tv_bt.setText("通用付款申请-多笔");
        tv_bumen.setVisibility(View.GONE);//申请部门
        tv_qdr.setVisibility(View.GONE);//申请人
        tv_date.setVisibility(View.GONE);//申请日期
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Tagged with its own code so putCommentPayParams finds it through mwf_code.
        CommentPayListFragment fragment = CommentPayListFragment.newInstance(object.toString(), handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "PM_CommonPayList");
        beginTransaction.commit();
    }

    /**
     * 通用付款申请-单笔
     *
     * @param object
     */
    private void showCommonPayFragment(JSONObject object) {
        tv_bt.setText("通用付款申请-单笔");
        tv_bumen.setVisibility(View.GONE);//申请部门
        tv_qdr.setVisibility(View.GONE);//申请人
        tv_date.setVisibility(View.GONE);//申请日期
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        CommentPayFragment fragment = CommentPayFragment.newInstance(object.toString(), handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "PM_CommonPay");
        beginTransaction.commit();
    }

    /**
     * 用车申请
     *
     * @param object
     */
    private void showCarUseFragment(JSONObject object) {
        tv_bt.setText("");
        tv_bumen.setVisibility(View.GONE);
        tv_qdr.setVisibility(View.GONE);
        tv_date.setVisibility(View.GONE);
        rlBt.setVisibility(View.GONE);
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Tagged OF_CarUseApply so putCarUseParams can find it.
        CarUseApplyFragment fragment = CarUseApplyFragment.newInstance(object.toString(), handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "OF_CarUseApply");
        beginTransaction.commit();
    }

    /**
     * 固定资产采购
     *
     * @param object
     * @param nameText 申请人
     */
    private void showFixedAssetsFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        nodeType = JsonUtils.getString(object, "");
        formNumber = JsonUtils.getString(object, "");

        // OES_Money is read as an int. At the node compared here, three cases enable direct close:
        // over budget gives banjieType 2; the second case also hides the submit button and uses
        // type 3; otherwise an amount over 5000, for example 6000, gives type 2, while exactly
        // 5000 does not.
        int money = JsonUtils.getInt(object, "OES_Money");
        // 该节点在满足条件时可直接办结
        if (nodeType.equals("")) {
            String oes_note = JsonUtils.getString(object, "OES_IsOverbudget");
            if (!TextUtils.isEmpty(oes_note) && oes_note.equals("")) {
                // 超预算
                tv_banjie.setVisibility(View.VISIBLE);
                hasBanjie = true;
                banjieType = 2;
            } else if (JsonUtils.getString(object, "").equals("")) {
                tv_banjie.setVisibility(View.VISIBLE);
                tv_submit.setVisibility(View.GONE);
                hasBanjie = true;
                banjieType = 3;
            } else if (money > 5000) {
                tv_banjie.setVisibility(View.VISIBLE);
                hasBanjie = true;
                banjieType = 2;
            }
        }

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        FixedAssetsProcurementFragment fragment = FixedAssetsProcurementFragment.newInstance(object.toString(), approve.MFL_ID);
        // Tagged fixedAssetsProcFrg instead of its code; submitApproval only sends formNumber for
        // this form.
        beginTransaction.replace(R.id.content_layout, fragment, "fixedAssetsProcFrg");
        beginTransaction.commit();
    }

    /**
     * 签注意见单
     *
     * @param object
     * @param nameText 申请人
     */
    private void showReceiptFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("示例公司签注意见单");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        // Sends a node check for this flow before the fragment is added.
        updateContractCodeFromServer();
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        ReceiptFragment fragment = ReceiptFragment.newInstance(object.toString(), approve.MFL_ID);
        beginTransaction.replace(R.id.content_layout, fragment, "BM_DocumentReceipt");
        beginTransaction.commit();
    }

    /**
     * 项目季度执行简报
     *
     * @param object
     * @param nameText 申请人
     */
    private void showJiDuJianBaoFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("项目季度执行简报");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "MFL_Start")));
        // Only the manager-review role and one other role set signField for this form.
        if (currentRole.equals("部门经理审核")) {
            signField = "Sign_Dm";
        } else if (currentRole.equals("")) {
            signField = "Sign_Em";
        }
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        JiDuJianBaoFragment fragment = JiDuJianBaoFragment.newInstance(object.toString(), "");
        beginTransaction.replace(R.id.content_layout, fragment, "PM_ExecuteInfo");
        beginTransaction.commit();
    }

    /**
     * 合同借阅登记
     *
     * @param object
     */
    private void showContractBorrowFragment(JSONObject object) {
        tv_bt.setText("合同借阅登记");
        tv_qdr.setText("" + JsonUtils.getString(object, ""));
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        // nodeType is read before the fragment is created because it is one of the fragment's
        // arguments.
        nodeType = JsonUtils.getString(object, "");
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        switch (currentRole) {
            case "部门领导审批":
                signField = "";
                break;
            case "借阅人":
                signField = "";
                break;
            case "生产预算部办结":
                signField = "";
                break;
            case "生产预算部确认":
                signField = "";
                break;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        HeTongJieYueFragment fragment = HeTongJieYueFragment.newInstance(object.toString(), "" + handleType, nodeType);
        // Tagged with MWF_Code, BM_UseContract here, the same tag that checkUseContractReturn
        // uses.
        beginTransaction.replace(R.id.content_layout, fragment, approve.MWF_Code);
        beginTransaction.commit();
    }

    /**
     * 发文处理意见单
     *
     * @param object
     * @param nameText 申请人
     */
    private void showDispatchFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("发文处理意见单");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Tagged BM_DocumentPost so putDispatchParams can find it.
        DispatchFragment fragment = DispatchFragment.newInstance(object.toString(), "" + handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "BM_DocumentPost");
        beginTransaction.commit();
    }

    /***
     * 公章、分公司公章使用申请
     * @param nameText 申请人
     * @param object
     */
    private void showPublicSealFragment(JSONObject object, CharSequence nameText, String title, String dateKey, String workflowCode) {
        // title and dateKey let this one method serve both public-seal codes; workflowCode is both
        // a fragment argument and the fragment's tag.
        String txt = title;
        tv_bt.setText(txt);
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, dateKey)));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        PublicSealFragment fragment = PublicSealFragment.newInstance(object.toString(), workflowCode, handleType);
        beginTransaction.replace(R.id.content_layout, fragment, workflowCode);
        beginTransaction.commit();
        // Starts loading the departments and records the form's department id in department. Only
        // OF_OfficialSealApply also gets the department picker.
        loadDeptUsers(JsonUtils.getString(object, ""));//获取部门数据
        department.setSFD_ID(JsonUtils.getString(object, ""));//获取当前部门
        if ("OF_OfficialSealApply".equals(workflowCode)) {
            setupDepartmentPicker(GsonUtils.fromJson(object.toString(), RPublicSealApply.class));
        }
    }

    /***
     * 个人章申请
     * @param nameText 申请人
     * @param object
     */
    private void showStampFragment(JSONObject object, CharSequence nameText, String title, String workflowCode) {
        String txt = title;
        tv_bt.setText(txt);
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "CSA_ApplyDate")));
        nodeType = JsonUtils.getString(object, "");
        StampApproveFragment fragment = StampApproveFragment.newInstance(object.toString(), workflowCode, handleType);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content_layout, fragment, workflowCode);
        beginTransaction.commit();
        loadDeptUsers(JsonUtils.getString(object, ""));//获取部门数据
        department.setSFD_ID(JsonUtils.getString(object, ""));//获取当前部门
        // Every personal-seal code gets the department picker, parsed as RPersonSealApply.
        setupDepartmentPicker(GsonUtils.fromJson(object.toString(), RPersonSealApply.class));
    }

    /**
     * 咨询申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showZiXinFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        // 按当前办理节点设置签字字段
        if (currentRole.equals("")) {
            signField = "";
        } else if (currentRole.equals("部门经理审批")) {
            signField = "";
        } else if (currentRole.equals("")) {
            signField = "";
        }
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        ZiXinFragment fragment = ZiXinFragment.newInstance(object.toString(), "");
        beginTransaction.replace(R.id.content_layout, fragment);
        beginTransaction.commit();
    }

    /**
     * 开票申请
     *
     * @param object
     * @param nameText 申请人
     */
    private void showInvoiceFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        // 按当前办理节点设置签字字段
        if (currentRole.equals("")) {
            signField = "Sign_User";
        } else if (currentRole.equals("")) {
            signField = "Sign_Dm";
        } else if (currentRole.equals("")) {
            signField = "Sign_finance";
        }
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        InvoiceApplyFragment fragment = InvoiceApplyFragment.newInstance(object.toString(), "");
        beginTransaction.replace(R.id.content_layout, fragment);
        beginTransaction.commit();
    }

    /***
     * 财务印鉴申请
     * @param nameText 申请人
     * @param object
     */
    private void showFinanceSealFragment(JSONObject object, CharSequence nameText) {
        String mwf_code = "OF_FinanceSealApply";
        // The header title is the SEAL_Type value from mainInfo.
        String txt = JsonUtils.getString(object, "SEAL_Type");
        tv_bt.setText(txt);
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "OFA_ApplyDate")));
        nodeType = JsonUtils.getString(object, "");
        FinanceSealFragment fragment = FinanceSealFragment.newInstance(object.toString(), mwf_code, handleType);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content_layout, fragment, mwf_code);
        beginTransaction.commit();

        loadDeptUsers(JsonUtils.getString(object, ""));//获取部门数据
        department.setSFD_ID(JsonUtils.getString(object, ""));//获取当前部门

        //选择部门
        setupDepartmentPicker(GsonUtils.fromJson(object.toString(), RPersonSealApply.class));
    }

    /***
     * 技术成果章申请
     * @param nameText 申请人
     * @param object
     */
    private void showTechnologySealFragment(JSONObject object, CharSequence nameText) {
        String mwf_code = "OF_TechnologySealApply";
        String txt = "技术成果章使用申请";
        tv_bt.setText(txt);
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "TSA_ApplyDate")));
        nodeType = JsonUtils.getString(object, "");
        // Tagged OF_TechnologySealApply so putTechnologySealParams can find it.
        TechnicalResultsFragment fragment = TechnicalResultsFragment.newInstance(object.toString(), handleType);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content_layout, fragment, mwf_code);
        beginTransaction.commit();
    }

    /***
     * 印章刻制与启用
     * @param nameText 申请人
     * @param object
     */
    private void showSealHandleFragment(JSONObject object, CharSequence nameText) {
        String mwf_code = "OF_SealHandle";
        String txt = "印章刻制与启用";
        tv_bt.setText(txt);
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        nodeType = JsonUtils.getString(object, "");
        // Tagged OF_SealHandle so putSealHandleParams can find it.
        SealMakeUseFragment fragment = SealMakeUseFragment.newInstance(object.toString(), handleType);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content_layout, fragment, mwf_code);
        beginTransaction.commit();
    }

    /**
     * 保函转存承兑汇票领取登记
     *
     * @param object
     * @param nameText 申请人
     */
    private void showCheckAccessFragment(JSONObject object, CharSequence nameText) {
        tv_bt.setText("");
        tv_qdr.setText(nameText.toString());
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        CheckAccessFragment fragment = CheckAccessFragment.newInstance(object.toString(), handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "PM_CheckGetList");
        beginTransaction.commit();
        loadDeptUsers(JsonUtils.getString(object, ""));//获取部门数据
        department.setSFD_ID(JsonUtils.getString(object, ""));//获取当前部门
        // The department picker parses the data as RCheckApply.
        setupDepartmentPicker(GsonUtils.fromJson(object.toString(), RCheckApply.class));
    }

    /**
     * 新闻申报
     *
     * @param object
     */
    private void showNewsApprovalFragment(JSONObject object) {
        tv_bt.setText("");//单据名称
        tv_qdr.setText("" + JsonUtils.getString(object, ""));//申请人
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        NewsApprovalFragment fragment = NewsApprovalFragment.newInstance(object.toString(), handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "IN_NewsApproval");
        beginTransaction.commit();
        // Makes the add-attachment row visible, because news approval needs at least one
        // attachment at its start node.
        tv_addFj.setVisibility(View.VISIBLE);
        loadDeptUsers(JsonUtils.getString(object, ""));//获取部门数据
        department.setSFD_ID(JsonUtils.getString(object, ""));//获取当前部门
        setupDepartmentPicker(GsonUtils.fromJson(object.toString(), RNewsApply.class));
    }

    /**
     * 因公护照申请
     *
     * @param nameText 申请人
     * @param object
     */
    private void showPassportFragment(JSONObject object, CharSequence nameText) {
        String txt = "因公护照申请";
        tv_bt.setText(txt);//单据名称
        tv_qdr.setText(nameText.toString());//申请人
        tv_bumen.setText(JsonUtils.getString(object, ""));// 设置部门
        tv_date.setText(formatDate(JsonUtils.getString(object, "")));
        nodeType = JsonUtils.getString(object, "");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        PassportApplyFragment fragment = PassportApplyFragment.newInstance(object.toString(), handleType);
        beginTransaction.replace(R.id.content_layout, fragment, "HR_PassportApplication");
        beginTransaction.commit();
        // No department picker is set up here, so putPassportParams sends the id read from
        // mainInfo.
        loadDeptUsers(JsonUtils.getString(object, ""));//获取部门数据
        department.setSFD_ID(JsonUtils.getString(object, ""));//获取当前部门
    }

    /**
     * 加载部门信息
     *
     * @param id 部门id
     */
    private void loadDeptUsers(String id) {
        // HandlerWorkDepartmentCallback receives the department list together with this id.
        filePresenter.loadDepartments(new HandlerWorkDepartmentCallback(this, id));
    }

    /**
     * 允许时点击部门可重新选择部门
     *
     * @param apply
     */
    private void setupDepartmentPicker(RApply apply) {
        // DepartmentUtils.isEditable decides from handleType and the form's IsBeginFalg whether
        // the department may change; if it may not, no click listener is set.
        boolean editable = apply.getIsBeginFalg();
        if (DepartmentUtils.isEditable(handleType, editable)) {
            // The list comes from DepartmentUtils.getDepartments(). Picking an entry replaces both
            // the shown name and the department object that the submit helpers read.
            tv_bumen.setOnClickListener(view -> filePresenter.bindList(DepartmentUtils.getDepartments(),
                    (position, selected) -> {
                        tv_bumen.setText(selected.getSFD_Name());
                        department = selected;
                    }));
        }
    }

    /**
     * 格式化申请日期显示
     */
    private String formatDate(String date) {
        // Fills the template's date placeholder and returns the result as a String.
        TemplateBuilder builder = TemplateBuilder.create("");
        builder.put("date", date);
        return builder.build().toString();
    }

    void openAttachment(String title) {
        // Counts attachments with exactly this title. With duplicates, for example two rows named
        // report.pdf giving a count of 2, the title cannot identify one file, so the download
        // dialog is shown for the download folder. With a single match, any local copy with the
        // same name is deleted and the detail is requested again.
        List<FuJian> datas = attachmentAdapter.getData();
        int checkTitleCount = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (title.equals(datas.get(i).getINA_Title())) {
                checkTitleCount++;
            }
        }
        if (checkTitleCount > 1) {//文件重名时弹框下载
            //创建文件夹
            String saveDir = AppUtils2.getDownloadDir();
            // createOrExistsDir also returns true when the folder already exists.
            if (FileUtils.createOrExistsDir(saveDir)) {
                showDownloadDialog(saveDir, approve.MFL_ID, title);
            } else {
                ToastUtils.showLong("");
            }
        } else {
            //删除本地旧文件后重新获取
            String pathName = AppUtils2.getDownloadDir() + File.separator + title;
            if (FileUtils.isFileExists(pathName)) {
                FileUtils.delete(pathName);
            }
            // ApproveApi receives this activity as the callback for the attachment detail.
            handleController.getFlowAttachDetail(approve.MFL_ID, title, this);
        }
    }

    /**
     * 下载文件--弹框显示
     *
     * @param saveDir 保存路径
     * @param proId   流程ID
     * @param fileUrl 文件名称
     */
    private void showDownloadDialog(String saveDir, String proId, String fileUrl) {
        // Built only once. Each later call resets progress to 0 of 100, re-enables confirm and
        // replaces both listeners, so the listeners capture the current arguments.
        if (downloadDialog == null) {
            View dialogView = LayoutInflater.from(App.getApp()).inflate(R.layout.dialog_download_file, clRoot, false);
            downloadDialog = new AttendDialog(activity, 0, 0, dialogView, R.style.DialogTheme);
        }
        View v = downloadDialog.getContentView();
        ProgressBar pb = (ProgressBar) v.findViewById(R.id.progress_bar);
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
        TextView tvProgress = (TextView) v.findViewById(R.id.tv_progress);
        TextView tvProgressScale = (TextView) v.findViewById(R.id.tv_progress_scale);
        tvProgress.setText("0%");
        tvProgressScale.setText("0/0");
        tvConfirm.setEnabled(true);
        tvContent.setText(fileUrl);
        pb.setMax(100);
        pb.setProgress(0);

        Window window = downloadDialog.getWindow();
        // The width is set to match the parent through the window attributes, and taps outside the
        // dialog do not close it.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        downloadDialog.setCanceledOnTouchOutside(false);

        //确认执行下载操作
        tvConfirm.setOnClickListener(view -> {
            // Confirm disables itself so each press starts only one download.
            tvConfirm.setEnabled(false);
            handleController.getFlowAttachDetailByTitle(saveDir, proId, fileUrl, this);
        });

        //取消退出操作
        tvCancel.setOnClickListener(view -> {
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            // Cancelling also cancels the OkGo requests tagged with this activity.
            OkGo.getInstance().cancelTag(this);
        });
        downloadDialog.show();
    }

    /**
     * 文件下载完成后回调
     *
     * @param file     下载的文件
     * @param result   保存目录
     * @param md5
     * @param fileName 文件名
     */
    @Override
    public void onFileUploaded(File file, String result, String md5, String fileName) {
        //保存到数据库
        FileRecord r = new FileRecord();
        // Records the downloaded file by md5, with its folder and name, so onSaveResult can later
        // open the local copy instead of downloading again.
        r.code = md5;
        r.location = result;
        r.name = fileName;
        // The record is filled before this check, but nothing is saved or opened when md5 is null.
        if (md5 == null) {
            ToastUtils.showLong("保存文件失败 md5 is null");
            return;
        }
        // If downloadRecordDao was never created, the && stops early and the file opens without a
        // record. A save result of -1 shows an error, and the file is not opened.
        if (downloadRecordDao != null && downloadRecordDao.saveFile(r) == -1L) {
            ToastUtils.showLong("保存文件失败");
        } else {
            openDownloadedFile(file);
        }
    }

    private void openDownloadedFile(File file) {
        // Closes the dialog before handing the file to another app.
        dismissDownloadDialog();
        openFile(file);
    }

    /**
     * 下载进度显示
     *
     * @param info 进度信息
     */
    @Override
    public void onUploadSuccess(Progress info) {
        // Updates the reused dialog as progress arrives; if the dialog does not exist, only a
        // toast is shown.
        if (downloadDialog != null) {
            View v = downloadDialog.getContentView();
            ProgressBar pb = (ProgressBar) v.findViewById(R.id.progress_bar);
            TextView tvProgress = (TextView) v.findViewById(R.id.tv_progress);
            TextView tvProgressScale = (TextView) v.findViewById(R.id.tv_progress_scale);

            // The bar receives the fraction as a whole percent; for example, 0.456 becomes 45
            // after the int cast.
            int progress = (int) (info.fraction * 100);
            if (pb != null) {
                pb.setProgress(progress);
            }

            DecimalFormat df = new DecimalFormat("0.##");
            String unitStr;
            // Sizes over 1 MiB are shown in MiB, over 1 KiB in KiB, and the rest in bytes. For
            // example, 1572864 of 3145728 bytes gives 1.5 and 3 through the 0.## pattern, and 512
            // of 800 bytes shows 512/800byte.
            if (info.totalSize > 1024 * 1024) {
                unitStr = String.format("", df.format(info.currentSize / 1024.0 / 1024.0));
                unitStr += "/" + String.format("", df.format(info.totalSize / 1024.0 / 1024.0)) + "";
            } else if (info.totalSize > 1024) {
                unitStr = String.format("", df.format(info.currentSize / 1024.0));
                unitStr += "/" + String.format("", df.format(info.totalSize / 1024.0)) + "";
            } else {
                unitStr = info.currentSize + "/" + info.totalSize + "byte";
            }
            tvProgressScale.setText(unitStr);
            tvProgress.setText(String.format("", df.format(info.fraction * 100)));

            // The dialog closes itself at 100 percent.
            if (progress >= 100) {
                dismissDownloadDialog();
            }
        } else {
            ToastUtils.showLong("请重试！downloadDialog is null");
        }
    }

    @Override
    public void onSaveResult(String url, String md5) {
        // A new FileDaoImpl is created on each call and kept for onFileUploaded; a null md5 stops
        // here with a toast.
        downloadRecordDao = new FileDaoImpl();
        if (md5 == null) {
            ToastUtils.showLong("md5 is null");
            return;
        }
        // If a record exists and its file is still at location/name, the file opens directly;
        // otherwise it is downloaded into a temporary folder for this flow.
        FileRecord fileRecord = downloadRecordDao.findByCode(md5);
        if (fileRecord != null && FileUtils.isFileExists(fileRecord.location + File.separator + fileRecord.name)) {
            //本地文件存在调用系统软件打开文件
            openDownloadedFile(new File(fileRecord.location + File.separator + fileRecord.name));
        } else {
            //创建文件夹
            String saveDir = AppUtils2.getTempFilePath(approve.MFL_ID);
            if (FileUtils.createOrExistsDir(saveDir)) {
                showDownloadDialog(saveDir, approve.MFL_ID, url);
            } else {
                ToastUtils.showLong("");
            }
        }
    }

    /**
     * 调用系统软件打开file文件
     *
     * @param file 打开的文件
     */
    private void openFile(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // From API 24 (N) the file is shared through a FileProvider content Uri with read
        // permission; older versions use a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri data = FileProvider.getUriForFile(this, "", file);
            intent.setData(data);
        } else {
            intent.setData(Uri.fromFile(file));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starts only when some installed app can handle the Intent; otherwise a toast tells the
        // user.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.showLong("没有可以打开此文件的应用");
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // After the base handling, the screen closes when the error message equals the fixed text
        // checked here.
        super.onFailure(e);
        if ("该流程已经被办理".equals(e.getMessage())) {
            finish();
        }
    }

    /**
     * 提交页面返回后关闭，文件选择返回后添加附件
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request code 0x74 from the submit page passes OK on to this
        // screen's caller and closes it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0x74) {
                setResult(Activity.RESULT_OK);
                finish();
            }
            else if (requestCode == 100 && data != null) {
                // The picker returns a Serializable list under files. Each InfoBean's location,
                // name and budget become the attachment's size, title and path, and the new rows
                // are added after the existing ones.
                List<InfoBean> infoBeansList = (List<InfoBean>) data.getSerializableExtra("files");
                if (infoBeansList != null) {
                    //遍历数组，生成附件的数据源
                    for (int i = 0; i < infoBeansList.size(); i++) {
                        InfoBean infoBean = infoBeansList.get(i);
                        FuJian fuJian = new FuJian();
                        fuJian.setINA_Size(infoBean.getLocation());
                        fuJian.setINA_Title(infoBean.getName());
                        fuJian.setINA_PathName(infoBean.getBudget());
                        attachments.add(fuJian);
                    }
                    attachmentAdapter.replaceData(attachments);
                }
            }
        }
    }

    @Override
    protected int registerActionReceiver() {
        // Gives the base class this screen's layout resource.
        return R.layout.activity_handler_work;
    }

}
