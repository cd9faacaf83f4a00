/*
 * Reads and writes string settings in one private preferences file. The single instance is created
 * lazily on first use from the application context.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.outcast.expert.anonymous.MyApplication;

/**
 * The app's own key-value settings, kept in the "app_prefs" preferences file.
 */
public class PrefsHelper {

    private static PrefsHelper instance;
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance. It needs the
     * application to exist before the first call.
     */
    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper(MyApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, while reads see the new value at once.
        prefs.edit().putString(key, value).apply();
    }
}
