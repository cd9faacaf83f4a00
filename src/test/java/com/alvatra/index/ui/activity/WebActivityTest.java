/*
 * Opens WebActivity with a url extra and drives the WebViewClient and WebChromeClient installed on
 * web_view, reached through ShadowWebView. Routing is checked by calling shouldOverrideUrlLoading
 * and reading the next started intent. The chrome callbacks are checked against the progress bar,
 * the title view and a file chooser result. Page start is checked against CookieManager.
 */
package com.alvatra.index.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvatra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

import app.web.session.store.SessionCookies;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private WebActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void setUp() {
        // Each test gets a fresh activity whose first load must be this url extra.
        activity = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/help")).setup().get();
        webView = activity.findViewById(R.id.web_view);
        shadowWebView = shadowOf(webView);
    }

    /**
     * Asserts that the client intercepts the url, then returns the next activity started through
     * the application, or null when the url started none.
     */
    private Intent route(String url) {
        assertTrue(url, shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, url));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void otherSchemesLeaveTheWebPage() {
        assertEquals("http://127.0.0.1/help", shadowWebView.getLastLoadedUrl());
        // tel, mailto and market links must each be passed on as ACTION_VIEW, with the url
        // unchanged as data.
        for (String url : new String[]{"tel:10086", "mailto:a@b.c", "market://details?id=x"}) {
            Intent intent = route(url);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
        // A url in the app's own scheme names an activity by its full class name. Its query is
        // decoded into string extras, %20 becoming a space, and the launch carries
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = route("alvatra://" + ZhuanActivity.class.getName() + "?day=2024-05-01&title=a%20b");
        assertEquals(ZhuanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2024-05-01", intent.getStringExtra("day"));
        assertEquals("a b", intent.getStringExtra("title"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A file url is still intercepted but starts no activity; the WebView loads it itself, as
        // the last loaded url shows.
        assertNull(route("file:///android_asset/a.html"));
        assertEquals("file:///android_asset/a.html", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void chromeClientDrivesProgressTitleAndFileChoice() {
        WebChromeClient chrome = shadowWebView.getWebChromeClient();
        View progress = activity.findViewById(R.id.pb_web_loading);
        // Progress below 100 shows the bar, and 100 hides it.
        chrome.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
        chrome.onReceivedTitle(webView, "Help");
        assertEquals("Help", ((TextView) activity.findViewById(R.id.tv_web_title)).getText().toString());

        // The one-slot array lets the callback lambda store the chosen uris.
        Uri[][] chosen = new Uri[1][];
        // The file chooser params are null here. The activity is expected to start a chooser for a
        // result and later hand the returned uri to this callback.
        chrome.onShowFileChooser(webView, uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/images/1");
        // Returning RESULT_OK with a single data uri must deliver exactly that uri as a
        // one-element array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, chosen[0]);
    }

    @Test
    public void pageStartWritesTheSessionCookies() {
        // keep receives raw Set-Cookie header values. onPageStarted must write them into
        // CookieManager for the page url, where only name=value is read back.
        SessionCookies.keep(Collections.singletonList("sid=abc; Path=/"));
        WebViewClient client = shadowWebView.getWebViewClient();
        client.onPageStarted(webView, "http://127.0.0.1/help", null);
        assertEquals("sid=abc", CookieManager.getInstance().getCookie("http://127.0.0.1/help"));
    }
}
