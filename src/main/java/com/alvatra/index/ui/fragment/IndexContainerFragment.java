/*
 * Builds a ViewPager of child pages for one bottom page. newInstance stores position and page id;
 * initView asks PageRouter for the child fragments and titles, wraps them in a pager adapter and
 * opens at the router's show index for that position.
 */
package com.alvatra.index.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alvatra.R;
import com.alvatra.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.index.nav.PageRouter;

/**
 * A bottom page that shows its child pages as tabs, opening at the page's show_index.
 */
public class IndexContainerFragment extends BaseFragment {

    public static IndexContainerFragment newInstance(int position, String pageId) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("page_id", pageId);
        IndexContainerFragment fragment = new IndexContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_container;
    }

    @Override
    public void initView() {
        int position = getArguments().getInt("position");
        PageRouter router = PageRouter.getInstance();
        // A null result returns early, leaving the pager with no adapter.
        final List<Fragment> pages = router.createSonFragments(position, getArguments().getString("page_id"), false);
        if (pages == null) {
            return;
        }
        // Copied into a new list so later changes to the router's titles do not alter this pager;
        // it must hold a title for every page.
        final List<String> titles = new ArrayList<>(router.getTitles());
        ViewPager pager = rootView.findViewById(R.id.container_pager);
        // The child fragment manager is used because these pages live inside this fragment.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return pages.get(i);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return titles.get(i);
            }
        });
        pager.setCurrentItem(router.getPageShowIndex(position));
    }
}
