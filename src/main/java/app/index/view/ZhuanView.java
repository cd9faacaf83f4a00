/*
 * Callbacks for one screen's detail and list data: a detail or detail error, then a list, an empty
 * list, or a list error, each with its own handler.
 */
package app.index.view;

import com.alvatra.index.bean.IndexZhuanDetailBean;
import com.alvatra.index.bean.IndexZhuanListBean;

import app.core.base.BaseView;

public interface ZhuanView extends BaseView {

    void showDetail(IndexZhuanDetailBean detailBean);

    void showDetailError(int errorCode, String msg);

    void showList(IndexZhuanListBean bean);

    void showListsEmpty();

    void showListsError(int errorCode, String msg);
}
