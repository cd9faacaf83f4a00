/*
 * Callbacks a presenter calls to show task-game loading, the loaded games, or an error.
 */
package app.activity.contract;

import com.alvatra.activity.bean.TaskGame;

import app.core.base.BaseView;

/**
 * 任务游戏接口显示
 */

public interface TaskGameView extends BaseView {
    void showLoadingView();
    void showGames(TaskGame taskGame);
    void showGamesError(int errorType,String errorMsg);
}
