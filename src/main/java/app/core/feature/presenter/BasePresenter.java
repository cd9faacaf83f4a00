/*
 * Base for screen helpers that build their own view tree from a layout resource and the Activity
 * passed at construction.
 */
package app.core.feature.presenter;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

import app.core.base.MvpPresenter;

public abstract class BasePresenter<P extends MvpPresenter> {
    public View rootView;
    public Activity activity;

    public BasePresenter() {
    }

    public BasePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null until setContentView has inflated a root view.
     */
    public <T extends View> T findView(@IdRes int id) {
        if (getRootView() == null) {
            return null;
        }
        return getRootView().findViewById(id);
    }

    public abstract void initData();

    public abstract void initViews();


    public View getRootView() {
        return rootView;
    }

    public void setContentView(@LayoutRes int layout) {
        if (activity != null) {
            // Inflated with no parent; initData runs before initViews, so views can use data
            // prepared first. With no activity nothing is inflated and rootView stays null.
            rootView = LayoutInflater.from(activity).inflate(layout, null);
            initData();
            initViews();
        }

    }

    public Activity getContext() {
        return activity;
    }
}
