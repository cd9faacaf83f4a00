/*
 * Creates the new apps list page with its show_title and is_activity flags stored in the
 * fragment's arguments.
 */
package com.alvatra.applist.ui;

import android.os.Bundle;

import com.alvatra.index.ui.fragment.IndexEmptyFragment;

/**
 * The new apps list page.
 */
public class ListNewAppsFragment extends IndexEmptyFragment {

    public static ListNewAppsFragment newInstance(boolean showTitle, boolean isActivity) {
        // Arguments are kept by the framework when the fragment is recreated.
        Bundle args = new Bundle();
        args.putBoolean("show_title", showTitle);
        args.putBoolean("is_activity", isActivity);
        ListNewAppsFragment fragment = new ListNewAppsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
