/*
 * Read-only account data of a bound cpl game; money and register time are kept as strings, so any
 * sum or date math needs parsing first.
 */
package com.alvatra.cpl.bean;

/**
 * The account a cpl game is bound to.
 */
public class CplAccount {
    private String nickname;
    private String userid;
    private String total_money;
    private String register_time;

    public String getNickname() {
        return nickname;
    }

    public String getUserid() {
        return userid;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getRegister_time() {
        return register_time;
    }
}
