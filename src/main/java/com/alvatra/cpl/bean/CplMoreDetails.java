/*
 * Read-only details of a cpl game. images is a list of image strings and tags a list of CplTag
 * name and colour pairs; neither list is created here, so both are null until filled from outside.
 */
package com.alvatra.cpl.bean;

import java.util.List;

/**
 * Details of a cpl game: texts, icon, screenshots and tags.
 */
public class CplMoreDetails {
    private String title;
    private String sub_title;
    private String remark;
    private String icon;
    private List<String> images;
    private List<CplTag> tags;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getRemark() {
        return remark;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getImages() {
        return images;
    }

    public List<CplTag> getTags() {
        return tags;
    }
}
