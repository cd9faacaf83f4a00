/*
 * Shows a web page inside a fragment. newInstance stores url, title and position as arguments.
 * initView finds the views in activity_web, shows the title argument and enables JavaScript. It
 * gives both WebView clients this fragment as their WebBrowserView, so they can reach
 * startLoading, stopLoading, loadUrl and setWebTitle. The views are assigned only in initView, so
 * none of those methods may run before it.
 */
package com.alvatra.index.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.BaseFragment;

import app.web.CustomWebChromeClient;
import app.web.CustomWebViewClient;
import app.web.WebBrowserView;

/**
 * A bottom page that shows a web page under its title.
 */
public class IndexWebViewFragment extends BaseFragment implements WebBrowserView {
    private TextView titleView;
    private ProgressBar progressBar;
    private WebView webView;

    public static IndexWebViewFragment newInstance(String url, String title, int position) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("position", position);
        IndexWebViewFragment fragment = new IndexWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        titleView = rootView.findViewById(R.id.tv_web_title);
        progressBar = rootView.findViewById(R.id.pb_web_loading);
        webView = rootView.findViewById(R.id.web_view);
        titleView.setText(getArguments().getString("title"));
        // Without this, scripts on the loaded page would not run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Both clients get this fragment, so page events can reach the progress bar and title
        // through the WebBrowserView methods below.
        webView.setWebViewClient(new CustomWebViewClient(this));
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        // Loading goes through loadUrl, the same method the clients can call through
        // WebBrowserView.
        loadUrl(getArguments().getString("url"));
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
        webView.loadUrl(url);
    }

    /**
     * The page's own title shows only when the config gave none.
     */
    @Override
    public void setWebTitle(String title) {
        // Checks the title argument, not the text view, so a title from the config is never
        // replaced; when the argument is missing or empty, each later page title is shown.
        if (TextUtils.isEmpty(getArguments().getString("title"))) {
            titleView.setText(title);
        }
    }
}
