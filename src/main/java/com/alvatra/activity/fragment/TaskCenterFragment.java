/*
 * Creates the task center page with its is_activity flag stored in the fragment's arguments.
 */
package com.alvatra.activity.fragment;

import android.os.Bundle;

import com.alvatra.index.ui.fragment.IndexEmptyFragment;

/**
 * The task center page.
 */
public class TaskCenterFragment extends IndexEmptyFragment {

    public static TaskCenterFragment newInstance(boolean isActivity) {
        // Arguments are kept by the framework when the fragment is recreated, unlike constructor
        // fields.
        Bundle args = new Bundle();
        args.putBoolean("is_activity", isActivity);
        TaskCenterFragment fragment = new TaskCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
