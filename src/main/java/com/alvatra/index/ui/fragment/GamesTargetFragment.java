/*
 * Factory for the games page of one filter type: stores the position and filter type in the
 * fragment's arguments and returns the new page.
 */
package com.alvatra.index.ui.fragment;

import android.os.Bundle;

/**
 * The games page for one filter type.
 */
public class GamesTargetFragment extends IndexEmptyFragment {

    public static GamesTargetFragment newInstance(int position, String filterType) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("filter_type", filterType);
        GamesTargetFragment fragment = new GamesTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
