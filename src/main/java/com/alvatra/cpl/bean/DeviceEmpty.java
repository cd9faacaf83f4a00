package com.alvatra.cpl.bean;

/**
 * Why this device cannot take part: title, text and image.
 */
public class DeviceEmpty {
    private String title;
    private String txt;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public String getImg() {
        return img;
    }
}
