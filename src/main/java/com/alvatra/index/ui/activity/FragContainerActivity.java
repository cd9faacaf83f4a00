/*
 * Looks up a fragment by the target id through PageRouter and adds it as the whole screen's
 * content.
 */
package com.alvatra.index.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alvatra.base.TopBaseActivity;

import app.index.nav.PageRouter;

/**
 * Shows one page, the one its "target_id" extra names, on its own screen.
 */
public class FragContainerActivity extends TopBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = PageRouter.getInstance().createFragment(getTargetId(), null);
        // On recreation the fragment manager already restores the old fragment, so adding again
        // would stack a second copy; a null fragment leaves the screen empty.
        if (savedInstanceState == null && fragment != null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    protected String getTargetId() {
        return getIntent().getStringExtra("target_id");
    }
}
