/*
 * Creates the invite activity page with one boolean argument, is_activity, set through
 * setArguments before the fragment is returned.
 */
package com.alvatra.invite.ui.fragment;

import android.os.Bundle;

import com.alvatra.index.ui.fragment.IndexEmptyFragment;

/**
 * The invite activity page.
 */
public class InviteActFragment extends IndexEmptyFragment {

    public static InviteActFragment newInstance(boolean isActivity) {
        Bundle args = new Bundle();
        args.putBoolean("is_activity", isActivity);
        InviteActFragment fragment = new InviteActFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
