/*
 * Runs the app's new-application forms end to end under Robolectric. Each test signs in through
 * AppDriver and opens an entry of the Work tab. It fills the form by taps, typed text and picker
 * dialogs, submits it, and then uses handOn on the WorkSubmitActivity that follows to pass the
 * flow to the handler the server names. Screens opened for a choice, such as the file browser,
 * check lists and the project list, are driven directly, and their results are handed back to the
 * form with receiveResult. setUp clears stored preferences so each test starts signed out, and
 * every tap first idles the main looper.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brirerel.fileexplore.activity.FilesActivity;
import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ChooseActivity;
import com.brirerel.huejieoa.activity.ChooseBlyhActivity;
import com.brirerel.huejieoa.activity.ChooseProjectByNameActivity;
import com.brirerel.huejieoa.activity.Dispatchctivity;
import com.brirerel.huejieoa.activity.LeaveActivity;
import com.brirerel.huejieoa.activity.MainActivity;
import com.brirerel.huejieoa.activity.NewsApprovalApplyActivity;
import com.brirerel.huejieoa.activity.PassportApplyActivity;
import com.brirerel.huejieoa.activity.SealApplyActivity;
import com.brirerel.huejieoa.activity.SealApplyUseActivity;
import com.brirerel.huejieoa.activity.SealTypeActivity;
import com.brirerel.huejieoa.activity.UseReasonActivity;
import com.brirerel.huejieoa.activity.WorkSubmitActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import lib.picker.view.widget.DatePicker;
import ui.widget.picker.view.OptionPickerDialog;

/** New applications started from the Work tab, stored on the server, handed to the workflow screen. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationJobsTest {

    @Before
    public void setUp() {
        AppDriver.begin();
        // blankj's SPUtils keeps the previous test's preferences: start as a fresh install.
        SPStaticUtils.clear();
        // Besides the default store cleared above, the store named after the package is cleared as
        // well.
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
    }

    /** Taps a view of the screen; ButterKnife drops a tap until the main looper has run since the last one. */
    private static void tap(Activity activity, int id) {
        // Running pending main-looper work first lets the previous tap's posted work finish, so
        // this tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(activity.getWindow().getDecorView(), id);
    }

    /** Logs in, opens the Work tab and taps one of its entries. */
    private static MainActivity openWork(String user, int entry) {
        // Switching the tab like a user would; the entry view appears only once the tab's content
        // is built, hence the wait below.
        MainActivity main = AppDriver.signInAs(user);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.workroom);
        AppDriver.await("work tab", () -> main.findViewById(entry) != null);
        tap(main, entry);
        return main;
    }

    /** Taps a picker row, waits for its option list to be loaded and picks the item at index. */
    private static void pickOption(Activity activity, int row, int label, int index) {
        TextView shown = activity.findViewById(label);
        // The tap and pick are retried as a whole. While the option list is not loaded, the tap
        // opens no new dialog and nothing is picked, so the next round taps again. The wait ends
        // when the label holds text other than the 请选择 placeholder.
        AppDriver.await("option picked", () -> {
            Dialog before = ShadowDialog.getLatestDialog();
            tap(activity, row);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Comparing with the dialog present before the tap keeps an older picker from being
            // picked again.
            if (dialog != before && dialog instanceof OptionPickerDialog) {
                ((OptionPickerDialog<?>) dialog).pick(index);
            }
            return !TextUtils.isEmpty(shown.getText()) && !"请选择".contentEquals(shown.getText());
        });
    }

    /** Taps a date row and picks today plus the given days. */
    private static void pickDate(Activity activity, int row, int plusDays) {
        // Calendar.add rolls over month ends, and its months are 0-based while pick takes 1-based
        // ones; plus one day on 31 January gives Calendar month 1, passed as 2.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, plusDays);
        tap(activity, row);
        ((DatePicker) AppDriver.latestDialog()).pick(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * On the workflow screen the form started: waits for the next handler the server names, submits,
     * and checks the server took the step (the screen closes with RESULT_OK). Returns the handler.
     */
    private static String handOn(WorkSubmitActivity submit) {
        TextView handler = submit.findViewById(R.id.tv_blyh);
        // The handler label is filled by a server reply after the screen opens, so submitting
        // earlier would send no handler.
        AppDriver.await("next handler", () -> !TextUtils.isEmpty(handler.getText()));
        tap(submit, R.id.tv_submit);
        AppDriver.await("workflow submitted", submit::isFinishing);
        // RESULT_OK is the screen's sign that the server accepted the step.
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        // Read after the screen has finished, which the label's text survives.
        return handler.getText().toString();
    }

    @Test
    public void leaveApplicationStartsFlow() {
        openWork("zhangsan", R.id.tv_qjsq);
        LeaveActivity leave = AppDriver.next(LeaveActivity.class);
        // The first leave type is expected to read 年假, the type whose balance the form then loads.
        pickOption(leave, R.id.ll_type, R.id.tv_type, 0);
        assertEquals("年假", ((TextView) leave.findViewById(R.id.tv_type)).getText().toString());
        TextView balance = leave.findViewById(R.id.tv_vacation);
        AppDriver.await("annual balance", () -> "5天".contentEquals(balance.getText()));
        pickDate(leave, R.id.ll_start_time, 1);
        pickDate(leave, R.id.ll_end_time, 2);
        // 6 days exceeds the 5-day balance, so the submit must be refused with a toast; 2 days
        // fits and is accepted.
        AppDriver.type(leave, R.id.et_qjts, "6");
        AppDriver.type(leave, R.id.et_reason, "回老家探亲");
        tap(leave, R.id.tv_submit);
        AppDriver.await("refused past the balance", () -> StartJobsTest.toastShows("计划天数不能大于可休年假天数"));
        AppDriver.type(leave, R.id.et_qjts, "2");
        tap(leave, R.id.tv_submit);
        WorkSubmitActivity submit = AppDriver.next(WorkSubmitActivity.class);
        // The workflow screen depends on the MFL_ID the server returned for the stored form.
        assertFalse("no MFL_ID from the server", TextUtils.isEmpty(submit.getIntent().getStringExtra("MFL_ID")));
        handOn(submit);
    }

    @Test
    public void officialSealApplicationStartsFlow() {
        openWork("zhangsan", R.id.tv_gzsq);
        SealApplyActivity seal = AppDriver.next(SealApplyActivity.class);
        pickOption(seal, R.id.ll_yt, R.id.tv_yt, 0);
        submitSeal(seal);
    }

    /** Fills the copies, pages and reason of the seal page shown first, submits and hands the flow on. */
    private static void submitSeal(SealApplyActivity seal) {
        // Shared by three seal tests; the Work-tab entry that started the form decides which page
        // is showing.
        AppDriver.type(seal, R.id.et_yzfs, "2");
        AppDriver.type(seal, R.id.et_cs, "1");
        AppDriver.type(seal, R.id.et_sysy, "合同盖章");
        tap(seal, R.id.btn_submit);
        handOn(AppDriver.next(WorkSubmitActivity.class));
    }

    @Test
    public void personalSealApplicationStartsFlow() {
        openWork("zhangsan", R.id.tv_grzsq);
        SealApplyActivity seal = AppDriver.next(SealApplyActivity.class);
        // The general manager's page asks for a seal type: without one the form is refused.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) seal.findViewById(R.id.tabs)).getChildAt(0);
        // The first child of the tabs view holds the tab views. Tab 1 must refuse a submit without
        // a seal type, so the test switches back to tab 0 before filling in.
        tabs.getChildAt(1).performClick();
        tap(seal, R.id.btn_submit);
        AppDriver.await("seal type toast", () -> StartJobsTest.toastShows("请选择印章类型"));
        tabs.getChildAt(0).performClick();
        submitSeal(seal);
    }

    @Test
    public void financeSealApplicationStartsFlow() {
        openWork("zhangsan", R.id.tv_cwzsq);
        // This entry's page needs no option, so it is submitted as soon as the text fields are
        // filled.
        submitSeal(AppDriver.next(SealApplyActivity.class));
    }

    @Test
    public void dispatchDraftStartsFlow() {
        openWork("zhangsan", R.id.tv_fw);
        Dispatchctivity draft = AppDriver.next(Dispatchctivity.class);
        AppDriver.type(draft, R.id.et_wjmc, "年度工作通知");
        AppDriver.type(draft, R.id.et_wjfs, "3");
        AppDriver.type(draft, R.id.et_zs, "各部门");
        tap(draft, R.id.btn_submit);
        handOn(AppDriver.next(WorkSubmitActivity.class));
    }

    /** Picks one file in the app's file browser (request 100) and hands the choice back to the form. */
    private static void attachFile(Activity form) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "news-draft.txt");
        // mkdirs makes sure the storage folder exists before the file is written, so the browser
        // has a file to list.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "稿件正文".getBytes(StandardCharsets.UTF_8));
        tap(form, R.id.rl_fujian);
        FilesActivity files = AppDriver.next(FilesActivity.class);
        ListView list = files.findViewById(R.id.listView);
        // getView builds a fresh row for position 0 and clicks it, which runs whatever click
        // handling the adapter set on that row.
        list.getAdapter().getView(0, null, list).performClick();
        tap(files, R.id.tv_confirm);
        // receiveResult finds the request code of the earlier startActivityForResult whose intent
        // matches, so the intent only has to name the screen that was opened.
        shadowOf(form).receiveResult(new Intent(form, FilesActivity.class), shadowOf(files).getResultCode(),
                shadowOf(files).getResultIntent());
    }

    /** Opens the app's check list (ChooseActivity) from a row, checks one entry, confirms, and hands the result back. */
    private static void choose(Activity form, int row, int label, int index) {
        choose(form, row, label, index, ChooseActivity.class);
    }

    /** The same for any check-list picker screen of the app (list rows with a check, 确定 to confirm). */
    private static void choose(Activity form, int row, int label, int index, Class<? extends Activity> screen) {
        TextView shown = form.findViewById(label);
        AppDriver.await("choice made", () -> {
            tap(form, row);
            Activity choose = AppDriver.next(screen);
            ListView list = choose.findViewById(R.id.listView);
            // While the list has too few rows nothing is checked, yet the screen is still
            // confirmed; the outer wait retries until the label is filled.
            if (list.getAdapter().getCount() > index) {
                list.getAdapter().getView(index, null, list).findViewById(R.id.ctv).performClick();
            }
            tap(choose, R.id.tv_right);
            shadowOf(form).receiveResult(new Intent(form, screen), shadowOf(choose).getResultCode(),
                    shadowOf(choose).getResultIntent());
            return !TextUtils.isEmpty(shown.getText());
        });
    }

    @Test
    public void technicalResultsSealApplicationStartsFlow() {
        openWork("zhangsan", R.id.tv_jscgzsq);
        SealApplyActivity seal = AppDriver.next(SealApplyActivity.class);
        tap(seal, R.id.ll_name);
        ChooseProjectByNameActivity projects = AppDriver.next(ChooseProjectByNameActivity.class);
        RecyclerView list = projects.findViewById(R.id.recycleView);
        // The RecyclerView holds no rows until the project list has loaded, so firstRow stays null
        // until then.
        AppDriver.await("projects", () -> firstRow(list) != null);
        firstRow(list).performClick();
        shadowOf(seal).receiveResult(new Intent(seal, ChooseProjectByNameActivity.class),
                shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        // Seal type and reason use their own check-list screens with the same row and 确定 layout as
        // ChooseActivity.
        choose(seal, R.id.ll_seal_type, R.id.tv_yzlx, 0, SealTypeActivity.class);
        choose(seal, R.id.ll_reason, R.id.tv_sysy, 0, UseReasonActivity.class);
        AppDriver.type(seal, R.id.et_fs, "2");
        AppDriver.type(seal, R.id.et_cs, "1");
        tap(seal, R.id.btn_submit);
        handOn(AppDriver.next(WorkSubmitActivity.class));
    }

    /**
     * Returns the content_layout view of the first shown child that has one; children without it
     * are skipped, and null means none is shown yet.
     */
    private static View firstRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.content_layout);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void sealMakingApplicationStartsFlowAndGoesToTheChosenHandler() {
        openWork("zhangsan", R.id.tv_yzkzyqy);
        SealApplyUseActivity use = AppDriver.next(SealApplyUseActivity.class);
        choose(use, R.id.ll_sqsy, R.id.tv_sqsy, 0);
        choose(use, R.id.ll_yzlx, R.id.tv_yzlx, 0);
        AppDriver.type(use, R.id.et_yzmc, "项目部专用章");
        // 一 is not a digit, so the form must refuse it with a toast; the toast is checked at once,
        // without waiting.
        AppDriver.type(use, R.id.et_yzms, "一");
        tap(use, R.id.btn_submit);
        assertTrue(StartJobsTest.toastShows("请输入正确的印章枚数"));
        AppDriver.type(use, R.id.et_yzms, "1");
        tap(use, R.id.btn_submit);
        // The next node has two candidates (李四, 王五); the handler picker offers them.
        WorkSubmitActivity submit = AppDriver.next(WorkSubmitActivity.class);
        TextView role = submit.findViewById(R.id.tv_bljs);
        AppDriver.await("next node", () -> !TextUtils.isEmpty(role.getText()));
        // The handler row is enabled because the next node has more than one candidate; index 1
        // picks the second, expected to be 王五.
        assertTrue(submit.findViewById(R.id.ll_blyh).isEnabled());
        choose(submit, R.id.ll_blyh, R.id.tv_blyh, 1, ChooseBlyhActivity.class);
        assertEquals("王五", handOn(submit));

        // wangwu, on his phone, finds the item among his pending ones.
        SPStaticUtils.clear();
        // Both preference stores are cleared again so the second sign-in starts like a fresh
        // install.
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
        MainActivity boss = AppDriver.signInAs("wangwu");
        // The pending list lives in the fragment shown in content_layout of the main screen.
        ListView pending = boss.getSupportFragmentManager().findFragmentById(R.id.content_layout).getView().findViewById(R.id.lv_db);
        AppDriver.await("the item pending for wangwu", () -> {
            // The adapter is checked for null on every round because the pending list is set only
            // after it loads.
            for (int i = 0; pending.getAdapter() != null && i < pending.getAdapter().getCount(); i++) {
                TextView title = pending.getAdapter().getView(i, null, pending).findViewById(R.id.tv_title);
                // The item's title is expected to join the applicant's name and the form kind.
                if ("张三的印章刻制与启用".contentEquals(title.getText())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void newsApprovalApplicationStartsFlow() throws IOException {
        openWork("zhangsan", R.id.tv_xwsp);
        NewsApprovalApplyActivity news = AppDriver.next(NewsApprovalApplyActivity.class);
        AppDriver.type(news, R.id.tv_info_name, "年会新闻稿");
        AppDriver.type(news, R.id.tv_send_department, "宣传部");
        attachFile(news);
        tap(news, R.id.tv_submit);
        handOn(AppDriver.next(WorkSubmitActivity.class));
    }

    @Test
    public void passportApplicationStartsFlow() {
        openWork("lisi", R.id.tv_hzsq);
        PassportApplyActivity passport = AppDriver.next(PassportApplyActivity.class);
        // Post and title of the applicant, as the server keeps them.
        assertEquals("办公室主任", ((TextView) passport.findViewById(R.id.tv_post)).getText().toString());
        // Both fields are filled from the server for lisi before anything is typed.
        assertEquals("高级工程师", ((TextView) passport.findViewById(R.id.tv_job_title)).getText().toString());
        AppDriver.type(passport, R.id.tv_explain, "出国参加技术交流");
        tap(passport, R.id.tv_submit);
        handOn(AppDriver.next(WorkSubmitActivity.class));
    }
}
