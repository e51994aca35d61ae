/*
 * Shows the details of one reimbursement form of the travel, daily-cost or welfare kind, built
 * from a JSON string passed in the arguments. newInstance packs the arguments, onCreate unpacks
 * them and creates the main-looper handler, onCreateView binds views and sets up the detail and
 * photo lists, and onViewCreated parses the JSON into expenseItems and checkMoneyList. Rows are
 * drawn through handler messages rather than straight after parsing, and the host reads the
 * finance opinion, the welfare check-money parameters and their sum back out. For welfare type 2,
 * checkMoneyList and expenseItems share indexes, which updateCheckMoney relies on.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.ValueListener;
import com.brirerel.huejieoa.adapter.MultiTypeAdapter;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.ExpenseMainBean;
import com.brirerel.huejieoa.bean.FuJian;
import com.brirerel.huejieoa.bean.KeyValue;
import com.brirerel.huejieoa.bean.MyPhoto;
import com.brirerel.huejieoa.bean.QWarmCheckMoney;
import com.brirerel.huejieoa.bean.WarmResultBean;

import app.http.ApiUrls;
import app.http.JsonUtils;
import app.common.util.DividerItemDecoration;
import app.widget.input.decor.SpaceDecoration;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import me.iwf.photopicker.PhotoPreview;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 说明: 报销详情（差旅费、日常开销、福利报销）
 */

public class ExpenseReimbursementFragment extends BaseWorkFragmet {
    //常量：报销类型
    /**
     * 差旅费
     */
    static final String EXPENSE_TRAVEL = "FI_Travel";
    /**
     * 日常开销
     */
    static final String EXPENSE_COSTS = "FI_Daily_Cost";
    /**
     * 福利报销
     */
    static final String EXPENSE_WELFARE = "FI_WelfareReimbursement";

    // 常量
    static final int MSG_TOTAL_MONEY = 256;
    /**
     * MSG_REFRESH_INFO only redraws the detail list, whereas MSG_TOTAL_MONEY also updates the
     * total label first.
     */
    static final int MSG_REFRESH_INFO = 257;
    static final int MSG_REFRESH_PHOTO = 258;

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constant.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String PARAM_REIMBURSEMENT_TYPE = "param3";
    private static final String PARAM_READ_ONLY = "param4";
    private static final String PARAM_FIN_REVIEW = "param5";
    private static final String PARAM_FAKE_SEE_ANYWAY = "param6";

    /**
     * Raw JSON of the form, parsed again by loadExpenseData each time the view is created.
     */
    private String param1Data;
    private Approve approve;
    /**
     * One of the three EXPENSE_ constants; it selects which JSON fields are parsed and whether the
     * photo section shows, and any other value leaves the detail list empty.
     */
    private String reimbursementType;
    //只读模式
    private boolean readOnly;
    //是否显示财务审核意见
    private boolean financeReviewEnabled;
    //审批节点列表（JSON），用于判断是否包含财务审核节点
    private String extraJson;

    private Activity activity;
    private LinearLayoutManager infoLayoutManager;
    /**
     * Created in onCreate, so it exists before onViewCreated posts to it.
     */
    ExpenseHandler handler;
    //附件图片
    private List<MyPhoto> photos = new ArrayList<>();
    /**
     * One entry per detail row in display order, rebuilt from the JSON on each view creation.
     */
    private List<ExpenseMainBean> expenseItems = new ArrayList<>();
    MultiTypeAdapter infoAdapter;
    private MultiTypeAdapter photoAdapter;
    //报销总金额
    private String totalMoney;

    //福利报销补充字段
    private String fwrId;
    /**
     * Filled only for welfare type 2, where entry i belongs to expenseItems row i; a non-empty
     * list is what makes buildSubmitParams add welfare fields.
     */
    private CopyOnWriteArrayList<QWarmCheckMoney> checkMoneyList =
            new CopyOnWriteArrayList<>();

