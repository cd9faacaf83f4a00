package com.alvatra.applist.ui;

import com.alvatra.index.ui.activity.FragContainerActivity;

/**
 * The new apps list page on its own screen.
 */
public class ListNewAppsActivity extends FragContainerActivity {

    @Override
    protected String getTargetId() {
        return "20";
    }
}
