/*
 * Callbacks a presenter calls to show the activity center's loading state, an error, or loaded
 * data.
 */
package app.activity.contract;

import com.alvatra.activity.bean.ActCenterBean;

import app.core.base.BaseView;

/**
 * 活动中心view
 */

public interface ActCenterView extends BaseView {
    void showLoadingView(String msg);
    void showActError(int errorType,String msg);
    void showActs(ActCenterBean actCenterBean);
}
