/*
 * Runs one shared countdown before the next video can be watched, in two modes read from the
 * cached video config. loadConfig must run first: it fixes the mode and, in mode "1", the total,
 * remaining count, per-video delays and start time, while other modes keep a single delay.
 * startCountdown then picks the wait and starts a TickCountdown that reports to the shared
 * TimeTracker, or posts a reset command when nothing is left to wait for.
 */
package app.index.nav;

import android.text.TextUtils;

import com.alvatra.splash.bean.VideoConfigBean;

import app.common.bus.CommandBus;
import app.config.store.AppConfigCache;
import app.util.TickCountdown;
import app.util.TimeTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频倒计时管理
 */
public class VideoCountdown {
    /**
     * Created on first call without any locking.
     */
    public static VideoCountdown instance;
    public TickCountdown timer;
    public long startTime; //开始的时间 毫秒为单位
    /**
     * Starts at 1 and keeps its previous value when the config is absent or its total is not a
     * number.
     */
    public int total = 1;
    public String label = "";
    public TimeTracker callback;
    public List<Long> videoDelays = new ArrayList<>();
    public int remainingCount;
    public String mode = "1";
    public int delaySeconds;
    public boolean running = false;

    public VideoCountdown() {
        callback = new TimeTracker();
    }

    public static VideoCountdown getInstance() {
        if (instance == null) {
            instance = new VideoCountdown();
        }
        return instance;
    }

    /**
     * Leaves the timer reference in place, and running is only reset when a timer exists.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            running = false;
        }
    }

    /**
     * Mode "1" reports the remaining count, and every other mode reports a fixed 2.
     */
    public int getMaxCount() {
        if ("1".equals(mode)) {
            return remainingCount;
        }
        return 2;
    }

    public TimeTracker getCallback() {
        return callback;
    }

    public void loadConfig(String mode) {
        VideoConfigBean entity = AppConfigCache.getInstance().getVideoConfig();
        if (TextUtils.isEmpty(mode)) {
            mode = "2";
        }
        this.mode = mode;
        if ("1".equals(mode)) {
            int doneCount = 0;
            if (entity != null) {
                try {
                    total = Integer.parseInt(entity.getTotal());

                } catch (NumberFormatException e) {

                }

                // Entries that fail to parse are skipped, so each later delay moves down one slot.
                List<String> delays = entity.getVideo_delay() != null ? entity.getVideo_delay() : new ArrayList<String>();
                videoDelays.clear();
                for (String delay : delays) {
                    try {
                        videoDelays.add(Long.parseLong(delay));

                    } catch (NumberFormatException e) {

                    }
                }
                try {
                    doneCount = Integer.parseInt(entity.getDone_count());

                } catch (NumberFormatException e) {

                }

                if (!TextUtils.isEmpty(entity.getPre_time())) {
                    try {
                        startTime = Long.parseLong(entity.getPre_time());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

            }
            // For example, total 5 and done_count 2 give 3 remaining, and an unparseable
            // done_count counts as 0.
            remainingCount = total - doneCount;

        } else if (entity != null && entity.getVideo_delay() != null) {
            List<String> videoDelays = entity.getVideo_delay();
            if (videoDelays.size() > 0) {
                // Unlike in mode "1", a non-numeric first delay here throws NumberFormatException
                // out of loadConfig.
                delaySeconds = Integer.parseInt(videoDelays.get(0));
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        cancelTimer();
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    public void setStartTime(long currentTime) {
        this.startTime = currentTime;
    }

    /**
     * Mode "1" resumes from startTime. The delay slot is doneCount - 1, clamped to 0, and a delay
     * of 0, or a slot past the end of the list, means 180 s. If the wait is over, or startTime lies
     * ahead of the clock, no timer starts and a reset command is posted instead.
     */
    public void startCountdown() {
        if ("1".equals(mode)) {
            if (startTime > 0L && remainingCount > 0) {
                // Example: total 5 and 3 remaining give doneCount 2 and slot 1. A delay of 60
                // there and a startTime 20 s ago leave 60000 - 20000 = 40000 ms to run.
                int doneCount = total - remainingCount;
                int index = doneCount - 1;
                if (index < 0) {
                    index = 0;
                }
                long delay = index < videoDelays.size() ? videoDelays.get(index) : 0L;
                if (delay == 0L) {
                    delay = 180L;
                }
                long currentTime = System.currentTimeMillis();
                long elapsedTime = currentTime - startTime;
                // Delays are in seconds and startTime in milliseconds, hence the factor 1000.
                long remainingTime = delay * 1000 - elapsedTime;

                if (elapsedTime > 0 && remainingTime > 0) {
                    startTimer(remainingTime);
                    return;

                }
            }
        } else {
            // Other modes count the configured delay from now, not from startTime.
            if (delaySeconds > 0) {
                startTimer(delaySeconds * 1000);
                return;
            }
        }
        cancelTimer();
        CommandBus.getInstance().post("cmd_index_card_timer_reset");
    }

    /**
     * Cancels any running timer first so only one TickCountdown drives the shared callback, then
     * starts a new one with ms as the total and 100 as the tick step.
     */
    public void startTimer(long ms) {
        cancelTimer();
        timer = new TickCountdown(callback, ms, 100);
        timer.startTick();
        running = true;
    }
}
