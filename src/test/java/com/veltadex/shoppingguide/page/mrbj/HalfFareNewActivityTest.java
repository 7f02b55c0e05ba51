/*
 * Tests HalfFareNewActivity with a stub that returns two rounds, goods only for round 10, and
 * share content whose picture URL is not served. The single test goes from the round tabs and the
 * first round's goods to the share sheet. It then destroys the activity and checks that the float
 * block is released. roundGoods finds a round's list by matching the round_show value of each
 * attached HalfFareNewGoodsListFragment.
 */
package com.veltadex.shoppingguide.page.mrbj;

import static com.veltadex.shoppingguide.ApiServerRule.goodsPage;
import static com.veltadex.shoppingguide.ApiServerRule.ok;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private HalfFareNewActivity activity;

    /**
     * Returns null until a fragment for that round is attached, so wait conditions can poll it.
     */
    private GoodsListAdapter roundGoods(String roundShow) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof HalfFareNewGoodsListFragment && roundShow.equals(((HalfFareNewGoodsListFragment) page).getRoundShow())) {
                return (GoodsListAdapter) ((HalfFareNewGoodsListFragment) page).getRecyclerView().getAdapter();
            }
        }
        return null;
    }

    @Test
    public void showsOneTabPerRoundWithTheFirstRoundsGoodsAndAFailedPictureStopsTheShare() throws Exception {
        server.api = uri -> {
            switch (uri.getQueryParameter("r")) {
                case "half-price/rounds":
                    return ok("[{\"round_id\":\"10\",\"round_show\":\"10:00\"},{\"round_id\":\"15\",\"round_show\":\"15:00\"}]");
                case "half-price/goods-list":
                    // Only round "10" gets goods; round "15" gets null, and the test examines only
                    // the first round.
                    return "10".equals(uri.getQueryParameter("round")) ? goodsPage(1, "抽纸") : null;
                case "share/content":
                    return ok("{\"title\":\"每日半价\",\"abs\":\"半价\",\"img\":\"http://127.0.0.1:8720/missing/s.png\",\"shortUrl\":\"/page/half\"}");
                default:
                    return null;
            }
        };
        // The "intent_title" extra becomes the page title checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class).putExtra("intent_title", "每日半价");
        ActivityController<HalfFareNewActivity> controller = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup();
        activity = controller.get();
        waitUntil(() -> roundGoods("10:00") != null && roundGoods("10:00").getItemCount() == 1);

        assertEquals("每日半价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Tab titles come from round_show, so page 1 reads "15:00".
        assertEquals("15:00", pager.getAdapter().getPageTitle(1));
        assertEquals("抽纸", roundGoods("10:00").getItem(0).getTitle());

        // The share picture is missing on the server, so WeChat sharing stops with a toast.
        activity.findViewById(R.id.image_share).performClick();
        // Polls until a fragment with the "CommonShareDialogFragment" tag is attached, before the
        // sheet is cast and used.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
        GridView grid = sheet.getDialog().findViewById(R.id.grid_pop_share);
        // The view passed to performItemClick is built through the adapter's getView, so no
        // laid-out child of the dialog's grid is needed to click item 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Downloading the missing picture fails, and the latest toast must read "图片下载失败".
        waitUntil(() -> "图片下载失败".equals(ShadowToast.getTextOfLatestToast()));

        // Leaving the page lets go of its float block.
        controller.destroy();
        // The float block is read through a static getter, so the check still works after destroy,
        // with no live activity instance.
        assertNull(HalfFareNewActivity.getFloatBtnLayout());
    }
}
