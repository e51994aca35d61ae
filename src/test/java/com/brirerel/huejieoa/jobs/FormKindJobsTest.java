package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ApproveActivity;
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
 * J31-J39: a pending item of each workflow kind, opened from the approval center's pending list,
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

    /** J31c: the seeded guarantee-letter request (PM_GuaranteeApp) waits for zhangsan's leader lisi. */
    @Test
    public void guaranteeLetterShowsStoredRecord() {
        HandlerWorkActivity work = openPending("lisi", "长江大桥引桥地质勘察");
        AppDriver.await("PGA fields", () -> text(work, R.id.tv_bzje).equals("200000"));
        assertEquals("长江大桥引桥地质勘察", text(work, R.id.tv_xmmc));
        assertEquals("张三", text(work, R.id.tv_yzmc));
    }

    /** J33a: the seeded survey project set-up (ISO_PrjAssignment) waits for lisi too. */
    @Test
    public void surveyProjectShowsStoredRecord() {
        HandlerWorkActivity work = openPending("lisi", "光谷片区市政道路勘察");
        AppDriver.await("PPI fields", () -> text(work, R.id.tv_xmmc).equals("光谷片区市政道路勘察"));
        assertEquals("KC-2020-003", text(work, R.id.tv_xmbh));
    }

    /** J34a: zhangsan's leave request, made on the leave screen, waits for his leader lisi. */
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

    /** J35b: the seeded incoming document (BM_DocumentReceipt) waits for the general manager wangwu. */
    @Test
    public void incomingDocumentShowsStoredRecord() {
        HandlerWorkActivity work = openPending("wangwu", "关于开展安全生产大检查的通知");
        AppDriver.await("BDR fields", () -> text(work, R.id.tv_swmc).equals("关于开展安全生产大检查的通知"));
        assertEquals("鄂建安〔2020〕12号", text(work, R.id.tv_swbh));
        assertEquals("收2020-118", text(work, R.id.tv_lwbh));
        assertEquals("省住房和城乡建设厅", text(work, R.id.tv_lwdw));
    }

    /** J36a: zhangsan's official-seal request, made on the seal screen, waits for lisi. */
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
        MainActivity main = AppDriver.signInAs(user);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.workroom);
        AppDriver.await("work tab", () -> main.findViewById(R.id.tv_sp) != null);
        tap(main, R.id.tv_sp);
        ApproveActivity approve = AppDriver.next(ApproveActivity.class);
        View[] row = new View[1];
        AppDriver.await("pending row " + title, () -> (row[0] = rowWith(approve.getWindow().getDecorView(), title)) != null);
        row[0].performClick();
        return AppDriver.next(HandlerWorkActivity.class);
    }

    /** Lays out every list under {@code view}, then finds the list row showing {@code title}. */
    private static View rowWith(View view, String title) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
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
