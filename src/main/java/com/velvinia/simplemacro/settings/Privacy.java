/*
 * Displays the privacy policy by loading a fixed web page into a WebView that is built in code and
 * used as the whole content view.
 */
package com.velvinia.simplemacro.settings;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Privacy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("https://app-site.example/privacy");
    }
}
