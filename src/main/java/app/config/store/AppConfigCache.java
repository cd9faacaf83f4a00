/*
 * Caches the app config as one volatile reference that save replaces whole, and derives the page
 * list, user config and video config from it.
 */
package app.config.store;

import com.alvatra.splash.bean.AppConfigBean;
import com.alvatra.splash.bean.PageBean;
import com.alvatra.splash.bean.UserConfigBean;
import com.alvatra.splash.bean.VideoConfigBean;

import java.util.List;

/**
 * Holds the last app config the server sent; every getter gives null before the first save.
 */
public class AppConfigCache {

    private static final AppConfigCache instance = new AppConfigCache();
    private volatile AppConfigBean config;

    public static AppConfigCache getInstance() {
        return instance;
    }

    public void save(AppConfigBean config) {
        this.config = config;
    }

    public AppConfigBean getAppConfig() {
        return config;
    }

    public List<PageBean> getPageList() {
        // Reads the field into a local once, so the null check and the getter call use the same
        // config even if save runs in between; the other getters do the same.
        AppConfigBean c = config;
        return c == null ? null : c.getPage_list();
    }

    public UserConfigBean getUserConfig() {
        AppConfigBean c = config;
        return c == null ? null : c.getUser_config();
    }

    public VideoConfigBean getVideoConfig() {
        AppConfigBean c = config;
        return c == null ? null : c.getVideo_config();
    }
}
