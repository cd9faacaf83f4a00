/*
 * Holds the video reward limits as strings, plus the list of delays between videos, each exposed
 * only by a getter.
 */
package com.alvatra.splash.bean;

import java.util.List;

/**
 * Video reward limits and the delays between videos.
 */
public class VideoConfigBean {
    private String total;
    /**
     * One string per entry, left unparsed here, so the caller turns each into a number.
     */
    private List<String> video_delay;
    private String done_count;
    private String pre_time;

    public String getTotal() {
        return total;
    }

    public List<String> getVideo_delay() {
        return video_delay;
    }

    public String getDone_count() {
        return done_count;
    }

    public String getPre_time() {
        return pre_time;
    }
}
