/*
 * Runs MainActivity against a LocalApiServer whose answer sets the app config. It checks that
 * page_list becomes tabs, that the home index picks the selected tab, and that the intercept page
 * appears as a HongBaoDialog which follows a newly created activity. A refused config must produce
 * a toast, cache nothing and build no tabs.
 */
package com.alvatra.index.ui.activity;

import static app.core.common.session.LocalApiServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.view.dialog.HongBaoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.store.AppConfigCache;
import app.core.common.session.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private LocalApiServer server;

    /**
     * AppConfigCache and the static HongBaoDialog instance outlive a single test, so both are
     * cleared first. Otherwise one test's config or dialog would carry into the next.
     */
    @Before
    public void startServer() throws Exception {
        server = new LocalApiServer();
        AppConfigCache.getInstance().save(null);
        HongBaoDialog.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsConfiguredPagesAsTabsThenTheInterceptPage() throws Exception {
        // Two pages are configured, and home_pgae_show_index with first and second of "1" is
        // expected to select the tab at index 1. The intercept_page supplies the dialog's id,
        // title, image size and url.
        server.answer = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"page_list\":[{\"target_id\":\"4\",\"text\":\"Mine\"},"
                + "{\"target_id\":\"99\",\"text\":\"More\"}],\"home_pgae_show_index\":{\"first\":\"1\",\"second\":\"1\"},"
                + "\"user_config\":{\"intercept_page\":{\"id\":\"7\",\"title\":\"Gift\",\"img_width\":\"300\","
                + "\"img_height\":\"400\",\"image_max\":\"http://127.0.0.1:1/gift.png\"}}}}";
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout tabs = first.get().findViewById(R.id.main_tabs);
        // Tabs are built only after the config reply arrives, so the test waits for the first
        // child.
        await(() -> tabs.getChildCount() > 0);

        assertEquals(2, tabs.getChildCount());
        assertEquals("Mine", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("More", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertTrue(ShadowDialog.getLatestDialog() instanceof HongBaoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After the first activity is destroyed, the second activity must own the same kind of
        // dialog and show it again, which the getActivity check ties to the new activity.
        first.destroy();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout secondTabs = second.findViewById(R.id.main_tabs);
        await(() -> secondTabs.getChildCount() > 0);
        assertSame(second, ((HongBaoDialog) ShadowDialog.getLatestDialog()).getActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showsAConfigErrorAndCachesNothing() throws Exception {
        // A code 0 reply must be shown verbatim as a toast, leave the cached config null and build
        // no tabs.
        server.answer = "{\"code\":0,\"msg\":\"config refused\",\"data\":{\"page_list\":[]}}";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("config refused", ShadowToast.getTextOfLatestToast());
        assertNull(AppConfigCache.getInstance().getAppConfig());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.main_tabs)).getChildCount());
    }
}
