/*
 * Drives the home screen of IndexActivity under Robolectric against a stub API served by
 * ApiServerRule. setUp routes each request by its "r" query value to a canned home config, a
 * picked-goods page of two items or a sign-in detail. It then builds the activity and waits until
 * the pick feed holds two goods and the pager has four pages, so every test starts from a loaded
 * home. The helpers find the home fragment by its "home" tag and its child pages by class, and
 * read started intents from the activity's shadow.
 */
package com.veltadex.shoppingguide.page.index.aindex;

import static com.veltadex.shoppingguide.ApiServerRule.goodsPage;
import static com.veltadex.shoppingguide.ApiServerRule.ok;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.veltadex.shoppingguide.ApiServerRule;
import com.veltadex.shoppingguide.page.index.home.HomePickNewFragment;
import com.veltadex.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.veltadex.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.veltadex.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.veltadex.shoppingguide.page.personal.login.LoginActivity;
import com.veltadex.shoppingguide.page.user0719.page.user.SignInNewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Every configured tab points at this one URL, so the web-column test can match whichever
     * column loads against it.
     */
    private static final String COLUMN_URL = "http://127.0.0.1:8720/page/women";

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        // Routes on the "r" parameter; any route without a case gets null.
        server.api = uri -> {
            switch (uri.getQueryParameter("r")) {
                case "home/config":
                    return ok("{\"search_word\":\"搜索好物\",\"search_url\":\"http://127.0.0.1:8720/page/search\","
                            + "\"tabs\":[{\"name\":\"女装\",\"url\":\"" + COLUMN_URL + "\"},{\"name\":\"数码\",\"url\":\"" + COLUMN_URL
                            + "\"},{\"name\":\"运动\",\"url\":\"" + COLUMN_URL + "\"}]}");
                case "home/pick-goods":
                    return goodsPage(2, "积木", "赛车");
                case "sign/sign-detail":
                    return ok("{\"signed\":true,\"days\":4,\"points\":130,\"remind\":false}");
                default:
                    return null;
            }
        };
        // setup() runs the lifecycle through resume, so the activity's first requests can already
        // be under way when the wait below begins.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // Four pages are expected because the pager puts a fixed "精选" page ahead of the three
        // configured tabs, as the title checks show. The null checks let the condition be polled
        // before the fragment or its adapter exists.
        waitUntil(() -> pickFragment() != null && pickFragment().getRecyclerView().getAdapter() != null
                && pickFragment().getRecyclerView().getAdapter().getItemCount() == 2 && pager().getAdapter().getCount() == 4);
    }

    private IndexHomeNewFragment home() {
        return (IndexHomeNewFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
    }

    /**
     * Scans the home fragment's child fragments and returns the first instance of the given class.
     * It returns null while none is attached, so wait conditions can poll it without throwing.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : home().getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private HomePickNewFragment pickFragment() {
        return page(HomePickNewFragment.class);
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.index_home_view_pager);
    }

    /**
     * Each call takes the next intent from the shadow's queue of started activities, so successive
     * calls see intents in the order they were started.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheConfiguredTabsAndThePickedGoodsAndThePopSelectsAPage() {
        assertEquals("搜索好物", ((TextView) activity.findViewById(R.id.tv_index_home_search_recommend)).getText().toString());
        assertEquals("精选", pager().getAdapter().getPageTitle(0));
        assertEquals("女装", pager().getAdapter().getPageTitle(1));
        RecyclerView goods = pickFragment().getRecyclerView();
        // Position 1 holds the second title of the stubbed page, "赛车". findViewByPosition only
        // finds it because the feed has already been laid out.
        assertEquals("赛车", ((TextView) goods.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_goods_title)).getText().toString());

        // The pop grid lists pages in the same order as the pager, so grid item 1 ("女装") selects
        // pager page 1.
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.index_home_category_pop_base).getVisibility());
        assertEquals("女装", grid.getAdapter().getItem(1));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(1, pager().getCurrentItem());

        // BACK closes an open pop first, and only then leaves the activity.
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        // The search bar opens the home config's search_url, which arrives as the data of the
        // started intent.
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        assertEquals("http://127.0.0.1:8720/page/search", nextStarted().getDataString());
    }

    @Test
    public void theWebColumnLoadsItsUrlWhenSelected() throws Exception {
        // Selecting page 1 makes the pager create the web column. The wait covers the fragment
        // attaching and its WebView loading the tab URL.
        pager().setCurrentItem(1);
        waitUntil(() -> page(HomeWebColumnFragment.class) != null
                && COLUMN_URL.equals(shadowOf((WebView) page(HomeWebColumnFragment.class).getWebView()).getLastLoadedUrl()));
    }

    @Test
    public void backToThePickFromTheThirdColumnShowsTheFeed() {
        // Passing false jumps straight to the last page without animation. The fixed pick button
        // must then return the pager to page 0 with the feed still holding its two goods.
        pager().setCurrentItem(3, false);
        activity.findViewById(R.id.linear_index_home_pick_fixation_base).performClick();
        assertEquals(0, pager().getCurrentItem());
        assertEquals(2, pickFragment().getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void signInAsksForLoginFirstAndLoginHidesTheTip() throws Exception {
        View loginTip = activity.findViewById(R.id.login_tip_view);
        // No user is logged in yet, so the tip is visible and the sign entry opens LoginActivity
        // in place of sign-in.
        assertEquals(View.VISIBLE, loginTip.getVisibility());
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The captured login intent is replayed into a real LoginActivity. Its button finishes it,
        // and the home tip (the same View fetched earlier) must turn GONE.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginActivity.findViewById(R.id.tv_login_btn).performClick();
        assertTrue(loginActivity.isFinishing());
        assertEquals(View.GONE, loginTip.getVisibility());

        // Once logged in, the same sign entry opens SignInNewActivity.
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(SignInNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logged in, the header asks the server and shows the signed state.
        controller.pause().resume();
        // The stub answers sign/sign-detail as signed, which must bring the sign block to VISIBLE
        // after the resume.
        waitUntil(() -> activity.findViewById(R.id.linear_index_home_sign_base).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushesGoToTheHomeTab() {
        // Starting on page 1 proves that the push moves the pager back to page 0.
        pager().setCurrentItem(1);
        IntentDataBean bean = new IntentDataBean();
        bean.setType(13);
        bean.setUrl("http://127.0.0.1:8720/page/push");
        // newIntent delivers the push through onNewIntent. With type 13 the URL is stored in
        // HomePickPresenterImpl.pushUrl and also opened; for type 6 only the opened link is
        // checked.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals(0, pager().getCurrentItem());
        assertEquals("http://127.0.0.1:8720/page/push", HomePickPresenterImpl.pushUrl);
        assertEquals("http://127.0.0.1:8720/page/push", nextStarted().getDataString());

        bean.setType(6);
        bean.setUrl("http://127.0.0.1:8720/page/link");
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals("http://127.0.0.1:8720/page/link", nextStarted().getDataString());
    }
}
