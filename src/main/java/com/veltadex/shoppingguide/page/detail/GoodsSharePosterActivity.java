/*
 * Picks a poster by picture count: 4 or more give the four-picture poster, exactly 3 the
 * three-picture one, and 0 to 2 the one-picture one. The poster is committed at once, and drawing
 * the link's QR code waits for the first onStart. If the QR image is still empty afterwards, the
 * poster's error view is shown. The extras are read back from the keys that createIntent writes.
 */
package com.veltadex.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.veltadex.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.veltadex.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.veltadex.shoppingguide.page.detail.fragment.PosterThreeFragment;

import java.util.ArrayList;

/**
 * A goods' share poster: the four-, three- or one-picture poster by how many pictures the goods
 * has, with the QR code of its share link, or the poster's QR error when the code cannot be made.
 */
public class GoodsSharePosterActivity extends AppCompatActivity {

    /**
     * Set in onCreate, run once by onStart and then cleared, so returning from the background does
     * not redraw the code.
     */
    private Runnable showQr;

    /**
     * The keys "goods", "pics" and "link" must match the ones onCreate reads.
     */
    public static Intent createIntent(Context context, GoodsShareBean goods, ArrayList<String> pics, String shareLink) {
        return new Intent(context, GoodsSharePosterActivity.class)
                .putExtra("goods", goods)
                .putStringArrayListExtra("pics", pics)
                .putExtra("link", shareLink);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share_poster);
        findViewById(R.id.linear_left_back).setOnClickListener(v -> finish());
        GoodsShareBean goods = (GoodsShareBean) getIntent().getSerializableExtra("goods");
        ArrayList<String> pics = getIntent().getStringArrayListExtra("pics");
        String link = getIntent().getStringExtra("link");
        // The QR code goes on the poster once the poster's views exist, in onStart.
        if (pics.size() >= 4) {
            PosterFourFragment poster = PosterFourFragment.newInstance(goods, pics, true);
            show(poster);
            showQr = () -> {
                poster.showQrCode(link, true);
                // An empty drawable means showQrCode set no image, so the error view takes its
                // place.
                if (poster.getImgQrShare().getDrawable() == null) {
                    // The four-picture poster names its error method differently from the other
                    // two.
                    poster.showErrorQr();
                }
            };
        } else if (pics.size() == 3) {
            PosterThreeFragment poster = PosterThreeFragment.newInstance(goods, pics, true);
            show(poster);
            showQr = () -> {
                poster.showQrCode(link, true);
                if (poster.getImgQrShare().getDrawable() == null) {
                    poster.showQrError();
                }
            };
        } else {
            PosterOneFragment poster = PosterOneFragment.newInstance(goods, pics, true);
            show(poster);
            showQr = () -> {
                poster.showQrCode(link, true);
                if (poster.getImgQrShare().getDrawable() == null) {
                    poster.showQrError();
                }
            };
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null after the first run, and also whenever onCreate has not set it since.
        if (showQr != null) {
            showQr.run();
            showQr = null;
        }
    }

    private void show(Fragment poster) {
        // commitNow adds the poster before onCreate returns, so its views are built by the time
        // onStart runs showQr.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_goods_share_poster, poster).commitNow();
    }
}
