/*
 * Read-only list of per-user earnings for one day. Each ListBean carries the userid that
 * ZhuanActivity sends back to its presenter to load that user's task-by-task detail.
 */
package com.alvatra.index.bean;

import java.util.List;

/**
 * Who earned what on one day.
 */
public class IndexZhuanListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One user's earnings.
     */
    public static class ListBean {
        private String userid;
        private String nickname;
        private String money;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMoney() {
            return money;
        }
    }
}
