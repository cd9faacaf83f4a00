package com.alvatra.index.bean;

import java.util.List;

/**
 * What one user earned on one day, task by task.
 */
public class IndexZhuanDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One task's earnings.
     */
    public static class ListBean {
        private String title;
        private String money;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }
    }
}
