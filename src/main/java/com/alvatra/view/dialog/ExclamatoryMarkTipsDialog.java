/*
 * Shows a one-button tips dialog from a fixed layout. setMessage fills the text, and the one view
 * wired in init dismisses the dialog and then calls TipsListener.onConfirmClick if listener is
 * set.
 */
package com.alvatra.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alvatra.base.BaseDialog;

import lib.core.util.DisplayUtils;

public class ExclamatoryMarkTipsDialog extends BaseDialog implements View.OnClickListener {

    public ExclamatoryMarkTipsDialog(@NonNull Activity activity) {
        super(activity, 2131624146);
        setContentView(2131427439);
        DisplayUtils.adjustDialogWindow(this);
    }

    public static ExclamatoryMarkTipsDialog create(Activity activity) {
        return new ExclamatoryMarkTipsDialog(activity);
    }

    @Override
    public void init() {
        findViewById(2131231228).setOnClickListener(this);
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

    public ExclamatoryMarkTipsDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ExclamatoryMarkTipsDialog applyCanceledOnTouchOutside(boolean canceledOnOutsideTouch) {
        setCanceledOnTouchOutside(canceledOnOutsideTouch);
        return this;
    }

    /**
     * Looks up the text view on each call, so it works on any call after the constructor has set
     * the layout.
     */
    public ExclamatoryMarkTipsDialog setMessage(String message) {
        TextView textView = findViewById(2131231966);
        textView.setText(message);
        return this;
    }

    /**
     * This class has no setter for it, so assign it directly; while it is null, the click only
     * dismisses.
     */
    public TipsListener listener;

    /**
     * onConfirmClick is abstract, so every listener must implement it.
     */
    public abstract static class TipsListener {

        public abstract void onConfirmClick();

    }


    @Override
    public void onClick(View v) {
        // Only the view wired in init is handled here, and dismiss runs before the callback.
        if (v.getId() == 2131231228) {
            dismiss();
            if (listener != null) {
                listener.onConfirmClick();
            }
        }
    }
}
