/*
 * Steps the pickers on RoleInfoActivity and TypeActivity with D-pad presses on focused rows, then
 * checks what confirming does. RoleInfoActivity refuses an empty name; otherwise it stores the
 * role in MyApp's perList and finishes with RESULT_OK. TypeActivity starts MainActivity. key sends
 * only ACTION_DOWN, one press per call.
 */
package com.rallemex.analyzer_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The first role's form (RoleInfoActivity) and its layout-only copy (TypeActivity). */
public class RoleFormTest extends AppTest {

    private static void key(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void firstRoleIsSteppedNamedStoredAndReturned() throws Exception {
        account("13800138000");
        // Set to the uid the first account on a fresh WebService gets, as LoginActivity would
        // after registering.
        MyApp.getInstance().uid = "1";
        final RoleInfoActivity activity = Robolectric.buildActivity(RoleInfoActivity.class).setup().get();
        activity.findViewById(R.id.rl_age).requestFocus();
        // One DPAD_DOWN on the focused age row gives the age of 26 asserted below.
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        activity.findViewById(R.id.rl_sex).requestFocus();
        // The same key on the sex row gives sex code "1".
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        activity.findViewById(R.id.tv_exit).performClick();
        // Without a name the form shows a toast and stays open.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_name, "小明");
        activity.findViewById(R.id.tv_exit).performClick();
        waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, MyApp.getInstance().perList.size());
        assertEquals("26", MyApp.getInstance().perList.get(0).age);
        assertEquals("1", MyApp.getInstance().perList.get(0).sex);
        // Strengthen keeps "1"; no key was sent to its row.
        assertEquals("1", MyApp.getInstance().perList.get(0).strengthen);
    }

    @Test
    public void typePickersStepAndConfirmOpensTheMainScreen() {
        TypeActivity activity = Robolectric.buildActivity(TypeActivity.class).setup().get();
        activity.findViewById(R.id.pick_age).requestFocus();
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        // The picked age is read from the log under tag TypeActivity, here 79 after one DPAD_UP.
        assertTrue(ShadowLog.getLogsForTag("TypeActivity").stream().anyMatch(log -> "age=79".equals(log.msg)));
        // The newlines between the characters stack the label vertically.
        assertEquals("确\n\n定", text(activity.getWindow().getDecorView(), R.id.tv_exit));
        activity.findViewById(R.id.tv_exit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
