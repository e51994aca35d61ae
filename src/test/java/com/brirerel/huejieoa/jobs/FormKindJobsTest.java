package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ApplyActivity;
import com.brirerel.huejieoa.activity.ApproveActivity;
import com.brirerel.huejieoa.activity.CommentPayActivity;
import com.brirerel.huejieoa.activity.GuideActivity;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.activity.LaunchActivity;
import com.brirerel.huejieoa.activity.LeaveActivity;
import com.brirerel.huejieoa.activity.LoginActivity;
import com.brirerel.huejieoa.activity.SealApplyActivity;
import com.brirerel.huejieoa.activity.WorkSubmitActivity;
import com.brirerel.huejieoa.activity.MainActivity;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brirerel.huejieoa.fragment.ApproveFragment;
import com.brirerel.huejieoa.view.LimitEditText;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import lib.picker.view.widget.DatePicker;
import ui.widget.picker.view.OptionPickerDialog;

/**
 * A pending item of each workflow kind, opened from the approval center's pending list,
 * shows its stored business record in the form fragment HandlerWorkActivity picks by MWF_Code.
 */
@RunWith(RobolectricTestRunner.class)
public class FormKindJobsTest {

    @Before
    public void setUp() {
        AppDriver.begin();
        // blankj's SPUtils keeps the previous test's preferences: start as a fresh install.
        freshInstall();
    }

    /** The seeded guarantee-letter request (PM_GuaranteeApp) waits for zhangsan's leader lisi. */
    @Test
    public void guaranteeLetterShowsStoredRecord() {
        HandlerWorkActivity work = openPending("lisi", "长江大桥引桥地质勘察");
        AppDriver.await("PGA fields", () -> text(work, R.id.tv_bzje).equals("200000"));
        assertEquals("长江大桥引桥地质勘察", text(work, R.id.tv_xmmc));
        assertEquals("张三", text(work, R.id.tv_yzmc));
    }

    /** The seeded survey project set-up (ISO_PrjAssignment) waits for lisi too. */
    @Test
    public void surveyProjectShowsStoredRecord() {
        HandlerWorkActivity work = openPending("lisi", "光谷片区市政道路勘察");
        AppDriver.await("PPI fields", () -> text(work, R.id.tv_xmmc).equals("光谷片区市政道路勘察"));
        assertEquals("KC-2020-003", text(work, R.id.tv_xmbh));
    }

    /** zhangsan's leave request, made on the leave screen, waits for his leader lisi. */
    @Test
    public void leaveShowsStoredRecord() {
        openWork("zhangsan", R.id.tv_qjsq);
        LeaveActivity leave = AppDriver.next(LeaveActivity.class);
        pickOption(leave, R.id.ll_type, R.id.tv_type, 1);
        String type = text(leave, R.id.tv_type);
        pickDate(leave, R.id.ll_start_time, 1);
        pickDate(leave, R.id.ll_end_time, 2);
        String start = text(leave, R.id.tv_start_time);
        AppDriver.type(leave, R.id.et_qjts, "2");
        AppDriver.type(leave, R.id.et_reason, "家中有事");
        tap(leave, R.id.tv_submit);
        handOn(AppDriver.next(WorkSubmitActivity.class));
        HandlerWorkActivity work = openPending("lisi", "张三的请假申请");
        AppDriver.await("OAL fields", () -> text(work, R.id.tv_yy).equals("家中有事"));
        assertEquals(type, text(work, R.id.tv_qjlx));
        assertEquals("2", text(work, R.id.tv_ts));
        assertTrue(text(work, R.id.tv_kssj) + " vs " + start, text(work, R.id.tv_kssj).startsWith(start));
    }

    /** The seeded incoming document (BM_DocumentReceipt) waits for the general manager wangwu. */
    @Test
    public void incomingDocumentShowsStoredRecord() {
        HandlerWorkActivity work = openPending("wangwu", "关于开展安全生产大检查的通知");
        AppDriver.await("BDR fields", () -> text(work, R.id.tv_swmc).equals("关于开展安全生产大检查的通知"));
        assertEquals("鄂建安〔2020〕12号", text(work, R.id.tv_swbh));
        assertEquals("收2020-118", text(work, R.id.tv_lwbh));
        assertEquals("省住房和城乡建设厅", text(work, R.id.tv_lwdw));
    }

    /** zhangsan's official-seal request, made on the seal screen, waits for lisi. */
    @Test
    public void officialSealShowsStoredRecord() {
        openWork("zhangsan", R.id.tv_gzsq);
        SealApplyActivity seal = AppDriver.next(SealApplyActivity.class);
        pickOption(seal, R.id.ll_yt, R.id.tv_yt, 0);
        String purpose = text(seal, R.id.tv_yt);
        AppDriver.type(seal, R.id.et_yzfs, "2");
        AppDriver.type(seal, R.id.et_cs, "1");
        AppDriver.type(seal, R.id.et_sysy, "合同盖章");
        tap(seal, R.id.btn_submit);
        handOn(AppDriver.next(WorkSubmitActivity.class));
        HandlerWorkActivity work = openPending("lisi", "张三的公章使用申请(总部)");
        AppDriver.await("seal fields", () -> text(work, R.id.tv_sysy).equals("合同盖章"));
        assertEquals("2", text(work, R.id.tv_fs));
        assertEquals("1", text(work, R.id.tv_cs));
        assertEquals(purpose, text(work, R.id.tv_yt));
    }

