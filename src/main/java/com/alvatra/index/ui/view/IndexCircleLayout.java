package com.alvatra.index.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bottom-bar circle that spins while its page is loading.
 */
public class IndexCircleLayout extends FrameLayout {

    public IndexCircleLayout(Context context) {
        super(context);
    }

    public IndexCircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopAnimation() {
        clearAnimation();
    }
}
