/*
 * Robolectric tests of the launcher screen. Each test starts it from the manifest's launch intent,
 * then drives its consent dialog, document links, register link, input checks, permission result
 * and offline start. Toasts and started intents are checked through Robolectric shadows. setUp
 * points RequestFactory.Server at the local ApiServer, so the document URLs can be checked by
 * their prefix and suffix.
 */
package com.lannono.nbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lannono.nbb.activity.LoginActivity;
import com.lannono.nbb.activity.NoNetworkActivity;
import com.lannono.nbb.activity.RegisterActivity;
import com.lannono.nbb.activity.YhxyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Starts the activity that the manifest marks as the launcher, as the system does. */
    private LoginActivity launch() throws Exception {
        // Resolving the class from the launch intent, instead of naming LoginActivity, checks that
        // the manifest's launcher really is LoginActivity; the cast below fails otherwise.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the consent dialog and BaseActivity's network
        // check have already happened when this returns.
        return (LoginActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, such as the dismissal, before the
        // test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsConsentDialogUntilAgreed() throws Exception {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, R.id.dialog_posivate);
        assertFalse(dialog.isShowing());

        // A second launch after agreeing must not show a new dialog, so the count of shown dialogs
        // stays at one.
        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void disagreeClosesTheScreen() throws Exception {
        LoginActivity activity = launch();
        // The negative button is the disagree choice, and it must finish the login screen.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_native);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void documentLinksOpenTheirPages() throws Exception {
        LoginActivity activity = launch();
        assertOpens(activity, activity.findViewById(R.id.login_yhxyTv), "1", "/yhxy.html");
        assertOpens(activity, activity.findViewById(R.id.login_ysxyTv), "2", "/ysxy.html");
        // The consent dialog's message is a third way in, and it opens the privacy page, type "2".
        assertOpens(activity, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message),
                "2", "/ysxy.html");
    }

    private void assertOpens(Activity from, View link, String type, String page) {
        link.performClick();
        // getNextStartedActivity removes the intent it returns, so each link is checked against
        // its own intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(YhxyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        YhxyActivity yhxy = Robolectric.buildActivity(YhxyActivity.class, intent).setup().get();
        String url = shadowOf((WebView) yhxy.findViewById(R.id.yhxyView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/app" + page));
    }

    @Test
    public void registerLinkOpensRegistrationAndClosesLogin() throws Exception {
        LoginActivity activity = launch();
        activity.findViewById(R.id.login_login).performClick();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyMobileAndUntickedBoxAreRefused() throws Exception {
        LoginActivity activity = launch();
        activity.findViewById(R.id.login_yzm_get).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.login_submit).performClick();
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Neither refused click may start any screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionResultShowsToast() throws Exception {
        LoginActivity activity = launch();
        // A grant result of -1 is PackageManager.PERMISSION_DENIED; the screen must answer the
        // denied camera permission with the settings hint toast.
        activity.onRequestPermissionsResult(1025, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        assertEquals("请前往设置页面手动开启权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startingWithoutNetworkOpensNoNetworkScreen() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cut before launching because BaseActivity checks it only at creation;
        // with no active network, the launch must redirect to NoNetworkActivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity activity = launch();
        assertEquals(NoNetworkActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
