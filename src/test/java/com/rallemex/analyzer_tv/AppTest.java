package com.rallemex.analyzer_tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.WebService;

/** Runs the app under Robolectric with the web service's stand-in reachable through the JVM proxy setting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class AppTest {
    protected WebService service;

    /**
     * A new stub is started for each test and stopped after it, so accounts made in one test do
     * not carry into the next.
     */
    @Before
    public void startService() throws Exception {
        service = WebService.start(0);
        // The app's plain-http requests go through this proxy and reach the stub whatever host
        // they name. The port is only known after start().
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.port()));
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Runs the main looper until the condition holds: replies come from the app's worker threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second limit. fail() throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs whatever the worker threads posted to the main thread, so the condition
            // sees it. waitFor(() -> true) is a single idle.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Keys and values alternate. An odd count throws on the last key, and a repeated key keeps its
     * last value.
     */
    public static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** An account on the server with one role per name (male, 175 cm); returns the first role's id. */
    public String account(String phone, String... roleNames) {
        // The password is the one logIn types.
        String uid = (String) service.answer("Registration/register", params("phone", phone, "pwd", "123456")).get("uid");
        String first = null;
        for (String name : roleNames) {
            Object rid = service.answer("Role/roleAdd", params("name", name, "sex", "1", "age", "30", "height", "175",
                    "strengthen", "1", "uid", uid)).get("role_id");
            // Only the first role's id is kept. With no names the result is null.
            first = first == null ? (String) rid : first;
        }
        return first;
    }

    /** A measurement of today on the server, taken secondsAgo before now. */
    public void measurement(String rid, String weight, int secondsAgo) {
        // The timestamp is in seconds: secondsAgo 60 gives now / 1000 - 60.
        service.answer("MeasureManager/actionAdd", params("rid", rid, "weight", weight, "adiposerate", "20.0",
                "moisture", "55.0", "muscle", "45.0", "visceralfat", "5", "bone", "3.0", "thermal", "1600", "bmi", "22.9",
                "score", "80", "steel", "1", "timestamp", String.valueOf(System.currentTimeMillis() / 1000 - secondsAgo)));
    }

    /** Starts the app and logs in through 登录 as a user does; returns the main screen once the records are synced. */
    public MainActivity login(String phone) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the logged-out main screen this button is 登录 and starts the login for a result.
        main.findViewById(R.id.bt_exit).performClick();
        logIn(main, phone);
        return main;
    }

    /** Logs in on the LoginActivity that the main screen has just opened, then hands its result back. */
    public static void logIn(MainActivity main, String phone) throws Exception {
        // Taking the intent consumes it. The same intent goes to receiveResult so the result
        // matches its request.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        final Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "123456");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> login.isFinishing());
        // The two activities are built separately, so the login's result code is delivered by
        // hand.
        shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), null);
        // Relies on a dialog having been shown during the login. The main screen is ready once it
        // closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
