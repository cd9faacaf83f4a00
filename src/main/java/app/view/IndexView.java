/*
 * Callbacks a BaseView fulfils to show a game list, third-party banner data and app entries, with
 * a loading state keyed by msgId and two separate coded error callbacks.
 */
package app.view;

import com.alvatra.cpa.bean.AppsData;
import com.alvatra.index.bean.GameListBean;
import com.alvatra.index.bean.IndexHeaderItem;

import java.util.List;

import app.core.base.BaseView;

public interface IndexView extends BaseView {

    void showGameList(GameListBean data);


    void showThirdBanners(IndexHeaderItem.OtherAdsBean data);


    void showApps(List<AppsData> appsDatas);

    /**
     * 加载中
     */
    void showLoadingView(String msgId);


    /**
     * 显示异常信息
     *
     * @param code
     * @param errMsg
     */
    void showDataError(int code, String errMsg);


    void showError(int code, String errMsg);
}
