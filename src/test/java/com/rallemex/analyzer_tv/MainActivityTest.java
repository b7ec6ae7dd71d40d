/*
 * Builds MainActivity under Robolectric and checks its logged-out screen, its self-advancing guide
 * pager, the back-key exit dialog, and the help and buy screens. After a login through AppTest, it
 * also checks the role shown, the synced records and stepping between roles. Robolectric does not
 * launch the activities main starts, so each one is read off main's shadow and built by hand from
 * the same intent. Timed or asynchronous changes are awaited with waitFor, which idles the main
 * looper on each turn, so waitFor(() -> true) idles it exactly once.
 */
package com.rallemex.analyzer_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.rallemex.analyzer_tv.aoyoumei.TimeService;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void opensLoggedOutWithTurningGuide() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("登录", text(main.getWindow().getDecorView(), R.id.bt_exit));
        assertEquals(View.VISIBLE, main.findViewById(R.id.textView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_perinfo).getVisibility());
        assertEquals("测量", text(main.getWindow().getDecorView(), R.id.bt_test));
        assertEquals("角色", text(main.getWindow().getDecorView(), R.id.bt_role));
        final ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // img1 is the dot for pager item 0; a disabled dot marks the item on show.
        assertFalse(main.findViewById(R.id.img1).isEnabled());
        // The pager moves from item 0 to 1 with no input, so the wait covers its timer.
        waitFor(() -> pager.getCurrentItem() == 1);
        assertFalse(main.findViewById(R.id.img2).isEnabled());
        assertTrue(main.findViewById(R.id.img1).isEnabled());

        FragmentManager fm = main.getSupportFragmentManager();
        Fragment guide = fm.findFragmentById(R.id.main_info1);
        // Detaching and reattaching the guide fragment rebuilds its view. The rebuilt view must
        // again hold a four-page pager that advances on its own.
        fm.beginTransaction().detach(guide).commit();
        fm.executePendingTransactions();
        fm.beginTransaction().attach(guide).commit();
        fm.executePendingTransactions();
        final ViewPager again = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(4, again.getAdapter().getCount());
        waitFor(() -> again.getCurrentItem() == 2);
    }

    @Test
    public void exitDialogCancelsAndChangesAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only ACTION_DOWN is sent, and that alone opens the exit dialog.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_cancle).performClick();
        assertFalse(dialog.isShowing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_change).performClick();
        assertFalse(dialog.isShowing());
        // The change-account button opens LoginActivity for a result, the same path the 登录 button
        // takes.
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exitStopsTheServicesAndEndsTheProcess() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The status is kept in an array so the anonymous SecurityManager can write to it.
        final int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        // The installed manager turns System.exit into a SecurityException after recording its
        // status, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            dialog.findViewById(R.id.bt_exit).performClick();
            // Reached only if the click returned without calling System.exit.
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            // Restoring in finally keeps this manager out of later tests even when an assertion
            // fails.
            System.setSecurityManager(old);
        }
        assertEquals(0, status[0]);
        assertTrue(main.isFinishing());
        // TimeService must have been stopped before the exit.
        assertEquals(TimeService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void loginShowsFirstRoleAndSyncsTodaysRecords() throws Exception {
        // account returns the first role's id, 小明's, so both measurements belong to the role shown
        // after login.
        String rid = account("13800138000", "小明", "小红");
        measurement(rid, "70.5", 60);
        measurement(rid, "70.1", 30);
        MainActivity main = login("13800138000");
        assertEquals("小明", text(main.getWindow().getDecorView(), R.id.tv_name));
        // Roles are created with strengthen "1", which the page labels 中.
        assertEquals("劳动强度: 中", text(main.getWindow().getDecorView(), R.id.tv_type));
        final ImageView portrait = (ImageView) main.findViewById(R.id.iv_portrait);
        // The portrait starts as the touxiang drawable; the wait ends once the role's own picture
        // has replaced it.
        waitFor(() -> shadowOf(portrait.getDrawable()).getCreatedFromResId() != R.drawable.touxiang);
        // Both measurements reached the local database during the login sync.
        assertEquals(2, new com.rallemex.analyzer_tv.db.DataBaseHelper(main).findMeasureInfo(rid).size());
        main.findViewById(R.id.bt_record).performClick();
        waitFor(() -> true);
        TableLayout table = (TableLayout) main.findViewById(R.id.tableLayout);
        assertEquals(2, table.getChildCount());
        // Rows are newest first: 70.1, taken 30 seconds ago, comes before 70.5, taken 60 seconds
        // ago.
        assertEquals("70.1kg", text(table.getChildAt(0), R.id.tv_weight));
    }

    @Test
    public void rolePanelWrapsAndPagesFollowTheRole() throws Exception {
        String rid = account("13800138000", "小明", "小红", "小刚");
        // The one measurement goes to the id one above the first role's, which the checks below
        // expect to be 小红's, the second role.
        measurement(String.valueOf(Integer.parseInt(rid) + 1), "55.5", 60);
        final MainActivity main = login("13800138000");
        main.findViewById(R.id.bt_record).performClick();
        waitFor(() -> true);
        final TableLayout table = (TableLayout) main.findViewById(R.id.tableLayout);
        // 小明 has no measurements, so the table starts empty.
        assertEquals(0, table.getChildCount());

        // iv_up moves from position 0 to 1.
        main.findViewById(R.id.iv_up).performClick();
        waitFor(() -> "小红".equals(text(main.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals(1, MyApp.getInstance().position);
        assertEquals("55.5kg", text(table.getChildAt(0), R.id.tv_weight));

        main.findViewById(R.id.ll_person).requestFocus();
        // With the person panel focused, DPAD_DOWN steps back one role. The second press wraps
        // from position 0 to the last role, 小刚, at position 2.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        waitFor(() -> "小明".equals(text(main.getWindow().getDecorView(), R.id.tv_name)));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        waitFor(() -> "小刚".equals(text(main.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals(2, MyApp.getInstance().position);
        // The records follow the role: 小刚 has none, so the table is empty again.
        assertEquals(0, table.getChildCount());
    }

    @Test
    public void helpStepsWithTheRightKey() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bt_help).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertFalse(help.findViewById(R.id.img0).isEnabled());
        // DPAD_RIGHT moves the help pager from page 0 to 1 and swaps which dot is disabled.
        help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(1, ((ViewPager) help.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(help.findViewById(R.id.img1).isEnabled());
        assertTrue(help.findViewById(R.id.img0).isEnabled());
    }

    @Test
    public void buyOpensThePurchasePicture() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Button) main.findViewById(R.id.bt_buy)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), intent.getComponent().getClassName());
        // Building BuyActivity from the started intent checks only that it sets up without
        // throwing.
        Robolectric.buildActivity(BuyActivity.class, intent).setup();
    }
}
