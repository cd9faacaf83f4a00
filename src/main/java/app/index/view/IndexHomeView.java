/*
 * Callbacks for the home screen: a loading state, games given either as a plain list or as a whole
 * GameListBean, a load error, and third-party banner ads.
 */
package app.index.view;

import com.alvatra.index.bean.GameInfo;
import com.alvatra.index.bean.GameListBean;
import com.alvatra.index.bean.IndexHeaderItem;

import java.util.List;

import app.core.base.BaseView;

public interface IndexHomeView extends BaseView {

    void showLoadingView();

    void showGames(List<GameInfo> data);

    void showGames(GameListBean bean);

    void showGameError(int errorCode, String msg);

    void showThirdBanners(IndexHeaderItem.OtherAdsBean adBean);
}
