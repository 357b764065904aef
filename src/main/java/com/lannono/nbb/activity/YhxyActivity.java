/*
 * Loads one of two pages from RequestFactory.Server into the WebView, chosen by the intent's
 * "type" extra.
 */
package com.lannono.nbb.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.lannono.nbb.R;
import com.lannono.nbb.util.RequestFactory;

/**
 * Shows the user agreement (type "1") or the privacy policy (type "2").
 */
public class YhxyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhxy);
        WebView webView = findViewById(R.id.yhxyView);
        // Only "1" picks the agreement. A missing extra or any other value falls through to the
        // privacy page, so "2" itself is never tested.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            webView.loadUrl(RequestFactory.Server + "/yhxy.html");
        } else {
            webView.loadUrl(RequestFactory.Server + "/ysxy.html");
        }
    }
}