    //费用明细点击事件
    private ItemClickListener infoItemListener = new ExpenseCheckListener(this);
    //附件图片点击事件
    private ItemClickListener photoItemListener = new ExpenseItemClickListener(this);
    /**
     * Reused buffer handed to the photo preview and cleared on every open.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ValueListener actionListener = new ExpenseMoneyCheckListener(this);

    @Bind(R.id.et_finance_review)
    EditText mEtFinanceReview;
    @Bind(R.id.ll_finance_review)
    LinearLayout mLlFinanceReview;
    @Bind(R.id.ll_pic)
    LinearLayout mLlPic;
    @Bind(R.id.rv_info)
    RecyclerView mRvInfo;
    @Bind(R.id.rv_pic)
    RecyclerView mRvPic;
    @Bind(R.id.tv_expense_info)
    TextView mTvExpenseInfo;
    @Bind(R.id.tv_total_money)
    TextView mTvTotalMoney;

    private void initHandler() {
        handler = new ExpenseHandler(this);
    }

    /**
     * Parses param1Data into the finance-opinion box and into expenseItems and checkMoneyList,
     * then asks the handler to show the total and the rows. Any parse error is printed and
     * swallowed; the message is still sent afterwards, so rows added before the error still
     * appear.
     */
    private void loadExpenseData() {
        try {
            JSONObject jsonObject = new JSONObject(param1Data);
            JsonUtils.getString(jsonObject, "MFN_ID");

            //审核、审批备注、意见、说明
            String opinion;
            // Travel and daily forms keep the opinion under opinion and welfare forms under
            // FWR_Remark; an unknown type gets an empty opinion, and a null type throws here and
            // ends parsing.
            if (reimbursementType.equals(EXPENSE_TRAVEL)) {
                opinion = JsonUtils.getString(jsonObject, "opinion");
            } else if (reimbursementType.equals(EXPENSE_COSTS)) {
                opinion = JsonUtils.getString(jsonObject, "opinion");
            } else if (reimbursementType.equals(EXPENSE_WELFARE)) {
                opinion = JsonUtils.getString(jsonObject, "FWR_Remark");
            } else {
                opinion = "";
            }
            // When finance review is on, the box always shows, holding the stored opinion or a
            // fill-in hint.
            if (financeReviewEnabled) {
                mLlFinanceReview.setVisibility(View.VISIBLE);
                //设置审核、审批意见
                if (!TextUtils.isEmpty(opinion)) {
                    mEtFinanceReview.setText(opinion);
                } else {
                    mEtFinanceReview.setHint("请填写");
                }
            } else {
                //审批节点不是在财务审批，设置只读
                mEtFinanceReview.setFocusable(false);
                mEtFinanceReview.setFocusableInTouchMode(false);
                //通过extraJson数据解析判断是否需要设置可见
                if (!TextUtils.isEmpty(extraJson)) {
                    // The box stays read-only but is shown if any approval node in extraJson
                    // carries one of the four finance node names, compared ignoring case; the
                    // first match ends the scan.
                    boolean hasFinance = false;
                    JSONArray jsonArray = new JSONArray(extraJson);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = JsonUtils.getJSONObjectAt(jsonArray, i);
                        String nodeName = JsonUtils.getString(item, "MFN_Name");
                        if ("财务部审核".equalsIgnoreCase(nodeName)
                                || "财务审核".equalsIgnoreCase(nodeName)
                                || "财务部意见".equalsIgnoreCase(nodeName)
                                || "财务意见".equalsIgnoreCase(nodeName)) {
                            hasFinance = true;
                            break;
                        }
                    }
                    mLlFinanceReview.setVisibility(hasFinance ? View.VISIBLE : View.GONE);
                    //设置审核、审批意见
                    mEtFinanceReview.setText(opinion);
                } else {
                    // With no node list there is nothing to check against, so the box is hidden.
                    mLlFinanceReview.setVisibility(View.GONE);
                }
            }

            switch (reimbursementType) {
                //根据报销类型，解析不同的数据类型
                case EXPENSE_TRAVEL: {
                    mTvExpenseInfo.setText("报销信息");
                    totalMoney = JsonUtils.getString(jsonObject, "travel_total_money");
                    //行程信息
                    ExpenseMainBean travelFees = new ExpenseMainBean();
                    // Each of the four travel sections starts collapsed and keeps its source array
                    // as a JSON string, or null when that key is absent.
                    travelFees.setClosed(true);
                    travelFees.setMainType(EXPENSE_TRAVEL);
                    travelFees.setSubType(DataModel.TYPE_TRAVEL_TICKET);
                    travelFees.setTitle("行程信息");
                    travelFees.setTotal_money(JsonUtils.getString(jsonObject, "travel_money"));
                    JSONArray journeyJsonArray = JsonUtils.optJSONArray(
                            jsonObject, "result_travel");
                    travelFees.setList(journeyJsonArray == null ? null : journeyJsonArray.toString());
                    //伙补公杂
                    ExpenseMainBean mobileAllowance = new ExpenseMainBean();
                    mobileAllowance.setClosed(true);
                    mobileAllowance.setMainType(EXPENSE_TRAVEL);
                    mobileAllowance.setSubType(DataModel.TYPE_TRAVEL_MEAL);
                    mobileAllowance.setTitle("伙补公杂");
                    mobileAllowance.setTotal_money(JsonUtils.getString(jsonObject, "huobu_money"));
                    JSONArray huobuJsonArray = JsonUtils.optJSONArray(jsonObject, "result_huobu");
                    mobileAllowance.setList(huobuJsonArray == null ? null : huobuJsonArray.toString());
                    //住宿费用
                    ExpenseMainBean accommodationCost = new ExpenseMainBean();
                    accommodationCost.setClosed(true);
                    accommodationCost.setMainType(EXPENSE_TRAVEL);
                    accommodationCost.setSubType(DataModel.TYPE_TRAVEL_HOTEL);
                    accommodationCost.setTitle("住宿费用");
                    accommodationCost.setTotal_money(JsonUtils.getString(jsonObject, "zhusu_money"));
                    JSONArray zhusuJsonArray = JsonUtils.optJSONArray(jsonObject, "result_zhusu");
                    accommodationCost.setList(zhusuJsonArray == null ? null : zhusuJsonArray.toString());
                    //其他费用
                    ExpenseMainBean otherCost = new ExpenseMainBean();
                    otherCost.setClosed(true);
                    otherCost.setMainType(EXPENSE_TRAVEL);
                    otherCost.setSubType(DataModel.TYPE_TRAVEL_OTHER);
                    otherCost.setTitle("其他费用");
                    otherCost.setTotal_money(JsonUtils.getString(jsonObject, "other_money"));
                    JSONArray otherJsonArray = JsonUtils.optJSONArray(jsonObject, "result_other");
                    otherCost.setList(otherJsonArray == null ? null : otherJsonArray.toString());
                    //添加数据
                    expenseItems.add(travelFees);
                    expenseItems.add(mobileAllowance);
                    expenseItems.add(accommodationCost);
                    expenseItems.add(otherCost);
                    break;
                }

                case EXPENSE_COSTS: {
                    mTvExpenseInfo.setText("报销信息");
                    totalMoney = JsonUtils.getString(jsonObject, "total_money");
                    //日常开销
                    JSONArray jsonArray = JsonUtils.optJSONArray(jsonObject, "result");
                    // One row per entry of result; a missing or empty array yields no rows.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            ExpenseMainBean itemBean = new ExpenseMainBean();
                            itemBean.setClosed(true);
                            itemBean.setMainType(EXPENSE_COSTS);
                            itemBean.setSubType(DataModel.TYPE_DAILY_COMMON);
                            itemBean.setTitle(JsonUtils.getString(item, "st_code_name"));
                            itemBean.setTotal_money(JsonUtils.getString(item, "money"));
                            // The apportion view shows only when is_fentan is exactly the string
                            // 1.
                            itemBean.setShowApportion("1".equals(JsonUtils.getString(item, "is_fentan")));
                            // The whole entry JSON is stored as the row's list, whereas travel
                            // rows store only a sub-array.
                            itemBean.setList(item == null ? null : item.toString());
                            expenseItems.add(itemBean);
                        }
                    }
                    break;
                }

