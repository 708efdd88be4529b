/*
 * Shows a full-screen WebView and loads the URL passed in the intent's "exam" extra, which is the
 * link a tapped tune row sends.
 */
package com.example.bhavilasetcallertune;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The page of the tune whose link is under "exam".
 */
public class Bhavil_TrendingAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("exam"));
    }
}
