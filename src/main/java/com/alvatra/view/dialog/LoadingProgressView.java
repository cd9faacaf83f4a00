/*
 * Shows a loading spinner with an optional message. The spinner animation starts on show and stops
 * on dismiss. blockBack and LoadingBackPressListener decide whether back closes the dialog or is
 * only reported.
 */
package com.alvatra.view.dialog;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatra.base.BaseDialog;

public class LoadingProgressView extends BaseDialog {
    public AnimationDrawable spinner;
    public boolean blockBack = false;

    public TextView messageView;

    public LoadingBackPressListener listener;

    public LoadingProgressView(Activity context) {
        super(context, 2131624146);
        setContentView(2131427487);

        // Outside touches never close the dialog, while back does unless blockBack is set.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void init() {
        ImageView img = findViewById(2131231414);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        spinner = (AnimationDrawable) img.getDrawable();
        messageView = findViewById(2131232064);

    }

    /**
     * Ignored until init has found the message view.
     */
    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (spinner != null && spinner.isRunning()) {
            spinner.stop();
        }
        // Once the reference is dropped, a later show starts no animation unless init runs again
        // and fetches the drawable.
        spinner = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With blockBack false, which is the default, back goes to the default handling and closes
        // the dialog. With true, super is skipped and only the listener is told.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!blockBack) {
                return super.onKeyDown(keyCode, event);
            }else {
                if (listener != null) {
                    listener.onCancelRequested();
                }
                return false;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show; the running check keeps an animation already in progress from
        // being started again.
        if (spinner != null && !spinner.isRunning()) {
            spinner.start();
        }
    }

    public interface LoadingBackPressListener {
        void onCancelRequested();

    }

}
