/*
 * Callbacks a BaseView fulfils to show a list of PartAppInfo games, a loading state and errors
 * given as a code and message.
 */
package app.view;

import com.alvatra.cpa.bean.PartAppInfo;

import java.util.List;

import app.core.base.BaseView;

public interface GamesView extends BaseView {
    void showGames(List<PartAppInfo> infos);

    /**
     * 加载中
     */
    void showLoadingView();


    /**
     * 显示异常信息
     *
     * @param code
     * @param errMsg
     */
    void showError(int code, String errMsg);

}
