/*
 * Tests VideoCountdown timing driven by the video_config part of the app config. Each test saves a
 * config, calls loadConfig with a mode and then startCountdown. It idles the main looper so the
 * countdown's posted work runs before getTimeLeft is read. Remaining time is checked within a
 * window to allow for time spent in the test.
 */
package app.index.nav;

import com.alvatra.splash.bean.AppConfigBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.bus.CommandBus;
import app.config.store.AppConfigCache;
import rx.functions.Action1;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class VideoCountdownTest {
    private VideoCountdown countdown;

    @Before
    public void setUp() {
        // The singleton is reset so each test starts from a fresh instance.
        VideoCountdown.instance = null;
        countdown = VideoCountdown.getInstance();
    }

    private void config(String videoConfig) {
        AppConfigCache.getInstance().save(new Gson().fromJson("{video_config:" + videoConfig + "}", AppConfigBean.class));
    }

    @Test
    public void modeOneResumesFromPreTime() {
        // Collects every command posted on CommandBus while the test runs.
        final List<String> commands = new ArrayList<>();
        CommandBus.getInstance().toObservable().subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                commands.add(s);
            }
        });
        long now = System.currentTimeMillis();
        // pre_time is 60 s ago. The expected 110 to 120 s left corresponds to a 180 s wait counted
        // from pre_time.
        config("{total:'5',done_count:'2',video_delay:['30','0','90'],pre_time:'" + (now - 60000) + "'}");
        countdown.loadConfig("1");
        assertEquals(3, countdown.getMaxCount());
        countdown.startCountdown();
        ShadowLooper.idleMainLooper();
        long left = countdown.getCallback().getTimeLeft();
        assertTrue(countdown.isRunning() && left > 110000 && left <= 120000);
        assertTrue(commands.isEmpty());

        // With pre_time 200 s ago, past that wait, the countdown does not start and a timer-reset
        // command is posted instead.
        config("{total:'5',done_count:'2',video_delay:['30','0','90'],pre_time:'" + (now - 200000) + "'}");
        countdown.loadConfig("1");
        countdown.startCountdown();
        assertFalse(countdown.isRunning());
        assertEquals("cmd_index_card_timer_reset", commands.get(0));
    }

    @Test
    public void modeOneWaitsDefaultWhenNoDelayForTheSlot() {
        long now = System.currentTimeMillis();
        // With done_count 4 there is no delay entry, both without video_delay and with a one-entry
        // list; each case expects the same window as the first test.
        for (String delays : new String[]{"", ",video_delay:['30']"}) {
            config("{total:'5',done_count:'4'" + delays + ",pre_time:'" + (now - 60000) + "'}");
            countdown.loadConfig("1");
            countdown.startCountdown();
            ShadowLooper.idleMainLooper();
            long left = countdown.getCallback().getTimeLeft();
            assertTrue(countdown.isRunning() && left > 110000 && left <= 120000);
        }
    }

    @Test
    public void modeTwoUsesFirstDelay() {
        config("{video_delay:['45','10']}");
        countdown.loadConfig("2");
        assertEquals(2, countdown.getMaxCount());
        countdown.startCountdown();
        ShadowLooper.idleMainLooper();
        long left = countdown.getCallback().getTimeLeft();
        // Mode 2 with no pre_time counts down the first delay, 45 s, in full. Idling the looper
        // for 46 s runs it out.
        assertTrue(countdown.isRunning() && left > 44000 && left <= 45000);
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS);
        assertFalse(countdown.isRunning());
    }
}
