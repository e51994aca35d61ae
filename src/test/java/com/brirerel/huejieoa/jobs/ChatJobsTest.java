/*
 * Checks that a sent chat message survives closing and reopening the conversation. The test signs
 * in and opens ChatActivity directly with the contact's extras. It types and sends a text and
 * waits until the message list shows it. It then destroys the activity, opens a new one and
 * expects exactly that one message. shows searches the view tree recursively, so it finds the text
 * whichever row layout holds it.
 */
package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** One-to-one chat with a contact; the sent message is kept by the IM store. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Before
    public void setUp() {
        AppDriver.begin();
        // blankj's SPUtils keeps the previous test's preferences: start as a fresh install.
        SPStaticUtils.clear();
        SPUtils.getInstance(RuntimeEnvironment.getApplication().getPackageName()).clear();
    }

    private static ActivityController<ChatActivity> openChat() {
        // Nothing in the tree starts ChatActivity; it is opened with the extras it reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("SFU_ID", "SFU20090101002").putExtra("SFU_Name", "李四");
        // setup drives the activity through resume so its views and the message list are ready.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    private static boolean shows(View view, String text) {
        // Only an exact match of the whole text counts; a row holding longer text that contains it
        // does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void sentTextStaysInConversation() {
        AppDriver.signInAs("zhangsan");
        ActivityController<ChatActivity> chat = openChat();
        AppDriver.type(chat.get(), R.id.et_input, "周五开会");
        AppDriver.click(chat.get().getWindow().getDecorView(), R.id.tv_send);
        RecyclerView list = chat.get().findViewById(R.id.recyclerView);
        AppDriver.await("message shown", () -> shows(list, "周五开会"));
        // An empty input shows the send went through the send path, which clears the field.
        assertEquals("", ((TextView) chat.get().findViewById(R.id.et_input)).getText().toString());
        // The first activity is taken down to destroy, so the reopened one can show the message
        // only from storage.
        chat.pause().stop().destroy();

        ChatActivity again = openChat().get();
        RecyclerView reopened = again.findViewById(R.id.recyclerView);
        AppDriver.await("message kept", () -> shows(reopened, "周五开会"));
        // Exactly one item means the message was stored once and this conversation holds nothing
        // else.
        assertEquals(1, reopened.getAdapter().getItemCount());
    }
}
