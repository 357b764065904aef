/*
 * Drives the register and login screens end to end against the local ApiServer. The helpers type
 * into fields, click, and poll the main looper with TestServer.await until a toast or a started
 * activity appears, because HTTP replies arrive asynchronously. requestCode reads the issued code
 * back from the server through codeFor. register and login build a fresh screen, fill it and
 * submit without waiting, leaving each test to await the outcome.
 */
package com.lannono.nbb;

import static com.lannono.nbb.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannono.nbb.activity.LoginActivity;
import com.lannono.nbb.activity.MainActivity;
import com.lannono.nbb.activity.RegisterActivity;
import com.lannono.nbb.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** The network jobs, run from the screens against the API server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * TestServer.start builds the ApiServer only once and returns that same instance afterwards,
     * so registrations from earlier tests may still exist. For that reason each test uses its own
     * mobile number.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Takes the next activity that the app started and tells whether it is of the type. */
    private static boolean opened(Activity activity, Class<?> type) {
        // Each call consumes one started intent, so inside await it discards any intent that does
        // not match.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(type.getName());
    }

    /** Asks for a code on the screen and returns the one the stand-in sent. */
    private String requestCode(Activity activity, int mobileId, int getId, String mobile) throws Exception {
        type(activity, mobileId, mobile);
        click(activity, getId);
        TextView button = activity.findViewById(getId);
        // The countdown starts only on a successful reply, so waiting for its text also shows that
        // the server accepted the request. The button must then refuse clicks.
        await(() -> button.getText().toString().endsWith("秒后重新获取"));
        assertFalse(button.isClickable());
        // Returns the code the server recorded for this mobile, ready to be typed back into the
        // code field.
        return server.codeFor(mobile);
    }

    private RegisterActivity register(String mobile) throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = requestCode(activity, R.id.register_mobile, R.id.register_yzm_get, mobile);
        type(activity, R.id.register_name, "张三");
        type(activity, R.id.register_yzm, code);
        ((CheckBox) activity.findViewById(R.id.register_check)).setChecked(true);
        // Returns right after submitting, while the reply is still pending.
        click(activity, R.id.register_submit);
        return activity;
    }

    private LoginActivity login(String mobile, String code) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_mobile, mobile);
        type(activity, R.id.login_yzm, code);
        ((CheckBox) activity.findViewById(R.id.login_check)).setChecked(true);
        click(activity, R.id.login_submit);
        return activity;
    }

    @Test
    public void getCodeStartsCountdownOrShowsRefusal() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A well-formed mobile must yield a code six characters long.
        assertEquals(6, requestCode(activity, R.id.login_mobile, R.id.login_yzm_get, "13800000001").length());

        // A four-digit mobile must be refused with the malformed-number toast.
        type(activity, R.id.login_mobile, "1380");
        click(activity, R.id.login_yzm_get);
        awaitToast("手机号格式不正确");
    }

    @Test
    public void registerOpensMainOnceAMobile() throws Exception {
        RegisterActivity first = register("13800000002");
        await(() -> opened(first, MainActivity.class));
        // Success both finishes the register screen and saves the mobile through
        // PreferencesUtil.saveMobile.
        assertTrue(first.isFinishing());
        assertEquals("13800000002", PreferencesUtil.getMobile());

        // Registering the same mobile a second time must be refused with the already-registered
        // toast and open no main screen.
        RegisterActivity again = register("13800000002");
        awaitToast("该手机号已注册");
        assertFalse(opened(again, MainActivity.class));
    }

    @Test
    public void loginNeedsTheSentCodeAndARegisteredMobile() throws Exception {
        RegisterActivity registered = register("13800000003");
        await(() -> opened(registered, MainActivity.class));
        // Clearing the login info empties the saved mobile, so the checks below show that only a
        // correct login saves it again.
        PreferencesUtil.clearLoginInfo();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(activity, R.id.login_mobile, R.id.login_yzm_get, "13800000003");
        // The wrong code always differs from the real one: it is 000000, or 111111 when the real
        // code is 000000.
        LoginActivity wrong = login("13800000003", code.equals("000000") ? "111111" : "000000");
        awaitToast("验证码错误");
        // A mobile that was never registered must be refused as unregistered, even when given a
        // valid code that was issued to another number.
        LoginActivity unknown = login("13800000009", code);
        awaitToast("该手机号未注册");
        assertFalse(opened(wrong, MainActivity.class) || opened(unknown, MainActivity.class));
        // Refusals leave both screens open, and the saved mobile stays empty.
        assertFalse(wrong.isFinishing() || unknown.isFinishing());
        assertEquals("", PreferencesUtil.getMobile());

        LoginActivity right = login("13800000003", code);
        await(() -> opened(right, MainActivity.class));
        assertTrue(right.isFinishing());
        assertEquals("13800000003", PreferencesUtil.getMobile());
    }

    @Test
    public void noNetworkSendsNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(login, R.id.login_mobile, "13800000004");
        type(register, R.id.register_mobile, "13800000004");
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        ((CheckBox) register.findViewById(R.id.register_check)).setChecked(true);
        // The network is cut only after both screens exist, so BaseActivity's creation check does
        // not redirect them, and the clicks themselves must notice.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Number of requests the server has seen before the clicks; it must not change.
        int before = server.requests;

        for (View button : new View[]{login.findViewById(R.id.login_yzm_get), login.findViewById(R.id.login_submit),
                register.findViewById(R.id.register_yzm_get), register.findViewById(R.id.register_submit)}) {
            // Resetting the toasts makes each assertion see only the toast from this click.
            ShadowToast.reset();
            button.performClick();
            assertEquals("当前无网络，请检查", ShadowToast.getTextOfLatestToast());
        }
        // The pause gives any request sent anyway time to reach the server before the count is
        // compared.
        Thread.sleep(200);
        assertEquals(before, server.requests);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
