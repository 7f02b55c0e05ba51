/*
 * Plays one video URL through a VideoPlayerFragment2 placed in the content container. The URL
 * comes from the "url" extra, and onNewIntent swaps in a fresh fragment for the new URL.
 */
package com.veltadex.shoppingguide.page.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;

import java.util.ArrayList;

public class VideoPlayFullActivity extends FragmentActivity {


    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayFullActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_full);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        loadVideo(getIntent());
    }

    private void loadVideo(Intent intent) {
        if (intent != null && intent.hasExtra("url")) {
            String url = intent.getStringExtra("url");

            // The bean is built with type 3, an empty second field and the URL. The fragment also
            // gets an empty list and false.
            LocalGoodsResourceBean bean = new LocalGoodsResourceBean(3, "", url);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, VideoPlayerFragment2.newInstance(bean, new ArrayList<>(), false))
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the new intent has no "url" extra, the current fragment stays in place.
        loadVideo(intent);
    }


}
