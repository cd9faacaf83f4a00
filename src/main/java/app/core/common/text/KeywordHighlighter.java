package app.core.common.text;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;

/**
 * Text helpers for server strings: HTML markup to styled text, keyword marking, splitting and
 * message times.
 */
public class KeywordHighlighter {

    private static final KeywordHighlighter instance = new KeywordHighlighter();

    public static KeywordHighlighter getInstance() {
        return instance;
    }

    /**
     * Styled text from the server's HTML markup; null or empty text gives "".
     */
    public CharSequence highlight(String html) {
        return TextUtils.isEmpty(html) ? "" : Html.fromHtml(html);
    }

    /**
     * Wraps every occurrence of keyword in a coloured font tag for highlight.
     */
    public String buildHighlight(String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        return text.replace(keyword, "<font color='#FF6600'>" + keyword + "</font>");
    }

    public String[] split(String text, String regex) {
        return text.split(regex);
    }

    /**
     * A message sent time seconds before receiveTime (epoch seconds), as epoch ms.
     */
    public long calculateInterval(long time, long receiveTime) {
        return (receiveTime - time) * 1000L;
    }

    public AppCompatActivity toAppCompatActivity(Activity activity) {
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }
}
