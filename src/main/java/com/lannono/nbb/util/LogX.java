/*
 * Writes info-level Android log lines under one fixed tag while enabled is true, logging "NULL"
 * for null messages.
 */
package com.lannono.nbb.util;

import android.util.Log;

public class LogX {
    public static boolean enabled = true;

    public static final String TAG = "农帮宝";

    public static void print(String msg) {
        if (LogX.enabled) {
            if (msg == null) {
                msg = "NULL";
            }
            Log.i(TAG, msg);
        }
    }
}
