/*
 * Reads the URL and title from the extras written by getStartIntent and loads the page inside the
 * app with JavaScript on. Back presses walk the page's history before they leave the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.http.ConfigUtil;

/**
 * Shows a web page under a title. Leaving the page answers RESULT_OK to a screen that waits for it
 * (the campus sign-in page then retries the login).
 */
public class WebActivity extends SmartBaseActivity {

    private WebView webView;

    public static Intent getStartIntent(Context context, String url) {
        // The one-argument form passes an empty title.
        return getStartIntent(context, url, "");
    }

    public static Intent getStartIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ConfigUtil.WEB_URL, url);
        intent.putExtra(ConfigUtil.WEB_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.text_title)).setText(getIntent().getStringExtra(ConfigUtil.WEB_TITLE));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(ConfigUtil.WEB_URL));
        // The result is set at creation, so every way of leaving the screen reports RESULT_OK,
        // back included.
        setResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        // Back first pops the page history. The toolbar arrow also goes through this method.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
