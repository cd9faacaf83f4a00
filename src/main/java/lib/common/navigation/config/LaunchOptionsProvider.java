package lib.common.navigation.config;

import android.content.Intent;

/**
 * Intent flags for screens of other apps: each opens as its own task.
 */
public class LaunchOptionsProvider {

    private static final LaunchOptionsProvider instance = new LaunchOptionsProvider();

    public static LaunchOptionsProvider getInstance() {
        return instance;
    }

    public int getOptions() {
        return Intent.FLAG_ACTIVITY_NEW_TASK;
    }
}
