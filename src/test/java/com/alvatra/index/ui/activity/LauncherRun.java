/*
 * Builds MainActivity and polls until tabs appear or a toast shows. It then prints the tab labels,
 * the fragment class behind the selected tab, any dialog still showing and the latest toast. It
 * asserts nothing, so it only reports what happened.
 */
package com.alvatra.index.ui.activity;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: runs the launcher against the API server at api_host (the stub server) and
 * prints what its first screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.main_tabs);
        // Polls at most 400 times at 25 ms, about ten seconds. Each pass idles the main looper so
        // posted callbacks run, and the loop stops early once tabs exist or a toast has been
        // shown.
        for (int i = 0; i < 400 && tabs.getChildCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        StringBuilder screen = new StringBuilder("First screen:\n");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab child is cast to TextView. Only the selected tab also names the class of
            // the fragment now in main_container.
            screen.append("  tab ").append(i).append(": ").append(((TextView) tabs.getChildAt(i)).getText())
                    .append(tabs.getChildAt(i).isSelected() ? " (shown: "
                            + activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass().getSimpleName() + ")" : "")
                    .append('\n');
        }
        // A dialog that was shown and then dismissed is not reported, only one still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("  dialog on top: ").append(dialog.getClass().getSimpleName()).append('\n');
        }
        if (ShadowToast.getLatestToast() != null) {
            screen.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.println(screen);
    }
}
