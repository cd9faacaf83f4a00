/*
 * Callbacks for showing a loaded list of activity task games, or an error with its type and
 * message.
 */
package app.activity.contract;

import com.alvatra.activity.bean.ActivityTaskGame;

import app.core.base.BaseView;

import java.util.List;

/**
 * 活动任务游戏接口显示
 */

public interface ActivityTaskGameView extends BaseView {
    void showTaskGames(List<ActivityTaskGame> taskGames);
    void showTaskGamesError(int errorType,String errorMsg);
}
