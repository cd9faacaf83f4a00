/*
 * A single callback that asks the screen to open a share dialog for one channel.
 */
package app.index.view;

import app.core.base.BaseView;

public interface ShareView extends BaseView {

    void showShareDialog(String channel, String title, String content, String url);
}
