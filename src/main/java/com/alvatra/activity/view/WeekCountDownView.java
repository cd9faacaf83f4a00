/*
 * A TextView that counts down to the week activity's end. One Runnable recomputes the days, hours,
 * minutes and seconds left and posts itself again a second later. Attaching to a window starts the
 * loop and detaching removes it.
 */
package com.alvatra.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.activity.bean.ActivityWeekItem;

/**
 * Shows the time left until the week activity ends (end_time in epoch seconds), once a second.
 */
public class WeekCountDownView extends TextView {

    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: 90061 s left gives 1 day, 1 h, 1 min and 1 s. Past the end, left is clamped
            // to 0 and nothing is posted again.
            long left = Math.max(0, endTime - System.currentTimeMillis()) / 1000;
            setText(getContext().getString(R.string.week_count_down, left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
            if (left > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public WeekCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ActivityWeekItem item) {
        // Call startCountDown after this; an attached view otherwise keeps the old end time or
        // stays stopped at zero.
        endTime = item.getEnd_time() * 1000;
    }

    public void startCountDown() {
        // Removes a pending tick first, so repeated calls never run two loops at once.
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
