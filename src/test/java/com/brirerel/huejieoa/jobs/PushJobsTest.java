/*
 * Checks what the app does with push events: how arrivals are stored and badged, how an opened
 * notification is routed, and how the push alias and tag are registered after login. Each test
 * sends a broadcast shaped like the push library's receive-message intent to the app's own
 * package. It then reads the message database and the jpush_state preferences the app's receiver
 * updates. The message database singleton is reset first, so each test's records stay apart.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.NoticeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.common.util.DepartmentUtils;
import app.db.message.MessageDao;
import app.db.message.NotifyRecord;
import cn.jpush.android.api.JPushInterface;

/** Push delivery to the app's receiver, registration, badge. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Before
    public void setUp() {
        // Resets the shared driver before stored preferences are cleared and the message database
        // singleton is dropped.
        AppDriver.begin();
        // blankj's SPUtils keeps the previous test's preferences: start as a fresh install.
        SPStaticUtils.clear();
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
        // and its message database is this test's.
        MessageDao.instance = null;
    }

    /**
     * Sends the push library's receive-message broadcast, limited by package to this app, for the
     * given event. The notification id, title and alert text are fixed, so assertions can check
     * them; only the event and the JSON extras vary.
     */
    private static void push(String event, String extras) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EVENT, event)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新公告")
                .putExtra(JPushInterface.EXTRA_ALERT, "关于元旦放假安排的通知")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    /** An arriving notice is stored unread and badged; opening it shows the notice. */
    @Test
    public void noticePushStoredBadgedAndOpened() {
        AppDriver.signInAs("zhangsan");
        // The extras' Notice_Type of 2 is the type the stored record is looked up by; the same
        // extras are sent again for the open event.
        String extras = "{\"Notice_Type\":\"2\",\"MFL_ID\":\"INN20200101001\",\"uniqueId\":\"INN20200101001\"}";
        push(JPushInterface.EVENT_NOTIFICATION_ARRIVED, extras);
        // Waits until exactly one type-2 record exists. Its notification id, title and unread flag
        // must come from the arrival broadcast.
        AppDriver.await("notice stored", () -> MessageDao.getInstance().getByType("2").size() == 1);
        List<NotifyRecord> stored = MessageDao.getInstance().getByType("2");
        assertEquals(7, stored.get(0).notificationId);
        assertEquals("新公告", stored.get(0).msgTitle);
        assertEquals(0, stored.get(0).read);
        // The default of -1 tells a missing badge entry apart from a count of zero; one unread
        // notice gives 1.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("jpush_state", 0).getInt("badge", -1));

        // Opening the same notice must start the notice detail screen, with the pushed alert text
        // as the title.
        push(JPushInterface.EVENT_NOTIFICATION_OPENED, extras);
        NoticeDetailActivity detail = AppDriver.next(NoticeDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_notice_title);
        AppDriver.await("notice shown", () -> "关于元旦放假安排的通知".equals(title.getText().toString()));
    }

    /** After login JPush is resumed with the session token as alias and the news tag. */
    @Test
    public void loginRegistersPushAliasAndTag() {
        AppDriver.signInAs("lisi");
        SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("jpush_state", 0);
        // Waits until the alias is stored. It must equal the session token, which is checked to be
        // non-empty first so an empty alias cannot pass.
        AppDriver.await("alias set", () -> push.contains("alias"));
        assertFalse(DepartmentUtils.getToken().isEmpty());
        assertEquals(DepartmentUtils.getToken(), push.getString("alias", null));
        // The stored tag set must include ZSnews, and push must not be left stopped.
        assertTrue(push.getStringSet("tags", null).contains("ZSnews"));
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }
}
