/*
 * Creates the H5 games page with one argument, its position, stored under the key "position"
 * before the fragment is returned.
 */
package com.alvatra.index.ui.fragment;

import android.os.Bundle;

/**
 * The H5 games page.
 */
public class IndexH5GamesFragment extends IndexEmptyFragment {

    public static IndexH5GamesFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        IndexH5GamesFragment fragment = new IndexH5GamesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
