/*
 * Wraps a content view that the caller supplies, in the shared dialog style. The constructor sets
 * no layout, so callers add one through setContentAndFit or setContentWithParams and then chain
 * the cancel setters, each of which returns this.
 */
package com.alvatra.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.alvatra.base.BaseDialog;

import lib.core.util.DisplayUtils;

public class CommonDialog extends BaseDialog {

    public CommonDialog(@NonNull Activity activity) {
        super(activity, 2131624146);
        DisplayUtils.adjustDialogWindow(this);
    }

    public static CommonDialog create(Activity activity) {
        return new CommonDialog(activity);
    }

    @Override
    public void init() {
    }

    @Override
    public BaseDialog cancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    @Override
    public BaseDialog canceledOnOutsideTouch(boolean canceledOnOutsideTouch) {
        applyCanceledOnTouchOutside(canceledOnOutsideTouch);
        return this;
    }

    /**
     * The window is adjusted again after the content is set, because the constructor's adjustment
     * ran on a dialog that had no content yet.
     */
    public CommonDialog setContentAndFit(View contentView) {
        setContentView(contentView);
        DisplayUtils.adjustDialogWindow(this);
        return this;
    }

    /**
     * No adjustDialogWindow call follows here, so the window keeps only the adjustment made in the
     * constructor.
     */
    public CommonDialog setContentWithParams(View contentView, ViewGroup.LayoutParams params) {
        setContentView(contentView, params);
        return this;
    }

    public CommonDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CommonDialog applyCanceledOnTouchOutside(boolean canceledOnOutsideTouch) {
        setCanceledOnTouchOutside(canceledOnOutsideTouch);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
