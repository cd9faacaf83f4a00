/*
 * A vertical list rebuilt on each bind. It starts with a line for my level, then adds one inflated
 * row with the title and reward of each ranked task.
 */
package com.alvatra.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.activity.bean.WeekTopTask;

import java.util.List;

/**
 * The week ranking: my level, then one row a task.
 */
public class WeekTopListView extends LinearLayout {

    public WeekTopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindRanking(String myLevel, List<WeekTopTask> tasks) {
        // Clears the previous bind, so rebinding never stacks rows.
        removeAllViews();
        TextView level = new TextView(getContext());
        level.setText(getContext().getString(R.string.week_my_level, myLevel));
        addView(level);
        // With no task list only the level line is shown.
        if (tasks == null) {
            return;
        }
        for (WeekTopTask task : tasks) {
            // The row is inflated against this view without attaching it, so it gets this layout's
            // params before addView.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_week_top_task, this, false);
            ((TextView) row.findViewById(R.id.tv_week_task_title)).setText(task.getTitle());
            ((TextView) row.findViewById(R.id.tv_week_task_reward)).setText(task.getReward_money());
            addView(row);
        }
    }

    public void release() {
        removeAllViews();
    }
}
