/*
 * Reads screen size and converts dp to pixels from the application's display metrics, fetched anew
 * on each call. MyApplication must have run onCreate first.
 */
package com.alvatra.util;

import android.util.DisplayMetrics;

import com.outcast.expert.anonymous.MyApplication;

/**
 * Screen size and dp conversion from the application's display metrics.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return MyApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidthDp() {
        // Divides pixels by density and truncates, so 1080 px at density 2.75 gives 392 dp.
        return (int) (metrics().widthPixels / metrics().density);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 66 dp at density 2.75 gives 181.5 plus
        // 0.5, which is 182 px.
        return (int) (dp * metrics().density + 0.5f);
    }
}
