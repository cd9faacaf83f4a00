/*
 * Runs EarnPresenter against the local API server, which answers every request with a set JSON
 * body. A recording ZhuanView turns each callback into a string, and load waits out the request
 * and returns those strings. The tests compare the strings with the expected callback, check the
 * recorded request path and body and the stored session cookie, and show that calls made while a
 * load is running are dropped.
 */
package app.presenter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvatra.index.bean.IndexZhuanDetailBean;
import com.alvatra.index.bean.IndexZhuanListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.common.session.LocalApiServer;
import app.index.view.ZhuanView;
import app.web.session.store.SessionCookies;

@RunWith(RobolectricTestRunner.class)
public class EarnPresenterTest {
    /**
     * Callback records for the current load, cleared when each load starts.
     */
    private final List<String> shown = new ArrayList<>();
    private final EarnPresenter presenter = new EarnPresenter();
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // Starting the server also points the api_host preference at it, so the presenter's
        // requests reach it.
        server = new LocalApiServer();
        presenter.attachView(new ZhuanView() {
            public void showDetail(IndexZhuanDetailBean bean) {
                shown.add("detail " + bean.getList().get(0).getTitle());
            }

            public void showDetailError(int errorCode, String msg) {
                shown.add("detailError " + errorCode + " " + msg);
            }

            public void showList(IndexZhuanListBean bean) {
                shown.add("list " + bean.getList().get(0).getNickname() + " " + bean.getList().get(0).getMoney());
            }

            public void showListsEmpty() {
                shown.add("empty");
            }

            public void showListsError(int errorCode, String msg) {
                shown.add("listError " + errorCode + " " + msg);
            }
        });
    }

    @After
    public void tearDown() {
        // Stops the server so the port it bound for this test is released.
        server.stop();
    }

    /**
     * Polls for at most five seconds while isLoading is true, idling the main looper so callbacks
     * posted there can run. This relies on the call setting the loading flag before it returns;
     * otherwise the loop exits at once with nothing shown.
     */
    private String load(String json, Runnable call) throws InterruptedException {
        server.answer = json;
        shown.clear();
        call.run();
        for (long end = System.currentTimeMillis() + 5000; presenter.isLoading() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return String.join("|", shown);
    }

    @Test
    public void listShowsTheDaysRowsEmptyOrTheServersError() throws Exception {
        assertEquals("list Mia 1.50", load("{\"code\":1,\"data\":{\"list\":[{\"userid\":\"7\",\"nickname\":\"Mia\",\"money\":\"1.50\"}]}}",
                () -> presenter.loadListByDay("2024-05-01")));
        // The server records path?body, so the day is sent in the request body, not in the URL.
        assertEquals("/api/zhuan/list?day=2024-05-01", server.requests.get(0));
        // The sid cookie from the answer's Set-Cookie header is kept as the current session
        // cookie.
        assertEquals(Collections.singletonList("sid=s1; Path=/"), SessionCookies.current());
        // Code 1 with null data calls showListsEmpty; any other code passes its code and msg to
        // showListsError.
        assertEquals("empty", load("{\"code\":1,\"data\":null}", () -> presenter.loadListByDay("2024-05-01")));
        assertEquals("listError 3 day closed", load("{\"code\":3,\"msg\":\"day closed\"}", () -> presenter.loadListByDay("2024-05-01")));
    }

    @Test
    public void detailWithAnEmptyListIsErrorMinusTwo() throws Exception {
        // A detail answer with an empty list is reported as error -2 with a fixed message. The
        // body's two parameters are accepted in either order.
        assertEquals("detailError -2 暂无赚钱数据", load("{\"code\":1,\"data\":{\"list\":[]}}", () -> presenter.loadDetail("7", "2024-05-01")));
        assertTrue(server.requests.get(0), Arrays.asList("/api/zhuan/detail?to_userid=7&day=2024-05-01",
                "/api/zhuan/detail?day=2024-05-01&to_userid=7").contains(server.requests.get(0)));
    }

    @Test
    public void callsWhileOneIsLoadingAreDropped() throws Exception {
        // Three calls are made back to back; only the first list load produces a callback and a
        // request.
        assertEquals("list Mia 1.50", load("{\"code\":1,\"data\":{\"list\":[{\"nickname\":\"Mia\",\"money\":\"1.50\"}]}}", () -> {
            presenter.loadListByDay("2024-05-01");
            presenter.loadDetail("7", "2024-05-01");
            presenter.loadListByDay("2024-05-02");
        }));
        assertEquals(1, server.requests.size());
    }
}
