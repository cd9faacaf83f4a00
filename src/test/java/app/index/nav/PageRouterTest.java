/*
 * Exercises PageRouter against an app config saved in setUp. The config has top pages with target
 * ids 1, 99, 0 and 23; page 0 has three son pages and a show_index, and home_pgae_show_index holds
 * a first/second pair. The tests cover the fragment class each id maps to, the ids and titles the
 * router records while building, index lookups with their fallbacks, and the activity each page id
 * opens.
 */
package app.index.nav;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alvatra.R;
import com.alvatra.index.ui.activity.FragContainerActivity;
import com.alvatra.index.ui.fragment.IndexContainerFragment;
import com.alvatra.index.ui.fragment.IndexEmptyFragment;
import com.alvatra.index.ui.fragment.IndexGamesFragment;
import com.alvatra.index.ui.fragment.IndexH5GamesFragment;
import com.alvatra.index.ui.fragment.IndexWebViewFragment;
import com.alvatra.index.ui.fragment.MainIndexFragment;
import com.alvatra.splash.bean.AppConfigBean;
import com.alvatra.user.ui.SignActivity;
import com.alvatra.user.ui.fragment.SignTaskFragment;
import com.google.gson.Gson;
import com.outcast.expert.anonymous.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.store.AppConfigCache;
import app.util.PrefsHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own router;
     * createPageFragments and createSonFragments fill pageIds, subPageIds and titles on it.
     */
    private final PageRouter router = new PageRouter();

    @Before
    public void setUp() {
        // Saved into AppConfigCache before each test, so every test sees the same pages.
        AppConfigCache.getInstance().save(new Gson().fromJson("{home_pgae_show_index:{first:'2',second:'1'},page_list:["
                + "{target_id:'1'},{target_id:'99'},{target_id:'0',show_index:'1',son_page:[{target_id:'3',text:'S'},"
                + "{target_id:'11',text:'G'},{target_id:'23',text:'W',open_url:'http://127.0.0.1/w'}]},"
                + "{target_id:'23',open_url:'http://127.0.0.1/'}]}", AppConfigBean.class));
    }

    @Test
    public void buildsPagesAndChildTabs() {
        List<Fragment> pages = router.createPageFragments();
        List<Class<?>> classes = new ArrayList<>();
        for (Fragment f : pages) {
            classes.add(f.getClass());
        }
        // Id 1 maps to the main index, id 99 to an empty fragment, id 0 (which has son pages) to a
        // container, and id 23 to a web view fragment.
        assertEquals(Arrays.asList(MainIndexFragment.class, IndexEmptyFragment.class, IndexContainerFragment.class,
                IndexWebViewFragment.class), classes);
        assertEquals(Arrays.asList("1", "99", "0", "23"), router.pageIds);
        // The container fragment receives its page position, 2, as an argument.
        assertEquals(2, pages.get(2).getArguments().getInt("position"));

        // Son fragments are looked up by target id. Id '1' has no son_page, so null is returned
        // and no titles are recorded.
        assertNull(router.createSonFragments(2, "1", true));
        assertTrue(router.getTitles().isEmpty());
        List<Fragment> sons = router.createSonFragments(2, "0", true);
        // Son 3 becomes a sign task fragment, son 11 gets is_lok '1', and son 23 carries its own
        // open_url as the url argument.
        assertEquals(SignTaskFragment.class, sons.get(0).getClass());
        assertEquals("1", sons.get(1).getArguments().getString("is_lok"));
        assertEquals("http://127.0.0.1/w", sons.get(2).getArguments().getString("url"));
        assertEquals(Arrays.asList("S", "G", "W"), router.getTitles());
        assertEquals(Arrays.asList("3", "11", "23"), router.subPageIds);

        FragContainerActivity activity = Robolectric.buildActivity(FragContainerActivity.class).setup().get();
        // Hosting the container fragment builds its pager from the three son pages. Its current
        // item is 1, the show_index of page 0, titled G.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, pages.get(2)).commitNow();
        ViewPager pager = activity.findViewById(R.id.container_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("G", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    @Test
    public void indexesAndShowIndex() {
        // An unknown son id falls back to index 0, while an unknown page id gives -1.
        assertEquals(1, router.indexOfSonPage("0", "11"));
        assertEquals(0, router.indexOfSonPage("0", "7"));
        assertEquals(3, router.indexOfPage("23"));
        assertEquals(-1, router.indexOfPage("7"));
        // getPageShowIndex takes a page position. Position 2 has show_index 1; position 0 has none
        // and position 9 is past the list, and both give 0.
        assertEquals(1, router.getPageShowIndex(2));
        assertEquals(0, router.getPageShowIndex(0));
        assertEquals(0, router.getPageShowIndex(9));

        // Even with the app_config preference set to null, successive calls return first and then
        // second from home_pgae_show_index.
        PrefsHelper.getInstance().putString("app_config", null);
        assertEquals("2", router.getInitialPageIndex());
        assertEquals("1", router.getInitialPageIndex());
    }

    @Test
    public void opensPageActivities() {
        // Id 3 opens SignActivity with no target_id extra. Id 24, which is absent from page_list,
        // opens FragContainerActivity carrying the id, and that activity then shows the H5 games
        // fragment.
        router.openPageActivity("3");
        Intent intent = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("target_id"));

        router.openPageActivity("24");
        intent = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(FragContainerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("24", intent.getStringExtra("target_id"));
        FragContainerActivity activity = Robolectric.buildActivity(FragContainerActivity.class, intent).setup().get();
        assertEquals(IndexH5GamesFragment.class,
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getClass());
    }
}
