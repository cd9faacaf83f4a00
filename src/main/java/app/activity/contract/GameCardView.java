/*
 * Callbacks a presenter calls to show game-card loading, the loaded card data, or an error.
 */
package app.activity.contract;

import com.alvatra.activity.bean.GameCardData;

import app.core.base.BaseView;

/**
 * 游戏卡牌接口显示
 */

public interface GameCardView extends BaseView {
    void showLoadingView();
    void showCards(GameCardData cards);
    void showCardsError(int errorType,String errorMsg);
}
