/*
 * Hosts a WebView with JavaScript on and hands itself, as WebBrowserView, to both custom clients
 * so they can call back into the four view methods below, which show or hide the bar, set the
 * title and load urls. The first url comes from the "url" extra.
 */
package com.alvatra.index.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.TopBaseActivity;

import app.web.CustomWebChromeClient;
import app.web.CustomWebViewClient;
import app.web.WebBrowserView;

/**
 * Shows the web page of the "url" extra with its title and a loading bar.
 */
public class WebActivity extends TopBaseActivity implements WebBrowserView {
    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleView;
    /**
     * Kept in a field only so onActivityResult can pass results on to it.
     */
    private CustomWebChromeClient chromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.pb_web_loading);
        titleView = findViewById(R.id.tv_web_title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient(this));
        chromeClient = new CustomWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadUrl(String url) {
        // Loads whatever it is given, including the first url taken straight from the intent.
        webView.loadUrl(url);
    }

    @Override
    public void setWebTitle(String title) {
        titleView.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded without checking the request code; the chrome client decides
        // what to do with it.
        chromeClient.onActivityResult(requestCode, resultCode, data);
    }
}
