package com.alvatra.activity.bean;

/**
 * A ranked task of the week activity.
 */
public class WeekTopTask {
    private String title;
    private String reward_money;

    public String getTitle() {
        return title;
    }

    public String getReward_money() {
        return reward_money;
    }
}
