package app.util;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that hands each tick and the end to a TimeTracker.
 */
public class TickCountdown extends CountDownTimer {
    private final TimeTracker tracker;

    public TickCountdown(TimeTracker tracker, long ms, long interval) {
        super(ms, interval);
        this.tracker = tracker;
    }

    public void startTick() {
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tracker.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        tracker.onFinish();
    }
}