                case EXPENSE_WELFARE: {
                    mTvExpenseInfo.setText("支出内容");
                    fwrId = JsonUtils.getString(jsonObject, "FWR_ID");
                    totalMoney = JsonUtils.getString(jsonObject, "FWR_SumMoney");
                    //福利报销
                    int expenseType = JsonUtils.getInt(jsonObject, "FWR_Type");
                    //不同福利类型，明细里的名称、金额字段不一样，提前处理
                    String expenseItemKey = "FRL_Type";
                    String expenseItemMoneyKey = "FRL_ActualMoney";
                    int subKey = 0;
                    if (expenseType == 1) {
                        expenseItemKey = "FRL_Name";
                        subKey = DataModel.TYPE_CHILDREN_MEDICAL;
                    } else if (expenseType == 2) {
                        expenseItemMoneyKey = "FRL_CheckMoney";
                        subKey = DataModel.TYPE_WARM_EXPENSE;
                    } else if (expenseType == 3) {
                        subKey = DataModel.TYPE_TRAIN_UNIONS;
                    } else if (expenseType == 4) {
                        subKey = DataModel.TYPE_TRAIN_EXPENSE;
                    } else {
                        expenseItemKey = "";
                        expenseItemMoneyKey = "";
                    }

                    JSONArray jsonArray = JsonUtils.optJSONArray(jsonObject, "result");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            //费用明细
                            WarmResultBean resultItem = new Gson().fromJson(
                                    item.toString(), WarmResultBean.class);
                            // Each row also carries the Gson-mapped entry so the row can show that
                            // entry's fields.
                            ExpenseMainBean itemBean = new ExpenseMainBean();
                            itemBean.setClosed(true);
                            itemBean.setMainType(EXPENSE_WELFARE);
                            itemBean.setSubType(subKey);
                            itemBean.setTitle(JsonUtils.getString(item, expenseItemKey));
                            itemBean.setTotal_money(JsonUtils.getString(item, expenseItemMoneyKey));
                            itemBean.setWarmResultBean(resultItem);
                            itemBean.setWarmCheckMoneyEditable(readOnly);
                            expenseItems.add(itemBean);
                            // Only type 2 rows need a checked amount; since every welfare entry
                            // adds exactly one row, index i is also this row's position in
                            // expenseItems, so updateCheckMoney can use one index for both lists.
                            if (expenseType == 2) {
                                //该类型明细需要核定金额
                                QWarmCheckMoney checkMoneyItem = new QWarmCheckMoney.Builder()
                                        .setIndex(i).setFRLID(JsonUtils.getString(item, "FRL_ID"))
                                        .setFRLCheckMoney(JsonUtils.getString(item, "FRL_CheckMoney"))
                                        .build();
                                checkMoneyList.add(checkMoneyItem);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.obtainMessage(MSG_TOTAL_MONEY).sendToTarget();
    }

    /**
     * Must run after ButterKnife.bind because it touches the bound RecyclerViews; both lists start
     * empty and are filled later by handler messages.
     */
    private void initRecyclerViews() {
        //费用明细
        infoLayoutManager = new LinearLayoutManager(activity);
        infoLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvInfo.setHasFixedSize(true);
        mRvInfo.setNestedScrollingEnabled(false);
        mRvInfo.setLayoutManager(infoLayoutManager);
        infoAdapter = new MultiTypeAdapter(activity);
        mRvInfo.setAdapter(infoAdapter);
        mRvInfo.addItemDecoration(new DividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL,
                1.0F, new Rect(0, 0, 0, 0), "#F5F5F5", true));
        //核定金额输入监听
        infoAdapter.setTertiaryListener(actionListener);
        //明细列表点击监听
        infoAdapter.setPrimaryListener(infoItemListener);

        //图片，福利报销不显示
        if (EXPENSE_WELFARE.equals(reimbursementType)) {
            // Welfare forms hide the photo section, but the grid and its adapter are still set up,
            // so refreshPhotoList works for any type.
            mLlPic.setVisibility(View.GONE);
        } else {
            mLlPic.setVisibility(View.VISIBLE);
        }
        // Photos are laid out four per row.
        GridLayoutManager picLayoutManager = new GridLayoutManager(activity, 4);
        mRvPic.setHasFixedSize(true);
        mRvPic.setNestedScrollingEnabled(false);
        mRvPic.setLayoutManager(picLayoutManager);
        mRvPic.addItemDecoration(new SpaceDecoration(activity));
        photoAdapter = new MultiTypeAdapter(activity);
        photoAdapter.setPrimaryListener(photoItemListener);
        mRvPic.setAdapter(photoAdapter);
    }

