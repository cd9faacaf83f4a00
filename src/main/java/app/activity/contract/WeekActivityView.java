/*
 * Callbacks a presenter calls to show weekly activity loading, an error, or the list of week items
 * to render.
 */
package app.activity.contract;

import com.alvatra.activity.bean.ActivityWeekItem;

import app.core.base.BaseView;

import java.util.List;

/**
 * 周活动界面
 */

public interface WeekActivityView extends BaseView {
    void showLoadingView();
    void showWeekError(int errorType, String errorMsg);
    void showWeekItems(List<ActivityWeekItem> items);
}
