package com.alvatra.cpa.bean;

/**
 * A recommended task: its title, reward, icon and where a tap leads.
 */
public class RecommendGame {
    private String title;
    private String money;
    private String icon;
    private String jump_url;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getIcon() {
        return icon;
    }

    public String getJump_url() {
        return jump_url;
    }
}
