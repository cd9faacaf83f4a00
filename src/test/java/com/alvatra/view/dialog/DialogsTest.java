/*
 * Covers the shared dialogs on a TopBaseActivity: CommonTipsDialog button visibility and click
 * order, HongBaoDialog image scaling and exposure reporting through a shadowed MobclickAgent, and
 * back-key handling in LoadingProgressView and DownloadProgressDialog. The test reads or sets
 * fields such as listener, blockBack, spinner and closeView directly, relying on its shared
 * package.
 */
package com.alvatra.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.alvatra.R;
import com.alvatra.base.TopBaseActivity;
import com.alvatra.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final TopBaseActivity activity = Robolectric.buildActivity(TopBaseActivity.class).setup().get();

    @Test
    public void tipsDialogHidesButtonWithoutTextAndDismissesBeforeListener() {
        // A null primary text must hide that button while the secondary one stays visible.
        CommonTipsDialog single = CommonTipsDialog.create(activity).setTitleAndButtons("T", null, "b");
        assertEquals(View.GONE, single.findViewById(R.id.tv_tips_primary).getVisibility());
        assertEquals(View.VISIBLE, single.findViewById(R.id.tv_tips_secondary).getVisibility());

        final CommonTipsDialog dialog = CommonTipsDialog.create(activity).setTitleAndButtons("T", "a", "b");
        final List<String> calls = new ArrayList<>();
        dialog.setListener(new CommonTipsDialog.CommonTipsListener() {
            @Override
            public void onPrimaryClick() {
                calls.add("primary " + dialog.isShowing());
            }

            @Override
            public void onSecondaryClick() {
                calls.add("secondary " + dialog.isShowing());
            }

            @Override
            public void onCloseClick() {
                calls.add("close " + dialog.isShowing());
            }
        });
        // The dialog is shown again before each click because each of the three buttons dismisses
        // it.
        for (int id : new int[]{R.id.tv_tips_primary, R.id.tv_tips_secondary, R.id.iv_dialog_close}) {
            dialog.show();
            dialog.findViewById(id).performClick();
        }
        // Every callback saw isShowing false, so each button dismisses the dialog before calling
        // the listener.
        assertEquals(Arrays.asList("primary false", "secondary false", "close false"), calls);
    }

    /** Records MobclickAgent events instead of sending them. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static, so it collects every onEvent call made while this shadow is active, from any
         * test that installs it.
         */
        static final List<String> events = new ArrayList<>();

        /**
         * Replaces the three-argument onEvent. Only type, id and title are recorded, and a missing
         * key appears as "null".
         */
        @Implementation
        protected static void onEvent(Context context, String event, Map<String, String> values) {
            events.add(event + " " + values.get("type") + " " + values.get("id") + " " + values.get("title"));
        }
    }

    @Test
    @Config(shadows = ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
    public void hongBaoScalesWideImageAndReportsExposureOnShow() {
        // instance is a static singleton. Clearing it before and after the test stops a dialog
        // from an earlier test being reused or this one leaking out.
        HongBaoDialog.instance = null;
        HongBaoDialog dialog = HongBaoDialog.getInstance(activity);
        int screen = ScreenUtils.getScreenWidth();
        // An image of 2W by 3W for screen width W must scale to W by 3W/2, keeping 2:3. For
        // example, with W = 720, 1440 by 2160 becomes 720 by 1080.
        dialog.setContent("9", "t", String.valueOf(screen * 2), String.valueOf(screen * 3), "http://127.0.0.1:1/a.png", "1");
        assertEquals(screen, dialog.getImageWidth());
        assertEquals(screen * 3 / 2, dialog.getImageHeight());
        assertEquals(screen, dialog.getImageView().getLayoutParams().width);

        dialog.show();
        // Showing twice must still record only one exposure event, with type 2, id 9 and title t.
        dialog.show();
        assertEquals(View.VISIBLE, dialog.closeView.getVisibility());
        assertEquals(Arrays.asList("exposure 2 9 t"), ShadowMobclickAgent.events);
        HongBaoDialog.instance = null;
    }

    @Test
    public void loadingAndDownloadDialogsHandBackKeyToListenerOnlyWhenBlocked() {
        final int[] backs = {0};
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Dialog's default back handling dismisses on key-up only for a tracked event, so the up
        // event carries FLAG_TRACKING. A plain up event would be ignored.
        KeyEvent backUp = KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_TRACKING);
        LoadingProgressView loading = new LoadingProgressView(activity);
        loading.listener = () -> backs[0]++;
        loading.show();
        assertTrue(loading.spinner.isRunning());
        // With blockBack false, back follows Dialog's default: key-down is consumed and the
        // tracked key-up dismisses. The listener is not expected to run here.
        assertTrue(loading.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        loading.onKeyUp(KeyEvent.KEYCODE_BACK, backUp);
        assertFalse(loading.isShowing());
        loading.blockBack = true;
        loading.show();
        // With blockBack set, key-down returns false and the dialog stays showing. The listener is
        // expected to run once.
        assertFalse(loading.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(loading.isShowing());

        DownloadProgressDialog download = new DownloadProgressDialog(activity);
        download.listener = () -> backs[0]++;
        download.show();
        assertTrue(download.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        download.onKeyUp(KeyEvent.KEYCODE_BACK, backUp);
        assertFalse(download.isShowing());
        download.blockBack = true;
        download.show();
        assertFalse(download.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(download.isShowing());
        // Two listener calls in total, one per dialog, both from the blocked presses.
        assertEquals(2, backs[0]);
    }
}
