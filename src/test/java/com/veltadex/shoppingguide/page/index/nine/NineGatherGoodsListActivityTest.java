/*
 * Exercises NineGatherGoodsListActivity, started with a title and a tag, against a stub API that
 * each test sets before starting. The tests cover the loaded list, the float block shown after
 * scrolling, the empty and error states of the load status view with retry, pull to refresh, and
 * paging. The status helpers read the view's visibility and the text of its second child, which
 * carries the empty or failure message.
 */
package com.veltadex.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.veltadex.shoppingguide.ApiServerRule.goodsPage;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.ApiServerRule;
import com.veltadex.shoppingguide.page.list.adapter.GoodsListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private NineGatherGoodsListActivity activity;

    /**
     * setup() runs the lifecycle through resume, so the first request can go out before this
     * returns; server.api must be assigned before calling it.
     */
    private void start(String title, String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_title", title)
                .putExtra("intent_tag", tag);
        activity = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    private View statusView() {
        return activity.findViewById(R.id.load_status_view);
    }

    private String statusText() {
        // Relies on the status view being a ViewGroup whose child 1 is the message TextView; any
        // other layout makes the cast fail.
        return ((TextView) ((ViewGroup) statusView()).getChildAt(1)).getText().toString();
    }

    private GoodsListAdapter adapter() {
        return (GoodsListAdapter) ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter();
    }

    @Test
    public void showsTheTitleAndTheGoodsOfItsTagAndBackFinishes() throws Exception {
        // Only a toys goods-list request gets the two goods; anything else gets an empty page with
        // total 0, so a wrong tag or route would show up as an empty list.
        server.api = uri -> "toys".equals(uri.getQueryParameter("tag")) && "nine/goods-list".equals(uri.getQueryParameter("r"))
                ? goodsPage(2, "积木", "赛车") : goodsPage(0);
        start("9.9包邮", "toys");
        // The status view going GONE marks the end of the first successful load.
        waitUntil(() -> statusView().getVisibility() == View.GONE);

        assertEquals("9.9包邮", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        assertEquals(2, adapter().getItemCount());
        assertEquals("赛车", adapter().getItem(1).getTitle());

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFloatBlockShowsOnlyOnceTheListLeavesItsTop() throws Exception {
        // Twenty items with a total of 20 make the list tall enough to scroll and leave no further
        // page to load.
        String[] titles = new String[20];
        Arrays.fill(titles, "积木");
        server.api = uri -> goodsPage(20, titles);
        start("9.9包邮", "toys");
        waitUntil(() -> adapter().getItemCount() == 20);
        View floatBlock = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.GONE, floatBlock.getVisibility());

        ((RecyclerView) activity.findViewById(R.id.swipe_target)).scrollBy(0, 1500);
        assertEquals(View.VISIBLE, floatBlock.getVisibility());
        assertEquals("20", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        waitUntil(() -> floatBlock.getVisibility() == View.GONE);
    }

    @Test
    public void noGoodsShowsTheEmptyView() throws Exception {
        server.api = uri -> goodsPage(0);
        // An empty first page keeps the status view visible and switches its message to "暂无数据"
        // rather than hiding it.
        start("9.9包邮", "none");
        waitUntil(() -> "暂无数据".equals(statusText()));
        assertEquals(View.VISIBLE, statusView().getVisibility());
    }

    @Test
    public void aServerErrorShowsTheErrorViewAndRetryRecovers() throws Exception {
        // A null answer makes the load fail, so the message starts with "加载失败". Clicking the
        // status view retries once the stub returns one item.
        server.api = uri -> null;
        start("9.9包邮", "toys");
        waitUntil(() -> statusText().startsWith("加载失败"));

        server.api = uri -> goodsPage(1, "积木");
        statusView().performClick();
        waitUntil(() -> statusView().getVisibility() == View.GONE);
        assertEquals("积木", adapter().getItem(0).getTitle());
    }

    @Test
    public void pullToRefreshReloadsTheListAndStopsTheSpinner() throws Exception {
        server.api = uri -> goodsPage(1, "积木");
        start("9.9包邮", "toys");
        waitUntil(() -> adapter().getItemCount() == 1);

        // The stub is swapped before the refresh so that the reload returns the new order. The
        // status view must stay hidden during a refresh, and the spinner, set by hand, must stop
        // once the data arrives.
        server.api = uri -> goodsPage(2, "赛车", "积木");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        activity.onRefresh();
        assertEquals(View.GONE, statusView().getVisibility());
        waitUntil(() -> adapter().getItemCount() == 2);
        assertEquals("赛车", adapter().getItem(0).getTitle());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void reachingTheEndLoadsTheNextPageUntilTheTotal() throws Exception {
        // Page 1 carries two of the three items, so reaching the end requests page 2, which adds
        // "球拍" and brings the count to the total of 3. Exactly two requests are recorded, so no
        // page beyond the total is asked for.
        server.api = uri -> "1".equals(uri.getQueryParameter("page")) ? goodsPage(3, "积木", "赛车") : goodsPage(3, "球拍");
        start("9.9包邮", "toys");
        waitUntil(() -> adapter().getItemCount() == 3);
        assertEquals("球拍", adapter().getItem(2).getTitle());
        assertEquals(2, server.requests.size());
        assertEquals("2", server.requests.get(1).getQueryParameter("page"));
    }
}