    /**
     * zhangsan's seeded item of every other kind waits at its first approval node (his
     * leader lisi, or finance's zhaoliu); each opens from that handler's pending list in its form.
     */
    @Test
    public void everyFormKindShowsStoredRecord() {
        String[][] kinds = {
                {"lisi", "张三的差旅费报销（武汉-北京）", "1280元"}, {"lisi", "张三的日常费用报销（办公用品）", "356元"},
                {"lisi", "张三的工会活动费用报销", "800元"}, {"lisi", "沌口新区管网勘察投标保证金", "武汉经开城建公司"},
                {"lisi", "张三的资信证明申请", "投标使用"}, {"lisi", "光谷大道勘察主合同会签", "武汉光谷建设投资公司"},
                {"lisi", "青山港区钻探分包合同会签", "湖北地勘工程公司"}, {"lisi", "汉江大桥检测合同变更", "增加检测桩位"},
                {"lisi", "办公楼物业服务合同会签", "武汉安居物业公司"}, {"lisi", "张三的合同借阅登记", "HT-2019-088"},
                {"lisi", "江夏大道快速化改造招标立项", "武汉城投公司"}, {"lisi", "武昌滨江钻探分包付款", "湖北岩土工程公司"},
                {"lisi", "长江新城规划勘察季度简报", "长江新城管委会"}, {"lisi", "张三的离职转岗办理", "转岗至中南分公司"},
                {"lisi", "张三的印章外借申请", "外地投标盖章"}, {"lisi", "张三的固定资产采购（绘图仪）", "大幅面绘图仪"},
                {"lisi", "张三的通用付款（资料费）", "湖北省测绘资料馆"}, {"lisi", "张三的通用付款-多笔（检测费）", "武汉建科检测中心"},
                {"lisi", "张三的借款申请（差旅）", "北京出差借支"}, {"lisi", "张三的支票领用", "武汉钻探设备公司"},
                {"lisi", "张三的出差申请（北京）", "参加行业技术交流会"}, {"zhaoliu", "汉阳大道改造勘察开票申请", "武汉市政建设集团"},
                {"zhaoliu", "东西湖物流园勘察保证金退还", "ZB-2020-019"}, {"zhaoliu", "东湖绿道二期代收保证金", "ZB-2020-023"}};
        String user = "";
        ApproveActivity approve = null;
        for (String[] kind : kinds) {
            if (!kind[0].equals(user)) {
                freshInstall();
                approve = approvals(user = kind[0]);
            }
            View form = open(approve, kind[1]).findViewById(R.id.content_layout);
            AppDriver.await(kind[1] + " showing " + kind[2], () -> shows(form, kind[2]));
        }
    }

