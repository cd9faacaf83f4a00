/*
 * Decides which URLs the WebView loads itself and which go to the system or the app's router. It
 * also syncs session cookies into CookieManager as each page starts. shouldOverrideUrlLoading
 * checks tel, sms and mailto first, then any other scheme that is not http-like, and leaves http
 * and https pages to the WebView.
 */
package app.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.outcast.expert.anonymous.MyApplication;

import app.core.feature.cookie.CookieSync;
import app.core.router.ActivityNavigator;
import app.web.session.store.SessionCookies;

public class CustomWebViewClient extends WebViewClient {
    public CookieManager cookieManager;
    public WebBrowserView webView;

    public CustomWebViewClient(WebBrowserView webView) {
        this.webView = webView;
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }


    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        super.onScaleChanged(webView, oldScale, newScale);
        // Only a jump of more than 7 triggers a reset. For example, old 1.0 and new 9.0 set the
        // initial scale to (int)(1/9*100) = 11 percent.
        if (newScale - oldScale > 7) {
            webView.setInitialScale((int) (oldScale / newScale * 100));
        }
    }

    public final boolean isNativeScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Any scheme containing http counts as web, so http and https give false; a URL with no
        // scheme, such as a relative path, also gives false.
        return scheme != null && !scheme.contains("http");
    }


    public final void openExternalUrl(String url) throws RuntimeException {
        Context context = MyApplication.getInstance().getApplicationContext();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed because the application context, not an Activity, starts it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:") ||
                url.startsWith("sms:") ||
                url.startsWith("mailto:")) {
            try {
                Context context = MyApplication.getInstance().getApplicationContext();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (RuntimeException e) {
                e.printStackTrace();
                super.shouldOverrideUrlLoading(view, url);
            }
            // Returns true even when the launch fails, so the WebView never tries to load these
            // schemes itself.
            return true;
        } else if (isNativeScheme(url)) {
            try {
                // file URLs go back through the host's loadUrl instead of leaving the app.
                if (url.startsWith("file://")) {
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                } else if (url.startsWith(ActivityNavigator.SCHEME)) {
                    ActivityNavigator.open(url);
                } else {
                    openExternalUrl(url);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }
        // false lets the WebView load http, https and scheme-less URLs normally.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Runs before the page's requests go out, so the current session cookies apply to this
        // URL.
        CookieSync.getInstance().sync(cookieManager, url, SessionCookies.current());
        super.onPageStarted(view, url, favicon);
    }

}
