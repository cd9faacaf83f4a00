package com.alvatra.splash.manager;

import android.content.Context;

import app.core.common.session.SessionManager;
import app.core.router.ActivityNavigator;

/**
 * App-wide entry points.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Opens the API's customer-service page for the given service type.
     */
    public void openCustomerService(Context context, int type) {
        ActivityNavigator.open(SessionManager.getInstance().getCustomerServiceUrl() + "?type=" + type);
    }
}
