/*
 * Describes one page of the bottom bar, or a child tab of one. It holds the page's target id,
 * text, show index, its own child pages and link fields, all as getters only.
 */
package com.alvatra.splash.bean;

import java.util.List;

/**
 * A page of the bottom bar, or a child tab of one.
 */
public class PageBean {
    private String target_id;
    private String text;
    private String show_index;
    /**
     * PageBean nests in itself, so a page's children are PageBeans too; IndexGamesFragment passes
     * this kind of list on as JSON.
     */
    private List<PageBean> son_page;
    private String filter_type;
    private String open_url;
    private String sub_title;

    public String getTarget_id() {
        return target_id;
    }

    public String getText() {
        return text;
    }

    public String getShow_index() {
        return show_index;
    }

    public List<PageBean> getSon_page() {
        return son_page;
    }

    public String getFilter_type() {
        return filter_type;
    }

    public String getOpen_url() {
        return open_url;
    }

    public String getSub_title() {
        return sub_title;
    }
}
