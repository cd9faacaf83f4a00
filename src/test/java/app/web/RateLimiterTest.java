/*
 * Checks that a limiter configured for two acquires per 60000 ms window refuses the third call,
 * then grants two more once the window has passed.
 */
package app.web;

import org.junit.Test;

import static org.junit.Assert.*;

public class RateLimiterTest {

    @Test
    public void allowsMaxCountPerWindow() {
        RateLimiter limiter = new RateLimiter();
        limiter.configure(2, 60000);
        assertTrue(limiter.tryAcquire());
        assertTrue(limiter.tryAcquire());
        assertFalse(limiter.tryAcquire());

        // Moving lastTime back 60001 ms, one past the window, ages the window without sleeping.
        limiter.lastTime -= 60001;
        assertTrue(limiter.tryAcquire());
        assertTrue(limiter.tryAcquire());
        assertFalse(limiter.tryAcquire());
    }
}
