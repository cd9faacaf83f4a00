package com.alvatra.stepcount.ui;

import com.alvatra.index.ui.activity.FragContainerActivity;

/**
 * The step count page on its own screen.
 */
public class WalkCountActivity extends FragContainerActivity {

    @Override
    protected String getTargetId() {
        return "19";
    }
}
