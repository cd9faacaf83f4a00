/*
 * Callbacks a BaseView fulfils to show task data and recommended games, with a loading state and
 * separate errors for the general load and the games load.
 */
package app.view;

import com.alvatra.cpa.bean.RecommendGame;
import com.alvatra.cpa.bean.TaskData;

import java.util.List;

import app.core.base.BaseView;

public interface RecommendGamesView extends BaseView {

    void showTasks(TaskData taskData);

    void showGames(List<RecommendGame> list);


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

    void showGamesError(int code, String errMsg);
}
