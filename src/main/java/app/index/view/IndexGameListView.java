/*
 * Callbacks for a game list screen: a loading state tagged with a type string, the loaded list, a
 * load error, and third-party banner ads.
 */
package app.index.view;

import com.alvatra.index.bean.GameListBean;
import com.alvatra.index.bean.IndexHeaderItem;

import app.core.base.BaseView;

public interface IndexGameListView extends BaseView {

    void showLoadingView(String type);

    void showGames(GameListBean bean);

    void showGameError(int errorCode, String msg);

    void showThirdBanners(IndexHeaderItem.OtherAdsBean adBean);
}
