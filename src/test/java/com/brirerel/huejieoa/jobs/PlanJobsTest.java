/*
 * Drives the weekly work plan and weekly summary screens end to end under Robolectric, starting
 * each test from a signed-in main screen. Each test moves through the screens with the shared
 * driver's clicks, typing and polled waits. Text found in the view tree stands in for checks on
 * state: the plan's start time shown on the form, later used to find its row in the list, and the
 * expected summary sentences. The private helpers walk the view tree, read the latest toast, and
 * idle the main looper before a tap.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.LeaveActivity;
import com.brirerel.huejieoa.activity.MainActivity;
import com.brirerel.huejieoa.activity.WorkPlanWeeklyCreateActivity;
import com.brirerel.huejieoa.activity.WorkPlanWeeklyListActivity;
import com.brirerel.huejieoa.activity.WorkSubmitActivity;
import com.brirerel.huejieoa.activity.WorkSummaryActivity;
import com.brirerel.huejieoa.fragment.MessageFragment;
import com.brirerel.huejieoa.fragment.WorkFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Calendar;

import lib.picker.view.widget.DatePicker;
import ui.widget.picker.view.OptionPickerDialog;

/** The weekly work plan, created from the Work tab, listed, edited and deleted from the list; the weekly work summary. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

    @Before
    public void setUp() {
        // Resets the shared driver before the stored preferences are cleared, so each test starts
        // from the same state.
        AppDriver.begin();
        // blankj's SPUtils keeps the previous test's preferences: start as a fresh install.
        SPStaticUtils.clear();
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
    }

    /**
     * Signs in, switches the bottom navigation to the Work tab, and waits until the fragment in
     * the content container is a WorkFragment with its view created. Only then is that view
     * returned, so callers can find the tab's entries in it.
     */
    private static View workTab(String user) {
        MainActivity main = AppDriver.signInAs(user);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).findViewById(R.id.workroom).performClick();
        AppDriver.await("Work tab", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
            return shown instanceof WorkFragment && shown.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentById(R.id.content_layout).getView();
    }

    /**
     * The weekly-plan entry of the Work tab opens the create form; the returned activity is the
     * one the click started.
     */
    private static WorkPlanWeeklyCreateActivity openPlan(View work) {
        AppDriver.click(work, R.id.tv_work_plan_weekly);
        return AppDriver.next(WorkPlanWeeklyCreateActivity.class);
    }

    /** blankj's toast shows its text in its own view. */
    private static String toastText() {
        // With no toast the result is null. A toast with plain text returns that text; otherwise
        // the text comes from its custom view.
        Toast toast = ShadowToast.getLatestToast();
        // Searching for the empty string matches the first TextView found, because every string
        // contains "". So a custom toast yields the text of its first TextView in depth-first
        // order.
        return toast == null ? null : ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) find(toast.getView(), "")).getText().toString();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text contains the given
     * text, checking a view before its children. It returns null when nothing in the subtree
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void weeklyPlanCreatedListedAndEdited() {
        // The Work tab view is kept so both opens of the form below start from it.
        View work = workTab("lisi");
        WorkPlanWeeklyCreateActivity create = openPlan(work);
        // The start time the form fills in is the key for finding this plan's row in the list
        // later.
        String start = ((TextView) create.findViewById(R.id.tv_start_time)).getText().toString();
        AppDriver.click(create.getWindow().getDecorView(), R.id.rb_work_friday_business_travel);
        AppDriver.type(create, R.id.et_remarks, "周五出差");
        AppDriver.click(create.getWindow().getDecorView(), R.id.tv_submit);
        // The form finishing is the sign that the submit went through; the toast then tells a
        // create from an edit.
        AppDriver.await("created", create::isFinishing);
        AppDriver.await("created toast", () -> "创建成功".equals(toastText()));

        // The list (title-right of a new form) shows the plan; its row opens it for editing.
        WorkPlanWeeklyCreateActivity again = openPlan(work);
        // The right-hand title entry of a new form opens the list of plans.
        AppDriver.click(again.getWindow().getDecorView(), R.id.tv_right);
        WorkPlanWeeklyListActivity list = AppDriver.next(WorkPlanWeeklyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Polls until the list has loaded a row showing the captured start time.
        AppDriver.await("plan listed", () -> find(rows, start) != null);
        View row = find(rows, start);
        // Climbs from the matched TextView to the item view that is a direct child of the
        // RecyclerView. The click then reaches the row's own listener, and the row's delete button
        // can be found inside it.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.performClick();
        WorkPlanWeeklyCreateActivity edit = AppDriver.next(WorkPlanWeeklyCreateActivity.class);
        EditText remarks = edit.findViewById(R.id.et_remarks);
        // Waiting on the remarks text shows the edit form has loaded the stored plan. The Friday
        // business-trip choice must then be restored as checked.
        AppDriver.await("detail filled", () -> "周五出差".equals(remarks.getText().toString()));
        assertEquals(true, ((android.widget.RadioButton) edit.findViewById(R.id.rb_work_friday_business_travel)).isChecked());
        remarks.setText("周五改为外出");
        AppDriver.click(edit.getWindow().getDecorView(), R.id.tv_submit);
        AppDriver.await("edited", edit::isFinishing);
        AppDriver.await("edited toast", () -> "修改成功".equals(toastText()));

        // The row's delete, confirmed, deletes the plan and takes its row off the list.
        ExpenseJobsTest.clearLastClick();
        // The same row view is used again for delete. The confirm dialog's yes button then
        // triggers the deletion, and the wait passes once no row shows the start time.
        row.findViewById(R.id.tv_delete).performClick();
        AppDriver.latestDialog().findViewById(R.id.alert_yes).performClick();
        AppDriver.await("row gone", () -> find(rows, start) == null);
    }

    /** Taps a view of the screen; ButterKnife drops a tap until the main looper has run since the last one. */
    private static void tap(Activity activity, int id) {
        // Idles the main looper before the click only; the tap in the start-up tests also idles
        // after it.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void weeklySummariesLoadTheNextPageAtTheEnd() {
        // Opens the summary list from the Message tab's summary entry once that entry is in the
        // hierarchy.
        MainActivity main = AppDriver.signInAs("wangwu");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).findViewById(R.id.message).performClick();
        AppDriver.await("Message tab", () -> main.findViewById(R.id.ll_gzxj) != null);
        tap(main, R.id.ll_gzxj);
        WorkSummaryActivity summary = AppDriver.next(WorkSummaryActivity.class);
        RecyclerView list = summary.findViewById(R.id.recycleView);
        // Counts come from the adapter wrapped by the list's adapter, so they hold data rows only,
        // without any header or footer the wrapper adds.
        RecyclerView.Adapter<?> rows = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        AppDriver.await("first page", () -> rows.getItemCount() == 10);
        // wangwu heads 总公司 and 总经理办公室: 13 summaries, so the end of the list loads 3 more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 100000);
        AppDriver.await("second page", () -> rows.getItemCount() == 13);
    }

    @Test
    public void weeklySummaryCountsStepSignedThisWeek() {
        // The signed-in user first signs one workflow step, a leave application, so that this
        // week's summary has one step to count.
        View work = workTab("lisi");
        MainActivity main = (MainActivity) work.getContext();
        tap(main, R.id.tv_qjsq);
        LeaveActivity leave = AppDriver.next(LeaveActivity.class);
        TextView type = leave.findViewById(R.id.tv_type);
        // Each poll taps the leave-type row again, since a tap can be dropped. Only a dialog that
        // is new since the tap and is an option picker gets option 1 picked. Polling stops once
        // the type field shows text other than the placeholder.
        AppDriver.await("leave type picked", () -> {
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            tap(leave, R.id.ll_type);
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != before && dialog instanceof OptionPickerDialog) {
                ((OptionPickerDialog<?>) dialog).pick(1);
            }
            return !TextUtils.isEmpty(type.getText()) && !"请选择".contentEquals(type.getText());
        });
        // Each pair is a date row's id and a day offset: the start is tomorrow and the end the day
        // after. The month is passed plus one because Calendar months count from zero.
        for (int[] row : new int[][]{{R.id.ll_start_time, 1}, {R.id.ll_end_time, 2}}) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, row[1]);
            tap(leave, row[0]);
            ((DatePicker) AppDriver.latestDialog()).pick(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                    day.get(Calendar.DAY_OF_MONTH));
        }
        // Two days of leave are typed to match the two picked dates.
        AppDriver.type(leave, R.id.et_qjts, "2");
        AppDriver.type(leave, R.id.et_reason, "家中有事");
        tap(leave, R.id.tv_submit);
        WorkSubmitActivity submit = AppDriver.next(WorkSubmitActivity.class);
        TextView handler = submit.findViewById(R.id.tv_blyh);
        // The next handler must be filled in before the submit screen's submit is tapped; the
        // screen finishing means the step was signed.
        AppDriver.await("next handler", () -> !TextUtils.isEmpty(handler.getText()));
        tap(submit, R.id.tv_submit);
        AppDriver.await("step signed", submit::isFinishing);

        // The Message tab's summary entry lists this week with the one step lisi signed.
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).findViewById(R.id.message).performClick();
        AppDriver.await("Message tab", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
            return shown instanceof MessageFragment && shown.getView() != null;
        });
        tap(main, R.id.ll_gzxj);
        WorkSummaryActivity summary = AppDriver.next(WorkSummaryActivity.class);
        // with(DayOfWeek.MONDAY) gives the Monday of the current Monday-to-Sunday week, and
        // plusDays(6) its Sunday. Both print as yyyy-MM-dd, the form the summary title must
        // contain.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        ViewGroup list = summary.findViewById(R.id.recycleView);
        AppDriver.await("week listed", () -> find(list, "一周工作小结" + monday + "至" + monday.plusDays(6)) != null);
        AppDriver.await("step counted", () -> find(list, "办理了1个工作流程") != null);
        // The latest-time sentence must hold today's date followed by a space.
        assertEquals(true, find(list, "最晚时间在" + LocalDate.now() + " ") != null);
        // lisi heads 综合办公室: its summary of the week too; and, in minutes, the time she took on the
        // seeded trip application (arrived 09:00, approved 10:30).
        AppDriver.await("department summary", () -> find(list, "部门一周小结（部门经理收）" + monday + "至" + monday.plusDays(6)) != null);
        // A height of at most 8000 pixels lets the RecyclerView lay out enough rows for the
        // department summary's text to be bound. With 1080 by 400 that text would be below the
        // bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // An arrival at 09:00 and approval at 10:30 give 90 minutes, printed as a double: 90.0.
        assertEquals(true, find(list, "总共花了90.0分钟") != null);
    }
}
