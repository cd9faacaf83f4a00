package com.alvatra.cpl.bean;

/**
 * A coloured tag of a cpl game.
 */
public class CplTag {
    private String name;
    private String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
