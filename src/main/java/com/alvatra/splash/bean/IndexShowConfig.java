package com.alvatra.splash.bean;

/**
 * Start page index for the first launch and for later ones.
 */
public class IndexShowConfig {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
