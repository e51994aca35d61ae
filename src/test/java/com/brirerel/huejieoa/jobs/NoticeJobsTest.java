/*
 * Robolectric tests of notices: lisi publishes one from the Work tab, and zhangsan reads notices
 * in the notice center by channel and opens a notice's detail. In the publishing test, lisi picks
 * the photo and the channel through activity results that the test hands back by hand with
 * Robolectric's shadows, then signs out through the Mine tab so that zhangsan can sign in on the
 * same flow. channel picks a tab of NoticeActivity and finds its page fragment by index. titles
 * and tapNotice lay the page's RecyclerView out at a fixed size, because its rows exist only after
 * a layout pass. setUp empties both preference stores before any test signs in.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils2;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.LoginActivity;
import com.brirerel.huejieoa.activity.MainActivity;
import com.brirerel.huejieoa.activity.NoticeActivity;
import com.brirerel.huejieoa.activity.NoticeDetailActivity;
import com.brirerel.huejieoa.activity.PinDaoChooseActivity;
import com.brirerel.huejieoa.activity.PublishNoticeActivity;
import com.brirerel.huejieoa.fragment.MineFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Publishing a notice, the notice center by channel, a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    @Before
    public void setUp() {
        AppDriver.begin();
        // blankj's SPUtils keeps the previous test's preferences: start as a fresh install.
        SPStaticUtils.clear();
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
        // ExpenseJobsTest's clearLastClick also runs in setUp, after the preferences are cleared
        // and before any sign-in.
        ExpenseJobsTest.clearLastClick();
    }

    /** Taps a view; ButterKnife drops a tap until the main looper has run since the last one. */
    private static void tap(View root, int id) {
        // Unlike the Mine tests' tap, this one does not idle the looper after the click; callers
        // follow it with AppDriver.next or an await.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(root, id);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        // The cast assumes the id exists in the tree and is a TextView; a missing id throws
        // NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From the Message tab's notice entry to the notice center. */
    private static NoticeActivity openNotices(MainActivity main) {
        // No tab is selected here, so the notice entry must be on the tab MainActivity shows after
        // sign-in; the await only waits for that entry to be inflated.
        AppDriver.await("message tab", () -> main.findViewById(R.id.ll_gonggao) != null);
        tap(root(main), R.id.ll_gonggao);
        return AppDriver.next(NoticeActivity.class);
    }

    /** Taps the channel tab at index and returns that page's notice list. */
    private static RecyclerView channel(NoticeActivity notices, int index) {
        // The tab strip is the first child of tabs and holds one view per channel, so the await
        // needs more than index children there before that child is clicked.
        AppDriver.await("channel tabs", () -> ((ViewGroup) notices.findViewById(R.id.tabs)).getChildCount() > 0
                && ((ViewGroup) ((ViewGroup) notices.findViewById(R.id.tabs)).getChildAt(0)).getChildCount() > index);
        ((ViewGroup) ((ViewGroup) notices.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index).performClick();
        // A one-element array lets the await lambda hand back the fragment it finds.
        Fragment[] page = new Fragment[1];
        AppDriver.await("channel page " + index, () -> {
            // The pages are child fragments of the fragment tagged NoticeFragment2; each carries
            // its channel index as a string under param2, and a page counts only once its view
            // exists.
            Fragment host = notices.getSupportFragmentManager().findFragmentByTag("NoticeFragment2");
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (String.valueOf(index).equals(f.getArguments().getString("param2")) && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return page[0].getView().findViewById(R.id.recycleView);
    }

    private static void layout(RecyclerView list) {
        // Exactly 1080 wide and at most 4000 high, so the RecyclerView binds as many rows as fit
        // in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The titles of the laid-out notice rows. */
    private static String titles(RecyclerView list) {
        layout(list);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                // Each row title is followed by '|', so a contains check on the result is a
                // substring match; rows without tv_title are skipped.
                all.append(title.getText()).append('|');
            }
        }
        return all.toString();
    }

    /** Waits for the row with this title and taps it. */
    private static void tapNotice(RecyclerView list, String title) {
        // The await uses a substring match, but the loop taps only a row whose title equals the
        // given one exactly; with no exact match, nothing is tapped and the method just returns.
        AppDriver.await("notice " + title, () -> titles(list).contains(title));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_title);
            if (shown != null && title.contentEquals(shown.getText())) {
                // The click goes to the row's content_layout, not to the row root.
                list.getChildAt(i).findViewById(R.id.content_layout).performClick();
                return;
            }
        }
    }

    @Test
    public void publishedNoticeShowsInAnotherUsersNoticeCenter() throws IOException {
        MainActivity main = AppDriver.signInAs("lisi");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.workroom);
        AppDriver.await("work tab", () -> main.findViewById(R.id.tv_gg) != null);
        tap(root(main), R.id.tv_gg);
        PublishNoticeActivity publish = AppDriver.next(PublishNoticeActivity.class);
        AppDriver.type(publish, R.id.et_title, "关于开展消防演练的通知");
        AppDriver.type(publish, R.id.et_content, "本周五下午三点全体员工参加消防演练。");
        // choose_pic starts an activity for a result; the test then writes an 8×8 PNG into the
        // cache and hands back RESULT_OK with that file's Uri, matched to the intent that
        // getNextStartedActivityForResult takes from the queue.
        tap(root(publish), R.id.choose_pic);
        File photo = new File(publish.getCacheDir(), "drill.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(photo.toPath(), png.toByteArray());
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        tap(root(publish), R.id.tv_xzpd);
        PinDaoChooseActivity pick = AppDriver.next(PinDaoChooseActivity.class);
        ListView channels = pick.findViewById(R.id.listView);
        // getView builds the view for row 0 outside the list, and clicking its ctv selects the
        // first channel.
        channels.getAdapter().getView(0, null, channels).findViewById(R.id.ctv).performClick();
        tap(root(pick), R.id.tv_right);
        // The picker's result code and intent are handed back to the publish screen by hand, with
        // the picker's own intent as the request.
        shadowOf(publish).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Channel row 0 must read 办公信息 on the publish screen.
        assertEquals("办公信息", text(root(publish), R.id.tv_xzpd));
        tap(root(publish), R.id.tv_right);
        // The publish screen finishing after tv_right is taken as the notice being published.
        AppDriver.await("notice published", publish::isFinishing);

        // zhangsan signs in and finds it in the notice center under its channel.
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.mine);
        // The Mine fragment's view must hold btn_logout before the logout tap, then the confirm
        // dialog signs lisi out to LoginActivity.
        AppDriver.await("mine tab", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout) instanceof MineFragment && main.findViewById(R.id.btn_logout) != null);
        tap(root(main), R.id.btn_logout);
        tap(AppDriver.latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        LoginActivity login = AppDriver.next(LoginActivity.class);
        AppDriver.type(login, R.id.et_username, "zhangsan");
        AppDriver.type(login, R.id.et_password, AppDriver.PASSWORD);
        tap(root(login), R.id.btn_login);
        // Tab 2 is where the test expects the notice filed under 办公信息.
        RecyclerView office = channel(openNotices(AppDriver.next(MainActivity.class)), 2);
        tapNotice(office, "关于开展消防演练的通知");
        ImageView pic = AppDriver.next(NoticeDetailActivity.class).findViewById(R.id.iv_pic);
        // The drawable shown first is kept, and the await passes once the view holds a different
        // drawable object, which is taken as the photo having loaded.
        Drawable placeholder = pic.getDrawable();
        AppDriver.await("the notice's photo shown", () -> pic.getDrawable() != placeholder);
    }

    @Test
    public void noticeCenterListsEachChannelsNotices() {
        NoticeActivity notices = openNotices(AppDriver.signInAs("zhangsan"));
        RecyclerView all = channel(notices, 0);
        // Tab 0 must list both seeded notices, while tab 1 must list the meeting notice but not
        // the holiday one.
        AppDriver.await("all notices", () -> titles(all).contains("关于元旦放假安排的通知")
                && titles(all).contains("公司年度工作会议召开"));
        RecyclerView news = channel(notices, 1);
        AppDriver.await("news channel", () -> titles(news).contains("公司年度工作会议召开"));
        assertFalse(titles(news).contains("关于元旦放假安排的通知"));
    }

    @Test
    public void noticeDetailShowsTheTappedNotice() throws Exception {
        NoticeActivity notices = openNotices(AppDriver.signInAs("zhangsan"));
        tapNotice(channel(notices, 0), "关于元旦放假安排的通知");
        NoticeDetailActivity detail = AppDriver.next(NoticeDetailActivity.class);
        AppDriver.await("detail", () -> text(root(detail), R.id.tv_notice_title).equals("关于元旦放假安排的通知"));
        // The detail must show a non-empty value in tv_zgr.
        assertFalse(text(root(detail), R.id.tv_zgr).isEmpty());
        // Its attachment, tapped and confirmed, is downloaded into the app's download folder.
        ListView files = detail.findViewById(R.id.listView);
        // Exactly one attachment is expected; the click on position 0 passes a null view, and
        // tv_open in the dialog that follows confirms the download.
        AppDriver.await("attachment", () -> files.getAdapter().getCount() == 1);
        files.performItemClick(null, 0, 0);
        tap(AppDriver.latestDialog().getWindow().getDecorView(), R.id.tv_open);
        // The file is saved under AppUtils2's download folder with the attachment's name, and its
        // text must begin with the first line of the seeded file.
        File saved = new File(AppUtils2.getDownloadDir(), "元旦值班表.txt");
        AppDriver.await("downloaded", saved::isFile);
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("1月1日 张三"));
    }
}
