/*
 * Bundles the app config. It holds the start-page indexes, the list of bottom pages, the user
 * config and the video config, each exposed by a getter only.
 */
package com.alvatra.splash.bean;

import java.util.List;

/**
 * The app config: bottom pages, start page, user and video config.
 */
public class AppConfigBean {
    /**
     * The misspelled name is kept as it stands; with a name-matching parser such as Gson, renaming
     * it would leave the field unfilled.
     */
    private IndexShowConfig home_pgae_show_index;
    private List<PageBean> page_list;
    private UserConfigBean user_config;
    private VideoConfigBean video_config;

    public IndexShowConfig getHome_pgae_show_index() {
        return home_pgae_show_index;
    }

    public List<PageBean> getPage_list() {
        return page_list;
    }

    public UserConfigBean getUser_config() {
        return user_config;
    }

    public VideoConfigBean getVideo_config() {
        return video_config;
    }
}
