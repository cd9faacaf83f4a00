/*
 * Checks that giving CircleAnimController a new circle layout and a new frame animation stops the
 * old ones. The old layout's view animation is cleared, the old AnimationDrawable stops running,
 * and the getter returns the new layout.
 */
package app.index.nav;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.RotateAnimation;

import com.alvatra.index.ui.view.IndexCircleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CircleAnimControllerTest {

    @Test
    public void replacingStopsTheOldLayoutAndAnimation() {
        CircleAnimController controller = new CircleAnimController();
        IndexCircleLayout old = new IndexCircleLayout(RuntimeEnvironment.getApplication());
        old.startAnimation(new RotateAnimation(0, 360));
        controller.setCircleLayout(old);
        // Two frames give the drawable something to cycle through, so isRunning reports true after
        // startAnimation.
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(new ColorDrawable(), 100);
        animation.addFrame(new ColorDrawable(), 100);
        controller.setAnimation(animation);
        controller.startAnimation();
        assertTrue(animation.isRunning());

        IndexCircleLayout next = new IndexCircleLayout(RuntimeEnvironment.getApplication());
        controller.setCircleLayout(next);
        controller.setAnimation(new AnimationDrawable());
        // These are checked only after both setters have run, so either one may be what clears the
        // layout animation and stops the drawable.
        assertNull(old.getAnimation());
        assertFalse(animation.isRunning());
        assertSame(next, controller.getCircleLayout());
    }
}
