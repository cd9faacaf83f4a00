/*
 * Factory for the task apps page: puts its position, show index and child pages into the
 * fragment's arguments.
 */
package com.alvatra.cpa.ui.fragment;

import android.os.Bundle;

import com.alvatra.index.ui.fragment.IndexEmptyFragment;
import com.alvatra.splash.bean.PageBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * The task apps page with its child pages.
 */
public class TaskAppsFragment extends IndexEmptyFragment {

    public static TaskAppsFragment newInstance(int position, String showIndex, List<PageBean> sonPages) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("show_index", showIndex);
        // Gson turns the child page list into one JSON string under "son_page"; a null list
        // becomes the text null.
        args.putString("son_page", new Gson().toJson(sonPages));
        TaskAppsFragment fragment = new TaskAppsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