    /**
     * Prior approval, started anew: the travel allowances typed in add up to the advance total,
     * the form submitted with allowances only goes to lisi, and a loan and cheque add up to the advance.
     */
    @Test
    public void newTravelApplyAddsUpAllowances() {
        AppDriver.signInAs("zhangsan");
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class).putExtra("name", "出差申请")).setup().get();
        pickDate(apply, R.id.ll_start_date, 5);
        pickDate(apply, R.id.ll_end_date, 7);
        AppDriver.type(apply, R.id.et_evection_person, "张三、李四");
        AppDriver.type(apply, R.id.et_evection_city, "宜昌");
        AppDriver.type(apply, R.id.et_evection_reason, "长江大桥引桥现场踏勘");
        ((LimitEditText) apply.findViewById(R.id.et_food_pre_money)).setEditText("300");
        ((LimitEditText) apply.findViewById(R.id.et_long_traffic_pre_money)).setEditText("1600");
        ((LimitEditText) apply.findViewById(R.id.et_stay_pre_money)).setEditText("450.5");
        AppDriver.type(apply, R.id.et_food_remark, "3天伙补");
        AppDriver.type(apply, R.id.et_long_traffic_remark, "往返高铁");
        AppDriver.type(apply, R.id.et_stay_remark, "2晚");
        assertEquals("2350.5", ((LimitEditText) apply.findViewById(R.id.et_pre_pay_total)).getEditText().getText().toString());
        tap(apply, R.id.btn_submit);
        handOn(AppDriver.next(WorkSubmitActivity.class));
        HandlerWorkActivity work = openPending("lisi", "张三的出差申请");
        AppDriver.await("travel apply", () -> shows(work.findViewById(R.id.content_layout), "长江大桥引桥现场踏勘"));
        ((LimitEditText) apply.findViewById(R.id.et_loan_apply)).setEditText("500");
        ((LimitEditText) apply.findViewById(R.id.et_check_real_money)).setEditText("200");
        assertEquals("700元", text(apply, R.id.tv_pay_apply));
    }

    /** Fixed-asset purchase: a tap on the other plan choice leaves the stored one in place. */
    @Test
    public void fixedAssetsPlanChoiceStaysAsStored() {
        View form = openPending("lisi", "张三的固定资产采购（绘图仪）").findViewById(R.id.content_layout);
        AppDriver.await("purchase", () -> shows(form, "大幅面绘图仪"));
        View no = form.findViewById(R.id.rb_no);
        long t = SystemClock.uptimeMillis();
        no.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        no.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) form.findViewById(R.id.rb_yes)).isChecked());
    }

    /**
     * Multi-line common payment, started anew: it names the applicant's department, its payee row
     * binds and its amount makes the total.
     */
    @Test
    public void newCommonPayListBindsPayeeRow() {
        AppDriver.signInAs("zhangsan");
        CommentPayActivity pay = Robolectric.buildActivity(CommentPayActivity.class).setup().get();
        View list = pay.findViewById(R.id.rv_skdw);
        AppDriver.await("payee row", () -> {
            layOut(list);
            return list.findViewById(R.id.et_fkje) != null;
        });
        ((EditText) list.findViewById(R.id.et_fkje)).setText("1200");
        assertEquals("1200", text(pay, R.id.et_sqje));
        assertEquals("技术质量部", text(pay, R.id.tv_szbm));
    }

    /** Signs out as far as the app is concerned: the next login starts as a fresh install. */
    private static void freshInstall() {
        SPStaticUtils.clear();
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
    }

    /** Taps a view of the screen; ButterKnife drops a tap until the main looper has run since the last one. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(activity.getWindow().getDecorView(), id);
    }

    /** Logs in, opens the Work tab and taps one of its entries. */
    private static MainActivity openWork(String user, int entry) {
        MainActivity main = AppDriver.signInAs(user);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.workroom);
        AppDriver.await("work tab", () -> main.findViewById(entry) != null);
        tap(main, entry);
        return main;
    }

    /** Taps a picker row, waits for its option list to be loaded and picks the item at index. */
    private static void pickOption(Activity activity, int row, int label, int index) {
        TextView shown = activity.findViewById(label);
        AppDriver.await("option picked", () -> {
            Dialog before = ShadowDialog.getLatestDialog();
            tap(activity, row);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != before && dialog instanceof OptionPickerDialog) {
                ((OptionPickerDialog<?>) dialog).pick(index);
            }
            return !TextUtils.isEmpty(shown.getText()) && !"请选择".contentEquals(shown.getText());
        });
    }

    /** Taps a date row and picks today plus the given days. */
    private static void pickDate(Activity activity, int row, int plusDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, plusDays);
        tap(activity, row);
        ((DatePicker) AppDriver.latestDialog()).pick(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH));
    }

    /** Submits the started workflow to the handler the server names, then leaves as a fresh install. */
    private static void handOn(WorkSubmitActivity submit) {
        TextView handler = submit.findViewById(R.id.tv_blyh);
        AppDriver.await("next handler", () -> !TextUtils.isEmpty(handler.getText()));
        tap(submit, R.id.tv_submit);
        AppDriver.await("workflow submitted", submit::isFinishing);
        freshInstall();
    }

    /** Work tab, 审批, the pending page: taps the row whose text holds {@code title}. */
    private static HandlerWorkActivity openPending(String user, String title) {
        return open(approvals(user), title);
    }

    /** Logs in, opens the Work tab and its 审批 entry. */
    private static ApproveActivity approvals(String user) {
        MainActivity main = AppDriver.signInAs(user);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.workroom);
        AppDriver.await("work tab", () -> main.findViewById(R.id.tv_sp) != null);
        tap(main, R.id.tv_sp);
        ApproveActivity approve = AppDriver.next(ApproveActivity.class);
        // The 已办 and 抄送 pages load beside it: wait for the rows of the 待办 page itself.
        AppDriver.await("pending list", () -> pendingPage(approve) != null && rowWith(pendingPage(approve), "") != null);
        return approve;
    }

    private static View pendingPage(ApproveActivity approve) {
        return approve.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ApproveFragment && "waitFor".equals(f.getArguments().getString("param1")))
                .map(f -> f.getView()).findFirst().orElse(null);
    }

    /** Searches the pending page for {@code title} and taps the row whose text holds it. */
    private static HandlerWorkActivity open(ApproveActivity approve, String title) {
        AppDriver.type(approve, R.id.et_search, title);
        View[] row = new View[1];
        // The search empties the page; its rows come with the reply. Pages beside it keep theirs.
        AppDriver.await("pending row " + title, () -> (row[0] = rowWith(pendingPage(approve), title)) != null
                && ((RecyclerView) row[0].getParent()).getChildCount()
                        == ((RecyclerView) row[0].getParent()).getAdapter().getItemCount());
        row[0].performClick();
        return AppDriver.next(HandlerWorkActivity.class);
    }

    /** Lays out every list under {@code view}, then tells whether a text shown under it holds {@code text}. */
    private static boolean shows(View view, String text) {
        layOut(view);
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void layOut(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
    }

    /** Lays out every list under {@code view}, then finds the list row showing {@code title}. */
    private static View rowWith(View view, String title) {
        layOut(view);
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(title)) {
            View v = view;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWith(group.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
