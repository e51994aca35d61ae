/*
 * Runs JsonCallback through RequestHelper.post against a JDK HttpServer on a free local port that
 * answers every path with whatever body the test stored last in reply. post waits on Robolectric's
 * main looper until onFinish marks the outcome; the tests then check which of onSuccess,
 * onFailure, a toast or a switch to LoginActivity each reply produced. One test covers code 200, a
 * refused code and a non-JSON body, the other the three session-end codes.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.activity.LoginActivity;
import com.brirerel.huejieoa.app.App;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.common.util.DepartmentUtils;

/** How JsonCallback handles the server's reply codes, through RequestHelper.post. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * volatile because the server's handler thread reads it while the test thread sets it before
     * each post.
     */
    private volatile String reply;

    /**
     * finished stays false until onFinish runs; it is the signal post waits for.
     */
    private static final class Outcome {
        JSONObject data;
        String failure;
        boolean finished;
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back in post; backlog 0 means the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // Always status 200 with the exact length, so only the body tells JsonCallback how the
            // server answered.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) does not wait for exchanges still running.
        server.stop(0);
    }

    private Outcome post(String body) {
        reply = body;
        Outcome outcome = new Outcome();
        // The path has no effect on the reply, since the single context "/" matches every path.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/desktop/phone.php";
        RequestHelper.post(this, url, new HashMap<>(), new JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                outcome.data = jsonObject;
            }

            @Override
            public void onFailure(String message) {
                outcome.failure = message;
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                outcome.finished = true;
            }
        });
        // The reply is delivered on the paused main looper, so await keeps idling it; after 20
        // seconds the test fails.
        AppDriver.await("reply handled", () -> outcome.finished);
        return outcome;
    }

    /**
     * getTextOfLatestToast is null for a toast built around a custom view, so the text is then
     * searched for in that view.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : findText(toast.getView());
    }

    /**
     * Depth-first in child order; returns the first TextView's text, or null when there is none.
     */
    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void replyCodes() throws Exception {
        Outcome ok = post("{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"SFU_ID\":\"U1\"}}");
        assertEquals("U1", ok.data.getString("SFU_ID"));
        assertNull(ok.failure);

        // Code 500: the server's message goes to onFailure and is shown as a toast too.
        Outcome refused = post("{\"code\":\"500\",\"message\":\"no such action\"}");
        assertNull(refused.data);
        assertEquals("no such action", refused.failure);
        // The toast may be shown after onFinish, so it is awaited before being read.
        AppDriver.await("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("no such action", toastText());

        // A body that is not JSON gives no data and some failure; its exact text is not checked.
        Outcome unreadable = post("<html>Bad gateway</html>");
        assertNull(unreadable.data);
        assertNotNull(unreadable.failure);
    }

    @Test
    public void sessionEndCodesLogOut() {
        for (String code : new String[] {"301", "302", "303"}) {
            // Login flag and department are set before each reply, so the asserts below show that
            // the reply itself cleared them.
            App.sp.put("is_login", true);
            DepartmentUtils.saveDepartment("U1");
            Outcome expired = post("{\"code\":\"" + code + "\",\"message\":\"expired\"}");
            assertNull(expired.data);
            // A session end reports neither success nor failure; only onFinish runs.
            assertNull(expired.failure);
            assertFalse(App.sp.getBoolean("is_login"));
            assertEquals("", DepartmentUtils.getDepartmentId());
            // getNextStartedActivity takes the intent off the queue, so the next round sees only
            // the screen its own code opened.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(code + " opened no screen", started);
            assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
