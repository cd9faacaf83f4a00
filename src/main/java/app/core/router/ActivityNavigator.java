package app.core.router;

import android.content.Intent;
import android.net.Uri;

import com.outcast.expert.anonymous.MyApplication;

/**
 * Starts activities by class name from the application context. A SCHEME url names an activity
 * class and passes each query parameter as a string extra; any other url opens the web activity.
 */
public class ActivityNavigator {

    public static final String SCHEME = "alvatra://";

    public static void startActivity(String className) {
        start(intent(className));
    }

    public static void startActivity(String className, String key, String value) {
        start(intent(className).putExtra(key, value));
    }

    public static void open(String url) {
        if (!url.startsWith(SCHEME)) {
            startActivity("com.alvatra.index.ui.activity.WebActivity", "url", url);
            return;
        }
        String target = url.substring(SCHEME.length());
        int query = target.indexOf('?');
        Intent intent = intent(query < 0 ? target : target.substring(0, query));
        Uri uri = Uri.parse(url);
        for (String key : uri.getQueryParameterNames()) {
            intent.putExtra(key, uri.getQueryParameter(key));
        }
        start(intent);
    }

    private static Intent intent(String className) {
        return new Intent().setClassName(MyApplication.getInstance(), className)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static void start(Intent intent) {
        MyApplication.getInstance().startActivity(intent);
    }
}
