/*
 * Holds invite reward records. Each ListBean is one invited user, with its nickname, reward
 * amount, register time and but_status. Every field is a String and has only a getter.
 */
package com.alvatra.invite.bean;

/**
 * Invite reward records.
 */
public class InviteRecordBean {
    /**
     * One invited user and the state of its reward.
     */
    public static class ListBean {
        private String userid;
        private String nickname;
        /**
         * The amount is kept as text, so it must be parsed before any sum or compare.
         */
        private String reward_money;
        private String register_time;
        /**
         * Kept as a String and passed on unchanged; this class gives its values no meaning.
         */
        private String but_status;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReward_money() {
            return reward_money;
        }

        public String getRegister_time() {
            return register_time;
        }

        public String getBut_status() {
            return but_status;
        }
    }
}
