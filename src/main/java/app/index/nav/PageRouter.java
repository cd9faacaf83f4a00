/*
 * Turns the page list held by AppConfigCache into the fragments of the bottom tabs and of a tab's
 * child tabs, keyed by each page's target id string. createPageFragments and createSonFragments
 * walk the cached list in order and refill the shared pageIds, titles and subPageIds lists, so
 * their positions match the returned fragments. indexOfPage and indexOfSonPage map ids back to
 * those positions. createFragment and openPageActivity map a single id to a standalone fragment or
 * activity. The singleton's lists are overwritten on each build, so readers see the result of the
 * latest call.
 */
package app.index.nav;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alvatra.activity.fragment.TaskCenterFragment;
import com.alvatra.applist.ui.ListNewAppsActivity;
import com.alvatra.applist.ui.ListNewAppsFragment;
import com.alvatra.applist.ui.XWGameListActivity;
import com.alvatra.cpa.ui.fragment.AppNoticeFragment;
import com.alvatra.cpa.ui.fragment.TaskAppsFragment;
import com.alvatra.index.ui.activity.FragContainerActivity;
import com.alvatra.index.ui.fragment.GamesTargetFragment;
import com.alvatra.index.ui.fragment.IndexContainerFragment;
import com.alvatra.index.ui.fragment.IndexEmptyFragment;
import com.alvatra.index.ui.fragment.IndexGamesFragment;
import com.alvatra.index.ui.fragment.IndexH5GamesFragment;
import com.alvatra.index.ui.fragment.IndexHomeFragment;
import com.alvatra.index.ui.fragment.IndexWebViewFragment;
import com.alvatra.index.ui.fragment.MainIndexFragment;
import com.alvatra.invite.ui.InviteActActivity;
import com.alvatra.invite.ui.fragment.InviteActFragment;
import com.alvatra.splash.bean.AppConfigBean;
import com.alvatra.splash.bean.IndexShowConfig;
import com.alvatra.splash.bean.PageBean;
import com.alvatra.stepcount.ui.WalkCountActivity;
import com.alvatra.stepcount.ui.WalkCountFragment;
import com.alvatra.user.ui.SignActivity;
import com.alvatra.user.ui.fragment.IndexMineFragment;
import com.alvatra.user.ui.fragment.SignTaskFragment;

import app.core.router.ActivityNavigator;
import app.config.store.AppConfigCache;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部页面导航信息管理<br/>
 *
 */
public class PageRouter {
    /**
     * Created lazily by double-checked locking, and all callers share the lists below.
     */
    public volatile static PageRouter instance;

    /**
     * Top-level target ids in config order, rebuilt by createPageFragments.
     */
    public List<String> pageIds = new ArrayList<>();
    /**
     * Child tab labels and ids, rebuilt together by createSonFragments so that index i in each
     * list describes the same child.
     */
    public List<String> titles = new ArrayList<>();
    public List<String> subPageIds = new ArrayList<>();

