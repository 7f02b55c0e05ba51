/*
 * Tests the "nine" tab of IndexActivity with a stub that returns one navigation entry and two
 * categories, plus a one-item goods page whose title depends on the "tag" query value. setUp opens
 * the tab by clicking its label and finds the fragment by its "nine" tag. It then waits until the
 * "toys" category page has loaded its single item. categoryGoods finds a category's list by
 * matching the "category_id" argument of each child page.
 */
package com.veltadex.shoppingguide.page.index.nine;

import static com.veltadex.shoppingguide.ApiServerRule.goodsPage;
import static com.veltadex.shoppingguide.ApiServerRule.ok;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.veltadex.shoppingguide.ApiServerRule;
import com.veltadex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private IndexActivity activity;
    private IndexNineNewFragment nine;

    @Before
    public void setUp() throws Exception {
        server.api = uri -> {
            if ("nine/page".equals(uri.getQueryParameter("r"))) {
                return ok("{\"navigation\":[{\"title\":\"居家\",\"tag\":\"home\",\"pic\":\"/img/n.png\"}],"
                        + "\"categories\":[{\"id\":\"toys\",\"name\":\"玩具\"},{\"id\":\"clothes\",\"name\":\"服饰\"}]}");
            }
            if ("nine/goods-list".equals(uri.getQueryParameter("r"))) {
                // Goods answers differ by tag, so the content of each category page shows which
                // category it loaded.
                return "toys".equals(uri.getQueryParameter("tag")) ? goodsPage(1, "积木") : goodsPage(1, "T恤");
            }
            return null;
        };
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        nine = (IndexNineNewFragment) activity.getSupportFragmentManager().findFragmentByTag("nine");
        // Only the first category is awaited here; the "clothes" page is awaited in the test that
        // selects it.
        waitUntil(() -> categoryGoods("toys") != null && categoryGoods("toys").getItemCount() == 1);
    }

    private ViewPager pager() {
        return nine.getView().findViewById(R.id.viewpager);
    }

    private RecyclerView.Adapter<?> categoryGoods(String categoryId) {
        for (Fragment page : nine.getChildFragmentManager().getFragments()) {
            // Pages whose view is not yet created are skipped, so the method returns null until
            // the page is laid out instead of throwing.
            if (page.getView() != null && categoryId.equals(page.getArguments().getString("category_id"))) {
                return ((RecyclerView) page.getView().findViewById(R.id.recycler_goods_page)).getAdapter();
            }
        }
        return null;
    }

    @Test
    public void showsTheNavigationAndOneGoodsPagePerCategory() {
        RecyclerView navigation = nine.getView().findViewById(R.id.recycler_nine_new_top_navigation);
        assertEquals(1, navigation.getAdapter().getItemCount());
        // Page titles follow the order of the categories, so title 1 is the second category, "服饰".
        assertEquals("服饰", pager().getAdapter().getPageTitle(1));

        // Tapping the navigation entry passes its title and tag as "intent_title" and "intent_tag"
        // to NineGatherGoodsListActivity.
        navigation.getLayoutManager().findViewByPosition(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("居家", started.getStringExtra("intent_title"));
        assertEquals("home", started.getStringExtra("intent_tag"));
    }

    @Test
    public void aLinkSelectsTheCategoryItNamesAndOpensAnyOther() throws Exception {
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("http://127.0.0.1:8720/page/nine?cid=clothes");
        Intent intent = new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
        // A URL whose cid names a category ("clothes", the second) moves the pager to page 1, and
        // that page's list must then load. A URL without a matching category is started as an
        // intent with the URL as its data.
        nine.onNewIntent(intent);
        assertEquals(1, pager().getCurrentItem());
        waitUntil(() -> categoryGoods("clothes") != null && categoryGoods("clothes").getItemCount() == 1);

        bean.setUrl("http://127.0.0.1:8720/page/other");
        nine.onNewIntent(intent);
        assertEquals("http://127.0.0.1:8720/page/other", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
