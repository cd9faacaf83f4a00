/*
 * Callbacks for the team task screen: index data, the first task to unlock, the result of
 * receiving a reward, and errors. Loading errors and reward-receiving errors come through separate
 * methods.
 */
package app.activity.contract;

import com.alvatra.activity.bean.PartJobIndexBean;
import com.alvatra.activity.bean.PartNewbieTaskBean;
import com.alvatra.activity.bean.PartRewardBean;

import app.core.base.BaseView;

/**
 * 组队任务接口
 */

public interface PartTaskView extends BaseView {
    void showErrorView(int errorType, String msg);
    void showIndexData(PartJobIndexBean taskIndexBean);
    void showUnlockTask(PartNewbieTaskBean first_unlock_option);
    void receiveResult(PartRewardBean rewardBean);
    void receiveFaild(int errorType, String errorMsg);
}
