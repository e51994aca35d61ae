/*
 * Exercises the workflow screens under Robolectric against seeded users. It covers the pending and
 * done flow lists opened from the message tab, the approval center with its initiator filter, and
 * a document receipt's detail with its attachment download and sign-and-submit path. It also
 * covers the global search across notices and approvals. Rows are found by their visible text
 * rather than by position: rows lays a RecyclerView out by hand, rowText joins a row's texts, and
 * tapRow waits until some laid-out row contains the title. Started intents are read from the
 * application's queue by started, while AppDriver.next gives the activity itself.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ApproveActivity;
import com.brirerel.huejieoa.activity.ChooseContactActivity;
import com.brirerel.huejieoa.activity.GuideActivity;
import com.brirerel.huejieoa.activity.LaunchActivity;
import com.brirerel.huejieoa.activity.LoginActivity;
import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.activity.LiuChengActivity;
import com.brirerel.huejieoa.activity.MainActivity;
import com.brirerel.huejieoa.activity.NoticeDetailActivity;
import com.brirerel.huejieoa.activity.NoticeSearchActivity;
import com.brirerel.huejieoa.fragment.LiuChengFragment;
import com.brirerel.huejieoa.fragment.OfficeInfoFragment;
import com.brirerel.huejieoa.activity.WorkSubmitActivity;
import com.brirerel.huejieoa.bean.Approve;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The approval center, the pending / done flow list, a workflow item's detail and handling. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowJobsTest {

    @Before
    public void setUp() {
        AppDriver.begin();
        // blankj's SPUtils keeps the preferences of the previous test's application: start as a
        // fresh install (consent not yet given, nobody signed in).
        com.blankj.utilcode.util.SPStaticUtils.clear();
        // The store named after the package is emptied too. clear() without an argument only
        // applies the change to disk later, but SharedPreferences updates its in-memory values at
        // once, so the test's first read sees empty preferences.
        com.blankj.utilcode.util.SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
    }

    /** Waits for the app to start an activity of the given class; returns its intent without bringing it up. */
    private static Intent started(Class<? extends Activity> type) {
        // It pops every queued intent it checks, so intents started for other classes before the
        // match are lost to later calls. Unlike the copy in TabJobsTest, it does not idle the main
        // looper.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        AppDriver.await("start of " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = app.getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A tap, then the main looper idled: ButterKnife drops a second click posted in the same turn. */
    private static void tap(View root, int id) {
        AppDriver.click(root, id);
        // Idling runs every task already posted to the main looper before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View root(Activity activity) {
        // The window's top view, so findViewById searches the whole screen, title bar included.
        return activity.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out until it has rows; returns the laid-out row count. */
    private static int rows(RecyclerView list) {
        // Fixed 1080 px width and at most 1920 px height. Only rows that fit in that height become
        // children of the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Returns the adapter's item count, or 0 with no adapter, not the number of laid-out
        // children. Callers that scan rows use getChildCount after the call.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Message tab -> the pending (ll_daiban) or done (ll_yiban) flow list. */
    private static LiuChengActivity flowList(MainActivity main, int entry) {
        // After sign-in this is the message tab's fragment, which holds both ll_daiban and
        // ll_yiban.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        tap(shown.getView(), entry);
        return AppDriver.next(LiuChengActivity.class);
    }

    /** Waits for a row titled with the given text and taps it. */
    private static void tapRow(RecyclerView list, String title) {
        // One-element array so the lambda can hand out the index it found.
        int[] at = {-1};
        AppDriver.await("row " + title, () -> {
            // Each try lays the list out again, so rows bound since the last try are seen.
            rows(list);
            // Only laid-out children are scanned, so a row that falls below the 1920 px layout
            // height is never found.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A substring match over all of the row's texts: the first row, in child order,
                // that contains the title is taken.
                if (rowText(row).contains(title)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // at[0] is an index among the list's current children, valid because nothing lays the list
        // out between the await and this click.
        list.getChildAt(at[0]).performClick();
    }

    private static String rowText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Each child's text is followed by '|'. For example, a row with TextViews "A" and "B"
        // gives "A|B|". A view that is neither a TextView nor a group gives "".
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(rowText(group.getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }

    private static String listText(RecyclerView list) {
        rows(list);
        StringBuilder all = new StringBuilder();
        // Rows are joined with no separator, and only those laid out by rows count.
        for (int i = 0; i < list.getChildCount(); i++) {
            all.append(rowText(list.getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void pendingAndDoneListsShowTheUsersItemsAndOpenOne() {
        MainActivity main = AppDriver.signInAs("lisi");
        LiuChengActivity pending = flowList(main, R.id.ll_daiban);
        // trim drops any whitespace around the title before comparing.
        assertEquals("待办流程", text(root(pending), R.id.tv_title).trim());
        RecyclerView list = root(pending).findViewById(R.id.recycleView);
        AppDriver.await("lisi's two pending items", () -> listText(list).contains("长江大桥引桥地质勘察履约保函")
                && listText(list).contains("光谷片区市政道路勘察立项"));
        // The 安全生产大检查 receipt, which openReceipt finds pending for wangwu, must not appear in
        // lisi's list.
        assertTrue(!listText(list).contains("安全生产大检查"));
        tapRow(list, "光谷片区市政道路勘察立项");
        HandlerWorkActivity handle = AppDriver.next(HandlerWorkActivity.class);
        // The row's Approve record travels to the handling screen as the serializable extra
        // "data".
        assertEquals("ISO_PrjAssignment", ((Approve) handle.getIntent().getSerializableExtra("data")).MWF_Code);
        // Same handleType 1 the message tab's pending list sets in TabJobsTest.
        assertEquals(1, handle.getIntent().getIntExtra("handleType", 0));
    }

    /** Opens wangwu's pending document receipt from the pending list. */
    private static HandlerWorkActivity openReceipt() {
        LiuChengActivity pending = flowList(AppDriver.signInAs("wangwu"), R.id.ll_daiban);
        tapRow(root(pending).findViewById(R.id.recycleView), "安全生产大检查");
        return AppDriver.next(HandlerWorkActivity.class);
    }

    @Test
    public void itemDetailShowsTheRecordDownloadsTheAttachmentAndSubmitOpensTheStepScreen() throws Exception {
        HandlerWorkActivity handle = openReceipt();
        View view = root(handle);
        // The null check keeps text from throwing while the detail layout is not yet in place.
        AppDriver.await("receipt record", () -> view.findViewById(R.id.tv_swmc) != null
                && text(view, R.id.tv_swmc).equals("关于开展安全生产大检查的通知"));
        assertEquals("省住房和城乡建设厅", text(view, R.id.tv_lwdw));
        // The attached file is fetched into the download folder, then offered for saving.
        tapRow(view.findViewById(R.id.listView), "安全生产大检查方案.txt");
        // The expected path under external storage; its content is only read after the dialog
        // appears.
        File fetched = new File(Environment.getExternalStorageDirectory(), "download/安全生产大检查方案.txt");
        AppDriver.await("download dialog", () -> AppDriver.latestDialog().isShowing());
        // The file must hold UTF-8 text beginning with the plan's first heading.
        assertTrue(new String(Files.readAllBytes(fetched.toPath()), StandardCharsets.UTF_8).startsWith("一、检查范围"));
        // Cancelling dismisses the save dialog so the later taps reach the detail screen.
        AppDriver.click(AppDriver.latestDialog().getWindow().getDecorView(), R.id.tv_cancel);
        // After tv_ty is tapped, the submit button must read 提交.
        tap(view, R.id.tv_ty);
        assertEquals("提交", text(view, R.id.tv_submit));
        tap(view, R.id.tv_xzqm);
        tap(view, R.id.tv_submit);
        Intent step = started(WorkSubmitActivity.class);
        assertEquals("同意", step.getStringExtra("sign_result"));
        // getBooleanExtra defaults to true here, so false can only come from the extra.
        assertEquals(false, step.getBooleanExtra("isBack", true));
    }

    @Test
    public void approvalCenterListsThePendingItemsAndFiltersThemByInitiator() {
        MainActivity main = AppDriver.signInAs("lisi");
        // The work tab is clicked directly and its tv_sp awaited, instead of waiting on the
        // fragment type.
        main.findViewById(R.id.workroom).performClick();
        AppDriver.await("work tab", () -> main.findViewById(R.id.tv_sp) != null);
        tap(root(main), R.id.tv_sp);
        ApproveActivity approve = AppDriver.next(ApproveActivity.class);
        RecyclerView list = root(approve).findViewById(R.id.recycleView);
        AppDriver.await("lisi's pending items", () -> listText(list).contains("长江大桥引桥地质勘察履约保函")
                && listText(list).contains("赵六的请假申请"));
        // tv_right comes before ll_fqr, so the initiator field is reached only after it.
        tap(root(approve), R.id.tv_right);
        tap(root(approve), R.id.ll_fqr);
        ChooseContactActivity picker = AppDriver.next(ChooseContactActivity.class);
        ((TextView) root(picker).findViewById(R.id.et_search)).setText("张三");
        // The search text narrows the picker's rows before the row holding 张三 is tapped.
        tapRow(root(picker).findViewById(R.id.rv_people), "张三");
        // As in TabJobsTest, the picker's result is handed back to the approval center through its
        // onActivityResult.
        shadowOf(approve).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        tap(root(approve), R.id.tv_submit);
        // After the filter is submitted, lisi's own leave request must drop out while 张三's item
        // stays.
        AppDriver.await("张三's items only", () -> listText(list).contains("长江大桥引桥地质勘察履约保函")
                && !listText(list).contains("赵六的请假申请"));
        tapRow(list, "长江大桥引桥地质勘察履约保函");
        HandlerWorkActivity handle = AppDriver.next(HandlerWorkActivity.class);
        // The handling screen receives the tapped row's Approve record, whose MWF_Code identifies
        // the item.
        assertEquals("PM_GuaranteeApp", ((Approve) handle.getIntent().getSerializableExtra("data")).MWF_Code);
    }
    @Test
    public void globalSearchFindsANoticeAndAnItemByTitleAndOpensThem() {
        MainActivity main = AppDriver.signInAs("zhangsan");
        // The message tab's search entry opens the global search screen.
        tap(main.getSupportFragmentManager().findFragmentById(R.id.content_layout).getView(), R.id.tv_search);
        NoticeSearchActivity search = AppDriver.next(NoticeSearchActivity.class);
        // Waits for the notices page before reading its list.
        RecyclerView list = page(search, OfficeInfoFragment.class).findViewById(R.id.recycleView);
        AppDriver.await("all notices", () -> listText(list).contains("关于元旦放假安排的通知")
                && listText(list).contains("公司年度工作会议召开"));
        // Typing 元旦 must leave only the matching notice in the list.
        AppDriver.type(search, R.id.et_search, "元旦");
        AppDriver.await("only the matching notice", () -> listText(list).contains("关于元旦放假安排的通知")
                && !listText(list).contains("公司年度工作会议召开"));
        // Every laid-out row containing the title is clicked. The check above leaves only one.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowText(list.getChildAt(i)).contains("关于元旦放假安排的通知")) {
                // A tap on the title reaches the row's clickable area that holds it.
                ((View) list.getChildAt(i).findViewById(R.id.tv_title).getParent()).performClick();
            }
        }
        NoticeDetailActivity detail = AppDriver.next(NoticeDetailActivity.class);
        // The notice detail receives the notice's id as the "id" extra.
        assertEquals("INN20200101001", detail.getIntent().getStringExtra("id"));

        // The approvals tab: zhangsan's own item, handed on to lisi, opens as one he has done.
        ((android.view.ViewGroup) ((android.view.ViewGroup) search.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
        View flows = page(search, LiuChengFragment.class);
        // et_search is looked up on the activity, so the same box filters this tab too.
        AppDriver.type(search, R.id.et_search, "长江");
        tapRow(flows.findViewById(R.id.recycleView), "长江大桥引桥地质勘察履约保函");
        HandlerWorkActivity handle = AppDriver.next(HandlerWorkActivity.class);
        // getIntExtra defaults to 0, so a 2 can only come from the extra.
        assertEquals(2, handle.getIntent().getIntExtra("type", 0));
    }

    /** Waits until the search screen shows its tab of the given fragment class; that tab's view. */
    private static View page(NoticeSearchActivity search, Class<? extends Fragment> type) {
        View[] page = new View[1];
        AppDriver.await(type.getSimpleName() + " page", () -> {
            // All fragments are scanned, and the last one of the type whose view exists is kept.
            for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    page[0] = f.getView();
                }
            }
            // Null until such a fragment has a view, so await keeps trying.
            return page[0] != null;
        });
        return page[0];
    }
}
