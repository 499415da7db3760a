package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

/**
 * Shows the web page given by the extra "url"; the extra "title" is a string resource id for the
 * toolbar.
 */
public class ProtocolActivity extends ToolbarBaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        setTitle(getIntent().getIntExtra("title", 0));

        webView = findViewById(R.id.wv_protocol);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
