/*
 * Robolectric tests of helpers shared by the screens: the SVM classifier's pairwise coupling and
 * row averaging, PublicUtil's exit, permission request and version text, and GlobalVar.isNumeric.
 * Each test sets up the state its helper reads, such as live activities, a saved mobile or granted
 * permissions. It then checks toasts, started intents or returned values.
 */
package com.lannono.nbb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.hjq.permissions.Permission;
import com.lannono.nbb.activity.LoginActivity;
import com.lannono.nbb.activity.MainActivity;
import com.lannono.nbb.util.GlobalVar;
import com.lannono.nbb.util.PreferencesUtil;
import com.lannono.nbb.util.PublicUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import c.t.m.g.SvmClassifier;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void svmClassifierCouplesPairsAndCombinesRows() {
        // Pairs (0,1) and (0,2) get a margin of ln 3, so P = 3/4; pair (1,2) gets 0, so P = 1/2.
        // Class 0: 1/(4/3 + 4/3 - 1) = 3/5; classes 1 and 2: 1/(4 + 2 - 1) = 1/5.
        SvmClassifier.weights = new double[3][141];
        // Every weight except row 0's last one is zero, and data is 1 only at index 140, where
        // that weight sits.
        SvmClassifier.weights[0][140] = Math.log(3);
        SvmClassifier.biases = new double[]{0, Math.log(3), 0};
        double[] data = new double[141];
        data[140] = 1;
        SvmClassifier classifier = new SvmClassifier();
        assertArrayEquals(new double[]{0.6, 0.2, 0.2}, classifier.predict(data), 1e-12);

        double[][] rows = {{0.6, 0.2, 0.2}, {0.2, 0.6, 0.2}};
        // The expected values are the column means of the two rows: (0.6 + 0.2) / 2 = 0.4, (0.2 +
        // 0.6) / 2 = 0.4, (0.2 + 0.2) / 2 = 0.2.
        assertArrayEquals(new double[]{0.4, 0.4, 0.2}, classifier.average(rows), 1e-12);
    }

    @Test
    public void exitAppClearsLoginAndRestartsAtLogin() {
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity set up last is resumed last, so BaseActivity.onResume makes it
        // GlobalVar.currentActivity. The restart at LoginActivity is expected from it.
        MainActivity current = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreferencesUtil.saveMobile("13800000000");

        PublicUtil.exitApp();
        assertEquals("", PreferencesUtil.getMobile());
        assertTrue(other.isFinishing() && current.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(current).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void getPermissionsReportsPartAndOpensSettingsForTheDenied() {
        GlobalVar.appContext = app;
        // Only camera and phone-call are granted, so the test expects a partial-success toast,
        // then a permanently-denied toast, then the app's details settings page.
        shadowOf(app).grantPermissions(Permission.CAMERA, Permission.CALL_PHONE);

        PublicUtil.getPermissions();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("获取部分权限成功，但部分权限未正常授予"));
        assertEquals("被永久拒绝授权，请手动授权", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: URI.
        assertEquals("package:com.lannono.nbb", settings.getDataString());
    }

    @Test
    public void getAppVersionPrefixesTheManifestVersion() {
        assertEquals("v1.0", PublicUtil.getAppVersion(app));
    }

    @Test
    public void isNumericTakesOnlyDigitsAfterFiveCharactersOf13Or16() {
        // Lengths 13 and 16 pass when every character after the fifth is a digit. A 12-character
        // value fails, and so does a 13-character value ending in a letter.
        assertTrue(GlobalVar.isNumeric("abcde12345678"));
        assertTrue(GlobalVar.isNumeric("abcde12345678901"));
        assertFalse(GlobalVar.isNumeric("abcde1234567"));
        assertFalse(GlobalVar.isNumeric("abcde1234567a"));
    }
}