    public static PageRouter getInstance() {
        if (instance == null) {
            synchronized (PageRouter.class) {
                if (instance == null) {
                    instance = new PageRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a single fragment for a page id outside the bottom bar. An empty id yields an H5
     * games fragment, and an id with no case, such as "11" or "23", yields null. filterType is
     * only read for id "25".
     */
    public Fragment createFragment(String position, String filterType) {
        if (TextUtils.isEmpty(position)) {
            return new IndexH5GamesFragment();
        }

        Fragment fragment = null;
        switch (position) {
            case "1":
                // Position 0 is passed as the slot index, while createPageFragments passes the
                // real tab position.
                fragment = MainIndexFragment.newInstance(0, position);
                break;
            case "2":
                fragment = IndexHomeFragment.newInstance("0".equals(position));
                break;
            case "3":
                fragment = SignTaskFragment.newInstance(true, true);
                break;
            case "4":
                fragment = new IndexMineFragment();
                break;
            case "6":
                fragment = InviteActFragment.newInstance(true);
                break;
            case "19":
                fragment = WalkCountFragment.newInstance(true, true);
                break;
            case "20":
                fragment = ListNewAppsFragment.newInstance(true, true);
                break;
            case "21":
                fragment = new AppNoticeFragment();
                break;
            case "25":
                fragment = GamesTargetFragment.newInstance(0, filterType);
                break;
            case "24":
                fragment = IndexH5GamesFragment.newInstance(0);
                break;
            case "27":
                fragment = TaskCenterFragment.newInstance(true);
                break;
        }
        return fragment;
    }

    /**
     * The first argument is matched against top-level target ids and the second against the
     * children of each matching page, and the result is the zero-based child slot. For example,
     * with a page "11" whose children are "24" and "25", indexOfSonPage("11", "25") returns 1. An
     * empty argument, a missing list or no match all return 0, the same value as a match in the
     * first slot.
     */
    public int indexOfSonPage(String sonPageId, String pageId) {
        if (!TextUtils.isEmpty(sonPageId) && !TextUtils.isEmpty(pageId)) {
            List<PageBean> pages = AppConfigCache.getInstance().getPageList();
            if (pages != null && pages.size() > 0) {
                for (int i = 0; i < pages.size(); i++) {
                    PageBean pageBean = pages.get(i);
                    // Every matching top-level page is searched, so the first match among their
                    // children wins.
                    if (pageBean.getTarget_id().equals(sonPageId)) {
                        List<PageBean> sons = pageBean.getSon_page();
                        if (sons != null && sons.size() > 0) {
                            for (int j = 0; j < sons.size(); j++) {
                                if (sons.get(j).getTarget_id().equals(pageId)) { //从零开始的
                                    return j;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns the position of the first top-level page with this id, or -1 when the id is empty,
     * the list is missing or nothing matches.
     */
    public int indexOfPage(String pageId) {
        if (TextUtils.isEmpty(pageId)) {
            return -1;
        }
        List<PageBean> pages = AppConfigCache.getInstance().getPageList();
        if (pages != null && pages.size() > 0) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getTarget_id().equals(pageId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 创建各底部页面<br/>
     */
    public List<Fragment> createPageFragments() {
        // pageIds is cleared before the null check, so a missing page list leaves it empty while
        // the method returns null.
        pageIds.clear();
        List<PageBean> pages = AppConfigCache.getInstance().getPageList();
        if (pages != null && pages.size() > 0) {
            List<Fragment> list = new ArrayList<>();
            PageBean pageBean;
            for (int i = 0; i < pages.size(); i++) {
                pageBean = pages.get(i);
                pageIds.add(pageBean.getTarget_id());
                // Switching on the id needs a non-null target id, because a null one throws
                // NullPointerException.
                switch (pageBean.getTarget_id()) {
                    case "0":
                        // Some fragments take i so they know their tab position, and the others
                        // get a fixed flag instead.
                        list.add(IndexContainerFragment.newInstance(i, pageBean.getTarget_id()));
                        break;
                    case "1":
                        list.add(MainIndexFragment.newInstance(i, pageBean.getTarget_id()));
                        break;
                    case "2":
                        list.add(new IndexHomeFragment());
                        break;
                    case "3":
                        list.add(SignTaskFragment.newInstance(false, true));
                        break;
                    case "4":
                        list.add(new IndexMineFragment());
                        break;
                    case "6":
                        list.add(InviteActFragment.newInstance(false));
                        break;
                    case "11":
                        list.add(IndexGamesFragment.newInstance(i, pageBean.getShow_index(), pageBean.getSon_page(), "1"));
                        break;
                    case "19":
                        list.add(WalkCountFragment.newInstance(false, true));
                        break;
                    case "20":
                        list.add(ListNewAppsFragment.newInstance(true,false));
                        break;
                    case "23":
                        list.add(IndexWebViewFragment.newInstance(pageBean.getOpen_url(), pageBean.getSub_title(), i));
                        break;
                    case "24":
                        list.add(IndexH5GamesFragment.newInstance(i));
                        break;
                    case "25":
                        list.add(GamesTargetFragment.newInstance(i, pageBean.getFilter_type()));
                        break;
                    case "27":
                        list.add(TaskCenterFragment.newInstance(false));
                        break;
                    // Unknown ids still get a placeholder fragment, which keeps each fragment at
                    // the same position as its page and its entry in pageIds.
                    default:
                        list.add(new IndexEmptyFragment());
                        break;
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Builds the child tabs of the page at pageIndex, but only when that page's id equals pageId,
     * so a stale index after a config change yields null and not another page's children. isLok
     * selects the "1" or "0" flag handed to a games child. It returns null when the index is past
     * the end, the ids differ or there are no children, and titles and subPageIds are cleared
     * first in every case. A negative pageIndex passes the size check and makes get throw.
     */
    public List<Fragment> createSonFragments(int pageIndex, String pageId, boolean isLok) {
        titles.clear();
        subPageIds.clear();
        List<PageBean> pages = AppConfigCache.getInstance().getPageList();
        if (pages != null && pages.size() > pageIndex) {
            PageBean pageBean = pages.get(pageIndex);
            if (pageBean != null && pageBean.getTarget_id().equals(pageId)) { //只有存在子分页列表
                List<PageBean> sons = pageBean.getSon_page();
                if (sons != null && sons.size() > 0) {
                    PageBean sonBean;
                    List<Fragment> list = new ArrayList<>();
                    for (int i = 0; i < sons.size(); i++) {
                        sonBean = sons.get(i);
                        titles.add(sonBean.getText());
                        subPageIds.add(sonBean.getTarget_id());
                        switch (sonBean.getTarget_id()) {
                            case "1":
                                // The id passed here is the parent page's target id.
                                list.add(MainIndexFragment.newInstance(i, pageBean.getTarget_id()));
                                break;
                            case "2":
                                list.add(IndexHomeFragment.newInstance("0".equals(pageId)));
                                break;
                            case "3":
                                list.add(SignTaskFragment.newInstance(false, false));
                                break;
                            case "4":
                                list.add(new IndexMineFragment());
                                break;
                            case "6":
                                list.add(InviteActFragment.newInstance(false));
                                break;
                            case "19":
                                list.add(WalkCountFragment.newInstance(false, false));
                                break;
                            case "20":
                                list.add(ListNewAppsFragment.newInstance(false,false));
                                break;
                            case "12":
                                // Task and games children are handed their own show index and
                                // grandchild list.
                                list.add(TaskAppsFragment.newInstance(i,sonBean.getShow_index(),sonBean.getSon_page()));
                                break;
                            case "11":
                                list.add(IndexGamesFragment.newInstance(i, sonBean.getShow_index(), sonBean.getSon_page(), isLok ? "1" : "0"));
                                break;
                            case "21":
                                list.add(new AppNoticeFragment());
                                break;
                            case "23":
                                list.add(IndexWebViewFragment.newInstance(sonBean.getOpen_url(), sonBean.getSub_title(), i));
                                break;
                            case "24":
                                list.add(IndexH5GamesFragment.newInstance(i));
                                break;
                            case "25":
                                list.add(GamesTargetFragment.newInstance(i, sonBean.getFilter_type()));
                                break;
                            case "27":
                                list.add(TaskCenterFragment.newInstance(false));
                                break;
                            default:
                                list.add(new IndexEmptyFragment());
                                break;
                        }
                    }
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * Returns the live list, so it changes when createSonFragments runs again.
     */
    public List<String> getTitles() {
        return titles;
    }

    /**
     * Chooses the first page to open. The first call with no "app_config" preference stores
     * "start" and returns the config's first value, and later calls return its second value.
     * Without a config or show-index config it returns "0" and writes nothing. synchronized keeps
     * two calls in this process from both seeing the empty preference.
     */
    public synchronized String getInitialPageIndex() {
        String index = "0";
        AppConfigBean config = AppConfigCache.getInstance().getAppConfig();
        if (config != null && config.getHome_pgae_show_index() != null) {
            IndexShowConfig showConfig = config.getHome_pgae_show_index();

            String configData = PrefsHelper.getInstance().getString("app_config", null);

            if (TextUtils.isEmpty(configData)) {
                PrefsHelper.getInstance().putString("app_config", "start");
                index = showConfig.getFirst();

            } else {
                index = showConfig.getSecond();
            }
        }
        return index;
    }

    /**
     * Returns the child list of the page at pageIndex, or null when the index is past the end or
     * the list is missing, and a negative index throws from get.
     */
    public List<PageBean> getSonPages(int pageIndex) {
        List<PageBean> pages = AppConfigCache.getInstance().getPageList();

        List<PageBean> sonPages = null;

        if (pages != null && pages.size() > pageIndex) {
            PageBean pageBean = pages.get(pageIndex);
            sonPages = pageBean.getSon_page();
        }
        return sonPages;
    }

    /**
     * Parses the page's show_index as an int. A missing or non-numeric value is printed and gives
     * 0, as does an index past the end. The get call sits outside the try, so a negative index
     * still throws.
     */
    public int getPageShowIndex(int pageIndex) {
        List<PageBean> pages = AppConfigCache.getInstance().getPageList();

        if (pages != null && pages.size() > pageIndex) {
            PageBean pageBean = pages.get(pageIndex);
            try {
                return Integer.parseInt(pageBean.getShow_index());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
        return 0;
    }

    /**
     * Opens the activity for a page id. Ids without a case do nothing, and a null id throws
     * because switch on a String dereferences it. Only id "24" goes through a generic container
     * activity, with the id passed as the "target_id" extra.
     */
    public void openPageActivity(String pageId) {
        switch (pageId) {
            case "1":
                ActivityNavigator.startActivity(XWGameListActivity.class.getName());
                break;
            case "3":
                ActivityNavigator.startActivity(SignActivity.class.getName());
                break;
            case "6":
                ActivityNavigator.startActivity(InviteActActivity.class.getName());
                break;
            case "19":
                ActivityNavigator.startActivity(WalkCountActivity.class.getName());
                break;
            case "20":
                ActivityNavigator.startActivity(ListNewAppsActivity.class.getName());
                break;
            case "24":
                ActivityNavigator.startActivity(FragContainerActivity.class.getName(), "target_id", pageId);
                break;
        }

    }


}
