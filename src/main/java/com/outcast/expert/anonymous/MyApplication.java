package com.outcast.expert.anonymous;

import android.app.Application;

/**
 * The application; its instance is the app-wide context.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
