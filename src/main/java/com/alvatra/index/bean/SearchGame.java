/*
 * Read-only search result with title, subtitle, money and icon, all kept as strings with no
 * parsing or checks.
 */
package com.alvatra.index.bean;

/**
 * A search result.
 */
public class SearchGame {
    private String title;
    private String sub_title;
    private String money;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getMoney() {
        return money;
    }

    public String getIcon() {
        return icon;
    }
}
