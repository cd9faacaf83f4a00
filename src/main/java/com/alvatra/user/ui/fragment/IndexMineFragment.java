package com.alvatra.user.ui.fragment;

import com.alvatra.index.ui.fragment.IndexEmptyFragment;

/**
 * The mine page.
 */
public class IndexMineFragment extends IndexEmptyFragment {
}
