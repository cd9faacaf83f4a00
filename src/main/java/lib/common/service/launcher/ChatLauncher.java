/*
 * Starts an ACTION_VIEW intent for a chat address from a shared singleton. Callers chain with,
 * then options, then open. with sets the activity used for the next open. open clears it, so every
 * open needs a fresh with call first.
 */
package lib.common.service.launcher;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

/**
 * Opens a chat address in the app that handles it, started from the given activity.
 */
public class ChatLauncher {

    private static final ChatLauncher instance = new ChatLauncher();
    private AppCompatActivity activity;
    /**
     * Unlike the activity, flags are not reset after open, so they carry over to later calls until
     * options sets them again.
     */
    private int flags;

    public static ChatLauncher getInstance() {
        return instance;
    }

    public ChatLauncher with(AppCompatActivity activity) {
        this.activity = activity;
        return this;
    }

    public ChatLauncher options(int flags) {
        this.flags = flags;
        return this;
    }

    public void open(String address) {
        // The activity is taken and cleared before starting, so the singleton holds no reference
        // to it after the call.
        AppCompatActivity from = activity;
        activity = null;
        from.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)).addFlags(flags));
    }
}
