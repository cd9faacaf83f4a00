/*
 * Copies session cookie strings into a WebView CookieManager for a url, one setCookie call each;
 * an empty list sets nothing.
 */
package app.core.feature.cookie;

import android.webkit.CookieManager;

import java.util.List;

/**
 * Hands the session cookies to the WebView's cookie store.
 */
public class CookieSync {
    private static final CookieSync instance = new CookieSync();

    public static CookieSync getInstance() {
        return instance;
    }

    public void sync(CookieManager cookieManager, String url, List<String> cookies) {
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
    }
}
