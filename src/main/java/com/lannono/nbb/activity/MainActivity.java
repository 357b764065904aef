/*
 * Main screen: after BaseActivity's setup it only shows the activity_main layout.
 */
package com.lannono.nbb.activity;

import android.os.Bundle;

import com.lannono.nbb.R;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
