/*
 * Tests the things tab of IndexActivity with a category tree of two parents, the first having two
 * children, and goods lists keyed by child id. openThingsTab sets the stub, builds the activity
 * and clicks the tab. pick finds the fragment in frame_things_pick, and goods finds the goods list
 * of the sub page at a given pager index. An intro screen depends on IntroPrefs: the first test
 * marks it shown beforehand, while the second walks through it and checks that it is not started
 * again.
 */
package com.veltadex.shoppingguide.page.index.things;

import static com.veltadex.shoppingguide.ApiServerRule.goodsPage;
import static com.veltadex.shoppingguide.ApiServerRule.ok;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.ApiServerRule;
import com.veltadex.shoppingguide.config.prefs.IntroPrefs;
import com.veltadex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexThingsFragmentTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private IndexActivity openThingsTab() {
        server.api = uri -> {
            if ("things/categories".equals(uri.getQueryParameter("r"))) {
                return ok("{\"categories\":[{\"id\":\"1\",\"name\":\"居家\",\"child\":[{\"id\":\"11\",\"name\":\"收纳\"},"
                        + "{\"id\":\"12\",\"name\":\"清洁\"}]},{\"id\":\"2\",\"name\":\"玩具\",\"child\":[{\"id\":\"21\",\"name\":\"益智\"}]}]}");
            }
            if ("things/goods-list".equals(uri.getQueryParameter("r"))) {
                // Child "11" gets "收纳盒" and every other cid gets "抹布", so each sub page has
                // exactly one item.
                return "11".equals(uri.getQueryParameter("cid")) ? goodsPage(1, "收纳盒") : goodsPage(1, "抹布");
            }
            return null;
        };
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_things).performClick();
        return activity;
    }

    private static Fragment pick(IndexActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("things").getChildFragmentManager()
                .findFragmentById(R.id.frame_things_pick);
    }

    /**
     * Matches a child fragment to a pager position by asking the adapter for the item at that
     * index, which for a page already created is that fragment. Fragments without a view are
     * skipped, so callers can poll until null becomes an adapter.
     */
    private static RecyclerView.Adapter<?> goods(Fragment pick, int page) {
        for (Fragment sub : pick.getChildFragmentManager().getFragments()) {
            ViewPager pager = pick.getView().findViewById(R.id.sub_viewpager);
            if (sub.getView() != null && sub == pager.getAdapter().instantiateItem(pager, page)) {
                return ((RecyclerView) sub.getView().findViewById(R.id.recycler_goods_page)).getAdapter();
            }
        }
        return null;
    }

    @Test
    public void showsTheFirstParentsChildrenAndThePopGridSelectsAPage() throws Exception {
        // With the intro already marked shown, opening the tab must start no activity, as the
        // assertNull below checks.
        IntroPrefs.setIntroShown(true);
        IndexActivity activity = openThingsTab();
        waitUntil(() -> pick(activity) != null && goods(pick(activity), 0) != null && goods(pick(activity), 0).getItemCount() == 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        View page = pick(activity).getView();
        // The tab strip sits two ViewGroup levels below sub_indicator. Its two children are the
        // first parent's children, "收纳" and "清洁".
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.sub_indicator)).getChildAt(0)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("清洁", ((TextView) tabs.getChildAt(1)).getText().toString());

        // The arrow opens the category pop. Idling the main looper lets the grid lay out before
        // findViewByPosition, and clicking position 1 closes the pop and selects sub page 1.
        page.findViewById(R.id.img_arrrow_choise).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_pop_choice_things_category).getVisibility());
        RecyclerView grid = page.findViewById(R.id.recycleView);
        shadowOf(Looper.getMainLooper()).idle();
        grid.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.user_pop_choice_things_category).getVisibility());
        assertEquals(1, ((ViewPager) page.findViewById(R.id.sub_viewpager)).getCurrentItem());
        // Page 1 is the "清洁" child (cid 12), so its list loads the one "抹布" item.
        waitUntil(() -> goods(pick(activity), 1) != null && goods(pick(activity), 1).getItemCount() == 1);
    }

    @Test
    public void theIntroOpensTheFirstTimeAndStepsThroughItsPictures() {
        // No IntroPrefs value is set here, so the intro counts as unshown and opening the tab
        // starts ThingsIntroActivity.
        IndexActivity activity = openThingsTab();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThingsIntroActivity.class.getName(), intro.getComponent().getClassName());

        ThingsIntroActivity introActivity = Robolectric.buildActivity(ThingsIntroActivity.class, intro).setup().get();
        // Creating the intro activity already records the intro as shown.
        assertTrue(IntroPrefs.isIntroShown());
        View picture = introActivity.findViewById(R.id.img_intross);
        // The first two taps step through the pictures and keep the activity open, and the third
        // tap finishes it. The looper is idled before each tap so that pending work from the
        // previous step runs first.
        for (int tap = 0; tap < 2; tap++) {
            shadowOf(Looper.getMainLooper()).idle();
            picture.performClick();
            assertFalse(introActivity.isFinishing());
        }
        shadowOf(Looper.getMainLooper()).idle();
        picture.performClick();
        assertTrue(introActivity.isFinishing());

        // Opening the tab a second time starts nothing, since the intro is now marked shown.
        IndexActivity again = openThingsTab();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
