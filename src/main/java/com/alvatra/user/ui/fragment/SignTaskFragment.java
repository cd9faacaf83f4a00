/*
 * Creates the sign-in task page with two boolean arguments, is_activity and show_title, both set
 * through setArguments before the fragment is returned.
 */
package com.alvatra.user.ui.fragment;

import android.os.Bundle;

import com.alvatra.index.ui.fragment.IndexEmptyFragment;

/**
 * The sign-in task page.
 */
public class SignTaskFragment extends IndexEmptyFragment {

    /**
     * Both flags are stored as they are passed in; the page reads them from its arguments later.
     */
    public static SignTaskFragment newInstance(boolean isActivity, boolean showTitle) {
        Bundle args = new Bundle();
        args.putBoolean("is_activity", isActivity);
        args.putBoolean("show_title", showTitle);
        SignTaskFragment fragment = new SignTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
