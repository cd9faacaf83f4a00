/*
 * Keeps one shared holder for the bottom circle layout and its frame animation, and whichever
 * screen sets them last owns them. Each setter stops the object it replaces, startAnimation plays
 * only the stored animation, and release stops both and drops the references.
 */
package app.index.nav;

import android.graphics.drawable.AnimationDrawable;

import com.alvatra.index.ui.view.IndexCircleLayout;

/**
 * 底部转圈控制管理
 */
public class CircleAnimController {
    /**
     * Created lazily by double-checked locking, and volatile makes the finished instance visible
     * to other threads.
     */
    public volatile static CircleAnimController instance;
    public IndexCircleLayout circleLayout;
    public AnimationDrawable animation;

    public static CircleAnimController getInstance() {
        if (instance == null) {
            synchronized (CircleAnimController.class) {
                if (instance == null) {
                    instance = new CircleAnimController();
                }
            }
        }
        return instance;
    }

    public IndexCircleLayout getCircleLayout() {
        return circleLayout;
    }

    public void release() {
        if (circleLayout != null) {
            circleLayout.stopAnimation();
            circleLayout = null;
        }
        if (animation != null) {
            animation.stop();
            animation = null;
        }
    }

    /**
     * Passing null stops and clears the current animation without storing a new one.
     */
    public void setAnimation(AnimationDrawable animation) {
        if (this.animation != null) {
            this.animation.stop();
            this.animation = null;
        }
        this.animation = animation;
    }

    public void setCircleLayout(IndexCircleLayout circleLayout) {
        if (this.circleLayout != null) {
            this.circleLayout.stopAnimation();
            this.circleLayout = null;
        }
        this.circleLayout = circleLayout;
    }

    // 启动当前保存的帧动画
    public void startAnimation() {
        if (animation != null) {
            animation.start();
        }
    }
}
