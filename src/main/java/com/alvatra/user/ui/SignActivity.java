package com.alvatra.user.ui;

import com.alvatra.index.ui.activity.FragContainerActivity;

/**
 * The sign-in task page on its own screen.
 */
public class SignActivity extends FragContainerActivity {

    @Override
    protected String getTargetId() {
        return "3";
    }
}
