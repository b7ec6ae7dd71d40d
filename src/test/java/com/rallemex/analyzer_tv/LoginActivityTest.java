/*
 * Drives LoginActivity's login and registration forms by typing into fields and clicking, then
 * checks the toasts, the label under the register phone field, the activity it starts and MyApp's
 * uid. Tests that talk to the server first create accounts on the WebService that AppTest starts.
 * They then poll with waitFor, because replies are handled on the main looper only after worker
 * threads finish. Refusals made before any request, such as an empty or malformed phone, are
 * asserted straight after the click. The last test carries RoleInfoActivity's result back through
 * LoginActivity to a waiting MainActivity.
 */
package com.rallemex.analyzer_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Switches the page to its registration form before filling it, so the register fields are the
     * ones being typed into. The activity is returned so callers can read the toast or the
     * activity it started.
     */
    private LoginActivity register(String phone, String pwd, String confirm) {
        LoginActivity activity = open();
        activity.findViewById(R.id.bt_register).performClick();
        type(activity, R.id.et_register_phone, phone);
        type(activity, R.id.et_register_pwd, pwd);
        type(activity, R.id.et_confirm_pwd, confirm);
        activity.findViewById(R.id.tv_register).performClick();
        return activity;
    }

    @Test
    public void wrongPasswordShowsAToast() throws Exception {
        // account always registers with password 123456, so 654321 has to be rejected by the
        // server.
        account("13800138000", "小明");
        LoginActivity activity = open();
        type(activity, R.id.et_login_phone, "13800138000");
        type(activity, R.id.et_login_pwd, "654321");
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the page open for another try.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedWithoutARequest() {
        LoginActivity activity = open();
        type(activity, R.id.et_login_pwd, "123456");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Eleven digits but starting with 12, so this passes the empty check and fails the format
        // check.
        type(activity, R.id.et_login_phone, "12800138000");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // No dialog of any kind appeared during either refusal, which is how the test tells that
        // no request was started.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void typingARegisteredPhoneSaysSo() throws Exception {
        account("13800138000");
        LoginActivity activity = open();
        activity.findViewById(R.id.bt_register).performClick();
        type(activity, R.id.et_register_phone, "13800138000");
        final TextView tv_show = (TextView) activity.findViewById(R.id.tv_show);
        // The label shows only after the check on the typed phone comes back, so it is polled
        // rather than asserted at once.
        waitFor(() -> tv_show.getVisibility() == View.VISIBLE);
        assertEquals("该手机号已注册", tv_show.getText().toString());
    }

    @Test
    public void registerChecksPasswordsThenOpensTheRoleForm() throws Exception {
        // A five-character password is one short of the length the message asks for.
        register("13900139000", "12345", "12345");
        assertEquals("密码长度必须大于5", ShadowToast.getTextOfLatestToast());
        register("13900139000", "123456", "123457");
        assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());
        final LoginActivity activity = register("13900139000", "123456", "123456");
        // peek leaves the started intent in place so the next line can take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleInfoActivity.class.getName(), next.getComponent().getClassName());
        // Each test starts a fresh WebService, so the account registered here is its first and
        // gets uid "1".
        assertEquals("1", MyApp.getInstance().uid);
    }

    @Test
    public void resendStartsTheCountdownAndTheCodeOpensTheRoleForm() throws Exception {
        final LoginActivity activity = register("13900139000", "123456", "123456");
        // get rather than peek consumes the launch that registration made, so the peek after the
        // code is confirmed sees only the second launch.
        waitFor(() -> shadowOf(activity).getNextStartedActivityForResult() != null);
        final Button resend = (Button) activity.findViewById(R.id.tv_resend);
        resend.performClick();
        waitFor(() -> !resend.isEnabled());
        // Right after the click the countdown shows its full 60 seconds.
        assertEquals("重新发送(60秒)", resend.getText().toString());

        // The code the server last issued for this phone stands in for the one the user would
        // receive.
        type(activity, R.id.check_num, service.lastCode("13900139000"));
        activity.findViewById(R.id.get_check_ok).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(RoleInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Confirming the code gives the resend button back.
        assertTrue(resend.isEnabled());
    }

    @Test
    public void registeringFromTheMainScreenLogsTheOpenPageIn() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bt_exit).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        // This LoginActivity is not built from main's intent; only its result code is carried back
        // to main below.
        final LoginActivity login = register("13900139000", "123456", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent toRole = shadowOf(login).getNextStartedActivityForResult().intent;
        final RoleInfoActivity role = Robolectric.buildActivity(RoleInfoActivity.class, toRole).setup().get();
        type(role, R.id.et_name, "小芳");
        role.findViewById(R.id.tv_exit).performClick();
        waitFor(() -> role.isFinishing());
        // Handing the role form's result to the login page finishes it, and its own result code is
        // then passed on to main.
        shadowOf(login).receiveResult(toRole, shadowOf(role).getResultCode(), null);
        assertTrue(login.isFinishing());
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        // Once main has the new role, it shows the person panel and hides the guide text.
        waitFor(() -> main.findViewById(R.id.linearlayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.textView).getVisibility());
        assertEquals("小芳", text(main.getWindow().getDecorView(), R.id.tv_name));
    }
}
