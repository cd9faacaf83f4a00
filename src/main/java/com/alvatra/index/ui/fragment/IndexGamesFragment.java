/*
 * Builds an IndexGamesFragment whose arguments carry its position, a show index, its child pages
 * and an is_lok string, all set before the fragment is returned.
 */
package com.alvatra.index.ui.fragment;

import android.os.Bundle;

import com.alvatra.splash.bean.PageBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * The games page with its child pages.
 */
public class IndexGamesFragment extends IndexEmptyFragment {

    public static IndexGamesFragment newInstance(int position, String showIndex, List<PageBean> sonPages, String isLok) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("show_index", showIndex);
        // A Bundle cannot hold a List of PageBean, so Gson turns the whole child list into one
        // JSON string under son_page.
        args.putString("son_page", new Gson().toJson(sonPages));
        args.putString("is_lok", isLok);
        IndexGamesFragment fragment = new IndexGamesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
