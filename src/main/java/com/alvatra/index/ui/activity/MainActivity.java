/*
 * Opens the main screen by asking AppConfigPresenter for the config; the presenter calls back into
 * the ConfigView methods here. On success the bottom pages come from PageRouter, one tab is built
 * per page with its text from AppConfigCache, and the starting page is shown before an intercept
 * page is tried. showPage keeps tab selection and the visible fragment in step.
 */
package com.alvatra.index.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.TopBaseActivity;
import com.alvatra.splash.bean.AppConfigBean;
import com.alvatra.splash.bean.PageBean;
import com.alvatra.view.dialog.LoadingProgressView;

import java.util.List;

import app.config.store.AppConfigCache;
import app.core.util.ToastUtils;
import app.index.nav.InterceptPageManager;
import app.index.nav.PageRouter;
import app.index.view.ConfigView;
import app.presenter.main.AppConfigPresenter;

/**
 * The launcher: loads the app config, then shows its bottom pages as tabs.
 */
public class MainActivity extends TopBaseActivity implements ConfigView {

    private final AppConfigPresenter presenter = new AppConfigPresenter();
    private LoadingProgressView loadingView;
    private LinearLayout tabs;
    private List<Fragment> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        presenter.attachView(this);
        presenter.loadAppConfig();
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops further callbacks from writing to views of a closing screen, and
        // the dialog is closed so it is not left showing.
        presenter.detachView();
        hideLoadingView();
        super.onDestroy();
    }

    @Override
    public void showLoadingView() {
        loadingView = new LoadingProgressView(this);
        loadingView.show();
    }

    /**
     * The null check covers the case where loading was never shown.
     */
    private void hideLoadingView() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showConfigData(AppConfigBean bean) {
        hideLoadingView();
        pages = PageRouter.getInstance().createPageFragments();
        if (pages == null) {
            return;
        }
        List<PageBean> pageList = AppConfigCache.getInstance().getPageList();
        tabs.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, tabs, false);
            // Tab text is read from the cached page list at the same index, so that list needs at
            // least as many entries as there are pages.
            tab.setText(pageList.get(i).getText());
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(position);
                }
            });
            tabs.addView(tab);
        }
        int index;
        // A missing or non-numeric index such as "abc" becomes 0, and so does one out of range:
        // "5" with three pages shows page 0.
        try {
            index = Integer.parseInt(PageRouter.getInstance().getInitialPageIndex());
        } catch (NumberFormatException e) {
            index = 0;
        }
        showPage(index >= 0 && index < pages.size() ? index : 0);
        InterceptPageManager.getInstance().tryShowInterceptPage(this);
    }

    private void showPage(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
        // commitAllowingStateLoss lets the switch happen even if the config arrives after the
        // activity saved its state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, pages.get(position))
                .commitAllowingStateLoss();
    }

    @Override
    public void showConfigDataError(int errorCode, String msg) {
        hideLoadingView();
        ToastUtils.show(msg);
    }
}
