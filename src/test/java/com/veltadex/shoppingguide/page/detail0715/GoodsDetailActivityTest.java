/*
 * Drives GoodsDetailActivity against ApiServerRule, where goods 7 has full data and any other id
 * gets null data. The tests cover the detail rows, the buy link, the more menu's poster and the
 * comments overlay with its two-step back. They also check that the gallery keeps its one picture
 * when a late reply changes row 0, and that an unknown goods' recommendation list opens another
 * detail.
 */
package com.veltadex.shoppingguide.page.detail0715;

import static com.veltadex.shoppingguide.ApiServerRule.goodsList;
import static com.veltadex.shoppingguide.ApiServerRule.ok;
import static com.veltadex.shoppingguide.ApiServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.ApiServerRule;
import com.veltadex.shoppingguide.model.IntentGoodsDetailBean;
import com.veltadex.shoppingguide.page.detail.GoodsSharePosterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private GoodsDetailActivity activity;

    @Before
    public void setUp() {
        // Every test starts from answer; a test may wrap it afterwards, as long as it does so
        // before start.
        server.api = GoodsDetailActivityTest::answer;
    }

    private static String answer(Uri uri) {
        switch (uri.getQueryParameter("r")) {
            case "goods/detail":
                // Only id 7 has a detail; ok("null") gives any other id null data, which the third
                // test expects to produce the no-data recommendations.
                return "7".equals(uri.getQueryParameter("id")) ? ok("{\"goods_id\":\"tb7\",\"id\":\"7\",\"title\":\"纯棉T恤\","
                        + "\"price\":\"9.9\",\"goods_price_type\":\"券后价\",\"quan_price\":\"20\",\"url\":\"http://127.0.0.1:8720/page/buy\","
                        + "\"pic_list\":[\"/img/1.png\"]}") : ok("null");
            case "goods/comment-intro":
                return ok("{\"totalCount\":1}");
            case "goods/detail-pics":
                return ok("[{\"url\":\"/img/d1.png\"},{\"url\":\"/img/d2.png\"}]");
            case "goods/comment-list":
                return ok("{\"keywords\":[{\"word\":\"质量好\",\"count\":3}],\"comments\":[{\"nick\":\"小王\",\"content\":\"好穿\",\"date\":\"11-20\"}]}");
            case "goods/recommend-list":
                // Recommendations hold one goods on page 1, id 1 and titled 抽纸, and an empty array
                // on any later page.
                return ok("1".equals(uri.getQueryParameter("page")) ? goodsList("抽纸") : "[]");
            default:
                return ok("null");
        }
    }

    private void start(String id) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        // The goods to show goes in the intentBean extra, with only its id set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("intentBean", bean);
        activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aKnownGoodsShowsItsRowsAndTheCommentsOverTheDetailUntilBack() throws Exception {
        start("7");
        // The row list may not exist until loading finishes, so the wait checks for it before it
        // checks the row count.
        waitUntil(() -> activity.findViewById(R.id.recycler_goods_detail) != null);
        RecyclerView rows = activity.findViewById(R.id.recycler_goods_detail);
        waitUntil(() -> rows.getAdapter().getItemCount() == 9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("纯棉T恤", text(rows.getLayoutManager().findViewByPosition(0), R.id.tv_detail_title));
        View price = rows.getLayoutManager().findViewByPosition(2);
        // The price row joins goods_price_type and price, as in 券后价 ¥9.9.
        assertEquals("券后价 ¥9.9", text(price, R.id.tv_detail_price));

        price.findViewById(R.id.tv_detail_buy).performClick();
        // The buy tap starts an activity whose data is the detail's url.
        assertEquals("http://127.0.0.1:8720/page/buy", shadowOf(activity).getNextStartedActivity().getDataString());

        // The more menu opens the goods' share poster.
        activity.findViewById(R.id.relative_title_more).performClick();
        // Robolectric records the latest popup window, here the more menu, so its poster entry can
        // be tapped.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_more_poster).performClick();
        assertEquals(GoodsSharePosterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 4 may lie off screen, so the list scrolls there and idles before the row is looked
        // up; tapping that row shows the comments over the detail.
        rows.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        rows.getLayoutManager().findViewByPosition(4).performClick();
        View comments = activity.findViewById(R.id.detail_fg_content);
        assertEquals(View.VISIBLE, comments.getVisibility());
        waitUntil(() -> {
            RecyclerView list = comments.findViewById(R.id.swipe_target);
            return list != null && list.getAdapter().getItemCount() == 3;
        });

        // The first back only hides the comments and leaves the activity open; the second finishes
        // it.
        activity.onBackPressed();
        assertEquals(View.GONE, comments.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void theGalleryKeepsItsPictureWhenRowZeroChangesLater() throws Exception {
        server.api = uri -> {
            if (!"goods/others-buy".equals(uri.getQueryParameter("r"))) {
                return answer(uri);
            }
            try {
                // Holding the others-buy reply for 1 s on the server thread makes it arrive after
                // row 0 is first shown, so row 0 changes later.
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
            return ok("[{\"text\":\"有人刚刚买了\"}]");
        };
        start("7");
        waitUntil(() -> activity.findViewById(R.id.recycler_goods_detail) != null);
        RecyclerView rows = activity.findViewById(R.id.recycler_goods_detail);
        waitUntil(() -> rows.getLayoutManager().findViewByPosition(0) != null
                && !text(rows.getLayoutManager().findViewByPosition(0), R.id.tv_detail_others_buy).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup gallery = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.vp_detail_gallery);
        // pic_list has one picture, so the gallery must still hold exactly one child after that
        // change.
        assertEquals(1, gallery.getChildCount());
    }

    @Test
    public void anUnknownGoodsShowsRecommendationsThatOpenTheirDetail() throws Exception {
        start("404");
        waitUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_rec_no_data);
            // The wait needs 2 items although page 1 holds one goods; position 0 is that goods,
            // with id 1.
            return list != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_rec_no_data);
        shadowOf(Looper.getMainLooper()).idle();
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The opened detail carries the tapped goods in intentBean, with id 1 from goodsList.
        assertEquals("1", ((IntentGoodsDetailBean) opened.getSerializableExtra("intentBean")).getId());
    }
}
