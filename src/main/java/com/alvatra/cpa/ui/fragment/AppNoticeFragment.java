package com.alvatra.cpa.ui.fragment;

import com.alvatra.index.ui.fragment.IndexEmptyFragment;

/**
 * The app notice page.
 */
public class AppNoticeFragment extends IndexEmptyFragment {
}
