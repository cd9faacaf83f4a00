/*
 * Callbacks for search: a loading state, results for a key, and errors. Both results and errors
 * carry the searched key.
 */
package app.index.view;

import com.alvatra.index.bean.SearchGame;

import java.util.List;

import app.core.base.BaseView;

public interface SearchResultView extends BaseView {

    void showLoadingView();

    void showGames(String key, List<SearchGame> data);

    void showErrorView(String message, int code, String key);
}
