/*
 * Drives BrandActivity against ApiServerRule, with answer routing each API call by its r query
 * parameter. The tests check one tab per category and each category's goods, the float block
 * following the current page, the share sheet copying the short link, and the error view's retry.
 * Each test that needs data sets server.api before start, because the activity sends its requests
 * while it is set up.
 */
package com.veltadex.shoppingguide.page.brand;

import static com.veltadex.shoppingguide.ApiServerRule.goodsPage;
import static com.veltadex.shoppingguide.ApiServerRule.ok;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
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
public class BrandActivityTest {

    /**
     * The column reply names the page title and two categories, ids 1 and 2, which become the two
     * pager tabs.
     */
    private static final String COLUMN = ok("{\"title\":\"品牌特卖\",\"top_pic\":\"/img/top.png\",\"categories\":["
            + "{\"id\":1,\"name\":\"居家品牌\",\"bg_pic\":\"/img/b1.png\"},{\"id\":2,\"name\":\"潮玩品牌\",\"bg_pic\":\"/img/b2.png\"}]}");

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private BrandActivity activity;

    private static String answer(Uri uri) {
        // Category 1 gets one goods titled 抽纸 and every other category one titled 积木; unknown
        // routes return null, which the rule serves as a 500.
        switch (uri.getQueryParameter("r")) {
            case "brand/column":
                return COLUMN;
            case "brand/goods-list":
                return "1".equals(uri.getQueryParameter("cid")) ? goodsPage(1, "抽纸") : goodsPage(1, "积木");
            case "share/content":
                return ok("{\"title\":\"品牌特卖\",\"abs\":\"好货\",\"img\":\"/img/s.png\",\"shortUrl\":\"http://127.0.0.1:8720/page/brand\"}");
            default:
                return null;
        }
    }

    private void start() {
        // The extra's title is 品牌, yet the first test expects the title bar to read 品牌特卖, the
        // column's title, once the load finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class).putExtra("intent_title", "品牌");
        activity = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewpager);
    }

    private BrandCategoryListFragment category(int id) {
        // The pager can lack a category's fragment, in which case the search returns null and the
        // wait conditions keep polling.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof BrandCategoryListFragment && ((BrandCategoryListFragment) page).getPageId() == id) {
                return (BrandCategoryListFragment) page;
            }
        }
        return null;
    }

    private GoodsListAdapter firstCategoryGoods() {
        return category(1) == null ? null : (GoodsListAdapter) category(1).getRecyclerList().getAdapter();
    }

    @Test
    public void showsOneTabPerCategoryAndTheFirstCategorysGoods() throws Exception {
        server.api = BrandActivityTest::answer;
        start();
        waitUntil(() -> firstCategoryGoods() != null && firstCategoryGoods().getItemCount() == 1);
        assertEquals("品牌特卖", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals("潮玩品牌", pager().getAdapter().getPageTitle(1));
        assertEquals("抽纸", firstCategoryGoods().getItem(0).getTitle());
    }

    @Test
    public void theFloatBlockFollowsThePageShown() throws Exception {
        String[] titles = new String[20];
        Arrays.fill(titles, "抽纸");
        // Category 1 gets 20 goods so that its list is tall enough to scroll; the other routes
        // answer as usual.
        server.api = uri -> "1".equals(uri.getQueryParameter("cid")) ? goodsPage(20, titles) : answer(uri);
        start();
        waitUntil(() -> firstCategoryGoods() != null && firstCategoryGoods().getItemCount() == 20
                && category(2) != null && category(2).getRecyclerList().getAdapter().getItemCount() == 1);
        // Scrolling 1500 px down the first list is what the test expects to bring up the float
        // block.
        category(1).getRecyclerList().scrollBy(0, 1500);
        View floatBlock = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.VISIBLE, floatBlock.getVisibility());

        // The second page's list is at its top, so the block goes.
        pager().setCurrentItem(1);
        assertEquals(View.GONE, floatBlock.getVisibility());
    }

    @Test
    public void theShareSheetCopiesTheLink() throws Exception {
        server.api = BrandActivityTest::answer;
        start();
        activity.findViewById(R.id.image_share).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
        GridView grid = sheet.getDialog().findViewById(R.id.grid_pop_share);
        // Position 4 is passed as both position and id, with a cell built by the adapter, and the
        // test expects that entry to copy the share/content shortUrl to the clipboard.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:8720/page/brand", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryRecovers() throws Exception {
        // No api is set, so the rule's default answers every request with a 500.
        start();
        View status = activity.findViewById(R.id.load_status_view);
        // The error view is the one that retries on a tap.
        waitUntil(status::hasOnClickListeners);
        assertEquals(View.VISIBLE, status.getVisibility());

        server.api = BrandActivityTest::answer;
        // Once real answers are in place, the tap reloads; success means the pager has an adapter
        // and the status view is gone.
        status.performClick();
        waitUntil(() -> pager().getAdapter() != null && status.getVisibility() == View.GONE);
    }
}
