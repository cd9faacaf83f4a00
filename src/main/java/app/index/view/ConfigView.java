/*
 * Callbacks a presenter uses to report app config loading: started, data received, or failure with
 * code and message.
 */
package app.index.view;

import com.alvatra.splash.bean.AppConfigBean;

import app.core.base.BaseView;

public interface ConfigView extends BaseView {

    void showLoadingView();

    void showConfigData(AppConfigBean bean);

    void showConfigDataError(int errorCode, String msg);
}
