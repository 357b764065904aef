/*
 * Reads and writes login data in two private SharedPreferences files through GlobalVar.appContext,
 * which must be set first: login_info holds the mobile number and login_state holds a state flag.
 */
package com.lannono.nbb.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 此类用于SharedPreferences操作
 */
public class PreferencesUtil {


    /**
     * 存储登录信息的文件名
     */
    public static final String LOGIN_INFO = "login_info";


    public static void clearLoginInfo() {
        SharedPreferences prefs = GlobalVar.appContext
                .getSharedPreferences(LOGIN_INFO, Context.MODE_PRIVATE);
        // Only the login_info file is cleared, so the login_state flag keeps its value; commit
        // writes synchronously.
        prefs.edit().clear().commit();
    }



    public static String getMobile() {
        SharedPreferences prefs = GlobalVar.appContext.getSharedPreferences(LOGIN_INFO, Context.MODE_PRIVATE);
        // Returns an empty string when no number has been saved.
        return prefs.getString("mobile", "");
    }


    public static void saveMobile(String mobile) {
        SharedPreferences prefs = GlobalVar.appContext.getSharedPreferences(LOGIN_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mobile", mobile);
        editor.commit();
    }

    /**
     * 是否跳转到登录界面
     */
    public static final String LOGIN_STATE = "login_state";

    public static String getLoginSatate() {
        SharedPreferences prefs = GlobalVar.appContext.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        // Defaults to "0" until saveLoginSatate stores "1"; no method here sets it back.
        return prefs.getString("state", "0");
    }


    public static void saveLoginSatate() {
        SharedPreferences prefs = GlobalVar.appContext.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("state", "1");
        editor.commit();
    }

}
