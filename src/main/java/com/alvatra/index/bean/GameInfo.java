/*
 * Read-only game row data. The top-level fields are plain strings; task_list nests a TaskList
 * holding two Rule objects, profit and money, each with a title and a describe text. Nothing is
 * set here, so any field, task_list and its rules included, is null until filled from outside, and
 * callers should check each step before going down the chain.
 */
package com.alvatra.index.bean;

/**
 * A game row: name, icon, earnings and its two reward rules.
 */
public class GameInfo {
    private String adname;
    private String imgurl;
    private String last_money;
    private String showmoney;
    private String stop_day;
    private TaskList task_list;

    public String getAdname() {
        return adname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLast_money() {
        return last_money;
    }

    public String getShowmoney() {
        return showmoney;
    }

    public String getStop_day() {
        return stop_day;
    }

    public TaskList getTask_list() {
        return task_list;
    }

    /**
     * The profit and money rules.
     */
    public static class TaskList {
        private Rule profit;
        private Rule money;

        public Rule getProfit() {
            return profit;
        }

        public Rule getMoney() {
            return money;
        }
    }

    /**
     * A rule's title and text.
     */
    public static class Rule {
        private String title;
        private String describe;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
