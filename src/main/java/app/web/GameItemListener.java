/*
 * Callbacks fired for each game item on a click and on exposure, with the item's position and
 * GameInfo.
 */
package app.web;

import android.view.View;

import com.alvatra.index.bean.GameInfo;

public interface GameItemListener {
    void onGameClick(View view, int position, GameInfo info);

    void onGameExpose(View view, int position, GameInfo info);
}
