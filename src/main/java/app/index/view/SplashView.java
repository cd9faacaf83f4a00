/*
 * Callbacks for the splash flow: a loading state, index header items, the user config with an
 * enableZero flag, the guide config, and page lists tagged by key.
 */
package app.index.view;

import com.alvatra.index.bean.IndexHeaderItem;
import com.alvatra.splash.bean.GuideConfig;
import com.alvatra.splash.bean.PageBean;
import com.alvatra.splash.bean.UserConfigBean;

import java.util.List;

import app.core.base.BaseView;

public interface SplashView extends BaseView {

    void showLoadingView();

    void showHeaderItems(List<IndexHeaderItem> items);

    void showUserConfig(UserConfigBean configBean, boolean enableZero);

    void showGuideConfig(GuideConfig configBean);

    void showPages(List<PageBean> beans, String key);
}
