/*
 * Drives the signed-in main screen under Robolectric. Each test signs in as a seeded user with
 * AppDriver.signInAs, switches bottom-navigation tabs, taps views or list rows, and then uses
 * AppDriver.await to wait for the title, list count, toast or started intent it expects. Two
 * helpers check started screens. started drains the application's queue of started intents and
 * keeps the one for the wanted class. AppDriver.next is used where the test goes on to work inside
 * the new activity. setUp runs before every test because the preference stores and ButterKnife's
 * debounce flag are static and would otherwise carry over from the previous test.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ApproveActivity;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.activity.ChooseContactActivity;
import com.brirerel.huejieoa.activity.ContactDetailActivity;
import com.brirerel.huejieoa.activity.DepartmentDetailActivity;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.activity.LeaveActivity;
import com.brirerel.huejieoa.activity.LiuChengActivity;
import com.brirerel.huejieoa.activity.GuideActivity;
import com.brirerel.huejieoa.activity.LaunchActivity;
import com.brirerel.huejieoa.activity.LoginActivity;
import com.brirerel.huejieoa.activity.MainActivity;
import com.brirerel.huejieoa.activity.PublishNoticeActivity;
import com.brirerel.huejieoa.fragment.ContactFragment2;
import com.brirerel.huejieoa.fragment.MessageFragment;
import com.brirerel.huejieoa.fragment.MineFragment;
import com.brirerel.huejieoa.fragment.WorkFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The main shell's four tabs, the contact directory, detail, dial and picker. */
@RunWith(RobolectricTestRunner.class)
public class TabJobsTest {

    @Before
    public void setUp() {
        // AppDriver.begin comes first, and the stores left by the previous test's run are emptied
        // after it.
        AppDriver.begin();
        // App.sp is static and outlives each test's application: start every test from a first run.
        if (App.sp != null) {
            // With true, blankj's SPUtils commits the clear at once instead of applying it later.
            App.sp.clear(true);
        }
        // SPStaticUtils works on its own default store, which is emptied as well.
        SPStaticUtils.clear(true);
        // ButterKnife's tap debounce is one static flag, re-armed by a post a finished test may never run.
        try {
            // The flag is private, so it is found by name. If ButterKnife has no such field,
            // getDeclaredField throws, and setUp fails at once instead of later tests failing on
            // ignored taps.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a bottom-navigation tab and waits for its fragment to be shown. */
    private static View tab(MainActivity main, int item, Class<? extends Fragment> type) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).findViewById(item).performClick();
        // Both checks are needed. Right after the click the container may still hold the previous
        // tab's fragment, and a new fragment's view stays null until it has been created.
        AppDriver.await(type.getSimpleName(), () -> type.isInstance(shown(main)) && shown(main).getView() != null);
        return shown(main).getView();
    }

