/*
 * Fragment that only supplies a fixed layout id and sets up no views.
 */
package com.alvatra.index.ui.fragment;

import com.alvatra.base.BaseFragment;

public class IndexEmptyFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        // layout resource id
        return 2131427526;
    }

    @Override
    public void initView() {

    }
}
