package com.alvatra.cpl.bean;

/**
 * The texts shown after a cpl reward is received; content is "|"-separated.
 */
public class CplReceiveSuccess {
    private String title;
    private String sub_title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getContent() {
        return content;
    }
}
