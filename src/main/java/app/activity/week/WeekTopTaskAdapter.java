/*
 * Lists weekly task ranking rows, each showing a task's title and its reward amount.
 * WeekActivityAdapter builds a new instance on every type-4 bind, passing that item's item list;
 * null items are skipped.
 */
package app.activity.week;

import android.support.annotation.Nullable;

import com.alvatra.activity.bean.WeekTopTask;
import com.alvatra.base.adapter.BaseQuickAdapter;

import app.core.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * 周活动任务排名Adapter
 *
 */

public class WeekTopTaskAdapter extends BaseQuickAdapter<WeekTopTask, BaseViewHolder> {

    public  WeekTopTaskAdapter(@Nullable List<WeekTopTask> data) {
        super(2131427558, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WeekTopTask item) {
        if (item == null)
            return;

        helper.setText(2131231385,item.getTitle());
        helper.setText(2131231383,item.getReward_money());
    }
}
