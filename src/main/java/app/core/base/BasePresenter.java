package app.core.base;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the view, the loading flag and the pending requests.
 */
public class BasePresenter implements MvpPresenter {
    private static final int RETRY_COUNT = 2;

    public BaseView view;
    public boolean loading;
    public String tag = getClass().getSimpleName();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(BaseView view) {
        this.view = view;
    }

    /**
     * Drops the view and cancels the pending requests, so nothing is loading any more.
     */
    @Override
    public void detachView() {
        view = null;
        subscriptions.clear();
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * A new form for a request to url, for the caller to fill.
     */
    public Map<String, String> buildParams(String url) {
        return new HashMap<>();
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * How many times a failed request is tried again.
     */
    public int getRetryPolicy() {
        return RETRY_COUNT;
    }
}