    /**
     * The fragment now in R.id.content_layout, or null if none has been added. The tests read the
     * visible tab through it.
     */
    private static Fragment shown(androidx.fragment.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    /** Waits for the app to start an activity of the given class and returns the intent, without bringing it up. */
    private static Intent started(Class<? extends Activity> type) {
        // Robolectric keeps every started intent in a queue on the application shadow. Each
        // getNextStartedActivity call pops one, so intents for other classes seen here are
        // consumed and no later call sees them.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A one-element array, because the lambda can only capture effectively final locals yet
        // must hand the matched intent out.
        Intent[] found = new Intent[1];
        AppDriver.await("start of " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = app.getNextStartedActivity()) != null) {
                // Intents with no component, such as an implicit dial intent, are skipped.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            // The queue is empty with no match, so await tries again and picks up activities
            // started since.
            return false;
        });
        // Lets the tapped view take taps again (ButterKnife ignores a second tap in the same frame).
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    /** Waits until the list has at least one laid-out row, then taps row 0. */
    private static void tapFirstRow(View root, int id) {
        // Row 0 of the list with the given id, which must be a RecyclerView inside root.
        RecyclerView list = root.findViewById(id);
        AppDriver.await("a row in " + root.getResources().getResourceEntryName(id), () -> {
            // Each try measures the list at exactly 1080 px wide and at most 1920 px high, then
            // lays it out. This gives view holders to rows bound since the last try.
            // findViewHolderForAdapterPosition(0) stays null until position 0 is laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        // The click goes to the row's own item view, so whatever listener the adapter set on it
        // handles the tap.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The text a toast shows (blankj's ToastUtils sets it on the toast's own view). */
    private static String toastText(View view) {
        // Depth-first search: the first TextView in child order wins.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // A null from one child means it holds no TextView, so the search goes on to the
                // next child.
                String text = toastText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        // Null for a view that is neither a TextView nor a group holding one.
        return null;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if root has no such view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bottomNavigationSwitchesTheFourTabs() {
        MainActivity main = AppDriver.signInAs("zhangsan");
        // Right after sign-in, the message tab must already be the one shown.
        assertTrue(shown(main) instanceof MessageFragment);
        tab(main, R.id.contact, ContactFragment2.class);
        // tv_title is looked up in the whole window, so the first view with that id in the tree is
        // the one compared.
        assertEquals("通讯录", text(main.getWindow().getDecorView(), R.id.tv_title));
        tab(main, R.id.workroom, WorkFragment.class);
        assertEquals("工作台", text(main.getWindow().getDecorView(), R.id.tv_title));
        // The mine tab is only checked for its fragment, not a title, before the switch back to
        // messages.
        tab(main, R.id.mine, MineFragment.class);
        tab(main, R.id.message, MessageFragment.class);
        assertEquals("消息", text(main.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void messageTabListsNoticesAndPendingFlowsAndOpensThem() {
        MainActivity main = AppDriver.signInAs("lisi");
        View root = shown(main).getView();
        ListView notices = root.findViewById(R.id.lv_approve);
        ListView pending = root.findViewById(R.id.lv_db);
        // lisi must see exactly two notices and at least one pending flow before either list is
        // tapped.
        AppDriver.await("notices and pending flows", () -> notices.getAdapter().getCount() == 2 && pending.getAdapter().getCount() > 0);
        // The null view and id 0 still reach the list's item click listener with position 0.
        notices.performItemClick(null, 0, 0);
        assertTrue(started(com.brirerel.huejieoa.activity.NoticeDetailActivity.class).hasExtra("id"));
        pending.performItemClick(null, 0, 0);
        Intent handle = started(HandlerWorkActivity.class);
        // getIntExtra defaults to 0, so a 1 can only come from the extra set on the intent.
        assertEquals(1, handle.getIntExtra("handleType", 0));
    }

    @Test
    public void contactsTabShowsDepartmentsAndFindsPeople() {
        MainActivity main = AppDriver.signInAs("zhangsan");
        View root = tab(main, R.id.contact, ContactFragment2.class);
        // The header count for the whole directory must read 共5人 before the lists are checked.
        AppDriver.await("head count", () -> text(root, R.id.tv_people_num).equals("共5人"));
        RecyclerView departments = root.findViewById(R.id.rv_department);
        AppDriver.await("departments", () -> departments.getAdapter().getItemCount() > 0);
        ((TextView) root.findViewById(R.id.et_search)).setText("王");
        RecyclerView people = root.findViewById(R.id.rv_people);
        // Searching 王 must narrow the people list to exactly one row, so row 0 below is that
        // person.
        AppDriver.await("search result", () -> people.getAdapter().getItemCount() == 1);
        tapFirstRow(root, R.id.rv_people);
        // next gives the started detail activity itself, unlike started, which only returns its
        // intent.
        ContactDetailActivity detail = AppDriver.next(ContactDetailActivity.class);
        AppDriver.await("王五's detail", () -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("王五"));
    }

    @Test
    public void workTabOpensScreensAndGatesNoticePublishing() {
        View root = tab(AppDriver.signInAs("zhangsan"), R.id.workroom, WorkFragment.class);
        AppDriver.click(root, R.id.tv_sp);
        // started idles the looper before returning, so the next click on the work tab is not
        // dropped.
        started(ApproveActivity.class);
        AppDriver.click(root, R.id.tv_qjsq);
        started(LeaveActivity.class);
        AppDriver.click(root, R.id.tv_gg);
        // The expected text comes from the string resource, so the check follows the app's own
        // wording.
        String refused = root.getResources().getString(R.string.str_no_news_permission);
        // getLatestToast is null until some toast has been shown. The toast's text is found by
        // searching its view.
        AppDriver.await("no-permission toast", () -> ShadowToast.getLatestToast() != null
                && refused.equals(toastText(ShadowToast.getLatestToast().getView())));
    }

    @Test
    public void workTabOpensNoticePublishingForARoleHolder() {
        // lisi is let through to PublishNoticeActivity where zhangsan got the refusal toast in the
        // test above.
        View root = tab(AppDriver.signInAs("lisi"), R.id.workroom, WorkFragment.class);
        AppDriver.click(root, R.id.tv_gg);
        started(PublishNoticeActivity.class);
    }

    @Test
    public void mineTabHeaderShowsTheStoredUser() {
        View root = tab(AppDriver.signInAs("lisi"), R.id.mine, MineFragment.class);
        // The header fills in after the fragment appears, so the name is awaited while the
        // department is then read once.
        AppDriver.await("header", () -> text(root, R.id.tv_name).equals("李四"));
        assertEquals("办公室主任", text(root, R.id.tv_department));
    }

    /** Opens the first department with members from the contacts tab. */
    private static DepartmentDetailActivity openDepartment(View root) {
        // Row 0 of the department list. departmentShowsItsMembersAndOpensOne expects that
        // department to have members.
        tapFirstRow(root, R.id.rv_department);
        return AppDriver.next(DepartmentDetailActivity.class);
    }

    @Test
    public void departmentShowsItsMembersAndOpensOne() {
        View root = tab(AppDriver.signInAs("zhangsan"), R.id.contact, ContactFragment2.class);
        DepartmentDetailActivity department = openDepartment(root);
        View view = department.getWindow().getDecorView();
        RecyclerView members = view.findViewById(R.id.recycleView);
        AppDriver.await("members", () -> members.getAdapter().getItemCount() > 0);
        // The search asks the server for members of this department by name: 孙七 works elsewhere.
        TextView search = view.findViewById(R.id.et_search);
        search.setText("孙七");
        AppDriver.await("no member so named", () -> members.getAdapter().getItemCount() == 0);
        // Clearing the search must bring back the full member list before a row is tapped.
        search.setText("");
        AppDriver.await("members again", () -> members.getAdapter().getItemCount() > 0);
        tapFirstRow(view, R.id.recycleView);
        ContactDetailActivity detail = AppDriver.next(ContactDetailActivity.class);
        // Any non-empty name passes, since which member is row 0 is not fixed here.
        AppDriver.await("member detail", () -> !text(detail.getWindow().getDecorView(), R.id.tv_name).isEmpty());
    }

    @Test
    public void contactDetailDialsTheNumber() {
        View root = tab(AppDriver.signInAs("zhangsan"), R.id.contact, ContactFragment2.class);
        ((TextView) root.findViewById(R.id.et_search)).setText("赵六");
        tapFirstRow(root, R.id.rv_people);
        ContactDetailActivity detail = AppDriver.next(ContactDetailActivity.class);
        View view = detail.getWindow().getDecorView();
        // The number is awaited because the detail screen fills its fields after it starts.
        AppDriver.await("phone number", () -> text(view, R.id.tv_phone).equals("13800000004"));
        AppDriver.click(view, R.id.tv_phone);
        AppDriver.await("dial intent", () -> {
            Intent dial = shadowOf(detail).getNextStartedActivity();
            // String.valueOf turns missing data into "null" rather than throwing, so an intent
            // without data just fails the match.
            return dial != null && Intent.ACTION_DIAL.equals(dial.getAction())
                    && "tel:13800000004".equals(String.valueOf(dial.getData()));
        });
    }

    @Test
    public void contactPickerReturnsTheChosenPerson() {
        // The pending entry on lisi's message tab leads to the flow list, whose initiator field
        // opens the picker.
        AppDriver.click(shown(AppDriver.signInAs("lisi")).getView(), R.id.ll_daiban);
        LiuChengActivity flows = AppDriver.next(LiuChengActivity.class);
        AppDriver.click(flows.getWindow().getDecorView(), R.id.ll_fqr);
        ChooseContactActivity picker = AppDriver.next(ChooseContactActivity.class);
        View root = picker.getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.et_search)).setText("孙七");
        tapFirstRow(root, R.id.rv_people);
        // Tapping a person must finish the picker with RESULT_OK straight away.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result does not reach flows by itself. receiveResult finds the request code under
        // which flows started the picker's intent and calls flows' onActivityResult with the
        // picker's result intent.
        shadowOf(flows).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("孙七", text(flows.getWindow().getDecorView(), R.id.tv_fqr));
    }
}
