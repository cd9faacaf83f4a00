package app.core.base;

/**
 * A presenter that a view attaches to and detaches from.
 */
public interface MvpPresenter {

    void attachView(BaseView view);

    void detachView();
}
