package app.util;

import app.index.nav.VideoCountdown;

/**
 * Keeps the time left of the video countdown; marks it stopped when it ends.
 */
public class TimeTracker {
    private long timeLeft;

    public void onTick(long ms) {
        timeLeft = ms;
    }

    public void onFinish() {
        timeLeft = 0;
        VideoCountdown.getInstance().setRunning(false);
    }

    public long getTimeLeft() {
        return timeLeft;
    }
}
