/*
 * Each screen adds itself to GlobalVar.activityList on creation and removes itself on destroy.
 * onResume makes it GlobalVar.currentActivity, so that field holds the screen resumed last.
 */
package com.lannono.nbb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannono.nbb.util.GlobalVar;

/**
 * Keeps the app's shared state in GlobalVar and opens NoNetworkActivity when a screen starts
 * offline.
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalVar.appContext = getApplicationContext();
        GlobalVar.activityList.add(this);
        // NoNetworkActivity is excluded so that starting it does not open another copy of itself.
        // The check runs only at creation, not on resume.
        if (!(this instanceof NoNetworkActivity) && !GlobalVar.isNetworkConnected(this)) {
            startActivity(new Intent(this, NoNetworkActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalVar.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalVar.activityList.remove(this);
    }
}
