/*
 * Screen for entering or re-editing an expense application of two kinds, selected by the "action"
 * extra: FI_Travel or FI_Daily_Cost. onCreate binds views, builds the API helpers, reads the
 * intent and fills the form, either with the logged-in user's data for a new application or from a
 * detail request whose callbacks write into the shared department, travelNo and project fields.
 * Chooser screens return through onActivityResult, and UI refreshes are posted as message codes to
 * MainHandler. Saving submits the form first; once onTravelExpenseSaved supplies the flow id,
 * local attachments and photos are queued on a three-thread pool.
 */
package com.brirerel.huejieoa.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.DepartmentCallback;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.PositionListener;
import com.brirerel.huejieoa.activity.callback.TravelExpenseCallback;
import com.brirerel.huejieoa.activity.presenter.ApproveApi;
import com.brirerel.huejieoa.activity.presenter.DepartmentLoader;
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter;
import com.brirerel.huejieoa.activity.presenter.TravelCostApi;
import com.brirerel.huejieoa.adapter.MultiTypeAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.AllDepartment;
import com.brirerel.huejieoa.bean.DailyExpenseDetailBean;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.FuJian;
import com.brirerel.huejieoa.bean.MyPhoto;
import com.brirerel.huejieoa.bean.ProjectBean;
import com.brirerel.huejieoa.bean.SaveTravelExpenseResult;
import com.brirerel.huejieoa.bean.TravelExpenseBean;
import com.brirerel.huejieoa.bean.TravelExpenseDetailBean;
import com.brirerel.huejieoa.bean.TravelExpensePark;
import com.brirerel.huejieoa.bean.TravelNoBean;
import com.brirerel.huejieoa.view.TakePhotoDialog;

import app.constant.AppConstants;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.UploadDialog;
import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.common.util.MoneyUtils;
import app.common.util.AppUtils2;
import app.common.util.DepartmentUtils;
import app.common.util.DividerItemDecoration;
import app.common.util.FileDownloader;
import app.common.util.PermissionHelper;
import app.widget.input.decor.SpaceDecoration;
import app.model.InfoBean;

import com.brirerel.tbs.utils.LogUtils2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 * Implements both callback interfaces so the API helpers report details, saves and department
 * lists straight back to this activity.
 */
