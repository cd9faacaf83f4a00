package com.alvatra.index.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.view.dialog.HongBaoDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.config.store.AppConfigCache;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private String config;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/config", exchange -> {
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        PrefsHelper.getInstance().putString("api_host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AppConfigCache.getInstance().save(null);
        HongBaoDialog.instance = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void showsConfiguredPagesAsTabsThenTheInterceptPage() throws Exception {
        config = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"page_list\":[{\"target_id\":\"4\",\"text\":\"Mine\"},"
                + "{\"target_id\":\"99\",\"text\":\"More\"}],\"home_pgae_show_index\":{\"first\":\"1\",\"second\":\"1\"},"
                + "\"user_config\":{\"intercept_page\":{\"id\":\"7\",\"title\":\"Gift\",\"img_width\":\"300\","
                + "\"img_height\":\"400\",\"image_max\":\"http://127.0.0.1:1/gift.png\"}}}}";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.main_tabs);
        await(() -> tabs.getChildCount() > 0);

        assertEquals(2, tabs.getChildCount());
        assertEquals("Mine", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("More", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertTrue(ShadowDialog.getLatestDialog() instanceof HongBaoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showsAConfigErrorAndCachesNothing() throws Exception {
        config = "{\"code\":0,\"msg\":\"config refused\",\"data\":{\"page_list\":[]}}";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("config refused", ShadowToast.getTextOfLatestToast());
        assertNull(AppConfigCache.getInstance().getAppConfig());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.main_tabs)).getChildCount());
    }
}
