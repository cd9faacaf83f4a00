package com.alvatra.invite.ui;

import com.alvatra.index.ui.activity.FragContainerActivity;

/**
 * The invite activity page on its own screen.
 */
public class InviteActActivity extends FragContainerActivity {

    @Override
    protected String getTargetId() {
        return "6";
    }
}
