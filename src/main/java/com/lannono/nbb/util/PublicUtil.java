/*
 * Gathers app-wide helpers: AES encryption of a string, a "v"-prefixed version label, a logout
 * sequence that clears stored login data and returns to LoginActivity, and a batch runtime
 * permission request through XXPermissions. The logout and permission code rely on
 * GlobalVar.currentActivity and GlobalVar.appContext already being set.
 */
package com.lannono.nbb.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lannono.nbb.activity.LoginActivity;

import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class PublicUtil {


    /**
     * AES加密
     *
     * @param data
     * @param key
     * @return
     * @throws Exception
     */

    public static byte[] encrypt(String data, SecretKey key) throws Exception {
        // Any cipher or encoding failure reaches the caller through the declared Exception.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data.getBytes("UTF-8")); // 使用UTF-8编码
    }




    /**
     * 获取版本号
     */
    public static String getAppVersion(Context context) {
        // Kept when the package lookup fails, giving "v1.0"; otherwise a versionName of 2.3.1
        // yields "v2.3.1".
        String version = "1.0";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "v" + version;
    }


    /**
     * 退出登录
     */
    public static void exitApp() {
        PreferencesUtil.clearLoginInfo();
        // Order matters: other activities are finished first while currentActivity stays alive to
        // launch LoginActivity, and only then does it finish itself.
        GlobalVar.finishAll();
        Intent intent = new Intent(GlobalVar.currentActivity, LoginActivity.class);
        GlobalVar.currentActivity.startActivity(intent);
        GlobalVar.currentActivity.finish();
    }

    /**
     * 获取权限
     */
    public static void getPermissions() {
        String[] allPermissions = new String[]{Permission.ACCESS_BACKGROUND_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.CALL_PHONE
        };
        XXPermissions.with(GlobalVar.appContext).permission(allPermissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Called with all set to false when only some permissions were granted; a full
                // grant shows nothing.
                if (!all) {
                    ToastUtil.toast("获取部分权限成功，但部分权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Denials that are not permanent end here without any message.
                if (never) {
                    ToastUtil.toast("被永久拒绝授权，请手动授权");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(GlobalVar.appContext, permissions);
                }
            }
        });
    }

}
