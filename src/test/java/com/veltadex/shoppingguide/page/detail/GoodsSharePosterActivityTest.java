/*
 * Opens GoodsSharePosterActivity straight from its intent, with no server, using goods parsed from
 * fixed JSON and a list of picture paths. The picture count picks the poster fragment. The coupon
 * value decides the coupon block and the price prefix.
 */
package com.veltadex.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.google.gson.Gson;
import com.veltadex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.veltadex.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.veltadex.shoppingguide.page.detail.fragment.PosterOneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GoodsSharePosterActivityTest {

    private static GoodsShareBean goods(String couponValue) {
        // Every field is fixed except quan_price, the coupon value under test.
        return new Gson().fromJson("{\"title\":\"纯棉T恤\",\"price\":\"9.9\",\"original_price\":\"29.90\",\"quan_price\":\""
                + couponValue + "\",\"goods_price_text\":\"券后\",\"goods_price_type\":\"到手价\",\"is_tmall\":1,"
                + "\"goods_end_time\":1767139200}", GoodsShareBean.class);
    }

    private static GoodsSharePosterActivity poster(GoodsShareBean goods, String... pics) {
        // The goods, a copy of the picture paths and a link go through createIntent, as
        // MorePopupWindow passes them.
        return Robolectric.buildActivity(GoodsSharePosterActivity.class, GoodsSharePosterActivity.createIntent(
                RuntimeEnvironment.getApplication(), goods, new ArrayList<>(Arrays.asList(pics)), "http://127.0.0.1:8720/page/buy"))
                .setup().get();
    }

    private static Fragment shown(GoodsSharePosterActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_goods_share_poster);
    }

    private static String text(GoodsSharePosterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fourPicturesMakeTheFourPicturePosterWithPriceCouponAndQrCode() {
        GoodsSharePosterActivity activity = poster(goods("20"), "/img/1.png", "/img/2.png", "/img/3.png", "/img/4.png");
        assertTrue(shown(activity) instanceof PosterFourFragment);
        assertEquals("9.9", text(activity, R.id.tv_price));
        // With a coupon, the prefix is goods_price_text plus ¥; original_price 29.90 shows as
        // ¥29.9, with the trailing zero dropped.
        assertEquals("券后¥", text(activity, R.id.tv_price_pre));
        assertEquals("20元券", text(activity, R.id.tv_coupon));
        assertEquals("¥29.9", text(activity, R.id.tv_price_origin));
        // Only the date text's suffix is checked.
        assertTrue(text(activity, R.id.tv_limit_date).endsWith("日前有效"));
        assertNotNull(((ImageView) activity.findViewById(R.id.img_qr_share)).getDrawable());
    }

    @Test
    public void onePictureWithoutACouponMakesTheOnePicturePosterWithoutTheCoupon() {
        GoodsSharePosterActivity activity = poster(goods("0"), "/img/1.png");
        assertTrue(shown(activity) instanceof PosterOneFragment);
        // A coupon of 0 hides the coupon block but keeps its space, and the prefix falls back to
        // goods_price_type plus ¥.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_coupon).getVisibility());
        assertEquals("到手价¥", text(activity, R.id.tv_price_pre));
    }
}
