/*
 * Robolectric tests that sign in as zhangsan with cleared preferences, open the Mine tab from the
 * resulting MainActivity, and drive one of its entries each: logout, password change, profile, QR
 * code, feedback, cache clearing and the downloaded-file list. The field main is set in setUp and
 * read by openMine, so every test must run after setUp and reach the tab through openMine. The
 * cache and file-list tests write their files before opening the tab, so the screens they open
 * find the files already present. The local tap idles the main looper before and after each click,
 * so assertions can follow a tap directly.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.EwmActivity;
import com.brirerel.huejieoa.activity.LocalFilesActivity;
import com.brirerel.huejieoa.activity.LoginActivity;
import com.brirerel.huejieoa.activity.MainActivity;
import com.brirerel.huejieoa.activity.ModifyPwdActivity;
import com.brirerel.huejieoa.activity.PersonInfoActivity;
import com.brirerel.huejieoa.activity.SuggestionActivity;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.fragment.MineFragment;
import com.brirerel.huejieoa.view.SuperEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The Mine tab's session and settings jobs. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * The MainActivity that setUp signs in to; each test gets a new one, and the logout test
     * checks that this same instance finishes.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppDriver.begin();
        // blankj's SPUtils keeps the previous test's preferences: start as a fresh install.
        SPStaticUtils.clear();
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
        // Sign-in comes only after both preference stores are emptied, so it starts with no saved
        // login.
        main = AppDriver.signInAs("zhangsan");
    }

    /** Taps the Mine tab and waits for its fragment's view. */
    private View openMine() {
        tap(root(main), R.id.mine);
        // The tab switch commits its fragment on the looper, so the await polls until the
        // content_layout slot holds a MineFragment whose view exists; the lookup is then repeated
        // to return that view.
        AppDriver.await("Mine tab", () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
            return f instanceof MineFragment && f.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentById(R.id.content_layout).getView();
    }

    /**
     * Writes straight into the EditText that SuperEditText wraps; at each call the generic
     * findViewById result is inferred as SuperEditText, so an id of another view type fails with
     * ClassCastException.
     */
    private static void typeIn(SuperEditText field, String text) {
        field.getEditText().setText(text);
    }

    @Test
    public void logoutConfirmedSignsOutToLogin() {
        tap(openMine(), R.id.btn_logout);
        tap(AppDriver.latestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        AppDriver.next(LoginActivity.class);
        // The login flag in App.sp must read false once the confirm dialog's tv_confirm has been
        // tapped and LoginActivity has started.
        assertFalse(App.sp.getBoolean("is_login"));
        AppDriver.await("main finished", main::isFinishing);
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        tap(openMine(), R.id.tv_modify_pwd);
        ModifyPwdActivity modify = AppDriver.next(ModifyPwdActivity.class);
        // The old password is the one AppDriver signs in with; the new one is typed twice to match
        // the confirm field.
        typeIn(modify.findViewById(R.id.et_old_pwd), AppDriver.PASSWORD);
        typeIn(modify.findViewById(R.id.et_new_pwd), "abcd12345");
        typeIn(modify.findViewById(R.id.et_confirm_pwd), "abcd12345");
        tap(root(modify), R.id.tv_right);
        LoginActivity login = AppDriver.next(LoginActivity.class);
        AppDriver.type(login, R.id.et_username, "zhangsan");
        AppDriver.type(login, R.id.et_password, "abcd12345");
        tap(root(login), R.id.btn_login);
        // Reaching MainActivity with abcd12345 shows that the server now accepts the changed
        // password.
        AppDriver.next(MainActivity.class);
    }

    @Test
    public void personInfoShowsTheServersProfile() {
        tap(openMine(), R.id.rl_head);
        PersonInfoActivity info = AppDriver.next(PersonInfoActivity.class);
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void qrCodeLongPressChecksVersion() {
        tap(openMine(), R.id.tv_ewm);
        EwmActivity ewm = AppDriver.next(EwmActivity.class);
        // The QR image must already hold a drawable before the long press is sent.
        assertNotNull(((ImageView) ewm.findViewById(R.id.iv_ewm)).getDrawable());
        ewm.findViewById(R.id.iv_ewm).performLongClick();
        AppDriver.await("up-to-date toast", () -> StartJobsTest.toastShows("当前已是最新版本"));
    }

    @Test
    public void feedbackSubmitCloses() {
        tap(openMine(), R.id.tv_suggestion);
        SuggestionActivity suggestion = AppDriver.next(SuggestionActivity.class);
        tap(root(suggestion), R.id.tv_right);
        // Nothing is typed, yet the activity must be finishing right after the tap; the looper
        // idle after the click is what lets that be checked at once.
        assertTrue(suggestion.isFinishing());
    }

    @Test
    public void clearCacheDeletesCachedFiles() throws Exception {
        // A 4096-byte file under the cache's img folder is written before the Mine tab opens;
        // after tv_clean_cache the file must be gone while the folder itself stays.
        File dir = new File(main.getCacheDir(), "img");
        dir.mkdirs();
        File cached = new File(dir, "a.bin");
        Files.write(cached.toPath(), new byte[4096]);
        View mine = openMine();
        tap(mine, R.id.tv_clean_cache);
        assertFalse(cached.exists());
        assertTrue(dir.isDirectory());
    }

    @Test
    public void downloadedFilesAreListedOldestFirst() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "OADownLoad");
        dir.mkdirs();
        // Three 3-byte files are written so the list is not empty.
        for (String name : new String[]{"report.pdf", "plan.doc", "notes.txt"}) {
            Files.write(new File(dir, name).toPath(), new byte[]{1, 2, 3});
        }
        // Newest first in the order the folder lists them, so an unsorted list shows the wrong first row.
        File[] listed = dir.listFiles();
        for (int i = 0; i < listed.length; i++) {
            // With three files, the first listed gets 1_600_000_000_000, the second 60_000 ms less
            // and the third 120_000 ms less, so the last listed file is the oldest and must be the
            // first row.
            listed[i].setLastModified(1_600_000_000_000L - i * 60_000L);
        }
        tap(openMine(), R.id.tv_file_manager);
        LocalFilesActivity files = AppDriver.next(LocalFilesActivity.class);
        // empty_layout being GONE shows the screen found files.
        assertEquals(View.GONE, files.findViewById(R.id.empty_layout).getVisibility());
        ViewGroup list = files.findViewById(R.id.recycleView);
        // A height spec of 0 is UNSPECIFIED, so the list measures to its full content height, and
        // layout creates the row views that getChildAt(0) reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(listed[listed.length - 1].getName(),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_fileName)).getText().toString());
    }

    private static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a view; ButterKnife drops a tap until the main looper has run since the last one,
     * so the looper runs before and after it. */
    private static void tap(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(root, id);
        // The second idle runs work posted by the click, such as starting the next activity or
        // finishing the current one.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
