package com.alvatra.activity.bean;

/**
 * The current, previous and next stage of the week activity.
 */
public class WeekStageInfo {
    private Stage current_activity;
    private Stage up_activity;
    private Stage down_activity;

    public Stage getCurrent_activity() {
        return current_activity;
    }

    public Stage getUp_activity() {
        return up_activity;
    }

    public Stage getDown_activity() {
        return down_activity;
    }

    /**
     * One activity and its stage text.
     */
    public static class Stage {
        private String activity_id;
        private String activity_stage;

        public String getActivity_id() {
            return activity_id;
        }

        public String getActivity_stage() {
            return activity_stage;
        }
    }
}
