/*
 * Creates the main index page with two arguments, its position and a page id string, both set
 * before the fragment is returned.
 */
package com.alvatra.index.ui.fragment;

import android.os.Bundle;

/**
 * The main index page.
 */
public class MainIndexFragment extends IndexEmptyFragment {

    public static MainIndexFragment newInstance(int position, String pageId) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("page_id", pageId);
        MainIndexFragment fragment = new MainIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