    /**
     * Runs on MSG_TOTAL_MONEY; an empty total leaves the label unchanged, and the detail list is
     * refreshed either way. For example, a total of 1250.5 shows as 1250.5元.
     */
    private void showTotalMoney() {
        if (!TextUtils.isEmpty(totalMoney)) {
            mTvTotalMoney.setText(totalMoney + "元");
        }
        refreshInfoList();
    }

    /**
     * Wraps each ExpenseMainBean as a TYPE_EXPENSE_MAIN_ITEM row and replaces the adapter's data,
     * so calling it again redraws rather than appends.
     */
    private void refreshInfoList() {
        //显示费用明细
        List<DataModel> beans = new ArrayList<>();
        for (ExpenseMainBean item : expenseItems) {
            beans.add(new DataModel.Builder()
                    .setType(DataModel.TYPE_EXPENSE_MAIN_ITEM)
                    .setObject(item).build());
        }
        infoAdapter.replaceData(beans);
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as refreshInfoList, wrapping each photo as a TYPE_LOOK_PIC_ITEM cell.
     */
    private void refreshPhotoList() {
        //显示图片列表
        List<DataModel> list = new ArrayList<>();
        for (MyPhoto item : photos) {
            list.add(new DataModel.Builder()
                    .setType(DataModel.TYPE_LOOK_PIC_ITEM)
                    .setObject(item).build());
        }
        photoAdapter.replaceData(list);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 财务部意见
     */
    public String getFinanceReviewText() {
        // Returns null rather than empty text when finance review is off; otherwise it returns the
        // box text trimmed.
        return financeReviewEnabled ? mEtFinanceReview.getText().toString().trim() : null;
    }

    /**
     * 提交时的个性化参数，针对福利报销
     */
    public List<KeyValue> buildSubmitParams() {
        // Returns an empty list for forms without check-money entries; otherwise FWR_ID followed
        // by one SubTable[][FRL_CheckMoney] and SubTable[][FRL_ID] pair per entry in list order,
        // so two entries give five parameters. Returns null after a toast as soon as any entry has
        // an empty amount, so callers must treat null as a stop.
        List<KeyValue> params = new ArrayList<>();
        if (checkMoneyList != null && checkMoneyList.size() > 0) {
            //福利报销单子
            params.add(new KeyValue("FWR_ID", fwrId));
            for (QWarmCheckMoney item : checkMoneyList) {
                if (TextUtils.isEmpty(item.getFRLCheckMoney())) {
                    ToastUtils.showShort("请填写核定金额");
                    return null;
                }
                params.add(new KeyValue("SubTable[][FRL_CheckMoney]", item.getFRLCheckMoney()));
                params.add(new KeyValue("SubTable[][FRL_ID]", item.getFRLID()));
            }
        }
        return params;
    }

    /**
     * 查询各项核定金额合计
     */
    public String sumCheckMoney() {
        // Adds every checked amount, treating empty ones as zero; for example, 12.50 and 7.5 sum
        // to 20.0, which stripTrailingZeros makes 2E+1 and toPlainString prints as 20. A zero sum
        // returns 0 directly, and a non-numeric amount throws NumberFormatException from
        // Double.valueOf.
        BigDecimal sum = BigDecimal.ZERO;
        if (checkMoneyList != null && checkMoneyList.size() > 0) {
            for (QWarmCheckMoney item : checkMoneyList) {
                String money = item.getFRLCheckMoney();
                sum = sum.add(TextUtils.isEmpty(money) ? BigDecimal.ZERO
                        : BigDecimal.valueOf(Double.valueOf(money)));
            }
        }
        if (sum.signum() == 0) {
            return "0";
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building layout managers, adapters and the photo preview; the cast requires the
        // host to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, and a null type later stops
        // loadExpenseData at its first comparison.
        if (getArguments() != null) {
            param1Data = getArguments().getString(ARG_PARAM1);
            approve = (Approve) getArguments().getSerializable(ARG_PARAM2);
            reimbursementType = getArguments().getString(PARAM_REIMBURSEMENT_TYPE);
            readOnly = getArguments().getBoolean(PARAM_READ_ONLY);
            financeReviewEnabled = getArguments().getBoolean(PARAM_FIN_REVIEW);
            extraJson = getArguments().getString(PARAM_FAKE_SEE_ANYWAY);
        }
        // Created here because the handler's constructor needs getActivity(), which is available
        // once the fragment is attached.
        initHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(
                R.layout.fragment_expense_reimbursement,
                container, false);
        // Views must be bound before initRecyclerViews uses them.
        ButterKnife.bind(this, view);
        initRecyclerViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first keeps a recreated view from appending a second copy of every row and
        // check-money entry.
        expenseItems.clear();
        checkMoneyList.clear();
        loadExpenseData();
    }

    /**
     * 设置图片附件
     */
    public void setPhotos(List<FuJian> pics) {
        // Rebuilds the photo list from attachments, prefixing each stored path with the static
        // server URL, so a path a/b.jpg becomes getStaticUrl() followed by a/b.jpg. With null or
        // empty input the list is cleared and nothing is posted.
        photos.clear();
        if (pics != null && pics.size() > 0) {
            for (FuJian item : pics) {
                MyPhoto photo = new MyPhoto();
                photo.setINA_ID(item.getINA_ID());
                photo.setUrl(ApiUrls.getStaticUrl() + item.getINA_PathName());
                photo.setPicName(item.getINA_Title());
                photo.setMFA_Type(item.getMFA_Type());
                photo.setINA_Size(item.getINA_Size());
                photo.setData_Type(item.getData_Type());
                photos.add(photo);
            }
            //延迟发送消息
            handler.postDelayed(new SendMessageRunnable(this), 200);
        }
    }

    /**
     * Puts every value into the arguments bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static Fragment newInstance(String param1Data,
                                       Approve approve,
                                       String reimbursementType,
                                       boolean readOnly,
                                       boolean financeReviewEnabled,
                                       String extraJson) {
        Fragment fragment = new ExpenseReimbursementFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1Data);
        args.putSerializable(ARG_PARAM2, approve);
        args.putString(PARAM_REIMBURSEMENT_TYPE, reimbursementType);
        args.putBoolean(PARAM_READ_ONLY, readOnly);
        args.putBoolean(PARAM_FIN_REVIEW, financeReviewEnabled);
        args.putString(PARAM_FAKE_SEE_ANYWAY, extraJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 打开图片选择器
     */
    void openPhotoPicker(int selectPosition) {
        // Only non-camera photos are passed, so selectPosition is an index among those; deletion
        // is turned off in the preview.
        selectedPaths.clear();
        for (MyPhoto item : photos) {
            if (!item.isCamera()) {
                selectedPaths.add(item.getPath());
            }
        }
        PhotoPreview.PhotoPreviewBuilder builder = PhotoPreview.builder();
        builder.setPhotos(selectedPaths);
        builder.setCurrentItem(selectPosition);
        builder.setShowDeleteButton(false);
        // Started from the host activity with request code 666.
        builder.start(activity, 666);
    }

    /**
     * 修改核定金额
     */
    synchronized void updateCheckMoney(QWarmCheckMoney result) {
        // Uses the result's index for both checkMoneyList and expenseItems, which holds only
        // because welfare type 2 fills both in step; an index outside either list throws. The
        // amount is stored for submission, copied into the row's bean and total so a rebind shows
        // it, and written straight into the visible row's money text.
        int position = result.getIndex();
        //这个编辑结果保存至集合对应位置
        checkMoneyList.get(position).setFRLCheckMoney(result.getFRLCheckMoney());
        //费用明细总额同步修改
        expenseItems.get(position).getWarmResultBean().setCheckMoney(result.getFRLCheckMoney());
        expenseItems.get(position).setTotal_money(result.getFRLCheckMoney());
        try {
            // findViewByPosition returns null for a row that is not laid out; the resulting
            // exception is caught, and the row picks up the new amount from its bean once it is
            // rebound.
            View view = infoLayoutManager.findViewByPosition(position);
            TextView tvMoney = view.findViewById(R.id.tv_money);
            tvMoney.setText(result.getFRLCheckMoney() + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs messages on the main looper and holds the fragment only weakly, so pending messages do
     * not keep it alive; messages that arrive after it is collected are dropped.
     */
    static class ExpenseHandler extends Handler {
        WeakReference<ExpenseReimbursementFragment> fragmentRef;

        ExpenseHandler(ExpenseReimbursementFragment fragment) {
            // Requires the fragment to be attached, since requireNonNull throws when getActivity()
            // is null.
            super(Objects.requireNonNull(fragment.getActivity())
                    .getMainLooper());
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ExpenseReimbursementFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_TOTAL_MONEY:
                        fragment.showTotalMoney();
                        break;
                    case MSG_REFRESH_INFO:
                        fragment.refreshInfoList();
                        break;
                    case MSG_REFRESH_PHOTO:
                        fragment.refreshPhotoList();
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
