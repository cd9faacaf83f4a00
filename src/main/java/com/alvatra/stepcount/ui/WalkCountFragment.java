/*
 * Creates the step count page with two boolean arguments, is_activity and show_title, both set
 * through setArguments before the fragment is returned.
 */
package com.alvatra.stepcount.ui;

import android.os.Bundle;

import com.alvatra.index.ui.fragment.IndexEmptyFragment;

/**
 * The step count page.
 */
public class WalkCountFragment extends IndexEmptyFragment {

    /**
     * Both flags are stored as they are passed in; the page reads them from its arguments later.
     */
    public static WalkCountFragment newInstance(boolean isActivity, boolean showTitle) {
        Bundle args = new Bundle();
        args.putBoolean("is_activity", isActivity);
        args.putBoolean("show_title", showTitle);
        WalkCountFragment fragment = new WalkCountFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
