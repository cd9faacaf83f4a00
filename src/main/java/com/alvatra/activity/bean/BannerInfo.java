package com.alvatra.activity.bean;

/**
 * A week activity banner: its image and where a tap leads.
 */
public class BannerInfo {
    private String icon;
    private String jump_url;

    public String getIcon() {
        return icon;
    }

    public String getJump_url() {
        return jump_url;
    }
}