public class TravelExpenseActivity
    extends BasePermissionActivity
    implements TravelExpenseCallback, DepartmentCallback {

    // 申请部门
    private Department applyDepartment = new Department();
    // 关联部门
    private List<Department> departments = new ArrayList<>();
    // 内部部门
    private Department innerDepartment = new Department();
    // 图片适配器
    private MultiTypeAdapter photoAdapter;
    /**
     * Serves detail loading and add/update submission for both application kinds; results come
     * back through the TravelExpenseCallback methods.
     */
    private TravelCostApi expensePresenter;
    private DepartmentPresenter projectPresenter;
    /**
     * Camera helper. takePhotoWithPermission and the camera result branch recreate it when null,
     * because the result branch reads getCurrentPhotoPath from it.
     */
    ImageCaptureManager photoPicker;
    // 报销类型：FI_Travel 或 FI_Daily_Cost
    private String action;
    /**
     * Form mode from the key_model extra, 2 by default; initViews fills the form only in mode 2.
     */
    private int model;
    // 差旅费报销项目实体
    TravelExpenseBean travelExpense;
    /**
     * Index 0 holds the camera placeholder added in initViews, and later entries are real photos.
     * It stays index-for-index with photoAdapter's data so removePhoto can drop the same position
     * from both. Copy-on-write iteration works on a snapshot, so loops are not disturbed by
     * concurrent adds.
     */
    CopyOnWriteArrayList<MyPhoto> photos = new CopyOnWriteArrayList<>();
    Context mContext;
    Activity mActivity;
    /**
     * Created in initPresenters before any result or callback can post to it.
     */
    MainHandler mMainHandler;
    // 附件
    MultiTypeAdapter attachAdapter;
    /**
     * Mirrored by attachAdapter. An entry with INA_ID is already on the server; an entry with only
     * INA_PathName is local and gets uploaded after a save.
     */
    List<FuJian> attachments = new ArrayList<>();
    /**
     * Starts non-null so the detail callbacks can set its fields in place; a project pick replaces
     * the whole object.
     */
    private ProjectBean project = new ProjectBean();
    /**
     * Starts non-null for the same reason. A 0xca result replaces it, while a 0xcb result reuses
     * it and overwrites id, total and common money.
     */
    private TravelNoBean travelNo = new TravelNoBean();
    private LoadingDialog loadingDialog;
    /**
     * Reset to zero in uploadFilesAndPhotos before that batch's tasks are queued.
     */
    int uploadedCount = 0;
    /**
     * A fixed pool of three threads, so at most three uploads run at once and the rest wait in its
     * queue.
     */
    private ExecutorService uploadExecutor = Executors.newFixedThreadPool(3);
    private ApproveApi travelDetailLoader;
    private boolean isListMode;
    /**
     * True when the shown total came from a saved detail (message 256), whose planSumPay is
     * already in units of ten thousand; formatAmount then sends it unchanged.
     */
    private boolean isWanUnit;

    /**
     * Created by initApproverChooser, which setApplyDepartment calls. chooseInnerDepartment and a
     * change of apply department use it afterwards.
     */
    private DepartmentLoader approverChooser;

    /**
     * Uses mContext and mActivity, so onCreate calls it only after assigning them.
     */
    private void initPresenters() {
        mMainHandler = new MainHandler(this);
        photoPicker = new ImageCaptureManager(mContext);
        expensePresenter = new TravelCostApi(mActivity);
        projectPresenter = new DepartmentPresenter(mActivity);
        travelDetailLoader = new ApproveApi(mActivity);
    }

    /**
     * The department id is looked up from the label's text, so the label must already show the new
     * name. The loaded list arrives in onDepartmentLoaded.
     */
    private void initApproverChooser() {
        String applyDeptId = DepartmentUtils.getDepartmentId(mTvApplyDepartment.getText().toString(), DepartmentUtils.getDepartments());
        approverChooser = new DepartmentLoader(activity);
        approverChooser.loadDepartments(this, applyDeptId);
    }

    /**
     * Needs readIntent to have set action, travelExpense and model. The title and the travel-only
     * rows follow the action. The list shortcut on the right shows only when no existing record
     * was passed.
     */
    private void initViews() {
        mTvTitle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("FI_Travel")) {
                mTvTitle.setText(getString(R.string.str_travel_expense));
                // 出差申请
                mLlTravelReason.setVisibility(View.VISIBLE);
                mLlMeetingType.setVisibility(View.VISIBLE);
                mTvTravelNumberTag.setText("出差/会议单号：");
            } else if (action.equals("FI_Daily_Cost")) {
                mTvTitle.setText(getString(R.string.str_daily_expense));
                // 日常费用申请
                mLlTravelReason.setVisibility(View.GONE);
                mLlMeetingType.setVisibility(View.GONE);
                mTvTravelNumberTag.setText("事前审批单号：");
            }
        }
        mTvRight.setText(getString(R.string.str_travel_expense_list));
        if (travelExpense != null) {
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
        }

        // 图片列表
        GridLayoutManager picLayoutManager = new GridLayoutManager(mContext, 4);
        mRvTravelPic.setHasFixedSize(true);
        mRvTravelPic.setNestedScrollingEnabled(false);
        mRvTravelPic.setLayoutManager(picLayoutManager);
        mRvTravelPic.addItemDecoration(new SpaceDecoration(mContext));
        photoAdapter = new MultiTypeAdapter(mContext);
        photoAdapter.setPrimaryListener(photoListener);
        photoAdapter.setSecondaryListener(picItemListener);
        mRvTravelPic.setAdapter(photoAdapter);
        // 初始化默认照片
        photos.clear();
        MyPhoto photo = new MyPhoto();
        photo.setCamera(true);
        photos.add(photo);
        List<DataModel> models = new ArrayList<>();
        models.add(new DataModel.Builder()
            .setType(DataModel.TYPE_PIC_ITEM)
            .setObject(photo)
            .build());
        photoAdapter.replaceData(models);
        photoAdapter.notifyDataSetChanged();

        // 相关附件列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvAttach.setHasFixedSize(true);
        mRvAttach.setNestedScrollingEnabled(false);
        mRvAttach.setLayoutManager(layoutManager);
        attachAdapter = new MultiTypeAdapter(mActivity);
        mRvAttach.setAdapter(attachAdapter);
        mRvAttach.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL,
            1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", true));
        attachAdapter.setPrimaryListener(attachListener);
        attachAdapter.setSecondaryListener(attachItemListener);

        // Mode 2 either loads an existing record, when a bean was passed, or prefills a new one;
        // other modes leave the form blank.
        if (model == 2) {
            if (travelExpense != null) {
                // 二次编辑模式
                // 设置页面控件内容
                if (!TextUtils.isEmpty(action)) {
                    if (action.equals("FI_Travel")) {
                        // 差旅费报销管理
                        if (expensePresenter != null && !TextUtils.isEmpty(travelExpense.getSfwId())) {
                            // The detail comes back in onTravelDetailLoaded or
                            // onDailyDetailLoaded, which post message 256 to draw it.
                            expensePresenter.getTravelReimburseDetail(travelExpense.getSfwId(), this);
                        }
                    } else if (action.equals("FI_Daily_Cost")) {
                        // 日常费用报销管理
                        if (expensePresenter != null && !TextUtils.isEmpty(travelExpense.getSfwId())) {
                            expensePresenter.getDailyCostDetail(travelExpense.getSfwId(), this);
                        }
                    }
                    // 获取附件列表
                    loadTravelDetail();
                }
            } else {
                // 首次申请
                mTvApplicant.setText(App.sp.getString("SFU_Name"));
                mTvApplyDate.setText(AppUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
                setApplyDepartment(DepartmentUtils.getUserInfo().getSFD_Name());
            }
        }
    }

    final void showPhotoMenu() {
        TakePhotoDialog.show(mActivity, photoMenuListener);
    }

    /**
     * Routes the two menu entries to the camera or gallery path; any other id is ignored.
     */
    private View.OnClickListener photoMenuListener = v -> {
        switch (v.getId()) {
            case R.id.tv_take_photo:
                takePhotoWithPermission();
                break;
            case R.id.tv_choose_photo:
                choosePhotoWithPermission();
                break;
            default:
                break;
        }
    };

    /**
     * Both photo paths request storage and camera permissions under the same code. The callback
     * object carries on once the permissions are granted.
     */
    private void takePhotoWithPermission() {
        if (photoPicker == null) {
            photoPicker = new ImageCaptureManager(this);
        }
        requestPermission("需要设备权限", 0x68, new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        }, new TravelCameraPermissionCallback(this));
    }

    /**
     * Rebuilds the whole attachment adapter from attachments; an empty list empties it. Reached on
     * the main thread through message 257.
     */
    private void refreshAttachments() {
        // 加载附件列表
        List<DataModel> models = new ArrayList<>();
        if (attachments != null && attachments.size() > 0) {
            for (FuJian attachment : attachments) {
                models.add(new DataModel.Builder()
                    .setType(DataModel.TYPE_ATTACH_ITEM)
                    .setObject(attachment)
                    .build());
            }
        }
        // 加载到列表中
        attachAdapter.replaceData(models);
        attachAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the photo grid from photos, placeholder included because it is an element of that
     * list. Reached through message 259.
     */
    private void refreshPhotos() {
        // 加载图片列表
        List<DataModel> models = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            for (MyPhoto photo : photos) {
                models.add(new DataModel.Builder()
                    .setType(DataModel.TYPE_PIC_ITEM)
                    .setObject(photo)
                    .build());
            }
        }
        // 加载到列表中
        photoAdapter.replaceData(models);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * An empty code leaves the previous code label as it was, while an empty name clears the name
     * label.
     */
    private void showProject() {
        if (project != null) {
            if (!TextUtils.isEmpty(project.getPPI_Code())) {
                mTvProjectNumber.setText(project.getPPI_Code());
            }
            if (!TextUtils.isEmpty(project.getPPI_Name())) {
                mTvProjectName.setText(project.getPPI_Name());
            } else {
                mTvProjectName.setText("");
            }
        }
    }

    /**
     * Tile-level listener that leads to deletePhoto for the tapped position.
     */
    private PositionListener picItemListener = new PhotoRemoveListener(this);

    /**
     * Closing step of a save: dismisses the loading dialog if uploadFilesAndPhotos showed one,
     * then finishes the page.
     */
    final void onSaveSuccess() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtils.showShort("保存成功");
        finish();
    }

    private ItemClickListener photoListener = new PhotoClickListener(this);

    private ItemClickListener attachListener = new AttachmentClickListener(this);

    private PositionListener attachItemListener = new TravelAttachmentDeleteListener(this);

    /**
     * Lists departments from onDepartmentLoaded and preselects the stored index. The picked
     * position is saved on the chosen department so the next opening starts there.
     */
    private void chooseInnerDepartment() {
        approverChooser.showPicker(departments, innerDepartment.getIndex(), (position, department) -> {
            this.innerDepartment = department;
            this.innerDepartment.setIndex(position);
            mTvInnerDepartment.setText(department.getSFD_Name());
        });
    }

    private void choosePhotoWithPermission() {
        requestPermission("需要设备权限", 0x68, new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        }, new TravelGalleryPermissionCallback(this));
    }

    private void closePage() {
        finish();
    }

    private ArrayList<String> selectedPhotoPaths = new ArrayList<>();

    /**
     * In edit mode, a photo with a server id is deleted on the server first, and
     * PhotoDeleteCallback keeps the position. A local photo is removed at once. A photo with
     * neither an id nor a path stays.
     */
    final void deletePhoto(int position) {
        MyPhoto photo = photos.get(position);
        if (travelExpense != null && !TextUtils.isEmpty(photo.getINA_ID())) {
            // 已上传的图片需在服务端删除
            String url = ApiUrls.getFlowUrl();
            RequestParams params = new RequestParams();
            params.put("do", "deleteFlowAttach");
            params.put("MFL_ID", travelExpense.getId());
            params.put("MFA_Title", photo.getPicName());
            RequestHelper.post(this, url, params, new PhotoDeleteCallback(this, position));
        } else if (!TextUtils.isEmpty(photo.getPath())) {
            removePhoto(position);
        }
    }

    /**
     * Same rule as deletePhoto: server copies go through deleteFlowAttach keyed by the record id
     * and title, local ones are removed directly.
     */
    void deleteAttachment(int position) {
        FuJian attachment = attachments.get(position);
        if (travelExpense != null && !TextUtils.isEmpty(attachment.INA_ID)) {
            // 已上传的附件需在服务端删除
            String url = ApiUrls.getFlowUrl();
            RequestParams params = new RequestParams();
            params.put("do", "deleteFlowAttach");
            params.put("MFL_ID", travelExpense.getId());
            params.put("MFA_Title", attachment.INA_Title);
            RequestHelper.post(this, url, params, new AttachmentDeleteCallback(this, position));
        } else if (!TextUtils.isEmpty(attachment.INA_PathName)) {
            removeAttachment(position);
        }
    }

    /**
     * Removes the same index from the list and the adapter data, so both must keep the same order.
     * notifyItemRemoved animates one row instead of rebuilding the list.
     */
    void removeAttachment(int position) {
        this.attachments.remove(position);
        attachAdapter.getData().remove(position);
        attachAdapter.notifyItemRemoved(position);
    }

    /**
     * Same paired removal for photos, relying on photos and the adapter data sharing indexes.
     */
    final void removePhoto(int position) {
        photos.remove(position);
        photoAdapter.getData().remove(position);
        photoAdapter.notifyItemRemoved(position);
    }

    /**
     * The preview prefers the remote URL and falls back to the local path, and it skips the camera
     * placeholder. For example, photos [placeholder, a, b] become preview paths [a, b].
     */
    void openPhotoPicker(int position) {
        selectedPhotoPaths.clear();
        for (MyPhoto photo : photos) {
            if (!photo.isCamera()) {
                if (!TextUtils.isEmpty(photo.getUrl())) {
                    selectedPhotoPaths.add(photo.getUrl());
                } else if (!TextUtils.isEmpty(photo.getPath())) {
                    selectedPhotoPaths.add(photo.getPath());
                }
            }
        }
        PhotoPreview.PhotoPreviewBuilder picker = PhotoPreview.builder();
        picker.setPhotos(selectedPhotoPaths);
        picker.setCurrentItem(position);
        picker.setShowDeleteButton(false);
        picker.start(mActivity, 0x29a);
    }

    /**
     * Turns server attachment records into photo entries. The relative URL is prefixed with the
     * static base URL, the entries are appended after the placeholder, and message 259 redraws the
     * grid on the main thread. A null or empty list changes nothing.
     */
    void addPhotosFromAttachments(List<FuJian> files) {
        if (files != null && files.size() > 0) {
            for (FuJian file : files) {
                MyPhoto photo = new MyPhoto();
                photo.setINA_ID(file.getINA_ID());
                photo.setUrl(ApiUrls.getStaticUrl() + file.getUrl());
                photo.setMFA_Type(file.getMFA_Type());
                photo.setPath(file.getINA_PathName());
                photo.setPicName(file.getINA_Title());
                photo.setINA_Size(file.getINA_Size());
                photos.add(photo);
            }
            mMainHandler.obtainMessage(259).sendToTarget();
        }
    }

    /**
     * Sends the form as one call: an update when the record has a sfwId, an add otherwise. The
     * answer arrives in onTravelExpenseSaved. Null department, number or project objects give
     * empty strings. Only the travel branch sends the meeting type, and an empty or unknown action
     * sends nothing.
     */
    private void submit() {

        if (!TextUtils.isEmpty(action)) {
            if (action.equals("FI_Travel")) {
                // 差旅费申请
                String userId = App.sp.getString("SFU_ID");
                String userName = App.sp.getString("SFU_Name");
                String applyDepartmentId = applyDepartment == null ? "" : applyDepartment.getSFD_ID();
                String innerDepartmentId = innerDepartment.getSFD_ID();
                String applyDate = mTvApplyDate.getText().toString().trim();
                String travelNumberId = travelNo == null ? "" : travelNo.getId();
                // The total is converted only when it did not come from a saved detail; see
                // formatAmount.
                String payTotal = formatAmount(travelNo);
                String travelNumberName = travelNo == null ? "" : travelNo.getMeetingType();
                Double commonPayMoney = travelNo.getCommonPayMoney();
                String projectId = project == null ? "" : project.getPPI_ID();
                String projectCode = project == null ? "" : project.getPPI_Code();
                String travelReason = mEtTravelReason.getText().toString().trim();
                if (travelExpense != null && !TextUtils.isEmpty(travelExpense.getSfwId())) {
                    // 修改
                    expensePresenter.updateTravelApplication(travelExpense.getSfwId(),
                        userId, userName, applyDepartmentId, innerDepartmentId, applyDate,
                        travelNumberId, payTotal, projectId, projectCode, travelReason, travelNumberName, commonPayMoney, this);
                } else {
                    // 新增
                    expensePresenter.addTravelApplication(userId, userName, applyDepartmentId, innerDepartmentId, applyDate,
                        travelNumberId, payTotal, projectId, projectCode, travelReason, travelNumberName,
                        commonPayMoney, this);
                }
            } else if (action.equals("FI_Daily_Cost")) {
                // 日常费用申请
                String userId = App.sp.getString("SFU_ID");
                String userName = App.sp.getString("SFU_Name");
                String applyDepartmentId = applyDepartment == null ? "" : applyDepartment.getSFD_ID();
                String innerDepartmentId = innerDepartment.getSFD_ID();
                String applyDate = mTvApplyDate.getText().toString().trim();
                String travelNumberId = travelNo == null ? "" : travelNo.getId();
                String payTotal = formatAmount(travelNo);
                String projectId = project == null ? "" : project.getPPI_ID();
                String projectCode = project == null ? "" : project.getPPI_Code();
                String travelReason = mEtTravelReason.getText().toString().trim();
                Double commonPayMoney = travelNo.getCommonPayMoney();
                if (travelExpense != null && !TextUtils.isEmpty(travelExpense.getSfwId())) {
                    // 修改
                    expensePresenter.updateDailyCostApplication(travelExpense.getSfwId(),
                        userId, userName, applyDepartmentId, innerDepartmentId, applyDate,
                        travelNumberId, payTotal, projectId, projectCode, travelReason, commonPayMoney, this);
                } else {
                    // 新增
                    expensePresenter.addDailyCostApplication(userId, userName, applyDepartmentId, innerDepartmentId, applyDate,
                        travelNumberId, payTotal, projectId, projectCode, travelReason, commonPayMoney, this);
                }
            }
        }
    }

    /**
     * Converts a yuan total into units of ten thousand unless isWanUnit says it already is one.
     * For example, "25000" accepted by MoneyUtils.isWanAmount becomes 25000 / 10000 = 2.500000,
     * rounded half-up to six decimals. A null travel gives an empty string.
     */
    private String formatAmount(TravelNoBean travel) {
        String payTotal = "";
        if (travel != null) {
            payTotal = travel.getPlanSumPay();
            if (!isWanUnit && MoneyUtils.isWanAmount(payTotal)) {
                BigDecimal payTotalBig = new BigDecimal(travel.getPlanSumPay()).divide(new BigDecimal("10000"), 6, BigDecimal.ROUND_HALF_UP);
                payTotal = payTotalBig.toPlainString();
            }
        }
        return payTotal;
    }

    /**
     * key_model defaults to 2, so a caller that omits it still gets the filled-in form.
     */
    private void readIntent() {
        action = getIntent().getStringExtra("action");
        travelExpense = (TravelExpenseBean) getIntent().getSerializableExtra("key_travel_expense_bean");
        model = getIntent().getIntExtra("key_model", 2);
        isListMode = getIntent().getBooleanExtra("list", false);
    }

    /**
     * Dereferences travelExpense, so it is called only from the edit branch of initViews.
     */
    private void loadTravelDetail() {
        travelDetailLoader.getFlowAttachList(travelExpense.getId(), new TravelAttachmentListener(this));
    }

    /**
     * Handles only RESULT_OK. Each request code matches the startActivityForResult call that sent
     * it, and the redraws go through MainHandler messages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 0xc9 is the ChooseProjectActivity request sent by onMLlProjectNumberClicked; message
            // 258 then runs showProject.
            if (requestCode == 0xc9) {
                // 选择项目
                if (data != null) {
                    project = (ProjectBean) data.getSerializableExtra("result");
                    mMainHandler.obtainMessage(258).sendToTarget();
                }
            } else if (requestCode == 0xca) {
                // 选择出差单号
                if (data != null) {
                    travelNo = (TravelNoBean) data.getSerializableExtra("result");
                    mMainHandler.obtainMessage(260).sendToTarget();
                }
            } else if (requestCode == 0xcb) {
                // 选择日常费用事前审批单号
                if (data != null) {
                    // 0xcb comes from the daily chooser and can return several numbers, which are
                    // merged into one travelNo. For example, ids A and B with planSumPay 100 and
                    // 50.5 give id "A,B" and a total of 150.5. An empty result changes nothing.
                    List<TravelNoBean> result = (ArrayList<TravelNoBean>) data.getSerializableExtra("result");
                    if (result != null && result.size() > 0) {
                        // 组装数据
                        // 事前审批单号之间用英文逗号隔开
                        StringBuilder idSb = new StringBuilder();
                        BigDecimal planSumTotal = new BigDecimal("0");
                        BigDecimal commonMoneyTotal = new BigDecimal("0");
                        for (int i = 0; i < result.size(); i++) {
                            idSb.append(result.get(i).getId());
                            idSb.append(",");
                            // BigDecimal addition keeps the string totals free of binary rounding;
                            // each planSumPay must parse as a decimal number.
                            planSumTotal = planSumTotal.add(new BigDecimal(result.get(i).getPlanSumPay()));
                            commonMoneyTotal = commonMoneyTotal.add(new BigDecimal(result.get(i).getCommonPayMoney()));
                        }
                        String numberId = idSb.toString();
                        if (numberId.endsWith(",")) {
                            // 去除最后一个逗号
                            numberId = numberId.substring(0, numberId.lastIndexOf(","));
                        }
                        if (travelNo == null) {
                            travelNo = new TravelNoBean();
                        }
                        travelNo.setId(numberId);
                        travelNo.setPlanSumPay(planSumTotal.toString());
                        travelNo.setCommonPayMoney(commonMoneyTotal.doubleValue());
                        mMainHandler.obtainMessage(260).sendToTarget();
                    }
                }
            } else if (requestCode == 233) {
                // 照片选择
                ArrayList<String> photoPaths = null;
                if (data != null) {
                    photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                if (photoPaths != null) {
                    for (String photoPath : photoPaths) {
                        FileDownloader.download(photoPath, new PhotoFileCallback(this));
                    }
                }
            } else if (requestCode == 0x01) {
                // 拍照回调
                if (photoPicker == null) {
                    photoPicker = new ImageCaptureManager(this);
                }
                photoPicker.galleryAddPic();
                String photoPath = photoPicker.getCurrentPhotoPath();
                LogUtils2.error("tag007", photoPath);
                FileDownloader.download(photoPath, new TravelExpensePhotoListener(this));
            } else if (requestCode == 100) {
                // 附件选择
                if (data != null) {
                    List<InfoBean> files = (List<InfoBean>) data.getSerializableExtra("files");
                    if (files != null) {
                        for (int i = 0; i < files.size(); i++) {
                            InfoBean bean = files.get(i);
                            FuJian fuJian = new FuJian();
                            fuJian.setINA_PathName(bean.getBudget());
                            fuJian.setINA_Title(bean.getName());
                            fuJian.setINA_Size(bean.getLocation());
                            attachments.add(fuJian);
                        }
                        mMainHandler.obtainMessage(257).sendToTarget();
                    }
                }
            }
        }
    }

    /**
     * Back goes through the same close path as the back icon.
     */
    @Override
    public void onBackPressed() {
        onMIvBackClicked();
    }

    /**
     * Bound in onCreate by ButterKnife.bind and cleared by the binder's unbind; all are null
     * before binding.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    RadioButton mTvRight;
    @Bind(R.id.tv_applicant)
    TextView mTvApplicant;
    @Bind(R.id.tv_apply_date)
    TextView mTvApplyDate;
    @Bind(R.id.tv_apply_department)
    TextView mTvApplyDepartment;
    @Bind(R.id.ll_apply_department)
    LinearLayout mLlApplyDepartment;
    @Bind(R.id.tv_inner_department)
    TextView mTvInnerDepartment;
    @Bind(R.id.ll_inner_department)
    LinearLayout mLlInnerDepartment;
    @Bind(R.id.tv_travel_number)
    TextView mTvTravelNumber;
    @Bind(R.id.ll_travel_number)
    LinearLayout mLlTravelNumber;
    @Bind(R.id.tv_plan_pay_total)
    TextView mTvPlanPayTotal;
    @Bind(R.id.ll_plan_pay_total)
    LinearLayout mLlPlanPayTotal;
    @Bind(R.id.tv_project_number)
    TextView mTvProjectNumber;
    @Bind(R.id.ll_project_number)
    LinearLayout mLlProjectNumber;
    @Bind(R.id.tv_project_name)
    TextView mTvProjectName;
    @Bind(R.id.ll_project_name)
    LinearLayout mLlProjectName;
    @Bind(R.id.et_travel_reason)
    EditText mEtTravelReason;
    @Bind(R.id.rv_travel_pic)
    RecyclerView mRvTravelPic;
    @Bind(R.id.rl_fujian)
    RelativeLayout mRlFujian;
    @Bind(R.id.rv_attach)
    RecyclerView mRvAttach;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.ll_travel_reason)
    LinearLayout mLlTravelReason;
    @Bind(R.id.tv_meeting_type)
    TextView mTvMeetingType;
    @Bind(R.id.ll_meeting_type)
    LinearLayout mLlMeetingType;
    @Bind(R.id.tv_travel_number_tag)
    TextView mTvTravelNumberTag;

    /**
     * Order matters. The context fields come before initPresenters, binding and readIntent come
     * before initViews, and initViews needs the views, the intent values and the presenters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(R.layout.activity_travel_expense);
        ButterKnife.bind(this);
        initPresenters();
        readIntent();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Idle workers now end by themselves, while an upload still under way can queue the photos.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) uploadExecutor;
        pool.setKeepAliveTime(1, TimeUnit.SECONDS);
        pool.allowCoreThreadTimeOut(true);
        super.onDestroy();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Handlers from here down are attached by the view binder's debouncing click listeners.
     */
    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        closePage();
    }

    /**
     * Picking a department sets the label, applyDepartment and the inner-department row's
     * visibility from the picked name.
     */
    @OnClick(R.id.ll_apply_department)
    public void onMLlApplyDepartmentClicked() {
        showDepartmentPicker(DepartmentUtils.getDepartments(), (position, item) -> {
            // The name is compared before the label is updated below, so picking the same consult
            // department again keeps the inner choice. A new one resets the label and reloads the
            // inner list for its id.
            if (AppConstants.isConsultDept(item.getSFD_Name())) {
                // 请选择内部部门
                if (!item.getSFD_Name().equals(mTvApplyDepartment.getText().toString())) {
                    mTvInnerDepartment.setText("请选择");
                    approverChooser.loadDepartments(this, item.getSFD_ID());
                }
            }
            mTvApplyDepartment.setText(item.getSFD_Name());
            applyDepartment = item;
            mLlInnerDepartment.setVisibility(AppConstants.isConsultDept(item.getSFD_Name()) ? View.VISIBLE : View.GONE);
        });
    }

    @OnClick(R.id.ll_inner_department)
    public void onMLlInnerDepartmentClicked() {
        chooseInnerDepartment();
    }

    /**
     * The two actions open different chooser screens under different request codes, 0xca and 0xcb,
     * which onActivityResult treats as one result and a list respectively.
     */
    @OnClick(R.id.ll_travel_number)
    public void onMLlTravelNumberClicked() {
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("FI_Travel")) {
                // 出差申请的出差单号
                Intent intent = new Intent(mContext, ChooseTravelNoActivity.class);
                intent.putExtra("action", action);
                startActivityForResult(intent, 0xca);
            } else if (action.equals("FI_Daily_Cost")) {
                // 日常费用申请的事前审批单号
                Intent intent = new Intent(mContext, ChooseDailyNoActivity.class);
                intent.putExtra("action", action);
                startActivityForResult(intent, 0xcb);
            }
        }
    }

    @OnClick(R.id.ll_project_number)
    public void onMLlProjectNumberClicked() {
        startActivityForResult(new Intent(mContext, ChooseProjectActivity.class), 0xc9);
    }

    /**
     * Without storage permission the helper asks first and FilePermissionListener takes over; with
     * it, FilesActivity opens under request 100.
     */
    @OnClick(R.id.rl_fujian)
    public void onMRlFujianClicked() {
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermission("查看文件需要存储权限，请同意授权！", new FilePermissionListener(this), Manifest.permission_group.STORAGE);
        } else {
            startActivityForResult(new Intent(this, FilesActivity.class), 100);
        }
    }

    @OnClick(R.id.tv_right)
    public void onMTvRightClicked() {
        startActivity(new Intent(mContext, TravelExpenseListActivity.class)
            .putExtra("action", action));
    }

    /**
     * isFastClick drops a tap that follows the previous one too closely, so one tap cannot submit
     * twice.
     */
    @OnClick(R.id.tv_save)
    public void onMTvSaveClicked() {
        if (AppUtils2.isFastClick()) {
            return;
        }
        submit();
    }

    /**
     * Bound to the main looper, so a message posted from any thread runs its UI work there. The
     * weak reference lets a finished activity be collected, and messages arriving after that are
     * dropped.
     */
    static class MainHandler extends Handler {
        WeakReference<TravelExpenseActivity> activityRef;

        MainHandler(TravelExpenseActivity activity) {
            super(Objects.requireNonNull(activity).getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TravelExpenseActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == 256) {
                    // 显示详情
                    activity.onDetailLoaded(256);
                } else if (msg.what == 257) {
                    // 展示附件
                    activity.refreshAttachments();
                } else if (msg.what == 258) {
                    // 展示项目
                    activity.showProject();
                } else if (msg.what == 259) {
                    // 展示图片
                    activity.refreshPhotos();
                } else if (msg.what == 260) {
                    // 展示关联单号
                    activity.onTravelNoLoaded(260);
                }
            }
        }
    }

    /**
     * Passes 256 on, so onTravelNoLoaded treats a saved total as a ten-thousand-unit amount, then
     * shows the project.
     */
    private void onDetailLoaded(int what) {
        onTravelNoLoaded(what);
        showProject();
    }

    /**
     * Sets isWanUnit from the message code: true for 256 and false for 260. A saved ten-thousand
     * amount is shown in yuan, for example "2.5" becomes 2.5 × 10000 = 25000 before
     * MoneyUtils.formatAmount. A travelNo without an id changes nothing.
     */
    private void onTravelNoLoaded(int what) {
        if (travelNo != null && !TextUtils.isEmpty(travelNo.getId())) {
            mTvTravelNumber.setText(travelNo.getId());
            String planSumPay = travelNo.getPlanSumPay();
            if (!TextUtils.isEmpty(planSumPay)) {
                isWanUnit = what == 256;
                boolean isWanAmount = MoneyUtils.isWanAmount(planSumPay);
                String payTotal = (isWanUnit && isWanAmount)
                    ? MoneyUtils.formatAmount(Double.parseDouble(new BigDecimal(planSumPay).multiply(new BigDecimal("10000")).toPlainString()))
                    : planSumPay;
                mTvPlanPayTotal.setText(payTotal + "元");
            } else {
                mTvPlanPayTotal.setText("");
            }
            if (!TextUtils.isEmpty(travelNo.getMeetingType())) {
                mTvMeetingType.setText(travelNo.getMeetingType());
            } else {
                mTvMeetingType.setText("");
            }
        }
    }

    /**
     * The label is set before initApproverChooser runs, because that method reads the department
     * name back from this label.
     */
    private void setApplyDepartment(String name) {
        mTvApplyDepartment.setText(name);
        mLlInnerDepartment.setVisibility(AppConstants.isConsultDept(name) ? View.VISIBLE : View.GONE);
        applyDepartment.setSFD_ID(DepartmentUtils.getDepartmentId(name, DepartmentUtils.getDepartments()));
        applyDepartment.setSFD_Name(name);
        initApproverChooser();
    }

    /**
     * An empty list shows a toast and opens no picker. The current apply department is preselected
     * when it has a name.
     */
    public void showDepartmentPicker(List<Department> models, ui.widget.picker.view.OptionPickerDialog.ChoiceListener<Department> listener) {
        if (models.size() == 0) {
            ToastUtils.showShort("未查询到列表信息，请稍后重试");
            return;
        }
        ui.widget.picker.view.OptionPickerDialog<Department> dialog = new ui.widget.picker.view.OptionPickerDialog<>(mActivity, models);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCycleDisable(true);
        dialog.setTopPadding(lib.picker.core.util.DensityUtils.dp2px(App.getApp(), 10.0F));
        dialog.setOnItemPickListener(listener);
        if (applyDepartment != null && !TextUtils.isEmpty(applyDepartment.SFD_Name))
            dialog.setSelectedItem(applyDepartment);
        dialog.show();
    }

    /**
     * A field is overwritten only when the response has a value for it. travelNo and project are
     * filled in place and drawn later through message 256, and setApplyDepartment also reloads the
     * inner departments.
     */
    @Override
    public void onTravelDetailLoaded(TravelExpenseDetailBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getUserName())) {
                mTvApplicant.setText(bean.getUserName());
            }
            if (!TextUtils.isEmpty(bean.getFtDate())) {
                mTvApplyDate.setText(bean.getFtDate());
            }
            if (!TextUtils.isEmpty(bean.getDept())) {
                setApplyDepartment(bean.getDept());
            }
            if (!TextUtils.isEmpty(bean.getInDept())) {
                innerDepartment.setSFD_Name(bean.getInDept());
                mTvInnerDepartment.setText(bean.getInDept());
            }
            if (!TextUtils.isEmpty(bean.getMeeting())) {
                travelNo.setId(bean.getMeeting());
                travelNo.setPlanSumPay(bean.getSpendTotal());
                travelNo.setMeetingType(bean.getMeetingType());
            }
            if (!TextUtils.isEmpty(bean.getPpiId())) {
                project.setPPI_ID(bean.getPpiId());
                project.setPPI_Code(bean.getPpiCodeForm());
                project.setPPI_Name(bean.getPpiName());
            }
            if (!TextUtils.isEmpty(bean.getReason())) {
                mEtTravelReason.setText(bean.getReason());
            }
            mMainHandler.obtainMessage(256).sendToTarget();
        }
    }

    /**
     * Same flow as the travel detail, except no meeting type is set, so that label stays blank.
     */
    @Override
    public void onDailyDetailLoaded(DailyExpenseDetailBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getFC_User_Name())) {
                mTvApplicant.setText(bean.getFC_User_Name());
            }
            if (!TextUtils.isEmpty(bean.getFC_Date())) {
                mTvApplyDate.setText(bean.getFC_Date());
            }
            if (!TextUtils.isEmpty(bean.getFC_Dept())) {
                setApplyDepartment(bean.getFC_Dept());
            }
            if (!TextUtils.isEmpty(bean.getFC_InDept())) {
                innerDepartment.setSFD_Name(bean.getFC_InDept());
                mTvInnerDepartment.setText(bean.getFC_InDept());
            }
            if (!TextUtils.isEmpty(bean.getFC_Meeting())) {
                travelNo.setId(bean.getFC_Meeting());
                travelNo.setPlanSumPay(bean.getSpend_Total());
            }
            if (!TextUtils.isEmpty(bean.getPPI_ID())) {
                project.setPPI_ID(bean.getPPI_ID());
                project.setPPI_Code(bean.getPPI_Code_Form());
                project.setPPI_Name(bean.getPPI_Name());
            }
            if (!TextUtils.isEmpty(bean.getReason())) {
                mEtTravelReason.setText(bean.getReason());
            }
            mMainHandler.obtainMessage(256).sendToTarget();
        }
    }

    @Override
    public void onNotice(String notice) {

    }

    @Override
    public void onTravelExpenseListLoaded(TravelExpensePark list) {

    }

    /**
     * Uploads only what the server lacks: attachments and photos with no INA_ID but a local path,
     * minus the camera placeholder. With attachments, the photos travel with the attachment tasks;
     * with only photos they go to uploadPhotos; with neither, the page closes at once.
     */
    @Override
    public void onTravelExpenseSaved(SaveTravelExpenseResult result) {
        String flowId = result.getId();
        // 需要单独保存图片和附件
        List<FuJian> attachments = new ArrayList<>();
        if (this.attachments != null && this.attachments.size() > 0) {
            for (int i = 0; i < this.attachments.size(); i++) {
                FuJian file = this.attachments.get(i);
                if (TextUtils.isEmpty(file.INA_ID) && !TextUtils.isEmpty(file.INA_PathName)) {
                    attachments.add(file);
                }
            }
        }
        // 保存图片
        List<MyPhoto> photos = new ArrayList<>();
        if (this.photos != null && this.photos.size() > 0) {
            for (int i = 0; i < this.photos.size(); i++) {
                MyPhoto photo = this.photos.get(i);
                // The placeholder is excluded explicitly because it sits in the list without being
                // a real photo.
                if (TextUtils.isEmpty(photo.getINA_ID()) && !TextUtils.isEmpty(photo.getPath()) && !photo.isCamera()) {
                    photos.add(photo);
                }
            }
        }
        if (attachments.size() > 0) {
            uploadFilesAndPhotos(flowId, attachments, photos);
        } else {
            if (photos.size() > 0) {
                uploadPhotos(flowId, photos);
            } else {
                onSaveSuccess();
            }
        }
    }

    /**
     * Reset to zero by uploadPhotos before it queues a batch.
     */
    int uploadedPhotoCount = 0;

    /**
     * Queues one task per photo, each holding the shared list. Unlike uploadFilesAndPhotos, this
     * path shows no loading dialog.
     */
    void uploadPhotos(String flowId, List<MyPhoto> photos) {
        uploadedPhotoCount = 0;
        for (int i = 0; i < photos.size(); i++) {
            MyPhoto photo = photos.get(i);
            uploadExecutor.execute(new UploadAttachRunnable(this, flowId, photo, photos));
        }
    }

    /**
     * Shows the loading dialog first, then queues one task per attachment, each holding the full
     * attachment and photo lists.
     */
    private void uploadFilesAndPhotos(String flowId, List<FuJian> attachments, List<MyPhoto> photos) {
        uploadedCount = 0;
        loadingDialog = LoadingDialog.getInstance(mActivity);
        loadingDialog.setMessage("正在上传附件,请稍后...");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        for (int i = 0; i < attachments.size(); i++) {
            FuJian file = attachments.get(i);
            uploadExecutor.execute(new TravelExpenseUploadTask(this, flowId, file, attachments, photos));
        }
    }

    /**
     * Replaces any earlier list; chooseInnerDepartment reads from it.
     */
    @Override
    public void onDepartmentLoaded(AllDepartment list) {
        this.departments = list.getList();
    }

    /**
     * Appends and redraws through message 257; null or empty input changes nothing.
     */
    void addAttachments(List<FuJian> files) {
        if (files != null && files.size() > 0) {
            attachments.addAll(files);
            mMainHandler.obtainMessage(257).sendToTarget();
        }
    }

    /**
     * Asks for confirmation before a download. The dialog's callback receives the dialog,
     * activity, attachment, record, target folder and file.
     */
    public static void confirmDownload(TravelExpenseActivity activity, File parent, FuJian attachment, File file, TravelExpenseBean bean) {
        UploadDialog dialog = UploadDialog.getInstance(activity);
        dialog.setTip("确定下载文件《" + attachment.INA_Title + "》吗？");
        dialog.setCallback(new TravelExpenseDownloadPermission(dialog, activity, attachment, bean, parent, file));
        dialog.show();
    }

    /**
     * The extension is the text after the last dot, lowercased, so report.PDF gives pdf; a name
     * with no dot yields the whole name.
     */
    private String getMimeType(File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        return AppUtils2.getMimeType(this, ext);
    }

    void openFile(File file) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = getMimeType(file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(mActivity, "com.brirerel.huejieoa.fileProvider", file), type);
            } else {
                intent.setDataAndType(Uri.fromFile(file), type);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
            if (ext.equals("pdf") || ext.equals("doc") || ext.equals("xlsx") || ext.equals("xls")
                || ext.equals("docx") || ext.equals("ppt")) {
                AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("未找到对应的应用，是否前往下载相关应用？")
                    .setPositiveButton("下载", new TravelExpenseWpsDownloadListener(this))
                    .setNeutralButton("取消", null)
                    .create();
                dialog.show();
            }
        }
    }
}
