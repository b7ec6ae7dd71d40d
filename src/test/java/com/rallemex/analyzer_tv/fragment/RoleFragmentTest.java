/*
 * Logs in with an account holding the given roles, opens the role page and drives it. It adds and
 * edits roles through EditRoleActivity, hits the eight-role limit, and deletes in delete mode
 * through a confirmation dialog. Results are checked in MyApp's perList and position, in the
 * grid's adapter and, after a delete, in what the WebService returns for a fresh login. The role
 * at MyApp's position is the one in use, and it can be neither edited nor deleted.
 */
package com.rallemex.analyzer_tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.rallemex.analyzer_tv.AppTest;
import com.rallemex.analyzer_tv.EditRoleActivity;
import com.rallemex.analyzer_tv.MainActivity;
import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RoleFragmentTest extends AppTest {

    /**
     * One idle after the click lets the role page put up its grid.
     */
    private MainActivity rolePage(String... roles) throws Exception {
        account("13800138000", roles);
        MainActivity main = login("13800138000");
        main.findViewById(R.id.bt_role).performClick();
        waitFor(() -> true);
        return main;
    }

    /** Fills the name on the EditRoleActivity that the role page opened and confirms it. */
    private void confirmEdit(MainActivity main, String name) throws Exception {
        // EditRoleActivity is started without a result request, so it is taken with
        // getNextStartedActivity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        final EditRoleActivity edit = Robolectric.buildActivity(EditRoleActivity.class, intent).setup().get();
        type(edit, R.id.et_name, name);
        // tv_exit confirms the form, and the wait ends once the edit screen finishes.
        edit.findViewById(R.id.tv_exit).performClick();
        waitFor(() -> edit.isFinishing());
    }

    @Test
    public void addRoleStoresItWithItsCodes() throws Exception {
        MainActivity main = rolePage("小明");
        main.findViewById(R.id.bt_add).performClick();
        confirmEdit(main, "小红");
        assertEquals(2, MyApp.getInstance().perList.size());
        assertEquals("小红", MyApp.getInstance().perList.get(1).name);
        // With no picker stepped, the new role carries strengthen "1" and sex "0".
        assertEquals("1", MyApp.getInstance().perList.get(1).strengthen);
        assertEquals("0", MyApp.getInstance().perList.get(1).sex);
        assertEquals(2, ((GridView) main.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void addIsRefusedAtEightRoles() throws Exception {
        // Eight roles fill the account, so a ninth is refused with a toast.
        MainActivity main = rolePage("1", "2", "3", "4", "5", "6", "7", "8");
        main.findViewById(R.id.bt_add).performClick();
        assertEquals("只能添加8个角色", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editAnotherRoleThroughTheConfirmDialog() throws Exception {
        MainActivity main = rolePage("小明", "小红");
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // Item 0 is 小明, the role in use after login.
        grid.performItemClick(null, 0, 0);
        assertEquals("该角色正在使用，不能编辑", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Editing a role that is not in use first asks for confirmation in a dialog.
        dialog.findViewById(R.id.dialog_button_ok).performClick();
        confirmEdit(main, "小兰");
        assertEquals("小兰", MyApp.getInstance().perList.get(1).name);
        // account created every role with sex "1", and editing only the name keeps sex and
        // strengthen as they were.
        assertEquals("1", MyApp.getInstance().perList.get(1).sex);
        assertEquals("1", MyApp.getInstance().perList.get(1).strengthen);
    }

    @Test
    public void deleteModeRemovesAnotherRoleButNotTheOneInUse() throws Exception {
        MainActivity main = rolePage("小明", "小红");
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        main.findViewById(R.id.bt_delete).performClick();
        waitFor(() -> true);
        // After one idle, the delete marks are visible on the laid-out items.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());
        grid.performItemClick(null, 0, 0);
        assertEquals("该角色正在使用，不能删除", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 1, 1);
        // The positive button confirms the delete, and the success toast is awaited before the
        // checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, MyApp.getInstance().perList.size());
        assertEquals(1, grid.getAdapter().getCount());
        // A direct login against the WebService shows the role is gone on the server too, not only
        // in perList.
        assertFalse(service.answer("Login/login", params("phone", "13800138000", "pwd", "123456")).toString().contains("小红"));
    }

    @Test
    public void deletingAnEarlierRoleKeepsTheRoleInUse() throws Exception {
        final MainActivity main = rolePage("小明", "小红", "小刚");
        // Selects 小红, position 1, before deleting 小明 at position 0.
        main.findViewById(R.id.iv_up).performClick();
        waitFor(() -> "小红".equals(text(main.getWindow().getDecorView(), R.id.tv_name)));
        main.findViewById(R.id.bt_delete).performClick();
        ((GridView) main.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the earlier role is removed, position must still point at 小红, whichever index she
        // now holds.
        assertEquals("小红", MyApp.getInstance().perList.get(MyApp.getInstance().position).name);
        main.findViewById(R.id.ll_person).requestFocus();
        // DPAD_UP on the focused person panel then moves on to 小刚, the role after her.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        waitFor(() -> "小刚".equals(text(main.getWindow().getDecorView(), R.id.tv_name)));
    }
}
