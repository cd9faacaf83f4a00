/*
 * Sends analytics events through MobclickAgent from a shared singleton. reportClick and
 * reportExposure differ only in the event name, "click" or "exposure". Both pass type, id,
 * position and title as a map of string values. The application instance is the context, so
 * MyApplication must have been created first.
 */
package lib.core.analytics.event;

import com.outcast.expert.anonymous.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends click and exposure events of the app's content to MobclickAgent.
 */
public class TrackingManager {

    private static final TrackingManager instance = new TrackingManager();

    public static TrackingManager getInstance() {
        return instance;
    }

    public void reportClick(String type, String id, String position, String title) {
        report("click", type, id, position, title);
    }

    public void reportExposure(String type, String id, String position, String title) {
        report("exposure", type, id, position, title);
    }

    /**
     * Builds a new map for each event; a null argument is put into it as is.
     */
    private void report(String event, String type, String id, String position, String title) {
        Map<String, String> values = new HashMap<>();
        values.put("type", type);
        values.put("id", id);
        values.put("position", position);
        values.put("title", title);
        MobclickAgent.onEvent(MyApplication.getInstance(), event, values);
    }
}
