package com.alvatra.message.bean;

import app.core.base.adapter.MultiItemEntity;

/**
 * An invite notice; type picks its layout, times are epoch seconds.
 */
public class MessageInvite implements MultiItemEntity {
    private String content;
    private long time;
    private long receive_time;
    private int type;

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public long getReceive_time() {
        return receive_time;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
