/*
 * Base dialog tied to an activity. Each of the three setContentView overloads calls init right
 * after the content is set, so a subclass finds its views there. Setting the content twice runs
 * init twice. The cancel settings return the dialog so calls can be chained.
 */
package com.alvatra.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog of an activity; init() runs after every setContentView to find and wire its views.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Kept so subclasses can reach the activity that opened the dialog.
     */
    private final Activity activity;

    public BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public BaseDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract void init();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // init runs after super, so the new content's views exist when it looks them up.
        init();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        init();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        init();
    }

    public BaseDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public BaseDialog canceledOnOutsideTouch(boolean canceledOnOutsideTouch) {
        setCanceledOnTouchOutside(canceledOnOutsideTouch);
        return this;
    }
}
