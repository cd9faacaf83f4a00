package app.core.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.index.nav.PageRouter;

@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {

    @Test
    public void openStartsSchemeActivityWithExtrasElseWebActivity() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        ActivityNavigator.open(ActivityNavigator.SCHEME + "com.alvatra.user.ui.SignActivity?from=week&title=a%20b");
        Intent intent = app.getNextStartedActivity();
        assertEquals("com.alvatra.user.ui.SignActivity", intent.getComponent().getClassName());
        assertEquals("week", intent.getStringExtra("from"));
        assertEquals("a b", intent.getStringExtra("title"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityNavigator.open("http://127.0.0.1/page?x=1");
        intent = app.getNextStartedActivity();
        assertEquals("com.alvatra.index.ui.activity.WebActivity", intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page?x=1", intent.getStringExtra("url"));

        PageRouter.getInstance().openPageActivity("24");
        intent = app.getNextStartedActivity();
        assertEquals("com.alvatra.index.ui.activity.FragContainerActivity", intent.getComponent().getClassName());
        assertEquals("24", intent.getStringExtra("target_id"));
    }
}
