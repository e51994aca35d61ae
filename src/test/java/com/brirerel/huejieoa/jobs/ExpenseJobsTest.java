/*
 * Drives expense-related screens of the Work tab. These are the car-use application through the
 * workflow screen, travel and daily expenses saved and reopened from their list, the project
 * picker's search, deleting from the daily list, and the report chart page fetched with the
 * WebView's headers. Views guarded by AppUtils2.isFastClick are tapped through slowTap, which
 * resets the static last-click time and advances the looper clock 600 ms; other taps only idle the
 * looper. RecyclerViews are measured and laid out by hand inside each wait so their rows exist to
 * be read.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils2;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ChooseDailyNoActivity;
import com.brirerel.huejieoa.activity.ChooseProjectActivity;
import com.brirerel.huejieoa.activity.ChooseTravelNoActivity;
import com.brirerel.huejieoa.activity.ChuChaiSqActivity;
import com.brirerel.huejieoa.activity.MainActivity;
import com.brirerel.huejieoa.activity.TravelExpenseActivity;
import com.brirerel.huejieoa.activity.TravelExpenseListActivity;
import com.brirerel.huejieoa.activity.WorkSubmitActivity;
import com.brirerel.huejieoa.activity.YongCheSqActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import lib.picker.view.widget.DatePicker;
import ui.widget.picker.view.OptionPickerDialog;

/** Car-use application, report chart, travel / daily expense reimbursement and its list. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobsTest {

    @Before
    public void setUp() {
        AppDriver.begin();
        // blankj's SPUtils keeps the previous test's preferences: start as a fresh install.
        SPStaticUtils.clear();
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
        // The static last-click time is reset here as well, so the first guarded tap of the test
        // is not taken as too fast.
        clearLastClick();
    }

    /** AppUtils2.isFastClick keeps its last click time in a static that outlives the previous test's clock. */
    static void clearLastClick() {
        try {
            // Writes the private static by reflection; a missing field becomes an AssertionError,
            // failing the test at once.
            Field last = AppUtils2.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on a view guarded by AppUtils2.isFastClick, half a second after anything else. */
    private static void slowTap(View view) {
        clearLastClick();
        // Advances the paused main looper's clock by 600 ms, running whatever falls due, so the
        // tap comes more than half a second after anything else.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** Taps a view; ButterKnife drops a tap until the main looper has run since the last one. */
    private static void tap(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(root, id);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in and opens the Work tab. */
    private static MainActivity work(String user) {
        MainActivity main = AppDriver.signInAs(user);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.workroom);
        // tv_ycsq showing up is taken as the sign that the Work tab's entries exist.
        AppDriver.await("work tab", () -> main.findViewById(R.id.tv_ycsq) != null);
        return main;
    }

    /** Taps a date field and picks today plus the given days. */
    private static void pickDate(Activity activity, int field, int plusDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, plusDays);
        tap(root(activity), field);
        ((DatePicker) AppDriver.latestDialog()).pick(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH));
    }

    /** On the workflow screen: waits for the next handler, submits, and checks the server took the step. */
    private static void handOn(WorkSubmitActivity submit) {
        AppDriver.await("next handler", () -> !text(root(submit), R.id.tv_blyh).isEmpty());
        tap(root(submit), R.id.tv_submit);
        AppDriver.await("workflow submitted", submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
    }

    @Test
    public void carUseApplicationStartsFlow() {
        tap(work("zhangsan").findViewById(R.id.content_layout), R.id.tv_ycsq);
        YongCheSqActivity car = AppDriver.next(YongCheSqActivity.class);
        AppDriver.await("form filled", () -> !text(root(car), R.id.tv_sqr).isEmpty());
        pickDate(car, R.id.tv_plan_date, 1);
        pickDate(car, R.id.tv_return_date, 2);
        tap(root(car), R.id.tv_area);
        ((OptionPickerDialog<?>) AppDriver.latestDialog()).pick(0);
        // Index 0 of the area picker is expected to read 市内.
        assertEquals("市内", text(root(car), R.id.tv_area));
        AppDriver.type(car, R.id.tv_yongtu, "接送客户");
        tap(root(car), R.id.btn_submit);
        handOn(AppDriver.next(WorkSubmitActivity.class));
    }

    /**
     * Fills in a new expense of this Work-tab entry with the first finished prior approval its picker
     * lists (the server's, by this entry's kind) and a reason, and saves it; the screen closes.
     */
    private static void saveExpense(MainActivity main, int entry, String reason, String approval) throws Exception {
        tap(main.findViewById(R.id.content_layout), entry);
        TravelExpenseActivity expense = AppDriver.next(TravelExpenseActivity.class);
        AppDriver.await("form filled", () -> !text(root(expense), R.id.tv_applicant).isEmpty());
        tap(root(expense), R.id.ll_travel_number);
        // The travel-expense entry opens ChooseTravelNoActivity; any other entry opens
        // ChooseDailyNoActivity.
        Class<? extends Activity> kind = entry == R.id.tv_travel_expense ? ChooseTravelNoActivity.class : ChooseDailyNoActivity.class;
        Activity picker = AppDriver.next(kind);
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        AppDriver.await("prior approvals", () -> {
            // RecyclerView creates its rows only during layout, so each round measures it 1080
            // wide and at most 1920 high and lays it out; otherwise getChildCount stays 0.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            return rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_travel_no) != null;
        });
        slowTap(rows.getChildAt(0));
        // The row tap may close the picker by itself; only when it does not is the choice
        // confirmed with tv_right.
        if (!picker.isFinishing()) {
            tap(root(picker), R.id.tv_right);
        }
        // picker.getIntent is the intent that opened the picker, so receiveResult matches the
        // form's request for it.
        shadowOf(expense).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form must show the approval number that came back, for example FIB202101040001 for
        // the travel entry.
        AppDriver.await("prior approval " + approval, () -> text(root(expense), R.id.tv_travel_number).equals(approval));
        AppDriver.type(expense, R.id.et_travel_reason, reason);
        slowTap(expense.findViewById(R.id.tv_save));
        AppDriver.await("expense saved", expense::isFinishing);
    }

    /** From a new expense form of this entry, the title-right list; waits for its rows. */
    private static RecyclerView openList(MainActivity main, int entry, int rows) {
        tap(main.findViewById(R.id.content_layout), entry);
        // The list is reached through tv_right of a fresh expense form, which is left open behind
        // it.
        tap(root(AppDriver.next(TravelExpenseActivity.class)), R.id.tv_right);
        TravelExpenseListActivity list = AppDriver.next(TravelExpenseListActivity.class);
        RecyclerView view = list.findViewById(R.id.recyclerView);
        awaitRows(view, rows);
        return view;
    }

    /** Waits until the list shows this many expense rows (none: the "no data" row). */
    private static void awaitRows(RecyclerView view, int rows) {
        AppDriver.await(rows + " expense rows", () -> {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
            int n = 0;
            for (int i = 0; i < view.getChildCount(); i++) {
                // Only rows holding tv_index count as expenses, so the "no data" row adds nothing.
                n += view.getChildAt(i).findViewById(R.id.tv_index) != null ? 1 : 0;
            }
            // With rows set to 0 this waits for exactly one child with no index, the "no data"
            // row; two children with indexes satisfy rows set to 2.
            return view.getChildCount() > 0 && n == rows;
        });
    }

    @Test
    public void travelExpenseIsSavedAndReopensFromTheList() throws Exception {
        MainActivity main = work("zhangsan");
        saveExpense(main, R.id.tv_travel_expense, "北京技术交流差旅", "FIB202101040001");
        // Two rows are expected once the new travel expense is saved.
        RecyclerView list = openList(main, R.id.tv_travel_expense, 2);
        slowTap(list.getChildAt(0));
        TravelExpenseActivity edit = AppDriver.next(TravelExpenseActivity.class);
        AppDriver.await("stored reason", () -> text(root(edit), R.id.et_travel_reason).equals("北京技术交流差旅"));
        assertEquals("技术质量部", text(root(edit), R.id.tv_apply_department));
        // Saved again from the edit screen, the record keeps its department.
        slowTap(edit.findViewById(R.id.tv_save));
        // The edited record is saved again before the list is reopened to check that its
        // department survives.
        AppDriver.await("edit saved", edit::isFinishing);
        slowTap(openList(main, R.id.tv_travel_expense, 2).getChildAt(0));
        TravelExpenseActivity again = AppDriver.next(TravelExpenseActivity.class);
        AppDriver.await("department kept", () -> text(root(again), R.id.tv_apply_department).equals("技术质量部"));
    }

    @Test
    public void projectPickerListsEachProjectOnceAfterTheSearchIsCleared() {
        MainActivity main = work("zhangsan");
        tap(main.findViewById(R.id.content_layout), R.id.tv_travel_expense);
        tap(root(AppDriver.next(TravelExpenseActivity.class)), R.id.ll_project_number);
        ChooseProjectActivity picker = AppDriver.next(ChooseProjectActivity.class);
        RecyclerView rows = picker.findViewById(R.id.rv_project);
        // The unfiltered page holds 4 projects, and 勘察 is expected to narrow it to 3.
        AppDriver.await("4 projects", () -> rows.getAdapter().getItemCount() == 4);
        AppDriver.type(picker, R.id.et_search, "勘察");
        AppDriver.await("3 matches", () -> rows.getAdapter().getItemCount() == 3);
        // Clearing reloads page one twice (the text watcher, then the button); one page is listed.
        tap(root(picker), R.id.iv_clear);
        // At least 4 rather than exactly 4, because a duplicated page would make more rows appear.
        AppDriver.await("all projects again", () -> rows.getAdapter().getItemCount() >= 4);
        // Waits one more second of wall time after the count reaches 4 so a late reply to the
        // second reload can land; exactly 4 then means page one was not appended twice.
        long end = System.currentTimeMillis() + 1000;
        AppDriver.await("replies settled", () -> System.currentTimeMillis() > end);
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void dailyExpenseListDeletesAfterConfirmation() throws Exception {
        MainActivity main = work("zhangsan");
        saveExpense(main, R.id.tv_daily_expense, "", "FIB202101060001");
        RecyclerView list = openList(main, R.id.tv_daily_expense, 2);
        // tv_delete is guarded against fast clicks, so it is tapped through slowTap; the
        // confirmation dialog has to appear before alert_yes can be tapped.
        slowTap(list.getChildAt(0).findViewById(R.id.tv_delete));
        AppDriver.await("delete question", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.alert_yes) != null);
        tap(AppDriver.latestDialog().getWindow().getDecorView(), R.id.alert_yes);
        // The shown list drops from 2 rows to 1, and a freshly opened list must also show 1, so
        // the deletion reached the server.
        awaitRows(list, 1);
        openList(main, R.id.tv_daily_expense, 1);
    }

    @Test
    public void reportRoleOpensTheSignedChartPage() throws Exception {
        tap(work("wangwu").findViewById(R.id.content_layout), R.id.tv_bbtj);
        ChuChaiSqActivity chart = AppDriver.next(ChuChaiSqActivity.class);
        WebView web = chart.findViewById(R.id.webview);
        // The URL the WebView was last told to load, which must carry the user and department ids
        // in its query.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("mod_mobile_chart.php?SFU_ID=SFU20090101003&SFD_ID=SFD20090101002"));
        // The page the WebView asks for, with the app's signed headers: wangwu sees the whole company.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // Copying the WebView's extra headers onto a plain connection requests the page as the app
        // would; at least three are expected.
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertTrue(headers.toString(), headers.size() >= 3);
        headers.forEach(page::setRequestProperty);
        try (InputStream in = page.getInputStream()) {
            // The page body must contain 全公司, the company-wide scope this user's page is expected
            // to show.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("全公司"));
        }
    }
}
