/*
 * Creates the home page with one boolean argument, in_container, set through setArguments before
 * the fragment is returned.
 */
package com.alvatra.index.ui.fragment;

import android.os.Bundle;

/**
 * The home page.
 */
public class IndexHomeFragment extends IndexEmptyFragment {

    public static IndexHomeFragment newInstance(boolean inContainer) {
        Bundle args = new Bundle();
        args.putBoolean("in_container", inContainer);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
