/*
 * One row of the week activity page. A multi-item adapter calls getItemType to pick the row's
 * layout; the other fields hold what that layout shows, such as its image, title and text, a
 * ranking list, banners, stage info, recommended games and an end time. The class has no setters,
 * so its values are only read here.
 */
package com.alvatra.activity.bean;

import com.alvatra.cpa.bean.RecommendGame;
import java.util.List;
import app.core.base.adapter.MultiItemEntity;

/**
 * One row of the week activity page; itemType picks its layout.
 */
public class ActivityWeekItem implements MultiItemEntity {
    private int itemType;
    private String image;
    private String width;
    private String height;
    private String magin;
    private String title;
    private String text;
    private String my_level;
    private List<WeekTopTask> item_list;
    private List<BannerInfo> ad_config;
    private WeekStageInfo item_stage;
    private List<RecommendGame> recommend_ad;
    /**
     * Epoch seconds: WeekCountDownView multiplies it by 1000 before comparing it with the current
     * time in ms.
     */
    private long end_time;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getImage() {
        return image;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getMagin() {
        return magin;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getMy_level() {
        return my_level;
    }

    public List<WeekTopTask> getItem_list() {
        return item_list;
    }

    public List<BannerInfo> getAd_config() {
        return ad_config;
    }

    public WeekStageInfo getItem_stage() {
        return item_stage;
    }

    public List<RecommendGame> getRecommend_ad() {
        return recommend_ad;
    }

    public long getEnd_time() {
        return end_time;
    }
}
