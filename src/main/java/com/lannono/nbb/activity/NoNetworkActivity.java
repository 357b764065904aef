/*
 * Shows the no-network layout; the screen has no logic beyond setting that view.
 */
package com.lannono.nbb.activity;

import android.os.Bundle;

import com.lannono.nbb.R;

public class NoNetworkActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
    }
}
