package com.alvatra.index.bean;

/**
 * Server data for a screen that is not part of this project yet.
 */
public class IndexHeaderItem {
    /**
     * Third-party banner data.
     */
    public static class OtherAdsBean {
    }
}
