/*
 * Callbacks for showing a newbie task result, or an error with its type and message.
 */
package app.activity.contract;

import com.alvatra.activity.bean.NewbiesTaskBean;

import app.core.base.BaseView;

/**
 * 新手任务接口
 */

public interface NewbieTaskView extends BaseView {
    void showResult(NewbiesTaskBean taskBean);
    void showTaskError(int errorType,String errorMsg);
}
