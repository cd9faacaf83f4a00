package com.alvatra.applist.ui;

import com.alvatra.index.ui.activity.FragContainerActivity;

/**
 * The game list page on its own screen.
 */
public class XWGameListActivity extends FragContainerActivity {

    @Override
    protected String getTargetId() {
        return "1";
    }
}
