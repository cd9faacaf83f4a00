/*
 * Counts acquisitions in a fixed time window; configure sets the limits and restarts counting.
 */
package app.web;

/**
 * Allows at most maxCount acquisitions within each intervalMs window.
 */
public class RateLimiter {
    /**
     * Stays zero until configure is called, so every tryAcquire fails before then.
     */
    public int maxCount = 0;
    public int intervalMs = 0;
    public int count = 0;
    public long lastTime = 0;

    public boolean tryAcquire() {
        long currentTime = System.currentTimeMillis();
        // A window opens at the first call and resets once more than intervalMs has passed since
        // it opened. With maxCount 2 and intervalMs 1000, calls at 0 and 100 pass, 500 fails, and
        // 1001 opens a new window.
        if (lastTime == 0 || currentTime - lastTime > intervalMs) {
            lastTime = currentTime;
            count = 0;
        }
        if (count < maxCount) {
            count++;
            return true;
        } else {
            return false;
        }
    }

    public void configure(int maxCount, int intervalMs) {
        this.maxCount = maxCount;
        this.intervalMs = intervalMs;

        count = 0;
        lastTime = 0;
    }
}
