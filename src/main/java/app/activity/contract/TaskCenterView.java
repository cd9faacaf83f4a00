/*
 * Callbacks for the task center screen: hiding the loading view, errors with type and message,
 * center data, and reward results.
 */
package app.activity.contract;

import com.alvatra.activity.bean.TaskCenterBean;
import com.alvatra.stepcount.bean.ReceiveRewardBean;

import app.core.base.BaseView;

/**
 * 任务中心
 */

public interface TaskCenterView extends BaseView {
    void hideLoadingView();
    void showError(int errorType, String errorMsg);
    //返回任务中心数据
    void showTaskCenter(TaskCenterBean taskCenterBean);
    //返回领取奖励结果
    void showReceiveReward(ReceiveRewardBean receiveRewardBean);
}
