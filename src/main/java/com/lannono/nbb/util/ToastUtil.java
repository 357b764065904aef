/*
 * Shows a short toast on GlobalVar.appContext, which BaseActivity.onCreate sets.
 */
package com.lannono.nbb.util;

import android.widget.Toast;

public class ToastUtil {
    public static void toast(String msg) {
        Toast.makeText(GlobalVar.appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
